/*
 * Request body carrying feedback text, an id and a float rate, all defaulting to null.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddRateRequest(
	@Json(name = "feedback")  val feedback :String? = null,
	@Json(name = "id")  val id : Int? = null,
	@Json(name = "rate")  val rate : Float? = null,
)
