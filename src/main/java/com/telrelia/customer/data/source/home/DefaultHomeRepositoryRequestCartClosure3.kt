/*
 * Recovers from a throwable in a CartBean response flow by emitting a single
 * NetworkResponse.UnknownError that holds it.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.CartBean
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultHomeRepositoryRequestCartClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<CartBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * The collector comes first and the throwable second, as in the function type this class
     * implements.
     */
    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<CartBean>, ErrorBean>>,
        e: Throwable
    ) {
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
