/*
 * Serves as a suspend callback that stores each SessionCart response in the model's _updateCart
 * property, unwrapped.
 */
package com.telrelia.customer.ui.product

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SessionCart

internal class ProductViewModelRequestUpdateCartClosure1x1 (private val model: ProductViewModel) :
    suspend (NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) -> Unit {
    override suspend fun invoke(response: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        // Each call overwrites the stored value with the raw response, success or error.
        model._updateCart.value = response
    }
}
