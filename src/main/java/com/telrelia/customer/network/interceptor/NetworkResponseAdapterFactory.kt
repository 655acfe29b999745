/*
 * Lets Retrofit return NetworkResponse<S, E> from service methods. get declines anything that is
 * not Call<NetworkResponse<S, E>> by returning null, leaving Retrofit to try other factories; for
 * a match it extracts S and E and builds a NetworkResponseAdapter with S and a converter for E.
 */
package com.telrelia.customer.network.interceptor

import com.telrelia.customer.data.NetworkResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // suspend functions returning NetworkResponse<S, E> come here as Call<NetworkResponse<S, E>>
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // A null skipPast searches every registered converter factory; Retrofit throws if none can
        // convert E.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorBodyConverter)
    }
}
