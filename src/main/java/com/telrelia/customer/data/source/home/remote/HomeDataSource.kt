/*
 * Declares the single-shot remote calls behind the home, cart, favourite, product, filter,
 * category, search and notify features. Each suspend function returns one NetworkResponse carrying
 * either a ResponseModel of the payload or an ErrorBean, so callers branch on the response
 * variant. DefaultHomeDataSource implements it by delegating to WebService, and HomeRepository
 * exposes the same operations wrapped as Flows.
 */
package com.telrelia.customer.data.source.home.remote

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AllCategoryBean
import com.telrelia.customer.model.CartBean
import com.telrelia.customer.model.FavouriteBean
import com.telrelia.customer.model.FilterBean
import com.telrelia.customer.model.HomeBean
import com.telrelia.customer.model.NewHomeBean
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.ProductDetailBean
import com.telrelia.customer.model.SearchBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite
import com.telrelia.customer.model.SubCategoryBean
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.ProductDetailsRequestModel
import com.telrelia.customer.model.request.ProductRequestModel
import com.telrelia.customer.model.request.SearchRequest

/**
 * Home endpoints
 */
interface HomeDataSource {

    /**
     * @return Home Info
     */
    suspend fun requestHome(): NetworkResponse<ResponseModel<HomeBean>, ErrorBean>

    /**
     * @return Home Info
     */
    suspend fun requestNewHome(): NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>

    /**
     * Only this cart call returns CartBean; every cart change below returns SessionCart.
     */
    suspend fun requestCart(): NetworkResponse<ResponseModel<CartBean>, ErrorBean>


    /**
     * Add, update and delete share AddCartFavouriteRequestModel, and DefaultHomeDataSource reads
     * cart_id from it for update and delete.
     */
    suspend fun requestAddCart(addCartRequestModel: AddCartFavouriteRequestModel): NetworkResponse<ResponseModel<SessionCart>, ErrorBean>

    suspend fun requestUpdateCart(addCartRequestModel: AddCartFavouriteRequestModel): NetworkResponse<ResponseModel<SessionCart>, ErrorBean>

    suspend fun requestDeleteCart(addCartRequestModel: AddCartFavouriteRequestModel): NetworkResponse<ResponseModel<SessionCart>, ErrorBean>

    suspend fun requestClearCart(): NetworkResponse<ResponseModel<SessionCart>, ErrorBean>

    suspend fun requestAddFavourite(addCartRequestModel: AddCartFavouriteRequestModel): NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>

    suspend fun requestAddFavToCart():  NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>

    /**
     * Takes a ProductRequestModel, but the default implementation reads only its page.
     */
    suspend fun requestFavourite(data: ProductRequestModel): NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>

    /**
     * The default implementation reads only favourite_id from the model.
     */
    suspend fun requestDeleteFavourite(addCartRequestModel: AddCartFavouriteRequestModel): NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>

    suspend fun requestProduct(productRequestModel: ProductRequestModel): NetworkResponse<ResponseModel<ProductBean>, ErrorBean>

    /**
     * Shares ProductRequestModel with requestProduct and requestSubCategory, and each
     * implementation picks its own subset of fields.
     */
    suspend fun requestProductFilter(productRequestModel: ProductRequestModel): NetworkResponse<ResponseModel<FilterBean>, ErrorBean>

    suspend fun requestSubCategory(productRequestModel: ProductRequestModel): NetworkResponse<ResponseModel<SubCategoryBean>, ErrorBean>

    suspend fun requestProductDetails(productRequestModel: ProductDetailsRequestModel): NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean>

    /**
     * productId is nullable, so the interface does not require a value.
     */
    suspend fun requestNotifyProduct(productId: Int?): NetworkResponse<ResponseModel<ProductBean>, ErrorBean>

    suspend fun requestDeleteNotify(productId: Int?): NetworkResponse<ResponseModel<ProductBean>, ErrorBean>

    suspend fun requestSearch(searchRequest: SearchRequest): NetworkResponse<ResponseModel<SearchBean>, ErrorBean>


    /**
     * Returns a list payload, unlike the other calls.
     */
    suspend fun requestAllCategory(): NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>
}
