/*
 * Holds an area record parsed from JSON, with nullable properties defaulting to null; being
 * Serializable lets instances go through Java serialization.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Area (
	@Json(name = "city_id") val cityId : Int? = null,
	@Json(name = "id") val id : Int? = null,
	@Json(name = "inventory_id") val inventoryId : Int? = null,
	@Json(name = "inventory_name") val inventoryName : String? = null,
	@Json(name = "name") val name : String? = null,
	@Json(name = "default_name") val defaultName : String? = null
):Serializable {
}
