/*
 * Stores the load-promo response, whose payload is a nullable String, in CheckOutViewModel's
 * _loadPromo wrapped in a new Event.
 */
package com.telrelia.customer.ui.checkout

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.util.Event

internal class CheckOutViewModelRequestLoadPromoClosure1x1 (private val viewModel: CheckOutViewModel) :
    suspend (NetworkResponse<ResponseModel<String?>, ErrorBean>) -> Unit {

    /**
     * Nothing here parses or checks the string.
     */
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<String?>, ErrorBean>) {
        viewModel._loadPromo.value=Event(response)
    }
}
