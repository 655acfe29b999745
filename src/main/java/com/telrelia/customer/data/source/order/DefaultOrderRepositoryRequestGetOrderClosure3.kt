/*
 * Emits a caught Throwable wrapped in NetworkResponse.UnknownError to the ListOrderBean response
 * collector, so subscribers receive the error as a value and not as a thrown exception.
 */
package com.telrelia.customer.data.source.order

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ListOrderBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Its parameters match those of the action that Flow.catch runs.
 */
internal class DefaultOrderRepositoryRequestGetOrderClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>>, Throwable) -> Unit {

    /**
     * Suspends while downstream takes the emitted value, and any exception from emit is rethrown.
     */
    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>>,
        e: Throwable
    ) = collector.emit(NetworkResponse.UnknownError(e))
}
