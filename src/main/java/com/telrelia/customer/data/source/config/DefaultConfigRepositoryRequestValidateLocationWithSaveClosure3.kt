/*
 * Acts as a suspending error handler for a flow of location-validation responses. Given the flow's
 * collector and a thrown exception, it emits that exception to the collector wrapped as
 * NetworkResponse.UnknownError.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ValidateBean
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultConfigRepositoryRequestValidateLocationWithSaveClosure3 :
    suspend (FlowCollector<in NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * The collector type is declared with in, so a collector of any supertype of this response
     * type can receive the error.
     */
    override suspend fun invoke(
        collector: FlowCollector<in NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>,
        e: Throwable
    ) {
        // Handle any other exceptions
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
