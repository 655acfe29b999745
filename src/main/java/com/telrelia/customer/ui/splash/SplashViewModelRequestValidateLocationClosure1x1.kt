/*
 * Suspending callback that takes a location validation response for the splash view model and
 * stores it in that model's _validateLocation value.
 */
package com.telrelia.customer.ui.splash

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ValidateBean

internal class SplashViewModelRequestValidateLocationClosure1x1(
    private val model: SplashViewModel
) : suspend (NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) {
        // Stored as received, whatever its variant.
        model._validateLocation.value = response
    }
}
