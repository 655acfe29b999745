/*
 * Sort option read from JSON: nullable name and value, plus a mutable selected flag defaulting to
 * false.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sort(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "value")
    val value: String? = null,
    var selected:Boolean = false
)
