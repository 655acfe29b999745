/*
 * Converts an error into a response for a collector of Boolean results by emitting one
 * UnknownError that wraps the throwable it receives.
 */
package com.telrelia.customer.data.source.user

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultUserRepositoryLogoutClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<Boolean>, ErrorBean>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<Boolean>, ErrorBean>>,
        e: Throwable
    ) {
        // Only one value is emitted per call, and e is not rethrown.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
