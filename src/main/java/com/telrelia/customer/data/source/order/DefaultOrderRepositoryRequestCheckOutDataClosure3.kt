/*
 * Catches a failure as a Throwable, wraps it in NetworkResponse.UnknownError and emits it
 * downstream, so CheckoutBean collectors get an error response and the flow does not end with an
 * exception.
 */
package com.telrelia.customer.data.source.order

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.CheckoutBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the same parameters as the action that Flow.catch invokes.
 */
internal class DefaultOrderRepositoryRequestCheckOutDataClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>, Throwable) -> Unit {

    /**
     * Emitting suspends until the collector accepts the value; anything emit throws is rethrown to
     * the caller.
     */
    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>,
        e: Throwable
    ) = collector.emit(NetworkResponse.UnknownError(e))
}
