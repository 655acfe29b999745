/*
 * Suspend callback that forwards the loaded-config NetworkResponse into _loadConfig on the held
 * view model.
 */
package com.telrelia.customer.ui.splash

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ConfigBean

internal class SplashViewModelRequestLoadConfigClosure1x1(private val viewModel: SplashViewModel) :
    suspend (NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) -> Unit {
    /**
     * Unlike the config request callback, this one takes a nullable ConfigBean payload, so readers
     * of _loadConfig must handle a null body.
     */
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) {
        viewModel._loadConfig.value = response
    }
}
