/*
 * Suspend callback for the save-notification request's response, typed with a nullable
 * LocalNotificationBean payload; it holds no view model reference and its body is empty.
 */
package com.telrelia.customer.ui.checkout

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.LocalNotificationBean

internal class CheckOutViewModelRequestSaveNotificationClosure1x1 :
    suspend (NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>) -> Unit {
    // The response is not forwarded anywhere.
    override suspend fun invoke(response: NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>) {
    }
}
