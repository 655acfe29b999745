/*
 * Holds notification fields, all optional and null by default: body, image and title text plus
 * nested Brand, Category, OrderBean and SubCategory; both list and product hold a Product.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(

    @Json(name = "body") val body: String? = null,
    @Json(name = "brand") val brand: Brand? = null,
    @Json(name = "category") val category: Category? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "list") val list: Product? = null,
    @Json(name = "order") val order: OrderBean? = null,
    @Json(name = "product") val product: Product? = null,
    @Json(name = "sub_category") val subCategory: SubCategory? = null,
    @Json(name = "title") val title: String? = null
)
