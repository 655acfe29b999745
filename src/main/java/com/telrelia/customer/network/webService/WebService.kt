/*
 * Declares the customer API as a Retrofit interface: each method binds one HTTP verb and relative
 * path, filling @Query, @Path and @Body parameters from its arguments. Every suspend method
 * returns a NetworkResponse pairing a ResponseModel payload with ErrorBean. The one blocking
 * method, requestRefreshToken, returns a raw Call that TokenAuthenticator executes on the OkHttp
 * thread with an explicit Authorization header. Retrofit leaves null @Query arguments out of the
 * URL, so one method can serve many filter combinations.
 */
package com.telrelia.customer.network.webService

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AddressBean
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.AllCategoryBean
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.CartBean
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.DeliveryDayBean
import com.telrelia.customer.model.FaqsBean
import com.telrelia.customer.model.FavouriteBean
import com.telrelia.customer.model.FilterBean
import com.telrelia.customer.model.HelpBean
import com.telrelia.customer.model.HomeBean
import com.telrelia.customer.model.ListOrderBean
import com.telrelia.customer.model.LogsBean
import com.telrelia.customer.model.NewHomeBean
import com.telrelia.customer.model.NotificationBean
import com.telrelia.customer.model.NotificationSettingBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.ProductDetailBean
import com.telrelia.customer.model.ReasonBean
import com.telrelia.customer.model.ReferralBean
import com.telrelia.customer.model.SearchBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite
import com.telrelia.customer.model.SubCategoryBean
import com.telrelia.customer.model.TutorialBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.AddAddressRequest
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.AddFcmRequest
import com.telrelia.customer.model.request.AddRateRequest
import com.telrelia.customer.model.request.CheckOutRequestModel
import com.telrelia.customer.model.request.EditOrderRequest
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.model.request.NotificationSettingRequest
import com.telrelia.customer.model.request.OrderRequest
import com.telrelia.customer.model.request.ValidateRequestModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Silences the naming warning raised by the snake_case parameter names used below, such as
 * category_id and price_from.
 */
@Suppress("LocalVariableName")
interface WebService {

    /**
     * requestAuth and requestVerify post the same LoginRequestModel type to different paths; which
     * fields are set is up to the caller, and both return an AuthBean payload.
     */
    @POST("customer/auth")
    suspend fun requestAuth(
        @Body loginRequestModel: LoginRequestModel
    ): NetworkResponse<ResponseModel<AuthBean>, ErrorBean>

    @POST("customer/auth/verify")
    suspend fun requestVerify(
        @Body loginRequestModel: LoginRequestModel
    ): NetworkResponse<ResponseModel<AuthBean>, ErrorBean>

    /**
     * The profile verify and update calls reuse LoginRequestModel as their body and also answer
     * with AuthBean.
     */
    @POST("customer/profile/verify")
    suspend fun requestVerifyProfile(
        @Body loginRequestModel: LoginRequestModel
    ): NetworkResponse<ResponseModel<AuthBean>, ErrorBean>

    @PUT("customer/profile")
    suspend fun requestUpdateProfile(
        @Body loginRequestModel: LoginRequestModel
    ): NetworkResponse<ResponseModel<AuthBean>, ErrorBean>

    /**
     * Takes no arguments, so the request carries only the path and whatever headers the HTTP
     * client adds.
     */
    @GET("customer/profile")
    suspend fun requestGetProfile(
    ): NetworkResponse<ResponseModel<AuthBean>, ErrorBean>

    /**
     * A null page is omitted from the query string rather than sent as an empty value.
     */
    @GET("customer/profile/wallet_logs")
    suspend fun requestWalletLogs(
        @Query("page") page: Int?
    ): NetworkResponse<ResponseModel<LogsBean>, ErrorBean>

    @GET("customer/profile/referrals")
    suspend fun requestGetReferrals(
    ): NetworkResponse<ResponseModel<ReferralBean>, ErrorBean>

    /**
     * Unlike most calls here, the payload is a bare Int rather than a bean.
     */
    @POST("customer/profile/add_token")
    suspend fun requestAddFcmToken(
        @Body addFcmRequest: AddFcmRequest
    ): NetworkResponse<ResponseModel<Int>, ErrorBean>

    @GET("customer/home")
    suspend fun requestHome(): NetworkResponse<ResponseModel<HomeBean>, ErrorBean>

    /**
     * home and home_v1 are separate paths with different payload types, HomeBean and NewHomeBean,
     * so callers pick the parser by the method they call.
     */
    @GET("customer/home_v1")
    suspend fun requestNewHome(): NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>

    /**
     * The out projections make the result read-only over its type argument: callers can read
     * TutorialBean lists from it, but the compiler rejects writes typed by that argument.
     */
    @GET("customer/tutorials")
    suspend fun requestTutorials(
    ): NetworkResponse<out ResponseModel<out List<TutorialBean>>, ErrorBean>

    /**
     * Sub-categories are fetched from the categories path keyed by the parent's category_id.
     */
    @GET("customer/categories")
    suspend fun requestSubCategory(
        @Query("category_id") categoryId: Int?
    ): NetworkResponse<ResponseModel<SubCategoryBean>, ErrorBean>

