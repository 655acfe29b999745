package com.telrelia.customer.data

import java.io.IOException

sealed class NetworkResponse<out T : Any, out U : Any> {
    /** A 2xx answer whose envelope `code` is in 200..300 */
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()

    /** Emitted around every request: true before it, false after it */
    data class Loading(val boolean: Boolean) : NetworkResponse<Nothing, Nothing>()

    /** A 2xx answer whose envelope `code` is outside 200..300 */
    data class ApiError<T : Any>(val body: T, val code: Int) : NetworkResponse<T, Nothing>()

    /** A non-2xx answer with an error body */
    data class ApiError2<U : Any>(val body: U, val code: Int) : NetworkResponse<Nothing, U>()

    /** A network failure (no connection, server not found or under maintenance) */
    data class NetworkError(val error: IOException, val code: Int) : NetworkResponse<Nothing, Nothing>()

    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()

    object Error : NetworkResponse<Nothing, Nothing>()
}
