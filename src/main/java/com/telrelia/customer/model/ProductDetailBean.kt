/*
 * Holds one product together with its list of similar products, both defaulting to null.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailBean(
    @Json(name = "product")
    val product: Product?=null,
    @Json(name = "similar_products")
    val similarProducts: List<Product>? = null
)
