/*
 * Forwards a response whose AuthBean result may be null into the home view model's auth state,
 * wrapped in an Event.
 */
package com.telrelia.customer.ui.newHome

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.util.Event

internal class HomeViewModelRequestLoadAuthClosure1x1 (private val model: HomeViewModel) :
    suspend (NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) -> Unit
{
    override suspend operator fun invoke(response : NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>)
    {
        // Each call writes a new Event over the previous value in the field.
        model._loadAuth.value = Event(response)
    }
}
