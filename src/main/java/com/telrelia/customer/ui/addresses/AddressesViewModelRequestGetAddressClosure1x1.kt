/*
 * Acts as a suspend callback that passes each get-address network result, whether success or
 * error, into the given view model's get-address state.
 */
package com.telrelia.customer.ui.addresses

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AddressBean

internal class AddressesViewModelRequestGetAddressClosure1x1(private val model: AddressesViewModel) :
    suspend (NetworkResponse<ResponseModel<AddressBean>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<AddressBean>, ErrorBean>) {
        // Nothing is unwrapped or filtered here: the full response, with its error type, is what
        // readers of this field receive, and a later call overwrites it.
        model._getAddress.value = response
    }
}
