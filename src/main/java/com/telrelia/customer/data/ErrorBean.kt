/*
 * Holds the message of an error reply; a missing message stays null.
 */
package com.telrelia.customer.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorBean(
    @Json(name = "message") val message: String? = null
)
