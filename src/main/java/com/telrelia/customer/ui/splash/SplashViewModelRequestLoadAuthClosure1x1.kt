/*
 * Suspend callback that forwards the loaded-auth NetworkResponse into the view model's _loadAuth
 * field.
 */
package com.telrelia.customer.ui.splash

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean

internal class SplashViewModelRequestLoadAuthClosure1x1(private val viewModel: SplashViewModel) :
    suspend (NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) -> Unit {
    /**
     * The payload type is AuthBean?, so a successful response may still hold no auth data.
     */
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        viewModel._loadAuth.value = response
    }
}
