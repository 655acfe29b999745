/*
 * Passes a SessionFavourite response straight into the view model's _deleteFavourite, overwriting
 * the previous value; _deleteFavourite must be reachable from outside FavouriteViewModel for this
 * assignment to compile.
 */
package com.telrelia.customer.ui.favourite

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SessionFavourite

class FavouriteViewModelRequestDeleteFavouriteClosure1x1(private val model: FavouriteViewModel) :
    suspend (NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>) {
        model._deleteFavourite.value = response
    }
}
