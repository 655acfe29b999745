/*
 * Acts as a suspend callback that takes each update-address network result and hands it unchanged
 * to the given view model's update-address state.
 */
package com.telrelia.customer.ui.addresses

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.Addresse

internal class AddressesViewModelRequestUpdateAddressClosure1x1(private val model: AddressesViewModel) :
    suspend (NetworkResponse<ResponseModel<Addresse>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<Addresse>, ErrorBean>) {
        // Error responses land here as well as successes, so whoever reads this field must branch
        // on the outcome; each call replaces the old value.
        model._updateAddress.value = response
    }
}
