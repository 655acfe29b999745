/*
 * Holds an optional search text and an optional page number, both defaulting to null.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRequest(
        @Json(name = "q")
        val q: String? = null,
        @Json(name = "page")
        val page: Int? = null
)
