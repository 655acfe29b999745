/*
 * Holds optional product-list filters: sort order, search text, category and sub-category, price
 * bounds, list and brand ids, and a page.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null except page, which becomes 1 when a constructor call or decoded
 * JSON omits it.
 */
@JsonClass(generateAdapter = true)
data class ProductRequestModel(
    @Json(name = "sort")
    val sort: String? = null,
    @Json(name = "q")
    val q: String? = null,
    @Json(name = "category_id")
    val categoryId: Int? = null,
    @Json(name = "sub_category_id")
    val subCategoryId: Int? = null,
    @Json(name = "price_from")
    val priceFrom: Double? = null,
    @Json(name = "price_to")
    val priceTo: Double? = null,
    @Json(name = "list_ids")
    val listIds: Int? = null,
    @Json(name = "brand_ids")
    val brandIds: Int? = null,
    @Json(name = "page")
    var page: Int? = 1,
    @Json(name = "brand_ids")
    var ids: ArrayList<Int>? = null

)
