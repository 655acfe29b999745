/*
 * Request body holding one optional notification_id string, null by default.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigRequestBean(
    @Json(name = "notification_id") var notificationId:String?=null
)
