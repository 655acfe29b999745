// Stand-in for the online payment provider, which is not part of the product and is not rebuilt here: the
// stand-in backend serves a plain payment page for each order placed with an online payment method. It charges
// nothing; its two links are where the provider sends the customer back to the shop's site, after a payment that
// went through or one that was declined, with the result in the query as the app reads it.
package com.telrelia.shopbackend

import com.sun.net.httpserver.HttpExchange

/** Path prefix of the payment pages on the stand-in's server. */
const val PAYMENT_PATH = "/pay/"

/** The shop's site, where the provider sends the customer back. */
private const val RETURN_URL = "https://shop.example/payment/result"

/** Opens the payment of [order]; the address of its page is the order's `pay_url`. */
fun Shop.openPayment(order: Order): String {
    onlinePayments[order.id] = order
    return paymentPageUrl + order.id
}

fun Shop.servePaymentPage(exchange: HttpExchange) {
    val order = synchronized(this) { onlinePayments[exchange.requestURI.rawPath.removePrefix(PAYMENT_PATH).toIntOrNull()] }
    val page = order?.let {
        """<html><body><p>Stand-in for the payment provider: no card is charged here.</p>
          |<p>Order ${it.number}: ${money(it.total)}</p>
          |<a id="pay" href="$RETURN_URL?is_success=true&amp;order_id=${it.id}">Pay</a>
          |<a id="decline" href="$RETURN_URL?is_success=false&amp;message=The+payment+was+declined">Decline</a>
          |</body></html>""".trimMargin()
    } ?: "No such payment"
    val bytes = page.toByteArray()
    exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
    exchange.sendResponseHeaders(if (order == null) 404 else 200, bytes.size.toLong())
    exchange.responseBody.write(bytes)
}
