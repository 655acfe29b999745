/*
 * Answers OkHttp authentication challenges by refreshing the access token and retrying the failed
 * request. authenticate reads the RetryCount header, adds one, and calls requestRefreshToken,
 * which under a lock loads the stored refresh token, calls the refresh endpoint synchronously,
 * saves the new token and rebuilds the request with fresh Authorization and RetryCount headers. A
 * null result stops OkHttp retrying and sends the user to SplashActivity after a logout.
 */
package com.telrelia.customer.network.interceptor

import android.content.Intent
import com.telrelia.customer.App
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.source.user.local.UserLocalDataSource
import com.telrelia.customer.di.qualifier.NoneAuthWebServiceQualifier
import com.telrelia.customer.network.webService.WebService
import com.telrelia.customer.ui.splash.SplashActivity
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator @Inject constructor(
    @NoneAuthWebServiceQualifier
    private val webService: WebService,
    private val authLocalDataSource: UserLocalDataSource,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A request without a RetryCount header counts as 0, so the first refresh sends 1; a
        // non-numeric header makes toInt throw NumberFormatException.
        val newRequest = requestRefreshToken(response.request, retryCount(response.request) + 1)
        if (newRequest == null) {
            startLoginActivity()
        }
        return newRequest
    }

    private fun getNewRequest(oldRequest: Request, tempRetryCount: Int, accessToken: String): Request {

        return oldRequest.newBuilder()
            .header("Authorization", "$BEARER $accessToken")
            .header("RetryCount", tempRetryCount.toString())
            .build()
    }

    private fun retryCount(request: Request): Int {
        return request.header("RetryCount")?.toInt() ?: 0
    }

    // Blocks the OkHttp thread while the stored token is read and refreshed
    @Synchronized
    private fun requestRefreshToken(oldRequest: Request, tempRetryCount: Int): Request? {
        // With TEMP_COUNT at 2, counts 1 and 2 refresh, while a third challenge for the same
        // request carries count 3 and gives up here.
        if (tempRetryCount > TEMP_COUNT) {
            startLoginActivity()
            return null
        }

        val storedToken = runBlocking { authLocalDataSource.loadToken() }

        // Without a stored Success there is no refresh token to send.
        if (storedToken !is NetworkResponse.Success) {
            return null
        }

        val refreshToken = storedToken.body.data
        val call = refreshToken?.let {
            webService.requestRefreshToken("$BEARER $it")
        } ?: return null

        // execute blocks this thread; a body with no token field ends in null.
        val response = call.execute()
        val token = response.body()?.data?.token ?: return null

        runBlocking {
            authLocalDataSource.saveToken(token)
        }

        return getNewRequest(oldRequest, tempRetryCount, token)
    }

    private fun startLoginActivity() {
        GlobalScope.launch {
            authLocalDataSource.logout()
        }
        val intent = Intent(App.mContext, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        App.mContext.startActivity(intent)
    }

    companion object {
        const val TEMP_COUNT = 2
        const val BEARER = "Bearer"
    }
}
