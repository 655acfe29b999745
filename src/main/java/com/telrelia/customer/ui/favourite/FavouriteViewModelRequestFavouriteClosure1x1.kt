/*
 * Writes each FavouriteBean response, whether it carries data or an ErrorBean, into the view
 * model's _favourite, replacing what that holder held before; nothing is filtered or transformed.
 */
package com.telrelia.customer.ui.favourite

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.FavouriteBean

class FavouriteViewModelRequestFavouriteClosure1x1(private val model: FavouriteViewModel) :
    suspend (NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>) -> Unit {
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>) {
        model._favourite.value = response
    }
}
