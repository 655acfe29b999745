/*
 * Holds one order parsed from JSON by Moshi, with its address, dates, action flags, shipment and
 * invoice details, items, payment methods, total, promo and rating, and can be written out through
 * Java serialization.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderBean(
    @Json(name = "address") val address: Addresse? = null,
    @Json(name = "schedule_date") val scheduledDate: String? = null,
    @Json(name = "date") val date: String? = null,
    @Json(name = "id") var id: Int? = null,
    @Json(name = "unique_id") val uniqueId: String? = null,
    @Json(name = "in_progress") val inProgress: Boolean? = null,
    @Json(name = "can_cancel") val canCancel: Boolean? = null,
    @Json(name = "can_be_rated") val canBeRated: Boolean? = null,
    @Json(name = "can_be_reordered") val canBeReordered: Boolean? = null,
    @Json(name = "can_be_edited") val canBeEdited: Boolean? = null,
    @Json(name = "shipment_statuses") val shipmentStatuses: List<ShipmentStatuse>? = null,
    @Json(name = "status") val status: Status? = null,
    @Json(name = "invoice_items") val invoiceItems: List<Invoice>? = null,
    @Json(name = "available_payment_methods") val availablePaymentMethods: List<PaymentMethods>? = null,
    @Json(name = "payment_method") val paymentMethod: PaymentMethods? = null,
    @Json(name = "order_items") val orderItems: List<CartItem>? = null,
    @Json(name = "total") val total: String? = null,
    @Json(name = "notes") val notes: String? = null,
    @Json(name = "promo") val promo: String? = null,
    @Json(name = "rate") val rate: Rate? = null,
    @Json(name = "pay_url") var payUrl: String? = null,

    var position:Int? = null
) : Serializable
