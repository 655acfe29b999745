/*
 * Supplies the failure handler for the logs response flow, pushing a single error-typed response
 * to the collector given to it.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.LogsBean
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the logs request into an UnknownError response.
internal class DefaultConfigRepositoryRequestLogsClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<LogsBean>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<LogsBean>, ErrorBean>>, e: Throwable) {
        // Every throwable is wrapped the same way with no filtering, so the downstream sees
        // exactly one UnknownError for each invocation.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
