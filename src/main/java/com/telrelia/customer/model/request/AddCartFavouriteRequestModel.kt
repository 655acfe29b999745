/*
 * Request payload naming a product, quantity, cart and favourite, each an optional Int that
 * defaults to null.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCartFavouriteRequestModel
    (
    @Json(name ="product_id")
    val product_id: Int? = null,
    @Json(name ="quantity")
    val quantity: Int? = null,
    @Json(name ="cart_id")
    val cart_id: Int? = null,
    @Json(name ="favourite_id")
    val favourite_id: Int? = null,
)
