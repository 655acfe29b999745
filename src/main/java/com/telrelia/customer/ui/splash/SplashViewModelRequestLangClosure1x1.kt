/*
 * Suspend callback that stores a language request's NetworkResponse, which carries a String
 * payload, in the view model's _lang field.
 */
package com.telrelia.customer.ui.splash

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

internal class SplashViewModelRequestLangClosure1x1(private val viewModel: SplashViewModel) :
    suspend (NetworkResponse<ResponseModel<String>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<String>, ErrorBean>) {
        // Each call assigns a new value, so only the latest response stays visible through _lang.
        viewModel._lang.value = response
    }
}
