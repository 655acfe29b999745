/*
 * Holds an address to send as JSON: text parts, coordinates, ids and a page number, all optional.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null except page, which is 1 when omitted from the constructor; each
 * JSON key matches its property name exactly.
 */
@JsonClass(generateAdapter = true)
data class AddAddressRequest(
    @Json(name ="address")
    val address: String? = null,
    @Json(name ="apartment")
    val apartment: String? = null,
    @Json(name ="building")
    val building: String? = null,
    @Json(name ="floor")
    val floor: String? = null,
    @Json(name ="landmark")
    val landmark: String? = null,
    @Json(name ="latitude")
    val latitude: Double? = null,
    @Json(name ="longitude")
    val longitude: Double? = null,
    @Json(name ="name")
    val name: String? = null,
    @Json(name ="id")
    val id: Int? = null,
    @Json(name ="area_id")
    val area_id: Int? = null,
    @Json(name ="page")
    var page: Int? = 1,
)
