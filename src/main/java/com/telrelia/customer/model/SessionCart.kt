/*
 * Serializable cart entry that Moshi reads and writes, with an optional id and product and a
 * mutable quantity, all null by default.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SessionCart (
    @Json(name = "id") val id : Int? = null,
    @Json(name = "product") val product : Product? = null,
    @Json(name = "quantity") var quantity : Int? = null,

    ):Serializable
