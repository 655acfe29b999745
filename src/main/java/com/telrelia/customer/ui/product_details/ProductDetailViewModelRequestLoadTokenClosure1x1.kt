/*
 * Wraps the view model as a suspending callback taking a NetworkResponse whose success model holds
 * a nullable String, and writes each response into _loadToken.
 */
package com.telrelia.customer.ui.product_details

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

internal class ProductDetailViewModelRequestLoadTokenClosure1x1(private val viewModel: ProductDetailViewModel) :
    suspend (NetworkResponse<@JvmSuppressWildcards ResponseModel<String?>, @JvmSuppressWildcards ErrorBean>) -> Unit {


    override suspend fun invoke(response: NetworkResponse<@JvmSuppressWildcards ResponseModel<String?>, @JvmSuppressWildcards ErrorBean>) {
        // A null String inside the model is stored as is, and nothing here checks for it.
        viewModel._loadToken.value = response


    }
}
