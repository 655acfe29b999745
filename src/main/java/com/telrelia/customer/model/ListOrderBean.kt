/*
 * Models one page of a paginated order listing read from JSON. Every field is nullable and
 * defaults to null. Snake_case keys map to camel-case properties, except last_page, which keeps
 * its key name.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListOrderBean(@Json(name = "current_page") val currentPage: Int? = null,
                         @Json(name = "data") val data: List<OrderBean>? = null,
                         @Json(name = "first_page_url") val firstPageUrl: String? = null,
                         @Json(name = "next_page_url") val nextPageUrl: String? = null,
                         @Json(name = "total") val total: Int? = null,
                         @Json(name = "last_page") val last_page: Int? = null)
