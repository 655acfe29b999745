/*
 * Implements Serializable so it also works with Java object serialization besides Moshi JSON; all
 * five properties are nullable and default to null.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Section(

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "list_id")
    val listId: Int? = null,

    @Json(name = "default_name")
    val defaultName: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "products")
    val products: List<Product>? = null

) : Serializable
