/*
 * Serves as a suspend callback that stores each token response in the model's _loadToken property,
 * unwrapped.
 */
package com.telrelia.customer.ui.product

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

internal class ProductViewModelRequestLoadTokenClosure1x1 (private val model: ProductViewModel) :
    suspend (NetworkResponse<ResponseModel<String?>, ErrorBean>) -> Unit {
    override suspend fun invoke(response: NetworkResponse<ResponseModel<String?>, ErrorBean>) {
        model._loadToken.value = response
    }
}
