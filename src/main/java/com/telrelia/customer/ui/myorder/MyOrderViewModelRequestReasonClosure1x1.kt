/*
 * Suspend callback for the cancellation-reason request. It passes the network response, whose
 * payload is a list of ReasonBean, to the view model's _reason holder.
 */
package com.telrelia.customer.ui.myorder

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ReasonBean

class MyOrderViewModelRequestReasonClosure1x1 constructor(private val viewModel: MyOrderViewModel) :
    suspend (NetworkResponse<ResponseModel<List<ReasonBean>>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<List<ReasonBean>>, ErrorBean>) {
        // Replaces the held value with the whole response and does not look at the list.
        viewModel._reason.value = response
    }

}
