/*
 * Wraps the view model as a suspending callback taking a NetworkResponse of
 * ResponseModel<ProductBean> or ErrorBean, and writes each response it receives into
 * _deleteNotify.
 */
package com.telrelia.customer.ui.product_details

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ProductBean

internal class ProductDetailViewModelRequestDeleteNotifyClosure1x1(private val viewModel: ProductDetailViewModel) :
    suspend (NetworkResponse<@JvmSuppressWildcards ResponseModel<ProductBean>, @JvmSuppressWildcards ErrorBean>) -> Unit {


    override suspend fun invoke(response: NetworkResponse<@JvmSuppressWildcards ResponseModel<ProductBean>, @JvmSuppressWildcards ErrorBean>) {
        // Stored unchanged and unchecked, so the latest response overwrites any earlier one.
        viewModel._deleteNotify.value = response

    }
}
