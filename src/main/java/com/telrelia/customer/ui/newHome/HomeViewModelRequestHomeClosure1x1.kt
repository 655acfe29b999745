/*
 * Forwards a network response carrying a NewHomeBean into the home view model's home state,
 * wrapped in a fresh Event.
 */
package com.telrelia.customer.ui.newHome

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.NewHomeBean
import com.telrelia.customer.util.Event

internal class HomeViewModelRequestHomeClosure1x1(private val model: HomeViewModel) :
    suspend (NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>) -> Unit
{
    override suspend operator fun invoke(response : NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>)
    {
        // The whole response, error type included, is wrapped as is; nothing is unpacked here.
        model._home.value = Event(response)
    }
}
