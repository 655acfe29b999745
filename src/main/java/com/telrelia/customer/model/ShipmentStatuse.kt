/*
 * Models one shipment status entry read from JSON. Every property is nullable with a null default,
 * so any key missing from the JSON simply stays null.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only orderId and uniqueId are var and can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class ShipmentStatuse(
    @Json(name = "date")
    val date: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "order_id")
    var orderId: Int? = null,
    @Json(name = "unique_id")
    var uniqueId: String? = null,
    @Json(name = "is_complete")
    val isComplete: Boolean? = null,
    @Json(name = "is_current_status")
    val isCurrentStatus: Boolean? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "hint")
    val hint: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "time")
    val time: String? = null
) : Serializable
