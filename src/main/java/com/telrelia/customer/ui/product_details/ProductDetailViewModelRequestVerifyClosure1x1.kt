/*
 * Wraps the view model as a suspending callback taking a NetworkResponse whose success model holds
 * a nullable AuthBean, and writes each response into _verify.
 */
package com.telrelia.customer.ui.product_details

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean

internal class ProductDetailViewModelRequestVerifyClosure1x1(private val viewModel: ProductDetailViewModel) :
    suspend (NetworkResponse<@JvmSuppressWildcards ResponseModel<AuthBean?>, @JvmSuppressWildcards ErrorBean>) -> Unit {


    override suspend fun invoke(response: NetworkResponse<@JvmSuppressWildcards ResponseModel<AuthBean?>, @JvmSuppressWildcards ErrorBean>) {
        // A null AuthBean is passed through unchanged, and a later call replaces the stored value.
        viewModel._verify.value = response

    }
}
