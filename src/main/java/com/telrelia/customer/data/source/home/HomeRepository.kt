/*
 * Declares the home-screen data operations as suspend functions that each return a Flow: home
 * content, cart, favourites, products, filters, categories, search and stock notifications. Every
 * item in a flow is a NetworkResponse that wraps a ResponseModel of the payload, with ErrorBean as
 * the error type, so callers collect one stream and branch on the response variant. The methods
 * match HomeDataSource one for one. The only difference is that the data source returns a single
 * NetworkResponse where these return a Flow. The update-cart closure shows a Throwable being
 * emitted into such a flow as NetworkResponse.UnknownError rather than reaching the collector.
 */
package com.telrelia.customer.data.source.home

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

import kotlinx.coroutines.flow.Flow

interface HomeRepository {


    /**
     * Get home data
     *
     * @return Home Info
     */
    suspend fun requestHome(): Flow<NetworkResponse<ResponseModel<HomeBean>, ErrorBean>>


    /**
     * Get home data
     *
     * @return Home Info
     */
    suspend fun requestNewHome(): Flow<NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>>

    /**
     * Returns the full cart as a CartBean, while the add, update, delete and clear operations
     * below answer with a SessionCart instead.
     */
    suspend fun requestCart(): Flow<NetworkResponse<ResponseModel<CartBean>, ErrorBean>>


    /**
     * One AddCartFavouriteRequestModel type feeds add, update and delete for both cart and
     * favourites. In DefaultHomeDataSource, add sends the whole model, update sends cart_id plus
     * the model, and delete sends only cart_id.
     */
    suspend fun requestAddCart(addCartRequestModel: AddCartFavouriteRequestModel): Flow<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>

    suspend fun requestUpdateCart(addCartRequestModel: AddCartFavouriteRequestModel): Flow<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>

    suspend fun requestDeleteCart(addCartRequestModel: AddCartFavouriteRequestModel): Flow<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>

    /**
     * Takes no argument, so nothing in the call identifies a cart or an item.
     */
    suspend fun requestClearCart(): Flow<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>

    suspend fun requestAddFavourite(addCartRequestModel: AddCartFavouriteRequestModel): Flow<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>

    /**
     * Takes no argument and answers with SessionFavourite, not SessionCart.
     */
    suspend fun requestAddFavToCart(): Flow<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>



    /**
     * The parameter is a whole ProductRequestModel, but DefaultHomeDataSource forwards only its
     * page, so favourites are requested one page at a time.
     */
    suspend fun requestFavourite(data: ProductRequestModel): Flow<NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>>

    suspend fun requestDeleteFavourite(addCartRequestModel: AddCartFavouriteRequestModel): Flow<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>

    suspend fun requestProduct(request: ProductRequestModel): Flow<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>


    suspend fun requestProductFilter(request: ProductRequestModel): Flow<NetworkResponse<ResponseModel<FilterBean>, ErrorBean>>

    suspend fun requestSubCategory(request: ProductRequestModel): Flow<NetworkResponse<ResponseModel<SubCategoryBean>, ErrorBean>>

    suspend fun requestProductDetails(request: ProductDetailsRequestModel): Flow<NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean>>


    /**
     * The product id is nullable and DefaultHomeDataSource forwards it unchanged; both notify
     * calls answer with ProductBean.
     */
    suspend fun requestNotifyProduct(request: Int?): Flow<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>

    suspend fun requestDeleteNotify(request: Int?): Flow<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>

    suspend fun requestSearch(searchRequest: SearchRequest): Flow<NetworkResponse<ResponseModel<SearchBean>, ErrorBean>>

    /**
     * This is the only operation whose payload is a list, List<AllCategoryBean>, rather than a
     * single bean.
     */
    suspend fun requestAllCategory(): Flow<NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>>

}
