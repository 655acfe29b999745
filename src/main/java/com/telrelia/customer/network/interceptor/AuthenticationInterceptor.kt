/*
 * Copies a set of default headers onto each outgoing OkHttp request, rebuilding them per request
 * from the locally stored language, location, token and config read through UserLocalDataSource.
 * Each intercept call locks the shared header map, runs createHeaders to refresh the token, areaId
 * and tenantId fields and the map, then copies the map onto the request before passing it down the
 * chain. The loads block the calling network thread with runBlocking until the data source
 * answers.
 */
package com.telrelia.customer.network.interceptor

import android.annotation.SuppressLint
import android.provider.Settings
import com.telrelia.customer.App
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.source.user.local.UserLocalDataSource
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor @Inject constructor(private val userLocalDataSource: UserLocalDataSource) :
    Interceptor {

    /**
     * Overwritten from stored data on each request; on an UnknownError result the previous value
     * is kept.
     */
    var token: String? = null
    var areaId: Int? = null
    private var tenantId: String? = null

    /**
     * Shared across requests and touched only inside the synchronized block in intercept, which
     * also uses it as the lock object.
     */
    private val defaultHeaders: MutableMap<String, String> = HashMap()

    private fun createHeaders() {
        var lang = "en"

        runBlocking { userLocalDataSource.loadLang() }.let { response ->
            if (response is NetworkResponse.Success) {
                lang = response.body.data ?: lang
            }
        }

        runBlocking { userLocalDataSource.loadLocation() }.let { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    areaId = response.body.data?.areaId
                }
                is NetworkResponse.UnknownError -> {
                    response.error
                }
                else -> {
                    // Any other result leaves createHeaders early, so the map keeps the headers of
                    // the last full build, or stays empty if none has finished yet; the token and
                    // config loads below end the same way.
                    return
                }
            }
        }

        runBlocking { userLocalDataSource.loadToken() }.let { response ->

            when (response) {
                is NetworkResponse.Success -> {
                    token = response.body.data
                }

                is NetworkResponse.UnknownError -> {
                    response.error
                }

                else -> {
                    return
                }
            }
        }

        runBlocking { userLocalDataSource.loadConfig() }.let { response ->

            when (response) {
                is NetworkResponse.Success -> {
                    tenantId = response.body.data?.country?.tenantId
                }

                is NetworkResponse.UnknownError -> {
                    response.error
                }

                else -> {
                    return
                }
            }
        }

        defaultHeaders["Content-Type"] = "application/json"
        defaultHeaders["Accept"] = "application/json"
        defaultHeaders["Accept-Language"] = lang
        defaultHeaders["device-id"] = getServiceId()
        defaultHeaders["X-Tenant"] = "ksa"
        defaultHeaders["forced-tenant"] = "ksa"
        // Removing the key when areaId is null stops an area-id from an earlier request being sent
        // with this one.
        areaId?.let {
            defaultHeaders["area-id"] = it.toString()
        } ?: defaultHeaders.remove("area-id")

        // An empty token is treated like null, so a bare "Bearer " header is never sent.
        if (!token.isNullOrEmpty()) {
            defaultHeaders["Authorization"] = "Bearer $token"
        } else {
            defaultHeaders.remove("Authorization")
        }
    }

    @SuppressLint("HardwareIds")
    private fun getServiceId(): String {
        @SuppressLint("HardwareIds") return Settings.Secure.getString(
            App.mContext.contentResolver, Settings.Secure.ANDROID_ID
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The lock keeps one request from reading the map while another request is rebuilding it.
        synchronized(defaultHeaders) {
            createHeaders()
            for (header in defaultHeaders.keys) {
                val value = defaultHeaders[header] ?: continue
                // addHeader appends rather than replaces, so a header the request already carries
                // is sent alongside this value.
                builder.addHeader(header, value)
            }
        }
        val request = builder.build()
        return chain.proceed(request)
    }
}
