/*
 * Suspend callback for the order-list request. It passes the network response, typed by
 * ListOrderBean and ErrorBean, to the view model's _getOrder holder.
 */
package com.telrelia.customer.ui.myorder

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ListOrderBean

class MyOrderViewModelRequestGetOrderClosure1x1 constructor(private val viewModel: MyOrderViewModel) :
    suspend (NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>) {
        // Replaces the previous value with the response unchanged; any branching on its outcome
        // happens elsewhere.
        viewModel._getOrder.value = response
    }

}
