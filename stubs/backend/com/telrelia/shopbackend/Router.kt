// Stand-in for the Telrelia shop's REST backend, which is not part of the product: the request, the
// reply envelope (`data`, `message`, `cart_items_count`, `code`), paging, and the one route table.
package com.telrelia.shopbackend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** One request as the handlers see it. */
class Call(
    val method: String,
    val path: String,
    private val query: Map<String, List<String>>,
    rawBody: String,
    val bearer: String?,
    val deviceId: String?,
    val language: String,
) {
    var pathParameters: Map<String, String> = emptyMap()
    private val body: JsonObject by lazy { if (rawBody.isBlank()) JsonObject() else JsonParser.parseString(rawBody).asJsonObject }

    fun pathId(): Int = pathParameters.getValue("id").toIntOrNull() ?: throw ShopError(422, "Invalid id")

    fun query(name: String): String? = query[name]?.firstOrNull { it.isNotBlank() }

    /** Numeric filters: the app sends 0 for "no filter"; a parameter may repeat or hold a comma list. */
    fun queryIds(name: String): Set<Int> =
        query[name].orEmpty().flatMap { it.split(',') }.mapNotNull { it.trim().toIntOrNull() }.filter { it != 0 }.toSet()

    fun queryInt(name: String): Int? = queryIds(name).firstOrNull()

    fun page(): Int = query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1

    /** The first of [names] present in the body as a non-blank value. */
    fun body(vararg names: String): JsonElement? =
        names.firstNotNullOfOrNull { name -> body[name]?.takeIf { !it.isJsonNull && it.asString.isNotBlank() } }

    fun bodyString(vararg names: String): String? = body(*names)?.asString?.trim()
    fun bodyInt(vararg names: String): Int? = body(*names)?.asString?.toDoubleOrNull()?.toInt()
    fun bodyLong(vararg names: String): Long? = body(*names)?.asString?.toDoubleOrNull()?.toLong()
    fun bodyDouble(vararg names: String): Double? = body(*names)?.asString?.toDoubleOrNull()
    fun bodyBoolean(name: String): Boolean? = body(name)?.asBoolean
}

/** What a handler answers: the envelope's `data` and `message`. */
class Reply(val data: Any?, val message: String? = null)

/** A refused request: HTTP [status] with an envelope whose `message` says why (read by the app's `ErrorBean`). */
class ShopError(val status: Int, message: String) : Exception(message)

private class Route(private val method: String, pattern: String, val handler: (Shop, Call) -> Reply) {
    private val segments = pattern.split('/')

    fun match(call: Call): Map<String, String>? {
        val parts = call.path.split('/')
        if (call.method != method || parts.size != segments.size) return null
        val parameters = HashMap<String, String>()
        for ((segment, part) in segments.zip(parts)) {
            if (segment.startsWith('{')) parameters[segment.trim('{', '}')] = part
            else if (segment != part) return null
        }
        return parameters
    }
}

