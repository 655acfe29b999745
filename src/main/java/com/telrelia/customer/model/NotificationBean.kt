/*
 * Holds one page of a paginated notification response as read from JSON: the Notification items in
 * data, plus paging numbers and page URLs, each mapped to the key named in its @Json annotation.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with a null default, so any key absent from the JSON leaves that
 * property null.
 */
@JsonClass(generateAdapter = true)
data class NotificationBean(
    @Json(name = "current_page")
    val currentPage: Int? = null,
    @Json(name = "data")
    val data: List<Notification>? = null,
    @Json(name = "first_page_url")
    val firstPageUrl: String? = null,
    @Json(name = "from")
    val from: Int? = null,
    @Json(name = "last_page")
    val lastPage: Int? = null,
    @Json(name = "last_page_url")
    val lastPageUrl: String? = null,
    @Json(name = "next_page_url")
    val nextPageUrl: String? = null,
    @Json(name = "path")
    val path: String? = null,
    @Json(name = "per_page")
    val perPage: Int? = null,
    @Json(name = "prev_page_url")
    val prevPageUrl: Any? = null,
    @Json(name = "to")
    val to: Int? = null,
    @Json(name = "total")
    val total: Int? = null
)
