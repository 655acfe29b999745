/*
 * Holds a customer's account and session details read from JSON. Every property is nullable with a
 * null default, so any key may be missing. @Json maps each property to its snake_case key, and
 * Serializable lets the whole object be passed on in serialized form.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi uses AuthBeanJsonAdapter for this class rather than reflection.
 */
@JsonClass(generateAdapter = true)
data class AuthBean(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "birthdate") val birthdate: String? = null,
    @Json(name = "formatted_id") val formattedId: String? = null,
    @Json(name = "registration_date") val registrationDate: String? = null,
    @Json(name = "formatted_phone") val formattedPhone: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "wallet_balance") val walletBalance: Double? = null,
    @Json(name = "gender") val gender: Int? = null,
    @Json(name = "is_new_user") val isNewUser: Boolean? = null
) : Serializable
