/*
 * Holds three optional notification preference flags that Moshi maps to snake_case JSON names,
 * each defaulting to null.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingBean(
    @Json(name = "email_notifications")
    val emailNotifications: Boolean? = null,
    @Json(name = "notify_general")
    val notifyGeneral: Boolean? = null,
    @Json(name = "sms_notifications")
    val smsNotifications: Boolean? = null,
)
