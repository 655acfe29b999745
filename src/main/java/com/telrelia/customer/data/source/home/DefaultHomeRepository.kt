/*
 * Wraps each remote call for home, cart, favourites, products, notifications, search and
 * categories in a cold Flow that reports loading state around the result. Each method builds a
 * flow that emits Loading(true), suspends on the matching HomeDataSource call, then emits
 * Loading(false) and the returned NetworkResponse, in an order that differs between methods. The
 * only state is the injected data source. Nothing is cached, so every collection runs the request
 * again. Exceptions thrown inside a flow body, including from the data source, go to the handler
 * passed to that method's catch.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.home.remote.HomeDataSource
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Implements HomeRepository by delegating every request to remoteDataSource. The data source's
 * result is passed on as it is, with no mapping, merging or retry.
 */
class DefaultHomeRepository(
    private val remoteDataSource: HomeDataSource
) : HomeRepository {
    /**
     * The suspend modifier does no work here. The flow body runs only when a collector collects
     * the returned Flow, and it runs once per collection.
     */
    override suspend fun requestHome(): Flow<NetworkResponse<ResponseModel<HomeBean>, ErrorBean>> =
        flow {
            // Emitted before the suspending call so a collector can show progress while the
            // request is in flight.
            emit(NetworkResponse.Loading(true))
            // The data source already returns a NetworkResponse, so it is emitted without change.
            // If this call throws, Loading(false) below is never emitted by the body, and the
            // catch handler receives the exception.
            val responseModel = remoteDataSource.requestHome()
            // Here loading is cleared before the result, so a collector sees Loading(true),
            // Loading(false), then the response. requestNewHome, requestCart, requestUpdateCart,
            // requestDeleteCart, requestProductFilter, requestProduct and requestAllCategory use
            // this same order.
            emit(NetworkResponse.Loading(false))
            emit(responseModel)
        }.catch(DefaultHomeRepositoryRequestHomeClosure3())

    override suspend fun requestNewHome(): Flow<NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestNewHome()
            emit(NetworkResponse.Loading(false))
            emit(responseModel)
        }.catch(DefaultHomeRepositoryRequestNewHomeClosure3())

    override suspend fun requestCart(): Flow<NetworkResponse<ResponseModel<CartBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestCart()
            emit(NetworkResponse.Loading(false))
            emit(responseModel)
        }.catch(DefaultHomeRepositoryRequestCartClosure3())

    /**
     * Unlike requestHome, this flow emits the response while loading is still true and clears it
     * afterwards. The sequence is Loading(true), response, Loading(false). A collector that treats
     * the last emission as the final state ends on Loading(false) rather than on the data.
     */
    override suspend fun requestAddCart(addCartRequestModel: AddCartFavouriteRequestModel): Flow<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestAddCart(addCartRequestModel)
            // The response is emitted before loading is cleared. Moving Loading(false) above this
            // line would change the order that collectors of this method observe.
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestAddCartClosure3())

    /**
     * Update and delete take the same AddCartFavouriteRequestModel as add and return the same
     * SessionCart response type, but they clear loading before emitting the result.
     */
    override suspend fun requestUpdateCart(addCartRequestModel: AddCartFavouriteRequestModel): Flow<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestUpdateCart(addCartRequestModel)
            emit(NetworkResponse.Loading(false))
            emit(responseModel)
        }.catch(DefaultHomeRepositoryRequestUpdateCartClosure3())

    override suspend fun requestDeleteCart(addCartRequestModel: AddCartFavouriteRequestModel): Flow<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestDeleteCart(addCartRequestModel)
            emit(NetworkResponse.Loading(false))
            emit(responseModel)
        }.catch(DefaultHomeRepositoryRequestDeleteCartClosure3())

    /**
     * Takes no arguments, so the data source decides which cart to clear. It uses the
     * response-then-Loading(false) order.
     */
    override suspend fun requestClearCart(): Flow<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestClearCart()
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestClearCartClosure3())

    /**
     * Uses the response-then-Loading(false) order. requestAddFavourite, requestAddFavToCart,
     * requestDeleteFavourite, requestSubCategory, requestProductDetails, requestNotifyProduct,
     * requestDeleteNotify, requestSearch and requestClearCart follow the same order.
     */
    override suspend fun requestFavourite(data: ProductRequestModel): Flow<NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestFavourite(data)
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestFavouriteClosure3())

    override suspend fun requestAddFavourite(addCartRequestModel: AddCartFavouriteRequestModel): Flow<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestAddFavourite(addCartRequestModel)
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestAddFavouriteClosure3())

    /**
     * Takes no arguments and returns a SessionFavourite response, even though the request is about
     * the cart.
     */
    override suspend fun requestAddFavToCart(): Flow<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestAddFavToCart()
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestAddFavToCartClosure3())

    override suspend fun requestDeleteFavourite(addCartRequestModel: AddCartFavouriteRequestModel): Flow<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestDeleteFavourite(addCartRequestModel)
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestDeleteFavouriteClosure3())

    override suspend fun requestSubCategory(productRequestModel: ProductRequestModel): Flow<NetworkResponse<ResponseModel<SubCategoryBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestSubCategory(productRequestModel)
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestSubCategoryClosure3())

    /**
     * Filter and product listing share ProductRequestModel as input but return different response
     * types. Both clear loading before emitting the result.
     */
    override suspend fun requestProductFilter(request: ProductRequestModel): Flow<NetworkResponse<ResponseModel<FilterBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestProductFilter(request)
            emit(NetworkResponse.Loading(false))
            emit(responseModel)
        }.catch(DefaultHomeRepositoryRequestProductFilterClosure3())

    override suspend fun requestProduct(request: ProductRequestModel): Flow<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestProduct(request)
            emit(NetworkResponse.Loading(false))
            emit(responseModel)
        }.catch(DefaultHomeRepositoryRequestProductClosure3())

    override suspend fun requestProductDetails(request: ProductDetailsRequestModel): Flow<NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestProductDetails(request)
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestProductDetailsClosure3())

    /**
     * The nullable Int is forwarded unchecked. How a null id is handled is left to the data
     * source.
     */
    override suspend fun requestNotifyProduct(request: Int?): Flow<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestNotifyProduct(request)
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestNotifyProductClosure3())

    /**
     * Mirrors requestNotifyProduct with the same nullable id and the same ProductBean response
     * type, but calls the delete endpoint on the data source.
     */
    override suspend fun requestDeleteNotify(request: Int?): Flow<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestDeleteNotify(request)
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestDeleteNotifyClosure3())

    /**
     * Each collection of this flow issues a new search. Debouncing or cancelling older queries
     * would have to happen in the collector.
     */
    override suspend fun requestSearch(searchRequest: SearchRequest): Flow<NetworkResponse<ResponseModel<SearchBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestSearch(searchRequest)
            emit(responseModel)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultHomeRepositoryRequestSearchClosure3())

    /**
     * The only method whose payload is a List. An empty list still arrives as a normal response
     * after Loading(false), because the body does not inspect the payload.
     */
    override suspend fun requestAllCategory(): Flow<NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val responseModel = remoteDataSource.requestAllCategory()
            emit(NetworkResponse.Loading(false))
            emit(responseModel)
        }.catch(DefaultHomeRepositoryRequestAllCategoryClosure3())
}
