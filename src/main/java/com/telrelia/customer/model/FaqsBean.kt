/*
 * One page of FAQ entries with its current and last page numbers; any key missing from the JSON
 * leaves its property null.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqsBean(
    @Json(name = "current_page")
    val currentPage: Int? = null,
    @Json(name = "data")
    val data: List<Faqs>? = null,
    @Json(name = "last_page")
    val lastPage: Int? = null
)
