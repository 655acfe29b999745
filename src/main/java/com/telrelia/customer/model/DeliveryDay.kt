/*
 * Holds one delivery day read from JSON: an optional name, timestamp and time-slot list, plus a
 * mutable selected flag that defaults to false.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeliveryDay(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "timestamp")
    val timestamp: Long? = null,
    @Json(name = "time_slots")
    val timeSlots: List<TimeSlot>? = null,
    var selected: Boolean = false
) : Serializable
