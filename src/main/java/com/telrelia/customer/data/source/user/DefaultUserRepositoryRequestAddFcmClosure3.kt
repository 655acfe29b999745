/*
 * Emits one UnknownError wrapping the given throwable into a collector of Int results, so a
 * failure reaches downstream as a value instead of an exception.
 */
package com.telrelia.customer.data.source.user

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultUserRepositoryRequestAddFcmClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<Int>, ErrorBean>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<Int>, ErrorBean>>,
        e: Throwable
    ) {
        // The throwable is handed over directly as the error's content.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
