/*
 * Suspend callback that forwards the loaded-notification NetworkResponse into the view model's
 * _loadNotification field.
 */
package com.telrelia.customer.ui.splash

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.LocalNotificationBean

internal class SplashViewModelRequestLoadNotificationClosure1x1(private val viewModel: SplashViewModel) :
    suspend (NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>) -> Unit {
    /**
     * Whatever arrives, including an ErrorBean result or a null LocalNotificationBean, is written
     * without checks, and observers decide what it means.
     */
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>) {
        viewModel._loadNotification.value = response
    }
}
