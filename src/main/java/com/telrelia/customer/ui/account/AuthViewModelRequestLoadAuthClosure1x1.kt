/*
 * Receives the network response of an auth load request and stores it in the view model's
 * _loadAuth holder, replacing the last value whether it succeeded or failed.
 */
package com.telrelia.customer.ui.account

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean

internal class AuthViewModelRequestLoadAuthClosure1x1(private val viewModel: AuthViewModel) :
    suspend (NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        viewModel._loadAuth.value = response
    }
}
