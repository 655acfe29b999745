/*
 * Holds an optional list of SessionCart items, a subtotal stored as a string and a cashback
 * message.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartBean(
    @Json(name = "data")
    val data: List<SessionCart>? = null,
    @Json(name = "sub_total")
    val subTotal: String? = null,
    @Json(name = "cashback_message")
    val cashbackMessage: String? = null
)
