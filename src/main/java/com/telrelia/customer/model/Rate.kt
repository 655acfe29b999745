/*
 * A comment with an optional numeric rating, each null when absent.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Rate(
    @Json(name = "comment")
    val comment: String? = null,
    @Json(name="rate")
    val rate: Float? = null
) : Serializable
