/*
 * Implements HomeDataSource by forwarding each call to WebService and returning its
 * NetworkResponse as is. There is no caching, retry or exception handling, so anything WebService
 * throws reaches the caller. Where a request model is passed in, each method picks out only the
 * fields its endpoint takes and passes them positionally, in the order WebService declares them.
 * The class holds no state besides the injected WebService, so its calls do not depend on one
 * another or on call order.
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
import com.telrelia.customer.network.webService.WebService

class DefaultHomeDataSource(private val webService: WebService) : HomeDataSource {

    override suspend fun requestHome(): NetworkResponse<ResponseModel<HomeBean>, ErrorBean> {
        return webService.requestHome()
    }

    override suspend fun requestNewHome(): NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean> {
        return webService.requestNewHome()
    }

    override suspend fun requestCart(): NetworkResponse<ResponseModel<CartBean>, ErrorBean> {
        return webService.requestCart()
    }

    /**
     * Unlike update and delete, add passes the complete model to WebService.requestAddToCart
     * without pulling out cart_id.
     */
    override suspend fun requestAddCart(addCartRequestModel: AddCartFavouriteRequestModel): NetworkResponse<ResponseModel<SessionCart>, ErrorBean> {
        return webService.requestAddToCart(addCartRequestModel)
    }

    override suspend fun requestUpdateCart(
        addCartRequestModel: AddCartFavouriteRequestModel
    ): NetworkResponse<ResponseModel<SessionCart>, ErrorBean> {
        // Inside with, cart_id reads the model's field and this is the model itself, so the cart
        // id goes as the first argument and the full model follows as the second.
        return with(addCartRequestModel) {
            webService.requestUpdateCart(cart_id, this)
        }
    }

    override suspend fun requestDeleteCart(
        addCartRequestModel: AddCartFavouriteRequestModel
    ): NetworkResponse<ResponseModel<SessionCart>, ErrorBean> {
        // Only cart_id is sent, so any other fields set on the model are dropped for delete.
        return webService.requestDeleteCart(
            with(addCartRequestModel) {
                cart_id
            }
        )
    }

    override suspend fun requestClearCart(): NetworkResponse<ResponseModel<SessionCart>, ErrorBean> {
        return webService.requestClearCart()
    }

    override suspend fun requestAddFavourite(addCartRequestModel: AddCartFavouriteRequestModel): NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean> {
        return webService.requestAddFavourite(addCartRequestModel)
    }

    override suspend fun requestAddFavToCart(): NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean> {
        return webService.requestAddFavToCart()
    }

    /**
     * Only page is used from the ProductRequestModel; the category, price, sort and query fields
     * are not sent for favourites.
     */
    override suspend fun requestFavourite(data: ProductRequestModel): NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean> {
        return webService.requestGetFavourite(
            data.page
        )
    }

    override suspend fun requestDeleteFavourite(
        addCartRequestModel: AddCartFavouriteRequestModel
    ): NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean> {
        // Only favourite_id is forwarded; cart_id and the rest of the model are not sent.
        return webService.requestDeleteFavourite(
            with(addCartRequestModel) {
                favourite_id
            }
        )
    }

    override suspend fun requestProduct(productRequestModel: ProductRequestModel): NetworkResponse<ResponseModel<ProductBean>, ErrorBean> {
        // Ten values are passed positionally, so their order must match the WebService parameter
        // list. The ids list is flattened with joinToString(","), so [3, 7, 12] becomes "3,7,12".
        // A null ids list stays null through the safe call, while listIds and brandIds are passed
        // as they are.
        return webService.requestProduct(
            productRequestModel.page,
            productRequestModel.categoryId,
            productRequestModel.subCategoryId,
            productRequestModel.priceFrom,
            productRequestModel.priceTo,
            productRequestModel.listIds,
            productRequestModel.brandIds,
            productRequestModel.ids?.joinToString(","),
            productRequestModel.sort,
            productRequestModel.q
        )
    }

    override suspend fun requestProductFilter(productRequestModel: ProductRequestModel): NetworkResponse<ResponseModel<FilterBean>, ErrorBean> {
        // Only categoryId, subCategoryId, listIds and brandIds are sent; page, the price range,
        // ids, sort and q are not.
        return webService.requestProductFilter(
            productRequestModel.categoryId,
            productRequestModel.subCategoryId,
            productRequestModel.listIds,
            productRequestModel.brandIds
        )
    }

    /**
     * Only categoryId is sent.
     */
    override suspend fun requestSubCategory(productRequestModel: ProductRequestModel): NetworkResponse<ResponseModel<SubCategoryBean>, ErrorBean> {
        return webService.requestSubCategory(
            productRequestModel.categoryId
        )
    }

    override suspend fun requestProductDetails(productRequestModel: ProductDetailsRequestModel): NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean> {
        // Sends id and then fromSearch, in that order.
        return webService.requestProductDetails(
            productRequestModel.id,
            productRequestModel.fromSearch
        )
    }

    /**
     * A null productId is passed through unchanged, with no check made here.
     */
    override suspend fun requestNotifyProduct(productId: Int?): NetworkResponse<ResponseModel<ProductBean>, ErrorBean> {
        return webService.requestNotifyProduct(productId)
    }

    override suspend fun requestDeleteNotify(productId: Int?): NetworkResponse<ResponseModel<ProductBean>, ErrorBean> {
        return webService.requestDeleteNotify(productId)
    }

    override suspend fun requestSearch(searchRequest: SearchRequest): NetworkResponse<ResponseModel<SearchBean>, ErrorBean> {
        // q goes first, then page.
        return webService.requestSearch(
            searchRequest.q,
            searchRequest.page
        )
    }

    override suspend fun requestAllCategory(): NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean> {
        return webService.requestAllCategory()
    }

}
