/*
 * Holds app version data parsed from JSON; every property is nullable and defaults to null, so
 * absent keys simply stay null.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersion (
	@Json(name = "android") val android : String? = null,
	@Json(name = "force_update_message") val forceUpdateMessage : String? = null,
	@Json(name = "huawei_version") val huaweiVersion : String? = null,
	@Json(name = "ios") val ios : String? = null,
	@Json(name = "force_update_enabled") val forceUpdateEnabled : Boolean? = null
) {
}
