/*
 * Handles the network response of a logout request; the invoke body is empty, so each response is
 * received and then dropped.
 */
package com.telrelia.customer.ui.account

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

internal class AuthViewModelLogoutClosure1x1 :
    suspend (NetworkResponse<ResponseModel<Boolean?>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<Boolean?>, ErrorBean>) {
    }
}
