/*
 * Forwards a network response typed with a SessionCart result and an ErrorBean error into the home
 * view model's delete-cart state.
 */
package com.telrelia.customer.ui.newHome

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SessionCart

internal class HomeViewModelRequestDeleteCartClosure1x1(private val model: HomeViewModel) :
    suspend (NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) -> Unit
{
    override suspend operator fun invoke(response : NetworkResponse<ResponseModel<SessionCart>, ErrorBean>)
    {
        // Same response type as the add-cart callback, but written to its own field, so the two
        // results stay apart.
        model._deleteCart.value = response
    }
}
