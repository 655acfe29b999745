/*
 * Suspend callback that stores the loaded logout-flag response in the view model's _isLogout
 * field.
 */
package com.telrelia.customer.ui.splash

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

internal class SplashViewModelRequestLoadIsLogoutClosure1x1(private val viewModel: SplashViewModel) :
    suspend (NetworkResponse<ResponseModel<Boolean?>, ErrorBean>) -> Unit {
    /**
     * The Boolean payload is nullable, which gives readers three states to handle: true, false or
     * absent.
     */
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<Boolean?>, ErrorBean>) {
        viewModel._isLogout.value = response
    }
}
