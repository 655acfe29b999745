/*
 * Holds a nullable product id and from-search flag, mapped to the JSON keys "id" and
 * "from_search".
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailsRequestModel(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "from_search")
    val fromSearch: Boolean? = null
)
