/*
 * Holds one invoice entry as four optional strings, each defaulting to null when its JSON key is
 * absent, and is Serializable.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Invoice(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "key")
    val key: String? = null
) : Serializable
