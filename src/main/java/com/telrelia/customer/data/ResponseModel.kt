/*
 * Generic API reply envelope: payload of any type, message, cart item count and status code, each
 * null when absent.
 */
package com.telrelia.customer.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseModel<out T>(
    @Json(name = "data") val data: T? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "cart_items_count") val cartItemsCount: Int? = null,
    @Json(name = "code") val code: Int? = null
)
