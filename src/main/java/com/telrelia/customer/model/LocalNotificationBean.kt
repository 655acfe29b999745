/*
 * Holds a notification item's three item_name variants, item id, type and notification id. Each is
 * an optional, mutable string that defaults to null and maps from the snake_case key in its @Json
 * annotation.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocalNotificationBean(
        @Json(name = "item_name_ar")
        var itemNameAr: String? = null,
        @Json(name = "item_name_fr")
        var itemNameFr: String? = null,
        @Json(name = "item_name_en")
        var itemNameEn: String? = null,
        @Json(name = "item_id")
        var itemId: String? = null,
        @Json(name = "type")
        var type: String? = null,
        @Json(name = "notification_id")
        var notificationId: String? = null
) : Serializable
