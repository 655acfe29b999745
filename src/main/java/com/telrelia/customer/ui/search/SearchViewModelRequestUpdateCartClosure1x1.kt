/*
 * Keeps a cart-update network response in the SearchViewModel it holds. Each call to this suspend
 * function assigns the response to _updateCart.value, replacing the earlier one.
 */
package com.telrelia.customer.ui.search

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SessionCart

internal class SearchViewModelRequestUpdateCartClosure1x1(val model: SearchViewModel) :
    suspend (NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) -> Unit {

    override suspend fun invoke(
        values: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>
    ) {
        model._updateCart.value = values
    }
}
