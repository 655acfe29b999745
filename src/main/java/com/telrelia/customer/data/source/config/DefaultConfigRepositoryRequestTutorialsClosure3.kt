/*
 * Supplies the failure handler for the tutorials response flow, whose successful payload is a
 * list, converting any thrown error into one emitted response.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.TutorialBean
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the tutorials request into an UnknownError response.
internal class DefaultConfigRepositoryRequestTutorialsClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>>, e: Throwable) {
        // The emitted value carries no list at all, only the throwable wrapped as UnknownError, so
        // collectors must not expect an empty list on failure.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
