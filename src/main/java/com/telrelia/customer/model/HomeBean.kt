/*
 * Holds an optional announcement and optional lists of banners, categories and sections, all null
 * by default. Java serialization also needs the list elements to be serializable.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeBean(
  @Json(name = "announcement")
  val announcement: String? = null,
  @Json(name = "banners")
  val banners: List<Banner>? = null,
  @Json(name = "categories")
  val categories: List<Category>? = null,
  @Json(name = "sections")
  val sections: List<Section>? = null
): Serializable
