/*
 * Stores an update-cart network response, typed with ResponseModel and ErrorBean, directly on the
 * owning CartViewModel whenever this suspend callback is invoked.
 */
package com.telrelia.customer.ui.cart

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SessionCart

internal class CartViewModelRequestUpdateCartClosure1x1(private val model: CartViewModel) :
    suspend (NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) -> Unit {

    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        // Overwrites whatever the previous update left.
        model._updateCart.value = response
    }
}
