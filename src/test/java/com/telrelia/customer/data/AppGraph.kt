/*
 * Builds the app's repositories for tests by calling the di modules' provide functions by hand, in
 * dependency order. The DataStore and local data source come first, then the logging interceptor
 * and JSON converters. Next comes a web service without authentication, then an authenticated one
 * whose TokenAuthenticator uses the unauthenticated service. answer collects a repository flow in
 * a blocking call and returns its first response that is not Loading; success also fails the test
 * unless that response is Success.
 */
package com.telrelia.customer.data

import android.content.Context
import android.provider.Settings
import com.telrelia.customer.data.source.config.ConfigRepository
import com.telrelia.customer.data.source.home.HomeRepository
import com.telrelia.customer.data.source.order.OrderRepository
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.di.ApiModule
import com.telrelia.customer.di.DataSourceModule
import com.telrelia.customer.di.NetworkModule
import com.telrelia.customer.di.RepositoryModule
import com.telrelia.customer.network.interceptor.AuthenticationInterceptor
import com.telrelia.customer.network.interceptor.TokenAuthenticator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail

/** The repositories as `di/` wires them, provide function by provide function, the way Dagger does. */
class AppGraph(context: Context) {
    /**
     * Kotlin runs this init block before the property initialisers declared below it, so the
     * device id is stored before any interceptor is built.
     */
    init {
        // a device has an id; AuthenticationInterceptor sends it
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    private val dataStore = DataSourceModule.provideDataStore(context)
    private val userLocalDataSource = DataSourceModule.provideUserLocalDataSource(dataStore)
    private val logging = NetworkModule.provideHttpLoggingInterceptor()
    private val gson = NetworkModule.provideGsonBuilder()
    private val moshi = NetworkModule.provideMoshi()
    /**
     * Built first because the authenticated client's TokenAuthenticator needs it.
     */
    private val noneAuthWebService = ApiModule.provideApiServiceNoneAuth(
        NetworkModule.provideRetrofitNoneAuth(
            NetworkModule.okHttpClientNoneAuth(logging, AuthenticationInterceptor(userLocalDataSource)), moshi, gson
        )
    )
    /**
     * On the authenticated client each request passes through AuthenticationInterceptor, and
     * OkHttp hands 401 answers to TokenAuthenticator, which works through the unauthenticated
     * service.
     */
    private val webService = ApiModule.provideApiServiceAuth(
        NetworkModule.provideRetrofitAuth(
            NetworkModule.okHttpClientAuth(
                logging, AuthenticationInterceptor(userLocalDataSource), TokenAuthenticator(noneAuthWebService, userLocalDataSource)
            ),
            gson, moshi
        )
    )

    /**
     * Every repository shares one userLocalDataSource, so a token saved by one of them is what the
     * interceptors and the other repositories read.
     */
    val userRepository: UserRepository =
        RepositoryModule.provideUserRepository(DataSourceModule.provideUserDataSource(webService), userLocalDataSource)
    val configRepository: ConfigRepository =
        RepositoryModule.provideConfigRepository(DataSourceModule.provideConfigDataSource(webService), userLocalDataSource)
    val homeRepository: HomeRepository =
        RepositoryModule.provideHomeRepository(DataSourceModule.provideHomeDataSource(webService))
    val orderRepository: OrderRepository =
        RepositoryModule.provideOrderRepository(DataSourceModule.provideOrderDataSource(webService), userLocalDataSource)
}

/** What a repository call ends with, past its `Loading` emissions. */
fun <T : Any> answer(call: suspend () -> Flow<NetworkResponse<T, ErrorBean>>): NetworkResponse<T, ErrorBean> =
    runBlocking { call().first { it !is NetworkResponse.Loading } }

/** The body of a successful repository call; anything else fails the test. */
fun <T : Any> success(call: suspend () -> Flow<NetworkResponse<T, ErrorBean>>): T =
    when (val response = answer(call)) {
        is NetworkResponse.Success -> response.body
        else -> fail("expected success, got $response") as Nothing
    }
