/*
 * Suspend callback that publishes each gender-list response into the view model's _loadGender
 * holder, wrapped in an Event.
 */
package com.telrelia.customer.ui.shop

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.util.Event

internal class ShopViewModelRequestLoadGenderClosure1x1(private val viewModel: ShopViewModel) :
    suspend (NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>) {
        // The response is wrapped in Event, as in the auth and profile callbacks; the GenderBean
        // payload is declared nullable, so a successful response may carry no data.
        viewModel._loadGender.value = Event(response)
    }
}
