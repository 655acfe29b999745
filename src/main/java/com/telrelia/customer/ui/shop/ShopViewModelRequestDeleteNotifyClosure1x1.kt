/*
 * Suspend callback that passes each delete-notify network response, carrying a ProductBean or an
 * ErrorBean, straight into the view model's _deleteNotify holder.
 */
package com.telrelia.customer.ui.shop

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ProductBean

internal class ShopViewModelRequestDeleteNotifyClosure1x1(private val viewModel: ShopViewModel) :
    suspend (NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        // Each call overwrites the previously held delete-notify result.
        viewModel._deleteNotify.value = response
    }
}
