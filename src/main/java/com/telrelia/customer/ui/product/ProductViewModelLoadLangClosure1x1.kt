/*
 * Serves as a suspend callback that wraps each language-load response in Event and stores it in
 * the model's _loadLang property.
 */
package com.telrelia.customer.ui.product

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.util.Event

internal class ProductViewModelLoadLangClosure1x1(private val model: ProductViewModel) :
    suspend (NetworkResponse<ResponseModel<String>, ErrorBean>) -> Unit {
    override suspend fun invoke(response: NetworkResponse<ResponseModel<String>, ErrorBean>) {
        // Success and error responses are stored the same way, and each replaces the prior value.
        model._loadLang.value = Event(response)
    }
}
