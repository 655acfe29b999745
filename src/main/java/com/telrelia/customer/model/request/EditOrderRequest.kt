/*
 * Request body with four optional keys, each nullable and null by default; scheduled_at is read as
 * a Long.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditOrderRequest(
    @Json(name = "scheduled_at") val scheduledAt:Long?=null,
    @Json(name = "id") val id:Int?=null,
    @Json(name = "payment_method_id") val paymentMethodId:Int?=null,
    @Json(name = "notes") val notes:String?=null,
)
