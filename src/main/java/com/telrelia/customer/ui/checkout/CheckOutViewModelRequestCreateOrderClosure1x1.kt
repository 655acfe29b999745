/*
 * Stores the create-order response in CheckOutViewModel's _createOrder as is, without an Event
 * wrapper.
 */
package com.telrelia.customer.ui.checkout

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.OrderBean

/**
 * Holds the view model so this callback can write its non-private _createOrder property directly.
 */
internal class CheckOutViewModelRequestCreateOrderClosure1x1(private val viewModel: CheckOutViewModel) :
    suspend (NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) -> Unit {

    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) {
        viewModel._createOrder.value = response
    }
}
