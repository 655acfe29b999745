/*
 * Describes one product as decoded from JSON by Moshi, with each snake_case key mapped to a
 * camelCase property. Every property is nullable and defaults to null, so a key missing from the
 * payload leaves that property null.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Four properties are var (fromSearch, notifiable, sessionCartItem, sessionFavouriteItem), so they
 * can change after decoding. slug is Any?, so it takes whatever JSON type arrives. Java
 * serialization also needs each nested type to be Serializable.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "from_search")
    var fromSearch: Boolean? = null,
    @Json(name = "active")
    val active: Boolean? = null,
    @Json(name = "brand")
    val brand: Brand? = null,
    @Json(name = "category")
    val category: Category? = null,
    @Json(name = "default_name")
    val defaultName: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "discount_price")
    val discountPrice: Double? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "formatted_id")
    val formattedId: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "in_stock")
    val inStock: Boolean? = null,
    @Json(name = "notifiable")
    var notifiable: Boolean? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "session_cart_item")
    var sessionCartItem: SessionCart? = null,
    @Json(name = "session_favorite_item")
    var sessionFavouriteItem: SessionFavourite? = null,
    @Json(name = "share_link")
    val shareLink: String? = null,
    @Json(name = "slug")
    val slug: Any? = null,
    @Json(name = "sub_category")
    val subCategory: SubCategory? = null,
    @Json(name = "images")
    val images: List<String>? = null,
    @Json(name = "weight")
    val weight: String? = null

) : Serializable
