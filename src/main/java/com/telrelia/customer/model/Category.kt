/*
 * Describes a category with its id, names, image and sub-categories, read from JSON through Moshi.
 * It is Serializable so that a CartItem embedding it can be serialized.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Category(

	@Json(name="id")
	val id: Int? = null,

	@Json(name="default_name")
	val defaultName: String? = null,

	@Json(name="image")
	val image: String? = null,

	@Json(name="name")
	val name: String? = null,

	@Json(name="sub_categories")
	val subCategories: List<SubCategory>? = null):Serializable