    /**
     * Same out-projected list result shape as requestTutorials.
     */
    @GET("customer/categories/all")
    suspend fun requestAllCategory(
    ): NetworkResponse<out ResponseModel<out List<AllCategoryBean>>, ErrorBean>

    /**
     * All ten arguments are optional queries and only non-null ones reach the URL; the Double
     * prices are formatted with toString, so 10.0 is sent as price_from=10.0.
     */
    @GET("customer/products")
    suspend fun requestProduct(
        @Query("page") page: Int?,
        @Query("category_id") category_id: Int?,
        @Query("sub_category_id") sub_category_id: Int?,
        @Query("price_from") price_from: Double?,
        @Query("price_to") price_to: Double?,
        @Query("list_ids") list_ids: Int?,
        @Query("brand_ids") brand_ids: Int?,
        @Query("brand_ids") ids: String?,
        @Query("sort") sort: String?,
        @Query("q") q: String?
    ): NetworkResponse<ResponseModel<ProductBean>, ErrorBean>

    @GET("customer/products/{Id}")
    suspend fun requestProductDetails(
        @Path("Id") id: Int?,
        @Query("from_search") fromSearch: Boolean?
    ): NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean>

    /**
     * The wire keys here are the singular list_id and brand_id, although the Kotlin parameters are
     * named list_ids and brand_ids as in requestProduct.
     */
    @GET("customer/products/filters")
    suspend fun requestProductFilter(
        @Query("category_id") category_id: Int?,
        @Query("sub_category_id") sub_category_id: Int?,
        @Query("list_id") list_ids: Int?,
        @Query("brand_id") brand_ids: Int?
    ): NetworkResponse<ResponseModel<FilterBean>, ErrorBean>

    /**
     * This GET and requestDeleteNotify below share the same notify path and differ only in HTTP
     * verb.
     */
    @GET("customer/products/{Id}/notify")
    suspend fun requestNotifyProduct(
        @Path("Id") id: Int?
    ): NetworkResponse<ResponseModel<ProductBean>, ErrorBean>

    @DELETE("customer/products/{Id}/notify")
    suspend fun requestDeleteNotify(
        @Path("Id") id: Int?
    ): NetworkResponse<ResponseModel<ProductBean>, ErrorBean>

    /**
     * notification_id is sent as a String query; null drops it.
     */
    @GET("customer/config")
    suspend fun requestConfig(
        @Query("notification_id") notificationId: String?
    ): NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>

    @POST("customer/auth/logout")
    suspend fun requestLogOut(): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>

    @GET("customer/notifications")
    suspend fun requestNotifications(
        @Query("page") page: Int?
    ): NetworkResponse<ResponseModel<NotificationBean>, ErrorBean>

    /**
     * Paged like the other list calls; page null leaves the parameter off.
     */
    @GET("customer/addresses")
    suspend fun requestGetAddresses(
        @Query("page") page: Int?
    ): NetworkResponse<ResponseModel<AddressBean>, ErrorBean>

    @POST("customer/addresses")
    suspend fun requestAddAddress(
        @Body addAddressRequest: AddAddressRequest
    ): NetworkResponse<ResponseModel<Addresse>, ErrorBean>

    /**
     * Update sends the full AddAddressRequest body, the same type used to create, plus the address
     * id in the path.
     */
    @PUT("customer/addresses/{Id}")
    suspend fun requestUpdateAddress(
        @Path("Id") id: Int?,
        @Body addAddressRequest: AddAddressRequest
    ): NetworkResponse<ResponseModel<Addresse>, ErrorBean>

    @DELETE("customer/addresses/{Id}")
    suspend fun requestDeleteAddress(
        @Path("Id") id: Int?
    ): NetworkResponse<ResponseModel<Addresse>, ErrorBean>

    /**
     * Posts a ValidateRequestModel and returns a ValidateBean.
     */
    @POST("customer/addresses/validate")
    suspend fun requestValidateLocation(
        @Body validateRequestModel: ValidateRequestModel
    ): NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>

    /**
     * Adding a favourite reuses AddCartFavouriteRequestModel, the body type of requestAddToCart,
     * but answers with SessionFavourite.
     */
    @POST("customer/favorite")
    suspend fun requestAddFavourite(
        @Body addCartRequestModel: AddCartFavouriteRequestModel
    ): NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>

    @GET("customer/favorite")
    suspend fun requestGetFavourite(
        @Query("page") page: Int?
    ): NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>

    /**
     * Sends no body or parameters, yet returns SessionFavourite like the other favourite writes.
     */
    @POST("customer/favorite/add_to_cart")
    suspend fun requestAddFavToCart(
    ): NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>

    @DELETE("customer/favorite/{Id}")
    suspend fun requestDeleteFavourite(
        @Path("Id") id: Int?
    ): NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>

    @GET("customer/cart")
    suspend fun requestCart(
    ): NetworkResponse<ResponseModel<CartBean>, ErrorBean>

