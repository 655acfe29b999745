/*
 * Any Throwable passed in is emitted to the OrderBean response collector as
 * NetworkResponse.UnknownError, so the error arrives as a value instead of stopping the collector.
 */
package com.telrelia.customer.data.source.order

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.OrderBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Its shape matches the action Flow.catch takes.
 */
internal class DefaultOrderRepositoryRequestCreateOrderClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>, Throwable) -> Unit {

    /**
     * Does not filter by exception type: every Throwable becomes UnknownError. A throw from emit
     * escapes.
     */
    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>,
        e: Throwable
    ) = collector.emit(NetworkResponse.UnknownError(e))
}
