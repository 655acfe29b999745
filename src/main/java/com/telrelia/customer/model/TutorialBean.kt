/*
 * Holds a tutorial's title, description and image, read from the same-named JSON keys, each null
 * when absent.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TutorialBean(
    @Json(name = "description") val description: String?  = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "title") val title: String? = null
)
