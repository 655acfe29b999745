/*
 * Forwards a response whose GenderBean result may be null into the home view model's gender state,
 * wrapped in an Event.
 */
package com.telrelia.customer.ui.newHome

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.util.Event

internal class HomeViewModelRequestLoadGenderClosure1x1 (private val model: HomeViewModel) :
    suspend (NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>) -> Unit
{
    override suspend operator fun invoke(response : NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>)
    {
        // No null check happens here; a null GenderBean reaches the field as is.
        model._loadGender.value = Event(response)
    }
}
