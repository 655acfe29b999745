/*
 * Suspend callback for the order-details request. It sends the network response, typed by
 * OrderBean and ErrorBean, into the view model's _getOrderDetails holder.
 */
package com.telrelia.customer.ui.myorder

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.OrderBean

class MyOrderViewModelRequestGetOrderDetailsClosure1x1 constructor(private val viewModel: MyOrderViewModel) :
    suspend (NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) {
        // Stores the response as received and does not inspect it, replacing the earlier value.
        viewModel._getOrderDetails.value = response
    }

}
