/*
 * Suspending callback that takes a tutorial network response for the splash view model and stores
 * it in that model's _tutorial value.
 */
package com.telrelia.customer.ui.splash

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.TutorialBean

internal class SplashViewModelRequestTutorialClosure1x1(
    private val model: SplashViewModel
) : suspend (NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>) {
        // Stored as received, whatever its variant.
        model._tutorial.value = response
    }
}
