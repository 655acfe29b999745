/*
 * Suspend callback that forwards the loaded-gender NetworkResponse into the view model's
 * _loadGender field.
 */
package com.telrelia.customer.ui.splash

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.GenderBean

internal class SplashViewModelRequestLoadGenderClosure1x1(private val viewModel: SplashViewModel) :
    suspend (NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>) {
        // The response is not inspected, so a null GenderBean and an ErrorBean result are both
        // stored as they arrive.
        viewModel._loadGender.value = response
    }
}
