/*
 * Acts as a suspend callback for the save-location request: each invocation stores the received
 * NetworkResponse on the view model, whether it holds a success or an error.
 */
package com.telrelia.customer.ui.shop

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SaveLocationBean

/**
 * Handles the response of the save location request
 */
internal class ShopViewModelRequestSaveLocationClosure1x1(
    private val viewModel: ShopViewModel
) : suspend (NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>) {
        // Overwrites any earlier response without filtering or transforming it.
        viewModel._saveLocation.value = response
    }
}
