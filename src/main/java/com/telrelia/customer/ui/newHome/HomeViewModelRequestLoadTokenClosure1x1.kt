/*
 * Forwards a response whose String result may be null into the home view model's token state.
 */
package com.telrelia.customer.ui.newHome

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

internal class HomeViewModelRequestLoadTokenClosure1x1 (private val model: HomeViewModel) :
    suspend (NetworkResponse<ResponseModel<String?>, ErrorBean>) -> Unit
{
    override suspend operator fun invoke(response : NetworkResponse<ResponseModel<String?>, ErrorBean>)
    {
        // Written unwrapped, replacing whatever token response the field held.
        model._loadToken.value = response
    }
}
