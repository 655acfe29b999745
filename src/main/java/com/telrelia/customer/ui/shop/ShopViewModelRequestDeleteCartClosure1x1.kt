/*
 * Suspend callback that passes each delete-cart network response, success or ErrorBean failure,
 * unchanged into the view model's _deleteCart holder.
 */
package com.telrelia.customer.ui.shop

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SessionCart

internal class ShopViewModelRequestDeleteCartClosure1x1(private val viewModel: ShopViewModel) :
    suspend (NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        // The response carries a SessionCart, the same payload type the add-cart callback
        // publishes.
        viewModel._deleteCart.value = response
    }
}
