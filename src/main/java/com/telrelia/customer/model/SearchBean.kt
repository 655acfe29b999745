/*
 * Data class whose five nullable properties map to the snake_case keys in @Json and default to
 * null when a key is absent.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchBean(


    @Json(name = "categories")
    val categories: List<Category>? = null,

    @Json(name = "popular_products")
    val popularProducts: List<Product>? = null,

    @Json(name = "products")
    val products: Products? = null,

    @Json(name = "recent_searches")
    val recentSearches: List<String>? = null,

    @Json(name = "sub_categories")
    val subCategories: List<SubCategory>? = null

) {

}
