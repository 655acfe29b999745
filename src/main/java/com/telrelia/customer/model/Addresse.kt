/*
 * Holds one address parsed from JSON: its text parts, area, coordinates, flags and owner id, each
 * nullable and defaulting to null so absent keys still parse. latitude and longitude are mutable,
 * so they can change after parsing. selected and position carry no @Json name, so Moshi maps them
 * under their own property names, and selected defaults to false rather than null.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Addresse(
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "apartment")
    val apartment: String? = null,
    @Json(name = "area")
    val area: Area? = null,
    @Json(name = "building")
    val building: String? = null,
    @Json(name = "floor")
    val floor: String? = null,
    @Json(name = "formatted_address")
    val formattedAddress: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "is_current_location")
    val is_current_location: Boolean? = null,
    @Json(name = "landmark")
    val landmark: String? = null,
    @Json(name = "latitude")
    var latitude: Double? = null,
    @Json(name = "longitude")
    var longitude: Double? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "primary")
    val primary: Boolean? = null,
    @Json(name = "user_id")
    val userId: Int? = null,
    var selected: Boolean = false,
    var position: Int? = null,
) : Serializable
