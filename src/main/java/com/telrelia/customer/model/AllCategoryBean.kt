/*
 * Holds one category read from JSON, with every property optional and defaulting to null, and
 * nests its sub-categories; AllCategoryBeanJsonAdapter reads and writes it.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllCategoryBean(
    @Json(name = "default_name")
    val defaultName: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "parent_id")
    val parentId: Any? = null,
    @Json(name = "sub_categories")
    val subCategories: List<SubCategory>? = null
)
