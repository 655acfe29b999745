/*
 * Acts as a suspend callback that receives a load-location network result and records it in the
 * given view model's load-location state without changes.
 */
package com.telrelia.customer.ui.addresses

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SaveLocationBean

internal class AddressesViewModelRequestLoadLocationClosure1x1(private val model: AddressesViewModel) :
    suspend (NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        // The payload type is nullable, so a response carrying no location is stored too; readers
        // must handle that case as well as errors.
        model._loadLocation.value = response
    }
}
