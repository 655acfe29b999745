/*
 * Delivers an auth network response to the owning CartViewModel wrapped in an Event; its
 * ResponseModel type allows a null AuthBean.
 */
package com.telrelia.customer.ui.cart

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.util.Event

internal class CartViewModelRequestLoadAuthClosure1x1(private val model: CartViewModel) :
    suspend (NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) -> Unit {

    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        // Every call overwrites the prior value.
        model._loadAuth.value = Event(response)
    }
}
