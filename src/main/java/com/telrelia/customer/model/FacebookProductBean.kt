/*
 * Carries a product id and a quantity for JSON mapping; both are optional and null by default.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookProductBean(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "quantity")
    val quantity: Int? = null
)
