/*
 * Holds seven optional fields mapped to same-named JSON keys; gender is an Int, all others are
 * strings, and each is null unless set.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestModel(
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "gender") val gender: Int? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "birthdate") val birthdate: String? = null,
)
