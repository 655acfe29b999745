/*
 * Holds one cart entry read from JSON: names, three price fields, quantity, ids, the nested
 * category and sub-category, and an image string.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so any key may be missing from the JSON. Java
 * serialization of an instance only succeeds if the nested Category and SubCategory values are
 * serializable too.
 */
@JsonClass(generateAdapter = true)
data class CartItem(

	@Json(name="name")
	val name: String? = null,

	@Json(name="price")
	val price: Double? = null,

	@Json(name="product_price")
	val productPrice: Double? = null,

	@Json(name="product_discount_price")
	val productDiscountPrice: Double? = null,

	@Json(name="quantity")
	val quantity: Int? = null,

	@Json(name="id")
	val id: Int? = null,

	@Json(name="formatted_id")
	val formattedId: String? = null,

	@Json(name="category")
	val category: Category? = null,

	@Json(name="default_name")
	val defaultName: String? = null,

	@Json(name="sub_category")
	val subCategory: SubCategory? = null,

	@Json(name="image")
	val image: String? = null) : Serializable
