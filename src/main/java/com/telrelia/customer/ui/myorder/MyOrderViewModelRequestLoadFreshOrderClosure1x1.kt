/*
 * Suspend callback for the load-fresh-order request. It stores the network response, whose payload
 * is a list of strings, in the view model's _loadFreshOrder.
 */
package com.telrelia.customer.ui.myorder

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

class MyOrderViewModelRequestLoadFreshOrderClosure1x1 constructor(private val viewModel: MyOrderViewModel) :
    suspend (NetworkResponse<ResponseModel<List<String>>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<List<String>>, ErrorBean>) {
        // Writes the raw response and does not read the list.
        viewModel._loadFreshOrder.value = response
    }
}
