/*
 * Supplies the failure handler for the notification response flow; it emits to the collector
 * passed in and returns after one value.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.NotificationBean
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the notification request into an UnknownError response.
internal class DefaultConfigRepositoryRequestNotificationClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<NotificationBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * The collector is a plain parameter rather than a receiver, but Kotlin treats this function
     * type as interchangeable with the receiver form FlowCollector.(Throwable).
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<NotificationBean>, ErrorBean>>, e: Throwable) {
        // Exactly one UnknownError is emitted per call, carrying the original throwable.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
