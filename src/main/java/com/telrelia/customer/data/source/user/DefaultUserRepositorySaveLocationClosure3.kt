/*
 * Maps a failure in the save location flow to one UnknownError response carrying the throwable. As
 * a suspend function type, an instance can be passed directly wherever a matching catch action is
 * required.
 */
package com.telrelia.customer.data.source.user

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SaveLocationBean
import kotlinx.coroutines.flow.FlowCollector

/** Turns a failure of the save location flow into an unknown-error response. */
internal class DefaultUserRepositorySaveLocationClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>,
        e: Throwable
    ) {
        // Only one emission happens, and afterwards this handler returns normally.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
