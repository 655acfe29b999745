/*
 * A serializable model holding a list of ComponentList entries plus id and type, each with a
 * declared default when absent.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Component(

    @Json(name = "data" ) val data : List<ComponentList>? = emptyList(),
    @Json(name = "id" ) val id : Int? = 0,
    @Json(name = "type" ) val type : Int? = 0

): Serializable
