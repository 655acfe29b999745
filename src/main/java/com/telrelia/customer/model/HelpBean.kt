/*
 * Holds two optional text fields for the privacy policy and the terms, each null when its key is
 * absent from the JSON.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpBean(
  @Json(name = "privacy_policy")
  val privacyPolicy: String? = null,
  @Json(name = "terms")
  val terms: String? = null
)
