// Stand-in for the Telrelia shop's REST backend, which is not part of the product: addresses and
// covered areas, the checkout quote computed from the cart, and orders (place, list, change, cancel,
// rate, re-order).
package com.telrelia.shopbackend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Order(
    val id: Int,
    val placedAt: ZonedDateTime,
    val address: JsonObject,
    val lines: Map<Int, Int>,
    val items: List<JsonObject>,
    val invoice: JsonArray,
    val total: Double,
    val promo: String?,
    val walletUsed: Double,
    var scheduleDate: String,
    var notes: String?,
    var paymentMethod: JsonObject,
) {
    var cancelled = false
    var payUrl: String? = null
    var cancellationReasonId: Int? = null
    var rate: JsonObject? = null
    val number: String get() = "TR${100000 + id}"
}

/** Great-circle distance in kilometres. */
private fun distance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
    val radians = Math::toRadians
    val a = sin(radians(latitude2 - latitude1) / 2).pow(2) +
        cos(radians(latitude1)) * cos(radians(latitude2)) * sin(radians(longitude2 - longitude1) / 2).pow(2)
    return 2 * 6371 * asin(sqrt(a))
}

private fun Shop.address(user: User, id: Int?): JsonObject =
    user.addresses[id] ?: throw ShopError(422, "No such address: $id")

/** Writes the body's fields into [address]; the area comes from the point, which must be covered. */
private fun Shop.saveAddress(user: User, call: Call, address: JsonObject): Reply {
    listOf("name", "address", "building", "floor", "apartment", "landmark").forEach { key -> call.bodyString(key)?.let { address.addProperty(key, it) } }
    listOf("latitude", "longitude").forEach { key -> call.bodyDouble(key)?.let { address.addProperty(key, it) } }
    val latitude = address["latitude"]?.asDouble ?: throw ShopError(422, "Please pick the location on the map")
    val area = catalogue.areaAt(latitude, address["longitude"].asDouble) ?: throw ShopError(422, "We do not deliver to this location yet")
    val parts = listOf("address" to "", "building" to "Building ", "floor" to "Floor ", "apartment" to "Apartment ")
    address.add("area", area)
    address.addProperty("formatted_address", parts.mapNotNull { (key, label) -> address[key]?.let { label + it.asString } }.joinToString(", "))
    address.addProperty("user_id", user.id)
    if (!address.has("id")) {
        address.addProperty("id", newId())
        address.addProperty("primary", user.addresses.isEmpty())
    }
    user.addresses[address.id] = address
    return Reply(address, "Address saved")
}

fun Shop.addresses(call: Call): Reply = Reply(page(requireUser(call).addresses.values.toList(), call))
fun Shop.addAddress(call: Call): Reply = saveAddress(requireUser(call), call, JsonObject())

fun Shop.updateAddress(call: Call): Reply {
    val user = requireUser(call)
    return saveAddress(user, call, address(user, call.pathId()).deepCopy())
}

fun Shop.deleteAddress(call: Call): Reply {
    val user = requireUser(call)
    val address = address(user, call.pathId())
    user.addresses.remove(address.id)
    if (address["primary"].asBoolean) user.addresses.values.firstOrNull()?.addProperty("primary", true)
    return Reply(address, "Address deleted")
}

/** Is the point in a covered area; the caller's addresses nearest first, the first current when within 200 m. */
fun Shop.validateLocation(call: Call): Reply {
    val latitude = call.bodyDouble("latitude") ?: throw ShopError(422, "Missing latitude")
    val longitude = call.bodyDouble("longitude") ?: throw ShopError(422, "Missing longitude")
    val area = catalogue.areaAt(latitude, longitude)
    val away = { address: JsonObject -> distance(latitude, longitude, address["latitude"].asDouble, address["longitude"].asDouble) }
    val addresses = userOf(call)?.addresses?.values.orEmpty().sortedBy(away).mapIndexed { index, address ->
        address.deepCopy().apply { addProperty("is_current_location", index == 0 && area != null && away(address) <= 0.2) }
    }
    val message = if (area == null) "We do not deliver to this location yet" else "We deliver to ${catalogue.text(area["name"], call.language)}"
    return Reply(jsonOf("is_location_covered" to (area != null), "area" to area, "addresses" to addresses), message)
}

