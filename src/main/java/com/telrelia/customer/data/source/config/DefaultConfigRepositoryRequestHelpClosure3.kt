/*
 * Supplies the failure handler for the help response flow, so collectors receive a response value
 * rather than an exception when the request fails.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.HelpBean
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the help request into an UnknownError response.
internal class DefaultConfigRepositoryRequestHelpClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<HelpBean>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<HelpBean>, ErrorBean>>, e: Throwable) {
        // Emission suspends like any emit call; the throwable travels inside the value unchanged
        // in role, and no ErrorBean is produced here.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
