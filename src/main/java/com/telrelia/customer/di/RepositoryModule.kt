/*
 * Binds each repository interface to its Default implementation and passes in the remote data
 * source from DataSourceModule. The user, config and order repositories also get the shared
 * UserLocalDataSource. The home repository is the only one built from remote data alone. None of
 * the providers is scoped, so each injection constructs a new repository, though every local
 * source behind them uses the one singleton DataStore.
 */
package com.telrelia.customer.di

import com.telrelia.customer.data.source.config.ConfigRepository
import com.telrelia.customer.data.source.config.DefaultConfigRepository
import com.telrelia.customer.data.source.config.remote.ConfigDataSource
import com.telrelia.customer.data.source.home.DefaultHomeRepository
import com.telrelia.customer.data.source.home.HomeRepository
import com.telrelia.customer.data.source.home.remote.HomeDataSource
import com.telrelia.customer.data.source.order.DefaultOrderRepository
import com.telrelia.customer.data.source.order.OrderRepository
import com.telrelia.customer.data.source.order.remote.OrderDataSource
import com.telrelia.customer.data.source.user.DefaultUserRepository
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.data.source.user.local.UserLocalDataSource
import com.telrelia.customer.data.source.user.remote.UserDataSource

import dagger.Module
import dagger.Provides

@Module
object RepositoryModule {
    /**
     * Dagger fills these parameters by type, using the UserDataSource and UserLocalDataSource
     * bindings in DataSourceModule.
     */
    @Provides
    fun provideUserRepository(
        dataSource: UserDataSource,
        userLocalDataSource: UserLocalDataSource
    ): UserRepository {
        return DefaultUserRepository(dataSource, userLocalDataSource)
    }

    @Provides
    fun provideConfigRepository(
        dataSource: ConfigDataSource,
        userLocalDataSource: UserLocalDataSource
    ): ConfigRepository {
        return DefaultConfigRepository(dataSource, userLocalDataSource)
    }

    /**
     * This repository takes no UserLocalDataSource, so it has no access to values stored on the
     * device.
     */
    @Provides
    fun provideHomeRepository(
        dataSource: HomeDataSource
    ): HomeRepository {
        return DefaultHomeRepository(dataSource)
    }

    @Provides
    fun provideOrderRepository(
        dataSource: OrderDataSource,
        userLocalDataSource: UserLocalDataSource
    ): OrderRepository {
        return DefaultOrderRepository(dataSource, userLocalDataSource)
    }
}
