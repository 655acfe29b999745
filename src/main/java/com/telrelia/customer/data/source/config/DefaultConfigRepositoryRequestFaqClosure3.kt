/*
 * Supplies the failure handler for the FAQ response flow, converting a thrown error into one
 * emitted response value for the collector.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.FaqsBean
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the FAQ request into an UnknownError response.
internal class DefaultConfigRepositoryRequestFaqClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<FaqsBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * The two-parameter suspend signature matches the shape of the action that Flow.catch takes,
     * with the collector as the first argument and the cause as the second.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<FaqsBean>, ErrorBean>>, e: Throwable) {
        // No branch on the error type exists, so every failure maps to the same UnknownError case.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
