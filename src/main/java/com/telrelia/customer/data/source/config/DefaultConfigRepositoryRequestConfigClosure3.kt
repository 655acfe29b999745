/*
 * Supplies the failure handler for the config response flow; it takes the collector and the thrown
 * error and sends one wrapped error value downstream instead of the exception.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ConfigBean
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the config request into an UnknownError response.
internal class DefaultConfigRepositoryRequestConfigClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>>, e: Throwable) {
        // Every throwable, whatever its type, becomes an UnknownError built from it, and nothing
        // is rethrown, so collectors detect failure by checking the response kind.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
