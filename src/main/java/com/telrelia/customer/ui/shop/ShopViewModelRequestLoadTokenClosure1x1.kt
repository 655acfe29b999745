/*
 * Suspend callback that passes each token response unchanged into the view model's _loadToken
 * holder.
 */
package com.telrelia.customer.ui.shop

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

internal class ShopViewModelRequestLoadTokenClosure1x1(private val viewModel: ShopViewModel) :
    suspend (NetworkResponse<ResponseModel<String?>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<String?>, ErrorBean>) {
        // The payload is a nullable String, so a successful response may still hold no token.
        viewModel._loadToken.value = response
    }
}
