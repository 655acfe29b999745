/*
 * Suspend callback for the location request. It puts the network response, typed by a nullable
 * SaveLocationBean and ErrorBean, into the view model's _loadLocation holder.
 */
package com.telrelia.customer.ui.myorder

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SaveLocationBean

class MyOrderViewModelRequestLoadLocationClosure1x1 constructor(private val viewModel: MyOrderViewModel) :
    suspend (NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        // The payload type is nullable, so a response may carry no location; the response is
        // stored unchecked either way.
        viewModel._loadLocation.value = response
    }
}
