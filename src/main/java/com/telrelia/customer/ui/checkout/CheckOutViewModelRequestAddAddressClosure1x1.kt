/*
 * Hands the add-address network response, success or error alike, back to CheckOutViewModel by
 * storing it unchanged in _addAddress.
 */
package com.telrelia.customer.ui.checkout

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.Addresse

internal class CheckOutViewModelRequestAddAddressClosure1x1(private val viewModel: CheckOutViewModel) :
    suspend (NetworkResponse<ResponseModel<Addresse>, ErrorBean>) -> Unit {

    /**
     * Each call overwrites the previous value, and nothing in the response is inspected.
     */
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<Addresse>, ErrorBean>) {
        viewModel._addAddress.value = response
    }
}
