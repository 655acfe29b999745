/*
 * These tests call WebService.requestGetProfile against a local MockWebServer and check which
 * NetworkResponse branch each server answer or failure turns into. Each test queues canned
 * responses first, makes the call, then reads the recorded requests back in order with
 * takeRequest. setUp builds a default service on a plain OkHttpClient. Tests that need a timeout,
 * the AuthenticationInterceptor or the TokenAuthenticator build their own service through
 * webServiceWith or the NetworkModule and ApiModule providers. The last two tests store a device
 * id and a token in the local data source before any call, because the interceptor reads them from
 * there.
 */
package com.telrelia.customer.network

import com.telrelia.customer.HostedTest
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.squareup.moshi.Moshi
import com.telrelia.customer.App
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.di.ApiModule
import com.telrelia.customer.di.DataSourceModule
import com.telrelia.customer.network.interceptor.AuthenticationInterceptor
import com.telrelia.customer.di.NetworkModule
import com.telrelia.customer.network.interceptor.NetworkResponseAdapterFactory
import com.telrelia.customer.network.interceptor.TokenAuthenticator
import com.telrelia.customer.network.webService.WebService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The branches of NetworkResponseCall and the headers of AuthenticationInterceptor, against a MockWebServer */
@RunWith(RobolectricTestRunner::class)
class NetworkResponseCallTest : HostedTest() {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server and its own
     * response queue.
     */
    private val server = MockWebServer()
    private lateinit var webService: WebService

