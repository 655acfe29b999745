/*
 * Holds a checkout payload that Moshi reads through a generated adapter. Every property is
 * nullable and defaults to null, so any key missing from the JSON leaves that property null.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Java serialization of this bean also needs every element type in its lists to be Serializable.
 */
@JsonClass(generateAdapter = true)
data class CheckoutBean(
	@Json(name="cart_items")
	val cartItems: List<CartItem>? = null,

	@Json(name="available_addresses")
	val availableAddresses: List<Addresse>? = null,

	@Json(name="delivery_days")
	val deliveryDays: List<DeliveryDay>? = null,

	@Json(name="invoice_items")
	val invoiceItems: List<Invoice>? = null,

	@Json(name="payment_methods")
	val paymentMethods: List<PaymentMethods>? = null,

	@Json(name="promo_codes")
	val promoCodes: List<PromoCodes>? = null,

	@Json(name="user_promos")
	val userPromos: List<String>? = null,

	@Json(name="user_wallet_balance")
	val userWalletBalance: String? = null,

	@Json(name="instant_delivery_enabled")
	val instantDeliveryEnabled: Boolean? = null,

	@Json(name="instant_delivery_promise")
	val instantDeliveryPromise: String? = null,

	@Json(name="promo_hint")
	val promoHint: String? = null

) : Serializable
