/*
 * Receives a SessionCart network response and stores it in the view model's _addCart, replacing
 * the earlier value; the body assigns without suspending despite the suspend signature.
 */
package com.telrelia.customer.ui.favourite

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SessionCart

class FavouriteViewModelRequestAddCartClosure1x1(private val model: FavouriteViewModel) :
    suspend (NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        model._addCart.value = response
    }
}
