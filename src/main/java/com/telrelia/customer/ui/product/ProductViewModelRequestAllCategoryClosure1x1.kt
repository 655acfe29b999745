/*
 * Serves as a suspend callback that wraps each category-list response in Event and stores it in
 * the model's _allCategory property.
 */
package com.telrelia.customer.ui.product

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AllCategoryBean
import com.telrelia.customer.util.Event

internal class ProductViewModelRequestAllCategoryClosure1x1(private val model: ProductViewModel):
suspend (NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>) -> Unit {
    /**
     * Because the class implements a suspend function type, an instance can be passed wherever
     * such a callback is expected.
     */
    override suspend fun invoke(
        response: NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>
    ) {
        // Errors and successes take the same path.
        model._allCategory.value = Event(response)
    }
}
