/*
 * Emits exactly one NetworkResponse.UnknownError holding the received Throwable to the gender
 * dialog collector. The collector's type sets the payload to a nullable GenderBean inside
 * ResponseModel and the error type to ErrorBean.
 */
package com.telrelia.customer.data.source.user

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.GenderBean
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the gender dialog flow into an unknown-error response.
internal class DefaultUserRepositoryLoadGenderDialogClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>, e: Throwable) {
        // Keeps no state, so a single instance can handle any number of failures.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
