/*
 * Receives a ProductBean network response and assigns it unchanged to the view model's
 * _deleteNotify; the invoke body has no suspension point even though the function type is
 * suspending.
 */
package com.telrelia.customer.ui.favourite

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ProductBean

class FavouriteViewModelRequestDeleteNotifyClosure1x1(private val model: FavouriteViewModel) :
    suspend (NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        model._deleteNotify.value = response
    }
}
