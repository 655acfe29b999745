/*
 * Acts as a suspend callback that receives a validate-location network result and copies it
 * straight into the given view model's validate-location state.
 */
package com.telrelia.customer.ui.addresses

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ValidateBean

internal class AddressesViewModelRequestValidateLocationClosure1x1(private val model: AddressesViewModel) :
    suspend (NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) {
        // The response is stored as is, with no check of its content here, so observers decide how
        // to treat a failed validation or an error.
        model._validateLocation.value = response
    }
}
