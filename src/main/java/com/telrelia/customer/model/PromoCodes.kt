/*
 * Holds one promo code for JSON conversion; selected is mutable and false unless set.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PromoCodes(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
    var selected: Boolean = false
) : Serializable
