/*
 * Request body pairing a token with a device type; the type defaults to 1 when omitted.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFcmRequest(
	@Json(name = "token")  val token :String? = null,
	@Json(name = "device_type")  val device_type : Int? = 1,
)
