/*
 * Request body carrying an id, a cancellation reason id and a reason comment, each defaulting to
 * null.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOrderRequest(
	@Json(name = "cancellation_reasons_comment")  val cancellation_reasons_comment :String? = null,
	@Json(name = "id")  val id : Int? = null,
	@Json(name = "cancellation_reasons_id")  val cancellation_reasons_id : Int? = null,
)