/** Delivery days from today with the slots still ahead (`delivery.slots` hours, `lead_hours` notice). */
fun Shop.deliveryDays(language: String): List<JsonObject> {
    val delivery = catalogue.section("delivery").asJsonObject
    val earliest = now().plusHours(delivery["lead_hours"].asLong)
    return (0L until delivery["days"].asLong).mapNotNull { offset ->
        val day = now().toLocalDate().plusDays(offset)
        val slots = delivery["slots"].asJsonArray.map { it.asJsonArray }.mapNotNull { hours ->
            val (from, to) = hours.map { it.asInt }
            val start = day.atTime(from, 0).atZone(zone)
            if (start.isBefore(earliest)) null
            else jsonOf("name" to String.format(Locale.ROOT, "%02d:00 - %02d:00", from, to), "timestamp" to start.toInstant().toEpochMilli())
        }
        val name = when (offset) {
            0L -> catalogue.text(delivery["today"], language)
            1L -> catalogue.text(delivery["tomorrow"], language)
            else -> day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.forLanguageTag(language))
        }
        if (slots.isEmpty()) null
        else jsonOf("name" to name, "timestamp" to day.atStartOfDay(zone).toInstant().toEpochMilli(), "time_slots" to slots)
    }
}

/** The delivery date text of slot [timestamp], which must be one of the slots on offer. */
private fun Shop.slotName(timestamp: Long?, language: String): String {
    val slot = deliveryDays(language).flatMap { it["time_slots"].asJsonArray.map { slot -> slot.asJsonObject } }
        .firstOrNull { it["timestamp"].asLong == timestamp } ?: throw ShopError(422, "Please choose a delivery time")
    return Instant.ofEpochMilli(timestamp!!).atZone(zone).toLocalDate().toString() + " " + slot["name"].asString
}

private fun Shop.paymentMethod(id: Int?): JsonObject? = catalogue.objects("payment_methods").let { methods ->
    if (id == null) methods.firstOrNull() else methods.firstOrNull { it.id == id } ?: throw ShopError(422, "No such payment method: $id")
}

/** What the cart costs the user with the body's address, delivery method, promo code and wallet choice. */
private class Quote(shop: Shop, val user: User, call: Call) {
    val lines = user.session.cart.values.associate { it.productId to it.quantity }
    val address = call.bodyInt("address_id")?.let { shop.address(user, it) } ?: user.addresses.values.firstOrNull { it["primary"].asBoolean }
    val paymentMethod = shop.paymentMethod(call.bodyInt("payment_method_id"))
    /** Without a delivery method (the first quote of a checkout), the one the app pre-selects: instant when on offer. */
    val instant = call.bodyInt("delivery_method")?.let { it == 1 } ?: shop.catalogue.section("delivery").asJsonObject["instant_enabled"].asBoolean
    val promo = call.bodyString("promo")?.uppercase()
    val invoice = JsonArray()
    val subTotal: Double
    val walletUsed: Double
    val total: Double

    init {
        val catalogue = shop.catalogue
        if (lines.isEmpty()) throw ShopError(422, "Your cart is empty")
        val delivery = catalogue.section("delivery").asJsonObject
        if (instant && !delivery["instant_enabled"].asBoolean) throw ShopError(422, "Instant delivery is not available")
        subTotal = round(lines.entries.sumOf { (id, quantity) -> catalogue.unitPrice(id) * quantity })
        val deliveryFee = if (subTotal >= delivery["free_above"].asDouble) 0.0
            else delivery["fee"].asDouble + if (instant) delivery["instant_fee"].asDouble else 0.0
        val discount = promo?.let { name ->
            val code = catalogue.objects("promo_codes").firstOrNull { it["name"].asString == name } ?: throw ShopError(422, "Invalid promo code")
            if (subTotal < code["min_order"].asDouble) throw ShopError(422, "This code needs an order of at least ${money(code["min_order"].asDouble)}")
            round(minOf(subTotal * code["percent"].asDouble / 100, code["max_discount"].asDouble))
        } ?: 0.0
        walletUsed = if (call.bodyBoolean("use_wallet_balance") == true) minOf(user.walletBalance, subTotal + deliveryFee - discount) else 0.0
        total = round(subTotal + deliveryFee - discount - walletUsed)
        val labels = catalogue.section("invoice_labels").asJsonObject
        fun line(key: String, value: String) = invoice.add(jsonOf("key" to key, "name" to labels[key], "value" to value))
        line("sub_total", money(subTotal))
        line("delivery_fees", "+" + money(deliveryFee))
        if (discount > 0) line("discount", "-" + money(discount))
        if (walletUsed > 0) line("wallet_balance", "-" + money(walletUsed))
        line("total", money(total))
    }

