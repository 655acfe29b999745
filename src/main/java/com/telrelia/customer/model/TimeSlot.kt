/*
 * Holds one time slot's name and timestamp from JSON, plus a selected flag that defaults to false.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TimeSlot(
    @Json(name = "name") val name: String? = null,
    @Json(name = "timestamp") val timestamp: Long? = null,
    var selected: Boolean = false
) : Serializable
