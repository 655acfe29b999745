/*
 * Forwards a network response carrying a list of AllCategoryBean into the home view model's
 * category state, wrapped in a fresh Event.
 */
package com.telrelia.customer.ui.newHome

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AllCategoryBean
import com.telrelia.customer.util.Event

internal class HomeViewModelRequestAllCategoryClosure1x1 (private val model: HomeViewModel) :
    suspend (NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>) -> Unit
{
    override suspend operator fun invoke(response : NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>)
    {
        // Each invocation creates a new Event, even when the response equals the previous one.
        model._allCategory.value = Event(response)
    }
}
