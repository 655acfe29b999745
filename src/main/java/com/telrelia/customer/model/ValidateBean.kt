/*
 * Holds the result of a location check: an address list, an area and a coverage flag, all nullable
 * and null by default.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateBean(
    @Json(name = "addresses") val addresses: List<Addresse>? = null,
    @Json(name = "area") val area: Area? = null,
    @Json(name = "is_location_covered") val is_location_covered: Boolean? = null
)
