/*
 * Suspend callback that publishes each auth response into the view model's _loadAuth holder,
 * wrapped in an Event.
 */
package com.telrelia.customer.ui.shop

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.util.Event

internal class ShopViewModelRequestLoadAuthClosure1x1(private val viewModel: ShopViewModel) :
    suspend (NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        // The response is wrapped in Event, as in the profile callback, while the add-cart and
        // home callbacks assign theirs unwrapped; the AuthBean payload may be null.
        viewModel._loadAuth.value = Event(response)
    }
}
