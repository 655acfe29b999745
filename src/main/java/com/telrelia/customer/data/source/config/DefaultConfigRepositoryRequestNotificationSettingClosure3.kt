/*
 * Supplies the failure handler for the notification setting response flow, emitting an
 * error-shaped response whenever it is invoked with a throwable.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.NotificationSettingBean
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the notification setting request into an UnknownError response.
internal class DefaultConfigRepositoryRequestNotificationSettingClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>>, e: Throwable) {
        // Its element type is the same as the update handler's, yet each class is separate; any
        // throwable, unchecked, becomes UnknownError and the handler completes without rethrowing.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
