// Stand-in for the Telrelia shop's REST backend, which is not part of the product: a small in-memory
// shop server on a loopback port that answers every call of the app's WebService from stored state.
package com.telrelia.shopbackend

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Path prefix the app's base URL points at; WebService paths (`customer/...`) are relative to it. */
const val API_PATH = "/api/v1/"

/** Catalogue file, relative to the working directory (the project root under Maven). */
const val DEFAULT_DATA_FILE = "stubs/backend/shop-data.json"

/**
 * The server. Tests start it in-process on a free port (`ShopBackend().start()`), point the app at
 * [baseUrl] and stop it afterwards. One-time codes have no SMS here: they are printed to stdout and
 * kept in [Shop.sentCodes], where tests read them.
 */
class ShopBackend(port: Int = 0, dataFile: File = File(DEFAULT_DATA_FILE)) {
    val shop = Shop(Catalogue.load(dataFile))
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor: ExecutorService =
        Executors.newFixedThreadPool(4) { task -> Thread(task, "shop-stand-in").apply { isDaemon = true } }
    private val router = Router(shop)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}$API_PATH"

    fun start(): ShopBackend {
        server.createContext(API_PATH) { exchange -> exchange.use { answer(it) } }
        server.createContext(PAYMENT_PATH) { exchange -> exchange.use { shop.servePaymentPage(it) } }
        shop.paymentPageUrl = "http://127.0.0.1:${server.address.port}$PAYMENT_PATH"
        server.executor = executor
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun answer(exchange: HttpExchange) {
        val call = Call(
            method = exchange.requestMethod,
            path = exchange.requestURI.rawPath.removePrefix(API_PATH).trim('/'),
            query = parseQuery(exchange.requestURI.rawQuery),
            rawBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8),
            bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim(),
            deviceId = exchange.requestHeaders.getFirst("device-id"),
            language = exchange.requestHeaders.getFirst("Accept-Language")?.take(2) ?: "en",
        )
        val (status, reply) = synchronized(shop) { router.handle(call) }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.groupBy(
            { URLDecoder.decode(it.substringBefore('='), "UTF-8") },
            { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") },
        )

    companion object {
        val gson = GsonBuilder().disableHtmlEscaping().create()
    }
}

/** `main(port [dataFile])`: runs the stand-in until the process is stopped. */
fun main(args: Array<String>) {
    val backend = ShopBackend(
        port = args.getOrNull(0)?.toInt() ?: 8080,
        dataFile = File(args.getOrNull(1) ?: System.getProperty("shop.data", DEFAULT_DATA_FILE)),
    ).start()
    println("Shop stand-in backend listening: -Dtelrelia.base_url=${backend.baseUrl}")
}