    /** The cart lines as `CartItem`s. */
    val items: List<JsonObject> = user.session.cart.values.map { line ->
        val product = shop.catalogue.product(line.productId)
        jsonOf(
            "id" to line.id, "quantity" to line.quantity, "price" to round(shop.catalogue.unitPrice(line.productId) * line.quantity),
            "product_price" to product["price"], "product_discount_price" to product["discount_price"],
            "name" to product["name"], "default_name" to product["default_name"], "image" to product["image"],
            "formatted_id" to product["formatted_id"], "category" to product["category"], "sub_category" to product["sub_category"],
        )
    }
}

fun Shop.checkout(call: Call): Reply {
    val user = requireUser(call)
    val quote = Quote(this, user, call)
    val delivery = catalogue.section("delivery").asJsonObject
    return Reply(jsonOf(
        "cart_items" to quote.items,
        "available_addresses" to user.addresses.values,
        "delivery_days" to deliveryDays(call.language),
        "invoice_items" to quote.invoice,
        "payment_methods" to catalogue.section("payment_methods"),
        "promo_codes" to catalogue.objects("promo_codes").map { jsonOf("name" to it["name"], "description" to it["description"]) },
        "user_promos" to user.orders.values.mapNotNull { it.promo }.distinct(),
        "user_wallet_balance" to money(user.walletBalance),
        "instant_delivery_enabled" to delivery["instant_enabled"],
        "instant_delivery_promise" to delivery["instant_promise"],
        "promo_hint" to catalogue.section("promo_hint"),
    ))
}

private fun Shop.orderJson(order: Order): JsonObject {
    val statuses = catalogue.objects("order_statuses")
    return jsonOf(
        "id" to order.id, "unique_id" to order.number, "date" to order.placedAt.toLocalDate().toString(),
        "schedule_date" to order.scheduleDate, "total" to money(order.total), "notes" to order.notes, "promo" to order.promo, "pay_url" to order.payUrl,
        "address" to order.address, "payment_method" to order.paymentMethod,
        "available_payment_methods" to catalogue.section("payment_methods"),
        "order_items" to order.items, "invoice_items" to order.invoice,
        "status" to if (order.cancelled) catalogue.section("cancelled_status") else statuses.first(),
        "shipment_statuses" to statuses.mapIndexed { index, status ->
            status.deepCopy().apply {
                addProperty("order_id", order.id)
                addProperty("is_complete", index == 0)
                addProperty("is_current_status", index == 0 && !order.cancelled)
                if (index == 0) addProperty("date", order.placedAt.toLocalDate().toString())
                if (index == 0) addProperty("time", order.placedAt.toLocalTime().withNano(0).toString())
            }
        },
        "in_progress" to !order.cancelled, "can_cancel" to !order.cancelled, "can_be_edited" to !order.cancelled,
        "can_be_rated" to (!order.cancelled && order.rate == null), "can_be_reordered" to true, "rate" to order.rate,
    )
}

private fun Shop.order(call: Call): Pair<User, Order> {
    val user = requireUser(call)
    return user to (user.orders[call.pathId()] ?: throw ShopError(422, "No such order"))
}

private fun Shop.openOrder(call: Call): Pair<User, Order> = order(call).also { (_, order) ->
    if (order.cancelled) throw ShopError(422, "This order can no longer be changed")
}

