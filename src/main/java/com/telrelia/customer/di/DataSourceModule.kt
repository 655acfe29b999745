/*
 * Wires the data-source layer: one process-wide Preferences DataStore for values kept on the
 * device, and one remote data source per feature over WebService. Every remote source receives the
 * auth-qualified WebService, so its requests carry the authentication interceptor and token
 * authenticator. Only the DataStore is @Singleton; the other providers build a new instance for
 * each injection, but every UserLocalDataSource shares that one store.
 */
package com.telrelia.customer.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile

import com.telrelia.customer.data.source.config.remote.ConfigDataSource
import com.telrelia.customer.data.source.config.remote.DefaultConfigDataSource
import com.telrelia.customer.data.source.home.remote.DefaultHomeDataSource
import com.telrelia.customer.data.source.home.remote.HomeDataSource
import com.telrelia.customer.data.source.order.remote.DefaultOrderDataSource
import com.telrelia.customer.data.source.order.remote.OrderDataSource
import com.telrelia.customer.data.source.user.local.DefaultUserLocalDataSource
import com.telrelia.customer.data.source.user.local.UserLocalDataSource
import com.telrelia.customer.data.source.user.remote.DefaultUserDataSource
import com.telrelia.customer.data.source.user.remote.UserDataSource
import com.telrelia.customer.di.qualifier.AuthWebServiceQualifier
import com.telrelia.customer.network.webService.WebService
import com.telrelia.customer.util.PreferencesKeys

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object DataSourceModule {
    /**
     * This must stay a singleton because androidx DataStore allows only one active instance per
     * file in a process, and a second instance on the same file fails when used.
     */
    @Singleton
    @Provides
    fun provideDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        // The file name comes from PreferencesKeys.PREFERENCES_NAME, so changing that constant
        // points the app at a new, empty store.
        return PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(PreferencesKeys.PREFERENCES_NAME) }
    }

    @Provides
    fun provideUserDataSource(
        @AuthWebServiceQualifier webService: WebService
    ): UserDataSource {
        return DefaultUserDataSource(webService)
    }

    /**
     * Receives the singleton DataStore above, so all instances read and write the same file.
     */
    @Provides
    fun provideUserLocalDataSource(
        dataSource: DataStore<Preferences>
    ): UserLocalDataSource {
        return DefaultUserLocalDataSource(dataSource)
    }

    @Provides
    fun provideConfigDataSource(
        @AuthWebServiceQualifier webService: WebService
    ): ConfigDataSource{
        return DefaultConfigDataSource(webService)
    }

    @Provides
    fun provideHomeDataSource(
        @AuthWebServiceQualifier webService: WebService
    ): HomeDataSource {
        return DefaultHomeDataSource(webService)
    }

    @Provides
    fun provideOrderDataSource(
        @AuthWebServiceQualifier webService: WebService
    ): OrderDataSource {
        return DefaultOrderDataSource(webService)
    }

}
