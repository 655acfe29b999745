/*
 * Retrofit CallAdapter that has Retrofit decode bodies as successType and wraps each resulting
 * Call in a NetworkResponseCall, which reports results as NetworkResponse values.
 */
package com.telrelia.customer.network.interceptor

import com.telrelia.customer.data.NetworkResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>,
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> {
        return NetworkResponseCall(call, errorBodyConverter)
    }
}
