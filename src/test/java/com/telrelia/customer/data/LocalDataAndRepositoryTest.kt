/*
 * Tests the local data source on a real DataStore, and the home repository's flow on top of a web
 * service built with java.lang.reflect.Proxy. The proxy answers only requestHome, either with a
 * given response or by throwing a given error. This lets DefaultHomeRepository be checked for the
 * Loading states it emits around the answer, and for turning a thrown error into UnknownError.
 */
package com.telrelia.customer.data

import com.telrelia.customer.HostedTest
import com.telrelia.customer.data.source.home.DefaultHomeRepository
import com.telrelia.customer.data.source.home.remote.HomeDataSource
import com.telrelia.customer.di.DataSourceModule
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.HomeBean
import com.telrelia.customer.network.webService.WebService
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalDataAndRepositoryTest : HostedTest() {

    @Test
    fun localDataSourceKeepsSessionStateOnARealDataStore() = runBlocking {
        val local = DataSourceModule.provideUserLocalDataSource(
            DataSourceModule.provideDataStore(RuntimeEnvironment.getApplication())
        )
        // A fresh store answers Success with null data rather than an error branch.
        assertNull((local.loadAuth() as NetworkResponse.Success).body.data)

        // Auth, token, language and tutorial flag are saved separately, and each is read back
        // through its own load call.
        local.saveAuth(AuthBean(name = "Sara", token = "t-1"))
        local.saveToken("t-1")
        local.saveLang("fr")
        local.saveTutorial(true)

        assertEquals("Sara", (local.loadAuth() as NetworkResponse.Success).body.data?.name)
        assertEquals("t-1", (local.loadToken() as NetworkResponse.Success).body.data)
        assertEquals("fr", (local.loadLang() as NetworkResponse.Success).body.data)
        assertEquals(true, (local.loadTutorial() as NetworkResponse.Success).body.data)

        // logout clears the token and the auth object and sets the logout flag to true.
        local.logout()
        assertNull((local.loadToken() as NetworkResponse.Success).body.data)
        assertNull((local.loadAuth() as NetworkResponse.Success).body.data)
        assertEquals(true, (local.loadIsLogout() as NetworkResponse.Success).body.data)
    }

    /** A WebService whose requestHome answers with [answer] (or throws it) */
    private fun webService(answer: Any): WebService =
        Proxy.newProxyInstance(WebService::class.java.classLoader, arrayOf(WebService::class.java)) { _, method, _ ->
            if (method.name != "requestHome") throw UnsupportedOperationException(method.name)
            // A Throwable is thrown out of the proxy, and anything else becomes requestHome's
            // result. Any other method throws UnsupportedOperationException, so the test fails if
            // the repository calls more than requestHome.
            if (answer is Throwable) throw answer else answer
        } as WebService

    private fun homeRepository(answer: Any): DefaultHomeRepository {
        // The data source is built by the same provide function the app uses, so only the web
        // service beneath it differs.
        val dataSource: HomeDataSource = DataSourceModule.provideHomeDataSource(webService(answer))
        return DefaultHomeRepository(dataSource)
    }

    @Test
    fun repositoryFlowWrapsTheAnswerInLoadingStates() = runBlocking {
        val answer = NetworkResponse.Success(ResponseModel(HomeBean(), "ok", 2, 200))
        val emitted = homeRepository(answer).requestHome().toList()
        // The order is checked too: Loading(true), then Loading(false), then the answer unchanged.
        assertEquals(listOf(NetworkResponse.Loading(true), NetworkResponse.Loading(false), answer), emitted)
    }

    @Test
    fun repositoryFlowTurnsAThrownErrorIntoUnknownError() = runBlocking {
        val failure = IllegalStateException("boom")
        val emitted = homeRepository(failure).requestHome().toList()
        assertEquals(NetworkResponse.Loading(true), emitted.first())
        assertTrue(emitted.last() is NetworkResponse.UnknownError)
        // Only the first and last emissions are checked on failure; the thrown exception and its
        // message are kept inside UnknownError.
        assertEquals("boom", (emitted.last() as NetworkResponse.UnknownError).error?.message)
    }
}
