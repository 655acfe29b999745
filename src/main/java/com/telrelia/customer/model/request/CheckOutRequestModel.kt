/*
 * Request body of five optional snake_case JSON keys, each mapped to a nullable property that
 * defaults to null, so any key may be absent.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckOutRequestModel(
    @Json(name = "address_id") val address_id:Int?=null,
    @Json(name = "delivery_method") val deliveryMethod:Int?=null,
    @Json(name = "promo") val promo:String?=null,
    @Json(name = "payment_method_id") val paymentMethodId:Int?=null,
    @Json(name = "use_wallet_balance") val useWalletBalance:Boolean?=null,
)
