/*
 * Wraps a saved-location network response in an Event and stores it on the owning CartViewModel;
 * its ResponseModel type allows a null SaveLocationBean.
 */
package com.telrelia.customer.ui.cart

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.util.Event

internal class CartViewModelRequestLoadLocationClosure1x1(private val model: CartViewModel) :
    suspend (NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) -> Unit {

    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        // A fresh Event is built for each response.
        model._loadLocation.value = Event(response)
    }
}
