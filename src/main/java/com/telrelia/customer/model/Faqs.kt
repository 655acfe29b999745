/*
 * One FAQ entry mapped from JSON; open is the only mutable property and becomes false when its key
 * is absent.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Faqs(
    @Json(name = "answer")
    val answer: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "question")
    val question: String? = null,
    @Json(name = "open")
    var open: Boolean = false
)
