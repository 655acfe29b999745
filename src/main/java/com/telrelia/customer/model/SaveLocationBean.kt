/*
 * A mutable holder for a list of Addresse values, a current Addresse, an Area, a Location and an
 * area id; each is nullable with a null default, mapped to a JSON key by @Json, and the class is
 * Java-serializable.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SaveLocationBean(

	@Json(name="addresses")
	var addresses: MutableList<Addresse>? =  null,

	@Json(name="current_addresses")
	var currentAddresses: Addresse? = null,

	@Json(name="current_area")
	var currentArea: Area? = null,

	@Json(name="location")
	var location: Location? = null,

	@Json(name="area_id")
	var areaId: Int? = null
): Serializable
