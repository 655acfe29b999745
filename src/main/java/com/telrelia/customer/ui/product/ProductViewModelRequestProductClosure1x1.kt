/*
 * Serves as a suspend callback that wraps each ProductBean response in Event and stores it in the
 * model's _product property.
 */
package com.telrelia.customer.ui.product

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.util.Event

internal class ProductViewModelRequestProductClosure1x1 (private val model: ProductViewModel) :
    suspend (NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) -> Unit {
    override suspend fun invoke(response: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        // Wrapping happens for errors as well as successes, since the response is not inspected.
        model._product.value = Event(response)
    }
}
