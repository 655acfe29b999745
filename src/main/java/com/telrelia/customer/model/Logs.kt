/*
 * Holds one log entry read from JSON; every field is optional and defaults to null, and amount is
 * kept as text.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Logs (
    @Json(name = "date") val date: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "notes") val notes: String? = null
)
