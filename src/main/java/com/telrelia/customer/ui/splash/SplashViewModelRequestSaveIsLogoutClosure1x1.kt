/*
 * Suspend callback for the logout-flag save request that keeps nothing from its response.
 */
package com.telrelia.customer.ui.splash

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

/**
 * It takes no view model because nothing is written back, and an ErrorBean result is dropped just
 * like a success.
 */
internal class SplashViewModelRequestSaveIsLogoutClosure1x1 :
    suspend (NetworkResponse<ResponseModel<Boolean?>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<Boolean?>, ErrorBean>) {
        // The save result is ignored.
    }
}
