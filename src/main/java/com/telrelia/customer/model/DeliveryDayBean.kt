/*
 * Wraps the optional list of delivery days found under the delivery_days JSON key.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryDayBean(
    @Json(name = "delivery_days")
    val deliveryDays: List<DeliveryDay>? = null
)
