/*
 * Contains a single suspend handler for Boolean responses that takes a collector and a throwable
 * and hands the throwable on as an UnknownError.
 */
package com.telrelia.customer.data.source.user

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the save-tutorial flow into an UnknownError emission.
internal class DefaultUserRepositorySaveTutorialClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<Boolean>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<Boolean>, ErrorBean>>,
        it: Throwable
    ) {
        // No ErrorBean is built here; the throwable itself is the payload of the unknown-error
        // case.
        collector.emit(
            NetworkResponse.UnknownError(
                it
            )
        )
    }
}