/** Places the cart as an order: takes the stock and the wallet share, empties the cart. */
fun Shop.createOrder(call: Call): Reply {
    val user = requireUser(call)
    val quote = Quote(this, user, call)
    val address = quote.address ?: throw ShopError(422, "Please choose a delivery address")
    val paymentMethod = quote.paymentMethod ?: throw ShopError(422, "Please choose a payment method")
    for ((id, quantity) in quote.lines) {
        if (quantity > catalogue.stock.getValue(id)) throw ShopError(422, "Only ${catalogue.stock.getValue(id)} left of ${catalogue.text(catalogue.product(id)["name"], call.language)}")
    }
    val scheduleDate = if (quote.instant) catalogue.text(catalogue.section("delivery").asJsonObject["instant_promise"], call.language)
        else slotName(call.bodyLong("scheduled_at"), call.language)
    val order = Order(
        newId(), now(), address, quote.lines, quote.items, quote.invoice, quote.total, quote.promo, quote.walletUsed,
        scheduleDate, call.bodyString("notes"), paymentMethod,
    )
    if (paymentMethod["online"]?.asBoolean == true) order.payUrl = openPayment(order)
    quote.lines.forEach { (id, quantity) -> catalogue.stock[id] = catalogue.stock.getValue(id) - quantity }
    credit(user, -order.walletUsed, "Order ${order.number}")
    user.orders[order.id] = order
    user.session.cart.clear()
    notifyUser(user, "Order placed", "We received your order ${order.number}", "order" to orderJson(order))
    return Reply(orderJson(order), "Your order has been placed")
}

fun Shop.orders(call: Call): Reply = Reply(page(requireUser(call).orders.values.reversed().map { orderJson(it) }, call))
fun Shop.orderDetails(call: Call): Reply = Reply(orderJson(order(call).second))
fun Shop.orderDeliveryDays(call: Call): Reply = openOrder(call).let { Reply(jsonOf("delivery_days" to deliveryDays(call.language))) }

fun Shop.updateOrder(call: Call): Reply {
    val (_, order) = openOrder(call)
    val scheduledAt = call.bodyLong("scheduled_at")
    val notes = call.bodyString("notes")
    val paymentMethodId = call.bodyInt("payment_method_id")
    if (scheduledAt == null && notes == null && paymentMethodId == null) throw ShopError(422, "Nothing to change")
    scheduledAt?.let { order.scheduleDate = slotName(it, call.language) }
    notes?.let { order.notes = it }
    paymentMethodId?.let { order.paymentMethod = paymentMethod(it)!! }
    return Reply(orderJson(order), "Your order has been updated")
}

/** Cancels with one of the cancellation reasons: gives back the stock and the wallet share. */
fun Shop.cancelOrder(call: Call): Reply {
    val (user, order) = openOrder(call)
    val reasonId = call.queryInt("cancellation_reasons_id")
    if (catalogue.objects("cancellation_reasons").none { it.id == reasonId }) throw ShopError(422, "Please choose a reason")
    order.cancelled = true
    order.cancellationReasonId = reasonId
    order.lines.forEach { (id, quantity) -> catalogue.stock[id] = catalogue.stock.getValue(id) + quantity }
    credit(user, order.walletUsed, "Refund of order ${order.number}")
    notifyUser(user, "Order cancelled", "Your order ${order.number} was cancelled", "order" to orderJson(order))
    return Reply(orderJson(order), "Your order has been cancelled")
}

fun Shop.rateOrder(call: Call): Reply {
    val (_, order) = openOrder(call)
    if (order.rate != null) throw ShopError(422, "You have already rated this order")
    val rate = call.bodyDouble("rate")?.takeIf { it in 1.0..5.0 } ?: throw ShopError(422, "Please rate from 1 to 5")
    order.rate = jsonOf("rate" to rate, "comment" to call.bodyString("feedback"))
    return Reply(orderJson(order), "Thank you for your rating")
}

/** Puts the order's products that are in stock back into the cart. */
fun Shop.reorder(call: Call): Reply {
    val (user, order) = order(call)
    val session = user.session
    val added = order.lines.filter { (id, _) -> catalogue.products[id] != null && catalogue.stock.getValue(id) > 0 }
    added.forEach { (id, quantity) ->
        putInCart(session, id, minOf((session.cartLine(id)?.quantity ?: 0) + quantity, catalogue.stock.getValue(id)))
    }
    return Reply(orderJson(order), "${added.size} products were added to your cart")
}
