/*
 * Serves as a suspending callback that takes a product network response and stores it, unchanged,
 * in the owning HomeViewModel's _notifyProduct value.
 */
package com.telrelia.customer.ui.newHome

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ProductBean

internal class HomeViewModelRequestNotifyProductClosure1x1 (
    private val model: HomeViewModel
) : suspend (NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        // Each call overwrites whatever response was stored before.
        model._notifyProduct.value = response
    }
}
