/*
 * Holds seven nullable values, each mapped to a JSON key by @Json and defaulting to null, so any
 * key absent from the input leaves its property null; it is Java-serializable.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ReferralBean(

	@Json(name="code")
	val code: String? = null,

	@Json(name="description")
	val description: String? = null,

	@Json(name="image")
	val image: String? = null,

	@Json(name="max_referrals")
	val maxReferrals: Int? = null,

	@Json(name="quote")
	val quote: String? = null,

	@Json(name="title")
	val title: String? = null,

	@Json(name="share_text")
	val shareText: String? = null
): Serializable
