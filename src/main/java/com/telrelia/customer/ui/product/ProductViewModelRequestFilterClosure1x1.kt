/*
 * Serves as a suspend callback that wraps each FilterBean response in Event before storing it in
 * the model's _filter property.
 */
package com.telrelia.customer.ui.product

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.FilterBean
import com.telrelia.customer.util.Event

internal class ProductViewModelRequestFilterClosure1x1 (private val model: ProductViewModel) :
    suspend (NetworkResponse<ResponseModel<FilterBean>, ErrorBean>) -> Unit {
    override suspend fun invoke(response: NetworkResponse<ResponseModel<FilterBean>, ErrorBean>) {
        // A fresh Event is built per call, so each response produces its own wrapper even if its
        // content repeats.
        model._filter.value = Event(response)
    }
}
