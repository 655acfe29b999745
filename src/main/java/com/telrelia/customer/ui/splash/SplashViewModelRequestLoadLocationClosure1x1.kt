/*
 * Suspend callback that forwards the loaded-location NetworkResponse into _loadLocation on the
 * held view model.
 */
package com.telrelia.customer.ui.splash

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SaveLocationBean

internal class SplashViewModelRequestLoadLocationClosure1x1(private val viewModel: SplashViewModel) :
    suspend (NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) -> Unit {
    /**
     * The payload is SaveLocationBean?, the same bean type that the save-location callback stores
     * as non-null in _saveLocation.
     */
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        viewModel._loadLocation.value = response
    }
}
