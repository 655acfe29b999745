/*
 * A price interval with optional bounds and name, plus a mutable selected flag defaulting to
 * false.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceRange(
    @Json(name = "max")
    val max: Double? = null,
    @Json(name = "min")
    val min: Double? = null,
    @Json(name = "name")
    val name: String? = null,
    var selected: Boolean = false
)
