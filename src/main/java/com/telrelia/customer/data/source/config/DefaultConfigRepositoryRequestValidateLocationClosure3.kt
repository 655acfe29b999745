/*
 * Supplies the failure handler for the location validation response flow, turning a thrown error
 * into a single emitted response for the collector.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ValidateBean
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the location validation request into an UnknownError response.
internal class DefaultConfigRepositoryRequestValidateLocationClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>, e: Throwable) {
        // No ValidateBean is produced on this path; the collector receives only UnknownError
        // wrapping the throwable, for any exception type passed in.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
