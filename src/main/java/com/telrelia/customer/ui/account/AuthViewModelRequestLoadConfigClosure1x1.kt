/*
 * Receives the network response of a config load request and stores it in the view model's
 * _loadConfig holder, replacing the last value whether it succeeded or failed.
 */
package com.telrelia.customer.ui.account

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ConfigBean

internal class AuthViewModelRequestLoadConfigClosure1x1(private val viewModel: AuthViewModel) :
    suspend (NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) {
        viewModel._loadConfig.value = response
    }
}
