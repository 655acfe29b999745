/*
 * Describes one banner record mapped from JSON: every property is nullable and defaults to null,
 * and the JSON keys are snake case while the property names are camel case.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The list property holds a single Product object, not an array. Java serialization also requires
 * the nested types to be Serializable.
 */
@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "image_web")
    val imageWeb: String? = null,
    @Json(name = "item_id")
    val itemId: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "product")
    val product: Product? = null,
    @Json(name = "sub_category")
    val subCategory: SubCategory? = null,
    @Json(name = "category")
    val category: Category? = null,
    @Json(name = "brand")
    val brand: Brand? = null,
    @Json(name = "referral")
    val referral: ReferralBean? = null,
    @Json(name = "list")
    val list: Product? = null
) : Serializable
