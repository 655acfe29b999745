/*
 * Puts the load-notification response, whose payload is a LocalNotificationBean or null, straight
 * into CheckOutViewModel's _loadNotification without an Event.
 */
package com.telrelia.customer.ui.checkout

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.LocalNotificationBean

internal class CheckOutViewModelRequestLoadNotificationClosure1x1(private val viewModel: CheckOutViewModel) :
    suspend (NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>) -> Unit {

    /**
     * Whatever response arrives replaces the previous one unchanged.
     */
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>) {
        viewModel._loadNotification.value = response
    }
}
