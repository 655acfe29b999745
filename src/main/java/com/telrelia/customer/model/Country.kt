/*
 * Holds a country's text fields, each nullable, defaulting to null and bound to a snake_case JSON
 * key, plus a mutable selected flag that defaults to false and uses its own name.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "phone_hint")
    val phoneHint: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "currency_iso")
    val currencyIso: String? = null,
    @Json(name = "flag")
    val flag: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "tenant_id")
    val tenantId: String? = null,

    var selected: Boolean = false
)
