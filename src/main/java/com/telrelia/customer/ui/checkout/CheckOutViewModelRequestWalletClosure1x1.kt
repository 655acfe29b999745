/*
 * Suspend callback for the wallet request: the response, with a CheckoutBean payload, is wrapped
 * in an Event and stored in CheckOutViewModel's _walletBalance.
 */
package com.telrelia.customer.ui.checkout

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.util.Event

internal class CheckOutViewModelRequestWalletClosure1x1(
    private val viewModel: CheckOutViewModel
) : suspend (NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>) -> Unit {
    override suspend fun invoke(response: NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>) {
        // Each response overwrites the previous value, whether it is a success or an error.
        viewModel._walletBalance.value = Event(response)
    }
}
