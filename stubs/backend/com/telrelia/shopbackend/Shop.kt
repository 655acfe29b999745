// Stand-in for the Telrelia shop's REST backend, which is not part of the product: the shop's stored
// state (users, bearer tokens, one-time codes, per-caller cart, favourites and notify-me) and the
// products as each caller sees them.
package com.telrelia.shopbackend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

/** What a caller collects while browsing, signed in (the user's) or not (per `device-id`). */
class Session {
    val cart = LinkedHashMap<Int, CartLine>()
    val favourites = LinkedHashMap<Int, Int>()
    val notify = HashSet<Int>()
    val recentSearches = ArrayDeque<String>()
    val pushTokens = LinkedHashMap<String, Int?>()

    fun cartLine(productId: Int): CartLine? = cart.values.firstOrNull { it.productId == productId }
}

class CartLine(val id: Int, val productId: Int, var quantity: Int)

class User(val id: Long, var phone: String, val registrationDate: String, settings: JsonObject) {
    var name: String? = null
    var email: String? = null
    var birthdate: String? = null
    var gender: Int? = null
    var walletBalance = 0.0
    var pendingEmail: String? = null
    var pendingName: String? = null
    var pendingPhone: String? = null
    val session = Session()
    val addresses = LinkedHashMap<Int, JsonObject>()
    val orders = LinkedHashMap<Int, Order>()
    val walletLogs = ArrayList<JsonObject>()
    val notifications = ArrayList<JsonObject>()
    var notificationSettings: JsonObject = settings
}

class Shop(val catalogue: Catalogue) {
    private val random = SecureRandom()
    private var lastId = 0
    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, User>()
    private val guests = HashMap<String, Session>()
    val zone: ZoneId = ZoneId.of(catalogue.section("delivery").asJsonObject["time_zone"].asString)
    val openedNotifications = HashSet<String>()

    /** The one-time codes sent, by phone (international form) or email: the stand-in has no SMS or mail. */
    val sentCodes = HashMap<String, String>()

    /** Orders awaiting their online payment, by id; [paymentPageUrl] is where their payment pages are served. */
    val onlinePayments = HashMap<Int, Order>()
    var paymentPageUrl = ""

    fun newId(): Int = ++lastId
    fun now(): ZonedDateTime = ZonedDateTime.now(zone)

    fun userOf(call: Call): User? = call.bearer?.let { tokens[it] }
    fun requireUser(call: Call): User = userOf(call) ?: throw ShopError(401, "Please sign in first")
    fun sessionOf(call: Call): Session = userOf(call)?.session ?: guests.getOrPut(call.deviceId.orEmpty()) { Session() }

    fun userByPhone(phone: String): User? = users[phone]

    fun register(phone: String): User = users.getOrPut(phone) {
        val user = User(
            users.size + 1L, phone, now().toLocalDate().toString(),
            catalogue.section("notification_settings").asJsonObject,
        )
        credit(user, catalogue.number("welcome_credit"), catalogue.section("welcome_credit_note"))
        user
    }

    fun changePhone(user: User, phone: String) {
        users.remove(user.phone)
        user.phone = phone
        users[phone] = user
    }

    fun issueToken(user: User): String {
        val token = (1..32).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
        tokens[token] = user
        return token
    }

    fun revokeToken(token: String?) = tokens.remove(token)

    /** Sends a new one-time code to [destination]: printed on stdout and kept in [sentCodes]. */
    fun sendCode(destination: String) {
        val code = String.format(Locale.ROOT, "%04d", random.nextInt(10000))
        sentCodes[destination] = code
        println("[shop stand-in] one-time code for $destination: $code")
    }

    /** Uses up the code sent to [destination]; a wrong or missing code is refused. */
    fun checkCode(destination: String, code: String?) {
        if (code == null || sentCodes[destination] != code) throw ShopError(422, "The verification code is wrong")
        sentCodes.remove(destination)
    }

    /** Adds [amount] (negative: takes it) to the wallet, with a log line. */
    fun credit(user: User, amount: Double, note: Any) {
        if (amount == 0.0) return
        user.walletBalance = round(user.walletBalance + amount)
        user.walletLogs.add(0, jsonOf("id" to newId(), "date" to now().toLocalDate().toString(), "amount" to money(amount), "notes" to note))
    }

    fun notifyUser(user: User, title: String, body: String, target: Pair<String, JsonObject>) {
        user.notifications.add(0, jsonOf("title" to title, "body" to body, target.first to target.second))
    }

    /** A product as [session] sees it: with its cart line, favourite, notify-me flag and stock state. */
    fun product(id: Int, session: Session, fromSearch: Boolean = false): JsonObject =
        catalogue.product(id).deepCopy().apply {
            addProperty("in_stock", catalogue.stock.getValue(id) > 0)
            addProperty("notifiable", id in session.notify)
            addProperty("from_search", fromSearch)
            session.cartLine(id)?.let { add("session_cart_item", jsonOf("id" to it.id, "quantity" to it.quantity)) }
            session.favourites.entries.firstOrNull { it.value == id }?.let { add("session_favorite_item", jsonOf("id" to it.key)) }
        }

    fun products(ids: Iterable<Int>, session: Session, fromSearch: Boolean = false): JsonArray =
        JsonArray().apply { ids.forEach { add(product(it, session, fromSearch)) } }
}

fun round(amount: Double): Double = Math.round(amount * 100) / 100.0
fun money(amount: Double): String = String.format(Locale.ROOT, "%.2f", amount)
