/*
 * Holds one suspend function object that takes a flow collector and a failure and sends that
 * failure downstream as a NetworkResponse.UnknownError value instead of rethrowing it.
 */
package com.telrelia.customer.data.source.user

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.LocalNotificationBean
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the save-notification flow into an UnknownError emission.
internal class DefaultUserRepositorySaveNotificationClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<LocalNotificationBean>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<LocalNotificationBean>, ErrorBean>>,
        it: Throwable
    ) {
        // The throwable goes through unchanged as the payload; it is not mapped to an ErrorBean.
        collector.emit(
            NetworkResponse.UnknownError(
                it
            )
        )
    }
}
