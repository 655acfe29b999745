/*
 * Stores a checkout network response, typed with ResponseModel and ErrorBean, on the owning
 * CartViewModel by wrapping it in an Event whenever this suspend callback runs.
 */
package com.telrelia.customer.ui.cart

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.util.Event

internal class CartViewModelRequestCheckOutClosure1x1(private val model: CartViewModel) :
    suspend (NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>) -> Unit {

    /**
     * Each call replaces the previous value; responses are not queued.
     */
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>) {
        model._checkOut.value = Event(response)
    }
}