/** Every path and method of the app's `network/webService/WebService.kt`, first match wins. */
class Router(private val shop: Shop) {
    private val routes = listOf(
        Route("POST", "customer/auth/verify", Shop::sendOneTimeCode),
        Route("POST", "customer/auth", Shop::signIn),
        Route("GET", "customer/auth/token/refresh", Shop::refreshToken),
        Route("POST", "customer/auth/logout", Shop::logout),
        Route("GET", "customer/profile", Shop::profile),
        Route("PUT", "customer/profile", Shop::updateProfile),
        Route("POST", "customer/profile/verify", Shop::verifyProfile),
        Route("GET", "customer/profile/wallet_logs", Shop::walletLogs),
        Route("GET", "customer/profile/referrals", Shop::referrals),
        Route("POST", "customer/profile/add_token", Shop::addPushToken),
        Route("GET", "customer/config", Shop::config),
        Route("GET", "customer/tutorials", Shop::tutorials),
        Route("GET", "customer/faqs", Shop::faqs),
        Route("GET", "customer/help", Shop::help),
        Route("GET", "customer/cancellation_reasons", Shop::cancellationReasons),
        Route("GET", "customer/notifications", Shop::notifications),
        Route("GET", "customer/notifications/settings", Shop::notificationSettings),
        Route("POST", "customer/notifications/settings", Shop::updateNotificationSettings),
        Route("GET", "customer/home", Shop::home),
        Route("GET", "customer/home_v1", Shop::newHome),
        Route("GET", "customer/categories/all", Shop::allCategories),
        Route("GET", "customer/categories", Shop::subCategories),
        Route("GET", "customer/products", Shop::products),
        Route("GET", "customer/products/filters", Shop::productFilters),
        Route("GET", "customer/products/{id}", Shop::productDetails),
        Route("GET", "customer/products/{id}/notify", Shop::addNotify),
        Route("DELETE", "customer/products/{id}/notify", Shop::deleteNotify),
        Route("POST", "customer/search", Shop::search),
        Route("GET", "customer/cart", Shop::cart),
        Route("POST", "customer/cart", Shop::addToCart),
        Route("DELETE", "customer/cart/clear", Shop::clearCart),
        Route("PUT", "customer/cart/{id}", Shop::updateCart),
        Route("DELETE", "customer/cart/{id}", Shop::deleteCart),
        Route("GET", "customer/favorite", Shop::favourites),
        Route("POST", "customer/favorite", Shop::addFavourite),
        Route("POST", "customer/favorite/add_to_cart", Shop::moveFavouritesToCart),
        Route("DELETE", "customer/favorite/{id}", Shop::deleteFavourite),
        Route("GET", "customer/addresses", Shop::addresses),
        Route("POST", "customer/addresses", Shop::addAddress),
        Route("POST", "customer/addresses/validate", Shop::validateLocation),
        Route("PUT", "customer/addresses/{id}", Shop::updateAddress),
        Route("DELETE", "customer/addresses/{id}", Shop::deleteAddress),
        Route("POST", "customer/orders/checkout", Shop::checkout),
        Route("POST", "customer/orders", Shop::createOrder),
        Route("GET", "customer/orders", Shop::orders),
        Route("GET", "customer/orders/{id}", Shop::orderDetails),
        Route("PUT", "customer/orders/{id}", Shop::updateOrder),
        Route("DELETE", "customer/orders/{id}", Shop::cancelOrder),
        Route("GET", "customer/orders/{id}/delivery_days", Shop::orderDeliveryDays),
        Route("POST", "customer/orders/{id}/reorder", Shop::reorder),
        Route("POST", "customer/orders/{id}/rate", Shop::rateOrder),
    )

    /** HTTP status and envelope for [call]; texts in the catalogue are resolved to the caller's language. */
    fun handle(call: Call): Pair<Int, JsonElement> {
        val (status, reply) = try {
            val route = routes.firstNotNullOfOrNull { route -> route.match(call)?.let { route to it } }
                ?: throw ShopError(404, "No such endpoint: ${call.method} ${call.path}")
            call.pathParameters = route.second
            200 to route.first.handler(shop, call)
        } catch (error: ShopError) {
            error.status to Reply(null, error.message)
        } catch (error: RuntimeException) {
            error.printStackTrace()
            400 to Reply(null, "Bad request: ${error.message}")
        }
        val envelope = mapOf(
            "data" to reply.data,
            "message" to reply.message,
            "cart_items_count" to shop.sessionOf(call).cart.size,
            "code" to status,
        )
        return status to shop.catalogue.localize(ShopBackend.gson.toJsonTree(envelope), call.language)
    }
}

/** The Laravel-style page the app reads (`current_page`, `data`, `last_page`, `total`, ...). */
fun <T> page(items: List<T>, call: Call, perPage: Int = 15, show: (List<T>) -> Any = { it }): Map<String, Any?> {
    val lastPage = maxOf(1, (items.size + perPage - 1) / perPage)
    val current = call.page()
    val from = (current - 1) * perPage
    val url = { number: Int -> "${call.path}?page=$number" }
    // On a page holding no items, as with an empty list, this stub still reports from as offset
    // plus one and to as the clamped end (1 and 0 for an empty list), where Laravel's paginator
    // sends null for both.
    return mapOf(
        "current_page" to current,
        "data" to show(items.drop(from).take(perPage)),
        "from" to from + 1,
        "to" to minOf(items.size, from + perPage),
        "per_page" to perPage,
        "total" to items.size,
        "last_page" to lastPage,
        "path" to call.path,
        "first_page_url" to url(1),
        "last_page_url" to url(lastPage),
        "next_page_url" to if (current < lastPage) url(current + 1) else null,
        "prev_page_url" to if (current > 1) url(current - 1) else null,
    )
}