    @Before
    fun setUp() {
        server.start()
        webService = webServiceWith(OkHttpClient())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Every service built here uses a base URL under /api/v1/ on the mock server, a Moshi
     * converter, and NetworkResponseAdapterFactory, so each call returns a NetworkResponse that
     * the tests match by subtype.
     */
    private fun webServiceWith(client: OkHttpClient): WebService = ApiModule.provideApiServiceAuth(
        Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
    )

    /**
     * MockWebServer serves queued responses first in, first out, one for each incoming request, so
     * the order of answer calls must match the order of requests.
     */
    private fun answer(code: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun envelopeCodeDecidesBetweenSuccessAndApiError() = runBlocking {
        // Both answers here have HTTP 200, so the envelope's own code field picks the branch. A
        // code of 200 gives Success, with cart_items_count read into cartItemsCount. A code of 422
        // gives ApiError, which carries the parsed ResponseModel and its message.
        answer(200, """{"data":{"name":"Sara"},"message":"ok","cart_items_count":3,"code":200}""")
        val success = webService.requestGetProfile()
        assertTrue(success is NetworkResponse.Success)
        val body = (success as NetworkResponse.Success).body
        assertEquals("Sara", body.data?.name)
        assertEquals(3, body.cartItemsCount)

        answer(200, """{"data":null,"message":"Out of stock","code":422}""")
        val apiError = webService.requestGetProfile()
        assertTrue(apiError is NetworkResponse.ApiError)
        assertEquals("Out of stock", ((apiError as NetworkResponse.ApiError).body as ResponseModel<*>).message)
    }

    @Test
    fun httpErrorsBecomeApiError2OrNetworkError() = runBlocking {
        // A 401 with a JSON body becomes ApiError2, which keeps the HTTP code and the parsed
        // message.
        answer(401, """{"message":"Unauthenticated"}""")
        val apiError2 = webService.requestGetProfile()
        assertTrue(apiError2 is NetworkResponse.ApiError2)
        assertEquals(401, (apiError2 as NetworkResponse.ApiError2).code)
        assertEquals("Unauthenticated", apiError2.body.message)

        // A 404 with an empty body becomes NetworkError with code 404 and the app's
        // error_server_not_found text, while a 500 with an empty body becomes UnknownError.
        answer(404, "")
        val notFound = webService.requestGetProfile()
        assertEquals(404, (notFound as NetworkResponse.NetworkError).code)
        assertEquals(App.mContext.getString(com.telrelia.customer.R.string.error_server_not_found), notFound.error.message)

        answer(500, "")
        assertTrue(webService.requestGetProfile() is NetworkResponse.UnknownError)
    }

    @Test
    fun refusedConnectionIsANetworkError() = runBlocking {
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        // Once the server is shut down, the connection is refused before any response is read, and
        // the call comes back as NetworkError with code 8.
        server.shutdown()
        val response = webService.requestGetProfile()
        assertEquals(8, (response as NetworkResponse.NetworkError).code)
    }

    @Test
    fun aTimeoutIsAnUnknownError() = runBlocking {
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        // NO_RESPONSE keeps the socket open but sends nothing, so the one-second read timeout
        // fires, and that failure becomes UnknownError rather than NetworkError.
        val client = OkHttpClient.Builder().readTimeout(1, TimeUnit.SECONDS).build()
        assertTrue(webServiceWith(client).requestGetProfile() is NetworkResponse.UnknownError)
    }

    @Test
    fun authenticationInterceptorSendsTheStoredTokenAndLanguage() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // a device has an id; the header reads it
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The token and language are saved before the call, so AuthenticationInterceptor finds
        // them when it builds the headers.
        val local = DataSourceModule.provideUserLocalDataSource(DataSourceModule.provideDataStore(app))
        local.saveToken("token-1")
        local.saveLang("ar")
        val client = OkHttpClient.Builder().addInterceptor(AuthenticationInterceptor(local)).build()
        answer(200, """{"data":null,"code":200}""")
        webServiceWith(client).requestGetProfile()
        val request = server.takeRequest()
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("ar", request.getHeader("Accept-Language"))
        assertEquals("device-1", request.getHeader("device-id"))

        // After logout the Authorization header is left out entirely instead of being sent empty,
        // which is why getHeader returns null.
        local.logout()
        answer(200, """{"data":null,"code":200}""")
        webServiceWith(client).requestGetProfile()
        assertEquals(null, server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun tokenAuthenticatorRefreshesTheTokenOnA401AndRetries() = runBlocking<Unit> {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The system property points the module-built services at the mock server, so the refresh
        // request shows up there under /api/v1/.
        System.setProperty("telrelia.base_url", server.url("/api/v1/").toString())
        val local = DataSourceModule.provideUserLocalDataSource(DataSourceModule.provideDataStore(app))
        local.saveToken("old")
        // wired as di/NetworkModule and di/ApiModule wire them
        val logging = NetworkModule.provideHttpLoggingInterceptor()
        val gson = NetworkModule.provideGsonBuilder()
        val moshi = NetworkModule.provideMoshi()
        // The service without auth uses a client that has no TokenAuthenticator, and
        // TokenAuthenticator uses it for the refresh call.
        val noneAuth = ApiModule.provideApiServiceNoneAuth(
            NetworkModule.provideRetrofitNoneAuth(NetworkModule.okHttpClientNoneAuth(logging, AuthenticationInterceptor(local)), moshi, gson)
        )
        val client = NetworkModule.okHttpClientAuth(logging, AuthenticationInterceptor(local), TokenAuthenticator(noneAuth, local))
        val auth = ApiModule.provideApiServiceAuth(NetworkModule.provideRetrofitAuth(client, gson, moshi))

        // what OkHttp logs (through java.util.logging off a device)
        val logged = mutableListOf<String>()
        // OkHttp logs through java.util.logging when it runs off a device, so this handler
        // collects every logged message while the call runs.
        val log = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(handler)
        // These three responses are used in this order: the first profile call gets 401, the
        // refresh returns the token new, and the retried profile call gets Sara.
        answer(401, """{"message":"Unauthenticated"}""")
        answer(200, """{"data":{"token":"new"},"code":200}""")
        answer(200, """{"data":{"name":"Sara"},"code":200}""")
        val response = auth.requestGetProfile()
        log.removeHandler(handler)
        // a release build logs neither the tokens nor the bodies
        assertTrue(logged.toString(), logged.none { "Bearer" in it || "Sara" in it })

        assertEquals("Sara", (response as NetworkResponse.Success).body.data?.name)
        // The recorded requests come back in the order they were sent. The original call carries
        // the old token, the refresh also carries the old token, and only the retry carries Bearer
        // new.
        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/api/v1/customer/auth/token/refresh", refresh.path)
        assertEquals("Bearer old", refresh.getHeader("Authorization"))
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        // The property is cleared after the assertions, so later tests build their clients without
        // the mock server's address.
        System.clearProperty("telrelia.base_url")
    }
}
