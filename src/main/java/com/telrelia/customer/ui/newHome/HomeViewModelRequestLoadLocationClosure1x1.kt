/*
 * Forwards a response whose SaveLocationBean result may be null into the home view model's
 * location state.
 */
package com.telrelia.customer.ui.newHome

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SaveLocationBean

internal class HomeViewModelRequestLoadLocationClosure1x1 (private val model: HomeViewModel) :
    suspend (NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) -> Unit
{
    override suspend operator fun invoke(response : NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>)
    {
        // Stored unwrapped, without an Event and with no null check on the payload.
        model._loadLocation.value = response
    }
}
