/*
 * Wraps a Retrofit Call so that asynchronous results reach the caller as NetworkResponse values
 * delivered through onResponse instead of as failures. Inside enqueue, HTTP success, HTTP error
 * and transport failure are mapped to Success, ApiError, ApiError2, NetworkError or UnknownError.
 * Each mapped result is first published to NetworkEvent and then handed to the callback wrapped in
 * Response.success. Only enqueue is supported; the remaining Call methods forward to the delegate.
 */
package com.telrelia.customer.network.interceptor

import com.telrelia.customer.App
import com.telrelia.customer.R
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>,
    private val networkEvent: NetworkEvent = NetworkEvent
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        return delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                val code = response.code()
                val error = response.errorBody()
                // isSuccessful covers HTTP 200 to 299, but below that the body is classified by
                // its own code field rather than by the HTTP status.
                if (response.isSuccessful) {
                    if (body != null) {
                        if (body is ResponseModel<*>)
                            // IntRange(200, 300) includes both ends, so a body code of 300 counts
                            // as Success, while 199 or 301 becomes ApiError.
                            if ((IntRange(200, 300)).contains(body.code)) {
                                networkEvent.publish(NetworkResponse.Success(body))
                                callback.onResponse(
                                    this@NetworkResponseCall,
                                    Response.success(NetworkResponse.Success(body))
                                )
                            } else {
                                // ApiError pairs the body with the HTTP status, which is in the
                                // 2xx range here because the response was successful.
                                networkEvent.publish(
                                    NetworkResponse.ApiError(
                                        body,
                                        code
                                    )
                                )
                                callback.onResponse(
                                    this@NetworkResponseCall,
                                    Response.success(
                                        NetworkResponse.ApiError(
                                            body,
                                            code
                                        )
                                    )
                                )
                            }
                    } else {
                        // A 2xx reply with no body, such as a 204 or 205 for which Retrofit yields
                        // a null body, becomes UnknownError with the bad-response message.
                        networkEvent.publish(
                            NetworkResponse.UnknownError(
                                Throwable(
                                    App.mContext.getString(R.string.error_bad_response)
                                )
                            )
                        )
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(
                                NetworkResponse.UnknownError(
                                    Throwable(
                                        App.mContext.getString(R.string.error_bad_response)
                                    )
                                )
                            )
                        )
                    }
                } else {
                    // 404 and 503 are mapped to NetworkError with fixed message strings, and their
                    // error body is not read.
                    if (response.code() == 404) {
                        networkEvent.publish(
                            NetworkResponse.NetworkError(
                                IOException(App.mContext.getString(R.string.error_server_not_found)),
                                404
                            )
                        )
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(
                                NetworkResponse.NetworkError(
                                    IOException(App.mContext.getString(R.string.error_server_not_found)),
                                    404
                                )
                            )
                        )
                    } else if (response.code() == 503) {
                        networkEvent.publish(
                            NetworkResponse.NetworkError(
                                IOException(App.mContext.getString(R.string.error_server_under_maintenance)),
                                503
                            )
                        )
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(
                                NetworkResponse.NetworkError(
                                    IOException(App.mContext.getString(R.string.error_server_under_maintenance)),
                                    503
                                )
                            )
                        )
                    } else {
                        // For other error statuses the error body is decoded with errorConverter;
                        // a missing body, a reported length of zero or a conversion exception
                        // gives null. A length of -1, which OkHttp reports when the size is
                        // unknown, still goes to the converter.
                        val errorBody = when {
                            error == null -> null
                            error.contentLength() == 0L -> null
                            else -> try {
                                errorConverter.convert(error)
                            } catch (ex: Exception) {
                                null
                            }
                        }

                        // A decoded body becomes ApiError2 carrying the HTTP code; otherwise the
                        // caller gets UnknownError with a fixed message.
                        if (errorBody != null) {
                            networkEvent.publish(
                                NetworkResponse.ApiError2(
                                    errorBody,
                                    code
                                )
                            )
                            callback.onResponse(
                                this@NetworkResponseCall,
                                Response.success(
                                    NetworkResponse.ApiError2(
                                        errorBody,
                                        code
                                    )
                                )
                            )
                        } else {
                            networkEvent.publish(NetworkResponse.UnknownError(Throwable("UnknownError")))
                            callback.onResponse(
                                this@NetworkResponseCall,
                                Response.success(NetworkResponse.UnknownError(Throwable("UnknownError")))
                            )
                        }
                    }
                }
            }

            // Transport failures are also delivered through callback.onResponse, so the caller's
            // onFailure is not called from this class.
            override fun onFailure(call: Call<S>, throwable: Throwable) {
                val networkResponse = when (throwable) {
                    is IOException -> {
                        // UnknownHostException and ConnectException are both IOException
                        // subclasses, so they are picked out inside this branch.
                        // UnknownHostException gets a connection-error string and code 7, and
                        // ConnectException keeps its own message with code 8.
                        when (throwable) {
                            is UnknownHostException -> {
                                networkEvent.publish(
                                    NetworkResponse.NetworkError(
                                        IOException(App.mContext.getString(R.string.error_network_connection_message)),
                                        7
                                    )
                                )
                                NetworkResponse.NetworkError(
                                    IOException(App.mContext.getString(R.string.error_network_connection_message)),
                                    7
                                )
                            }
                            else -> {
                                if (throwable is ConnectException) {
                                    networkEvent.publish(
                                        NetworkResponse.NetworkError(
                                            IOException(throwable.message),
                                            8
                                        )
                                    )
                                    NetworkResponse.NetworkError(
                                        IOException(throwable.message),
                                        8
                                    )
                                } else {
                                    // Other I/O failures, such as timeouts, and any non-I/O
                                    // throwable are passed on unchanged inside UnknownError.
                                    networkEvent.publish(NetworkResponse.UnknownError(throwable))
                                    NetworkResponse.UnknownError(throwable)
                                }
                            }
                        }
                    }
                    else -> {
                        networkEvent.publish(NetworkResponse.UnknownError(throwable))
                        NetworkResponse.UnknownError(throwable)
                    }
                }

                // Response.success only carries the result here; the actual outcome is in the
                // NetworkResponse it holds.
                callback.onResponse(
                    this@NetworkResponseCall,
                    Response.success(networkResponse)
                )
            }
        })
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * The clone wraps a fresh clone of the delegate, so it can be enqueued even after this call
     * has run, and it publishes to the default NetworkEvent.
     */
    override fun clone() = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    /**
     * Synchronous use is not supported, so callers must go through enqueue.
     */
    override fun execute(): Response<NetworkResponse<S, E>> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun request() = delegate.request()

    override fun timeout() = delegate.timeout()
}
