/*
 * Holds an optional announcement and Component list, defaulting to "" and an empty list;
 * Java-serializable.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NewHomeBean(

    @Json(name = "announcement") val announcement: String? = "",
    @Json(name = "components") val components: List<Component>? = listOf()
) : Serializable