    @POST("customer/cart")
    suspend fun requestAddToCart(
        @Body addCartRequestModel: AddCartFavouriteRequestModel
    ): NetworkResponse<ResponseModel<SessionCart>, ErrorBean>

    /**
     * The cart item id goes in the path and the same AddCartFavouriteRequestModel type carries the
     * new values.
     */
    @PUT("customer/cart/{Id}")
    suspend fun requestUpdateCart(
        @Path("Id") id: Int?,
        @Body addCartRequestModel: AddCartFavouriteRequestModel
    ): NetworkResponse<ResponseModel<SessionCart>, ErrorBean>

    @DELETE("customer/cart/{Id}")
    suspend fun requestDeleteCart(
        @Path("Id") id: Int?
    ): NetworkResponse<ResponseModel<SessionCart>, ErrorBean>

    /**
     * The literal cart/clear path is a separate endpoint from requestDeleteCart's cart/{Id},
     * though both use DELETE.
     */
    @DELETE("customer/cart/clear")
    suspend fun requestClearCart(
    ): NetworkResponse<ResponseModel<SessionCart>, ErrorBean>

    // Search
    @POST("customer/search")
    suspend fun requestSearch(
        @Query("q") q: String?,
        @Query("page") page: Int?
    ): NetworkResponse<ResponseModel<SearchBean>, ErrorBean>

    // Orders
    @GET("customer/orders/{Id}/delivery_days")
    suspend fun requestGetOrderDeliveryDays(
        @Path("Id") id: Int?
    ): NetworkResponse<ResponseModel<DeliveryDayBean>, ErrorBean>

    /**
     * Creates an order from an OrderRequest body; the answer is a single OrderBean.
     */
    @POST("customer/orders")
    suspend fun requestCreateOrder(
        @Body orderRequest: OrderRequest
    ): NetworkResponse<ResponseModel<OrderBean>, ErrorBean>

    /**
     * The list call returns ListOrderBean, while the detail call below returns OrderBean for one
     * id.
     */
    @GET("customer/orders")
    suspend fun requestGetOrder(
        @Query("page") page: Int?
    ): NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>

    @GET("customer/orders/{Id}")
    suspend fun requestGetOrderDetails(
        @Path("Id") id: Int?
    ): NetworkResponse<ResponseModel<OrderBean>, ErrorBean>

    /**
     * Edits use their own EditOrderRequest body rather than OrderRequest.
     */
    @PUT("customer/orders/{Id}")
    suspend fun requestUpdateOrder(
        @Path("Id") id: Int?,
        @Body editOrderRequest: EditOrderRequest
    ): NetworkResponse<ResponseModel<OrderBean>, ErrorBean>

    /**
     * Reorder posts with no body; the path id alone names the order to repeat.
     */
    @POST("customer/orders/{Id}/reorder")
    suspend fun requestReOrder(
        @Path("Id") id: Int?
    ): NetworkResponse<ResponseModel<OrderBean>, ErrorBean>

    /**
     * Cancellation is a DELETE whose reason id and free-text comment travel in the query string,
     * which Retrofit URL-encodes; either may be null and is then omitted.
     */
    @DELETE("customer/orders/{Id}")
    suspend fun requestCancelOrder(
        @Path("Id") id: Int?,
        @Query("cancellation_reasons_id") cancellation_reasons_id: Int?,
        @Query("cancellation_reasons_comment") cancellation_reasons_comment: String?
    ): NetworkResponse<ResponseModel<OrderBean>, ErrorBean>

    /**
     * Rating posts an AddRateRequest to the order's rate path and returns the OrderBean.
     */
    @POST("customer/orders/{Id}/rate")
    suspend fun requestRateOrder(
        @Path("Id") id: Int?,
        @Body addRateRequest: AddRateRequest
    ): NetworkResponse<ResponseModel<OrderBean>, ErrorBean>

    /**
     * GET reads and POST writes the same settings path; both return NotificationSettingBean.
     */
    @GET("customer/notifications/settings")
    suspend fun requestGetNotificationSetting(
    ): NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>

    @POST("customer/notifications/settings")
    suspend fun requestUpdateNotificationSetting(
        @Body notificationSettingRequest: NotificationSettingRequest
    ): NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>

    /**
     * FAQs are paged like orders and notifications.
     */
    @GET("customer/faqs")
    suspend fun requestFaqs(
        @Query("page") page: Int?
    ): NetworkResponse<ResponseModel<FaqsBean>, ErrorBean>

    @GET("customer/cancellation_reasons")
    suspend fun requestReason(
    ): NetworkResponse<out ResponseModel<out List<ReasonBean>>, ErrorBean>

    @GET("customer/help")
    suspend fun requestHelp(
    ): NetworkResponse<ResponseModel<HelpBean>, ErrorBean>

    /**
     * Checkout is a POST of CheckOutRequestModel under the orders path, returning a CheckoutBean.
     */
    @POST("customer/orders/checkout")
    suspend fun requestCheckOutData(
        @Body checkOutRequestModel: CheckOutRequestModel
    ): NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>

    @GET("customer/auth/token/refresh")
    fun requestRefreshToken(@Header("Authorization") token: String): Call<ResponseModel<AuthBean?>>
}
