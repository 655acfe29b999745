/*
 * Suspend callback that passes each saved-location response unchanged into the view model's
 * _loadLocation holder.
 */
package com.telrelia.customer.ui.shop

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SaveLocationBean

internal class ShopViewModelRequestLoadLocationClosure1x1(private val viewModel: ShopViewModel) :
    suspend (NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        // The response is assigned without an Event wrapper; its SaveLocationBean payload is
        // declared nullable, so a successful response may carry no location.
        viewModel._loadLocation.value = response
    }
}
