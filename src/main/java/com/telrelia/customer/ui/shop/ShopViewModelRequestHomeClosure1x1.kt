/*
 * Suspend callback that passes each home-screen response, carrying a HomeBean or an ErrorBean,
 * unchanged into the view model's _home holder.
 */
package com.telrelia.customer.ui.shop

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.HomeBean

internal class ShopViewModelRequestHomeClosure1x1(private val viewModel: ShopViewModel) :
    suspend (NetworkResponse<ResponseModel<HomeBean>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<HomeBean>, ErrorBean>) {
        // Each assignment replaces the home response held before.
        viewModel._home.value = response
    }
}
