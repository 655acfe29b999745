/*
 * Wraps the view model as a suspending callback taking a NetworkResponse of
 * ResponseModel<SessionFavourite> or ErrorBean, and writes each response it receives into
 * _addFavourite.
 */
package com.telrelia.customer.ui.product_details

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SessionFavourite

internal class ProductDetailViewModelRequestAddFavouriteClosure1x1(private val viewModel: ProductDetailViewModel) :
    suspend (NetworkResponse<@JvmSuppressWildcards ResponseModel<SessionFavourite>, @JvmSuppressWildcards ErrorBean>) -> Unit {


    override suspend fun invoke(response: NetworkResponse<@JvmSuppressWildcards ResponseModel<SessionFavourite>, @JvmSuppressWildcards ErrorBean>) {
        // Nothing is checked or unwrapped here, and a later call replaces any earlier value.
        viewModel._addFavourite.value = response

    }
}
