/*
 * Receives the network response of a token load request and stores it in the view model's
 * _loadToken holder, replacing the last value, success or error.
 */
package com.telrelia.customer.ui.account

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

internal class AuthViewModelRequestLoadTokenClosure1x1(private val viewModel: AuthViewModel) :
    suspend (NetworkResponse<ResponseModel<String?>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<String?>, ErrorBean>) {
        viewModel._loadToken.value = response
    }
}
