/*
 * Acts as a suspend callback for the update-cart request, storing each received NetworkResponse on
 * the view model, whether it wraps a SessionCart or an ErrorBean.
 */
package com.telrelia.customer.ui.shop

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SessionCart

/**
 * Handles the response of the update cart request
 */
internal class ShopViewModelRequestUpdateCartClosure1x1(
    private val viewModel: ShopViewModel
) : suspend (NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        // Replaces the previous value outright.
        viewModel._updateCart.value = response
    }
}
