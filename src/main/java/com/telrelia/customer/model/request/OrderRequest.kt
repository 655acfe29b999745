/*
 * Request body for placing an order, in which every field is optional and defaults to null.
 * notificationId alone is a var, so it can be reassigned after construction, which changes equals
 * and hashCode for that instance.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderRequest(
    @Json(name = "address_id")
    val addressId: Int? = null,
    @Json(name = "payment_method_id")
    val paymentMethodId: Int? = null,
    @Json(name = "promo")
    val promo: String? = null,
    @Json(name = "scheduled_at")
    val scheduledAt: Long? = null,
    @Json(name = "notes")
    val notes: String? = null,
    @Json(name = "notification_id")
    var notificationId: Int? = null,
    @Json(name = "use_wallet_balance")
    val useWalletBalance: Boolean? = null,
    @Json(name = "delivery_method")
    val deliveryMethod: Int? = null
)
