/*
 * Hands a response whose payload is a nullable String to the view model's _loadToken as is, so a
 * null payload is stored rather than rejected.
 */
package com.telrelia.customer.ui.favourite

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

class FavouriteViewModelRequestLoadTokenClosure1x1(private val model: FavouriteViewModel) :
    suspend (NetworkResponse<ResponseModel<String?>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<String?>, ErrorBean>) {
        model._loadToken.value = response
    }
}
