/*
 * Runs checkout, payment, order and address journeys end to end in a Robolectric-hosted app
 * against a ShopBackend, then checks the result both on screen and in the shop's own state: the
 * user's orders, cart and addresses. Most tests begin with signedInWithCart, which starts the app
 * to the home tab, signs in through the app's repository and then fills the cart. When a test
 * calls shopWith, it has to come before that step, because shopWith restarts the backend and
 * replaces host. The navigation helpers call one another in a fixed chain (openCart,
 * firstAddressAtCheckout, placeOrder, myOrders, orderDetails), and each one waits with
 * host.runUntil until the next screen is up before it returns.
 */
package com.telrelia.customer.jobs

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telrelia.customer.AppHost
import com.telrelia.customer.HostedTest
import com.telrelia.customer.R
import com.telrelia.customer.data.success
import com.telrelia.customer.model.DeliveryDay
import com.telrelia.customer.model.TimeSlot
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.checkout.CheckOutFragment
import com.telrelia.customer.ui.checkout.ChooseAddressFragment
import com.telrelia.customer.ui.checkout.PaymentFragment
import com.telrelia.customer.ui.addresses.MyAddressFragment
import com.telrelia.customer.ui.checkout.TrackOrderFragment
import com.telrelia.customer.ui.checkout.adapter.DeliveryTimeAdapter
import com.telrelia.customer.ui.myorder.MyOrderFragment
import com.telrelia.customer.ui.myorder.OrderDetailsFragment
import com.telrelia.customer.ui.newHome.HomeFragment
import com.telrelia.customer.ui.verification.EmailVerificationFragment
import com.telrelia.customer.util.FireBaseService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telrelia.shopbackend.Call
import com.telrelia.shopbackend.DEFAULT_DATA_FILE
import com.telrelia.shopbackend.ShopBackend
import com.telrelia.shopbackend.addAddress
import com.telrelia.shopbackend.money
import com.telrelia.shopbackend.putInCart
import java.io.File
import java.net.URL
import java.time.Instant
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Checkout, payment, orders and addresses, each from the app's start against the stand-in backend,
 * for a user signed in through the backend's code flow with the app's own repository, with products in the cart.
 * The screen is tall enough to show an order's details down to its items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h3000dp")
class CheckoutOrdersJobsTest : HostedTest() {
    /**
     * Both fields are var so that shopWith can swap in a backend started from changed data, and a
     * host bound to it, before the app starts.
     */
    private var backend = ShopBackend().start()
    private var host = AppHost(backend)
    private val phone = "501234567"
    /**
     * This is looked up again on each read, so it reflects the shop's current state; the !! throws
     * if the phone, with its prefix, was never registered.
     */
    private val user get() = backend.shop.userByPhone("+966$phone")!!

    /**
     * Because backend is a var, this stops whichever backend is current; any backend that shopWith
     * replaced was already stopped inside shopWith.
     */
    @After
    fun tearDown() = backend.stop()

    /** The start to the home tab (as AppStartTest), then sign-in through the app's own UserRepository and a cart */
    private fun signedInWithCart(name: String? = "Sara") {
        // firstStart reports whether the condition was reached, so the assertion fails the test if
        // the app never gets to the home tab.
        assertTrue(host.firstStart { host.current is MainActivity && host.fragments().any { it is HomeFragment } })
        // the app's singleton UserRepository (as Hilt injects it) signs in with the code the stand-in "sent"
        val users = Robolectric.buildService(FireBaseService::class.java).create().get().userRepository
        // Registering before the code request means requestAuth finds an existing customer; a null
        // name leaves the profile without one, and the no-name tests rely on that.
        synchronized(backend.shop) { backend.shop.register("+966$phone").name = name } // a customer with a profile
        success { users.requestVerify(LoginRequestModel(phone, code = "+966")) }
        // requestVerify makes the shop record a code under the full number; getValue throws if no
        // code was recorded, which fails the sign-in early.
        val code = backend.shop.sentCodes.getValue("+966$phone")
        success { users.requestAuth(LoginRequestModel(phone, code = code, country = "+966")) }
        // This runs only after requestAuth, so user.session is the signed-in session; it puts
        // quantity 2 of product 1 in the cart, which later asserts compare against as mapOf(1 to
        // 2).
        synchronized(backend.shop) { backend.shop.putInCart(user.session, 1, 2) }
    }

    /** Before the app starts: the stand-in shop runs on its data as [change] leaves it */
    private fun shopWith(change: (JsonObject) -> Unit) {
        // The backend built in the field initializer is already running and has to stop before its
        // replacement starts.
        backend.stop()
        // The default data is parsed and then edited in place by change through also, so the
        // caller only touches the keys it cares about.
        val data = JsonParser.parseString(File(DEFAULT_DATA_FILE).readText()).asJsonObject.also(change)
        // The changed data lives in a temporary file that is removed when the JVM exits.
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit() }
        file.writeText(data.toString())
        backend = ShopBackend(dataFile = file).start()
        host = AppHost(backend)
    }

    /**
     * This is a substring match, so "Olaya St" also matches a longer line that contains it.
     */
    private fun shows(text: String) = host.texts().any { it.contains(text) }

    /** The user taps the row [index] of a list, or the view [id] in that row */
    private fun tapRow(list: Int, index: Int = 0, id: Int = View.NO_ID) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // fails the test when the row is off screen; the tall screen in @Config keeps the rows
        // laid out.
        val row = host.current!!.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(index)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
    }

    /** The names of the checkout's invoice lines */
    private fun invoice(): List<String> = host.current!!.findViewById<RecyclerView>(R.id.rv_invoice).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    /**
     * The total is read exactly as displayed, currency suffix included, so the tests compare it
     * with money(order.total) + " SAR".
     */
    private fun totalShown() = host.current!!.findViewById<TextView>(R.id.tv_total_price).text.toString()

    /**
     * A scheduled delivery: the user picks the second slot of the second day on offer (the sheet closes, then the
     * progress dialog); returns that day and slot as the app offered them
     */
    private fun scheduleSecondSlotOfSecondDay(): Pair<DeliveryDay, TimeSlot> {
        host.tap(R.id.lin_schedule_delivery)
        // The lambda looks the view up again on every call, because the sheet's rows are only
        // bound after it opens; position 1 is the second day.
        val day = { host.dialog?.findViewById<RecyclerView>(R.id.rv_time)?.findViewHolderForAdapterPosition(1)?.itemView }
        assertTrue(host.runUntil { day() != null })
        // The day is taken from the adapter before any click, so what gets returned is what the
        // app offered, not what the backend stored.
        val offered = (host.dialog!!.findViewById<RecyclerView>(R.id.rv_time).adapter as DeliveryTimeAdapter).getItem(1)
        day()!!.findViewById<View>(R.id.rb_date).performClick()
        val slot = { day()?.findViewById<RecyclerView>(R.id.rv_time_slot)?.findViewHolderForAdapterPosition(1)?.itemView }
        // The slot list inside the day row appears only once that day's radio button is selected,
        // so the test waits for it to be shown before clicking.
        assertTrue(host.runUntil { slot()?.isShown == true })
        slot()!!.performClick()
        // This waits for the sheet to close and then for the quote's progress dialog to close, so
        // host.dialog becomes null only after both have gone.
        assertTrue(host.runUntil { host.dialog == null })
        // The !! throws if the offered day carries no slot list.
        return offered to offered.timeSlots!![1]
    }

    /** An address the user saved earlier, away from where the device is */
    private fun officeSavedEarlier() = synchronized(backend.shop) {
        val office = """{"name":"Office","address":"King Fahd Rd","building":"4","latitude":24.72,"longitude":46.68}"""
        // The backend's handler is called directly with a token issued for the user, so the
        // address exists before the app ever asks for addresses.
        backend.shop.addAddress(Call("POST", "customer/addresses", emptyMap(), office, backend.shop.issueToken(user), "device-1", "en"))
    }

    /** The user picks the payment method [index]; the app's progress dialog is up until the new quote is in */
    private fun choosePaymentMethod(index: Int) {
        tapRow(R.id.rv_payment_method, index)
        // Waiting for the progress dialog to close means the next step sees the quote for the
        // chosen method.
        assertTrue(host.runUntil { host.dialog == null })
    }

    /** The user enters a promo code at the checkout and applies it */
    private fun applyPromo(code: String) {
        host.type(R.id.et_promo, code)
        host.tap(R.id.tv_apply_promo)
    }

    private fun openCart() {
        // Setting selectedItemId switches tabs as a tap on the bottom navigation would; the wait
        // for ll_total means the cart screen has loaded its total.
        host.current!!.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_cart
        assertTrue(host.runUntil { host.current!!.findViewById<android.view.View>(R.id.ll_total)?.isShown == true })
    }

    /** The first delivery address, entered at checkout, is saved and leads to the checkout */
    private fun firstAddressAtCheckout() {
        openCart()
        // Even when an address was saved earlier, this path is expected to reach
        // ChooseAddressFragment, where the form below is filled in.
        host.tap(R.id.ll_total)
        assertTrue(host.runUntil { host.fragments().any { it is ChooseAddressFragment } })
        host.type(R.id.et_add_title, "Home")
        host.type(R.id.et_address, "Olaya St")
        host.type(R.id.et_building, "12")
        host.type(R.id.et_floor, "3")
        host.type(R.id.et_apartment, "7")
        host.tap(R.id.bt_add)
        // The message carries the visible texts, so a failure shows which screen the app stopped
        // on.
        assertTrue("checkout: ${host.texts()}", host.runUntil { host.fragments().any { it is CheckOutFragment } })
    }

    /** Places the order as the checkout offers it; it reaches the "order placed" screen */
    private fun placeOrder() {
        host.tap(R.id.bt_place_order)
        assertTrue("track: ${host.texts()}", host.runUntil { host.fragments().any { it is TrackOrderFragment } })
    }

    /** "Track" leads through the account tab to my orders */
    private fun myOrders() {
        host.tap(R.id.bt_track)
        // Waiting for the order number as well as the fragment means the list has loaded from the
        // backend, not just opened.
        assertTrue(host.runUntil { host.fragments().any { it is MyOrderFragment } && shows(order.number) })
    }

    /** A row of my orders opens the order's details */
    private fun orderDetails() {
        tapRow(R.id.rv_orders)
        // "Fresh Milk 1L" is product 1's name, so seeing it means the details have loaded down to
        // the items.
        assertTrue(host.runUntil { host.fragments().any { it is OrderDetailsFragment } && shows("Fresh Milk 1L") })
    }

    /**
     * This is the last value in the map's iteration order; values.last() throws
     * NoSuchElementException when no order exists yet.
     */
    private val order get() = user.orders.values.last()

    @Test
    fun firstDeliveryAddressAtCheckoutIsSavedAndLeadsToTheCheckout() {
        signedInWithCart()
        firstAddressAtCheckout()
        // single() also asserts that exactly one address was saved, so the form did not save
        // twice.
        assertEquals("Olaya St", user.addresses.values.single()["address"].asString)
        assertTrue(host.texts().toString(), host.texts().any { it.contains("Olaya St") })
    }

    @Test
    fun placingTheOrderEmptiesTheCartAndShowsTheOrderPlaced() {
        signedInWithCart()
        firstAddressAtCheckout()
        val total = totalShown()
        placeOrder()
        // The total shown before the tap has to match the order the backend stored, formatted the
        // same way.
        assertEquals(total, money(order.total) + " SAR")
        assertTrue(user.session.cart.isEmpty())
        assertEquals(mapOf(1 to 2), order.lines)
        assertEquals("Olaya St", order.address["address"].asString)
    }

    @Test
    fun aWrongPromoCodeIsRefusedWithTheBackendsMessage() {
        signedInWithCart()
        firstAddressAtCheckout()
        applyPromo("NOPE")
        assertTrue(host.runUntil { host.dialogMessage() != null })
        assertEquals("Invalid promo code", host.dialogMessage())
        assertFalse(host.current!!.findViewById<View>(R.id.item_promo).isShown)
    }

    @Test
    fun theCheckoutChoicesReachTheOrderAndItsInvoice() {
        signedInWithCart()
        firstAddressAtCheckout()
        val (day, slot) = scheduleSecondSlotOfSecondDay()
        choosePaymentMethod(1)
        applyPromo("FRESH5")
        // The test waits for the discount line before switching the wallet on, so the wallet is
        // quoted on top of the promo and the invoice order is deterministic.
        assertTrue(host.runUntil { "Discount" in invoice() })
        host.current!!.findViewById<CompoundButton>(R.id.sw_wallet).performClick()
        // This is the exact line order the app shows once a promo and the wallet both apply.
        assertTrue(host.runUntil { invoice() == listOf("Sub total", "Delivery", "Discount", "Wallet") })
        host.type(R.id.et_notes, "Ring the bell")
        val total = totalShown()
        placeOrder()
        // The day's epoch millis are turned into a local date in the shop's zone, and the stored
        // scheduleDate is expected as that date, a space, then the slot's name.
        val date = Instant.ofEpochMilli(day.timestamp!!).atZone(backend.shop.zone).toLocalDate()
        assertEquals("$date ${slot.name}", order.scheduleDate)
        // Payment method row 1, counted from 0, is expected to carry id 2.
        assertEquals(2, order.paymentMethod["id"].asInt)
        assertEquals("FRESH5", order.promo)
        assertTrue(order.walletUsed > 0)
        assertEquals("Ring the bell", order.notes)
        assertEquals(total, money(order.total) + " SAR")
    }

    @Test
    fun switchingBackToInstantDeliveryQuotesItAgain() {
        signedInWithCart()
        firstAddressAtCheckout()
        val instant = totalShown()
        scheduleSecondSlotOfSecondDay()
        // Waiting for the scheduled quote first stops the next check from passing on the old
        // instant total before any change arrived.
        assertTrue(host.runUntil { totalShown() != instant })
        host.tap(R.id.lin_instant_delivery)
        assertTrue(host.texts().toString(), host.runUntil { totalShown() == instant })
        placeOrder()
        assertEquals(instant, money(order.total) + " SAR")
    }

    @Test
    fun aPromoCodeAppliedEarlierIsAppliedAgainAtTheNextCheckout() {
        signedInWithCart()
        firstAddressAtCheckout()
        applyPromo("FRESH5")
        assertTrue(host.runUntil { "Discount" in invoice() })
        openCart() // back to the cart, then on to the checkout again
        host.tap(R.id.ll_total)
        // Reaching the checkout a second time is not enough; the Discount line must come back
        // without the code being typed again.
        assertTrue(host.runUntil { host.fragments().any { it is CheckOutFragment } && "Discount" in invoice() })
        placeOrder()
        assertEquals("FRESH5", order.promo)
    }

    @Test
    fun anotherSavedAddressChosenAtCheckoutIsWhereTheOrderGoes() {
        signedInWithCart()
        officeSavedEarlier()
        firstAddressAtCheckout()
        host.tap(R.id.tv_change_address)
        // Row 0 of the address sheet is expected to be the office saved earlier, not the address
        // entered at checkout.
        val office = { host.dialog?.findViewById<RecyclerView>(R.id.rv_addresses)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(host.runUntil { office() != null })
        office()!!.performClick()
        assertTrue(host.runUntil { host.current!!.findViewById<TextView>(R.id.tv_address_name).text.toString() == "Office" })
        placeOrder()
        assertEquals("Office", order.address["name"].asString)
    }

    @Test
    fun aShopWithoutScheduledDaysTakesTheOrderForInstantDelivery() {
        // Setting days to 0 in the shop data means no scheduled days are offered, yet the instant
        // order still has to go through.
        shopWith { it["delivery"].asJsonObject.addProperty("days", 0) }
        signedInWithCart()
        firstAddressAtCheckout()
        placeOrder()
        assertEquals(1, user.orders.size)
    }

    @Test
    fun aCustomerWithoutANameGivesItWhenPlacingTheOrder() {
        signedInWithCart(name = null)
        firstAddressAtCheckout()
        host.tap(R.id.bt_place_order)
        // With no name on the profile, the place-order tap opens a dialog asking for one instead
        // of placing the order.
        assertTrue(host.runUntil { host.dialog?.findViewById<EditText>(R.id.et_full_name) != null })
        host.dialog!!.findViewById<EditText>(R.id.et_full_name).setText("Nora")
        // This is the dialog's own place-order button, which shares its id with the checkout's
        // button.
        host.dialog!!.findViewById<View>(R.id.bt_place_order).performClick()
        assertTrue(host.runUntil { host.fragments().any { it is TrackOrderFragment } })
        assertEquals("Nora", user.name)
        assertEquals(1, user.orders.size)
    }

    @Test
    fun anOrderRefusedAfterTheEmailCodeIsNotPlacedWhenTheUserComesBack() {
        shopWith { it["config"].asJsonObject.addProperty("email_forced", true) }
        signedInWithCart(name = null)
        firstAddressAtCheckout()
        host.tap(R.id.bt_place_order)
        assertTrue(host.runUntil { host.dialog?.findViewById<EditText>(R.id.et_email)?.isShown == true })
        host.dialog!!.findViewById<EditText>(R.id.et_full_name).setText("Nora")
        host.dialog!!.findViewById<EditText>(R.id.et_email).setText("nora@example.com")
        host.dialog!!.findViewById<View>(R.id.bt_place_order).performClick()
        assertTrue(host.runUntil { host.fragments().any { it is EmailVerificationFragment } })
        // Stock drops to 1 while 2 are in the cart, so the order attempted after email
        // verification is refused by the backend.
        synchronized(backend.shop) { backend.shop.catalogue.stock[1] = 1 } // sold meanwhile: 2 are in the cart
        host.type(R.id.et_code, synchronized(backend.shop) { backend.shop.sentCodes.getValue("nora@example.com") })
        host.tap(R.id.bt_verify)
        assertTrue(host.runUntil { host.dialogMessage() == "Only 1 left of Fresh Milk 1L" })
        // the shop is stocked again while the user is in another app
        synchronized(backend.shop) { backend.shop.catalogue.stock[1] = 40 }
        // leaveAndReturn sends the app to the background and back, with stock restored, to check
        // that returning does not resend the refused order.
        host.leaveAndReturn()
        // The condition is never true, so this just runs the loop up to the limit given by 2
        // before the orders are checked.
        host.runUntil(2) { false }
        assertTrue(user.orders.isEmpty())
    }

    @Test
    fun aShopThatSpendsTheWalletFirstStartsTheCheckoutWithIt() {
        shopWith { it["config"].asJsonObject.addProperty("wallet_balance_forced", true) }
        signedInWithCart()
        firstAddressAtCheckout()
        // No wallet tap happens here; the Wallet line must appear from the shop's setting alone.
        assertTrue(host.runUntil { "Wallet" in invoice() })
        val total = totalShown()
        placeOrder()
        assertTrue(order.walletUsed > 0)
        assertEquals(total, money(order.total) + " SAR")
    }

    @Test
    fun anOrderWithoutAPaymentMethodIsStoppedWithTheAppsMessage() {
        // Replacing payment_methods with an empty array leaves the checkout with no method to
        // send.
        shopWith { it.add("payment_methods", JsonArray()) }
        signedInWithCart()
        firstAddressAtCheckout()
        host.tap(R.id.bt_place_order)
        assertTrue(host.runUntil { host.dialogMessage() != null })
        assertEquals(host.app.getString(R.string.payment_error), host.dialogMessage())
        // Both conditions hold only if the app stopped before calling the backend: no order, and a
        // cart still full.
        assertTrue(user.orders.isEmpty() && user.session.cart.isNotEmpty())
    }

    @Test
    fun anOnlinePaymentGoesThroughOnThePaymentPageAfterADecline() {
        signedInWithCart()
        firstAddressAtCheckout()
        choosePaymentMethod(2) // pay online
        host.tap(R.id.bt_place_order)
        assertTrue(host.runUntil { host.fragments().any { it is PaymentFragment } })
        val page = host.current!!.findViewById<WebView>(R.id.payment_web_view)
        // The order already exists on the backend, with its payUrl, before any payment is made,
        // and the WebView loaded exactly that URL.
        assertEquals(order.payUrl, shadowOf(page).lastLoadedUrl)
        // This fires the page-finished callbacks as if the page had loaded, since the shadow
        // WebView renders nothing.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks()
        // the links of the page served at pay_url, followed as the WebView would
        val html = URL(order.payUrl).readText()
        // The regex takes the href of the element with that id and unescapes &amp;, so a link like
        // "?a=1&amp;b=2" becomes "?a=1&b=2".
        fun link(id: String) = Regex("id=\"$id\" href=\"([^\"]+)\"").find(html)!!.groupValues[1].replace("&amp;", "&")
        // Calling the client's deprecated String overload directly hands the URL to the app's own
        // navigation handling.
        @Suppress("DEPRECATION") shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link("decline"))
        assertTrue(host.runUntil { host.dialogMessage() != null })
        assertEquals("The payment was declined", host.dialogMessage())
        @Suppress("DEPRECATION") shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link("pay"))
        assertTrue(host.runUntil { host.fragments().any { it is TrackOrderFragment } })
    }

    @Test
    fun myOrdersListTheOrderPlaced() {
        signedInWithCart()
        firstAddressAtCheckout()
        placeOrder()
        myOrders()
        // Locale.ROOT with %.2f gives a dot as the decimal separator and two digits, so an order
        // total of 12.5 is searched for as "12.50"; "Home" is the title entered at checkout.
        assertTrue(host.texts().toString(), shows(String.format(Locale.ROOT, "%.2f", order.total)) && shows("Home"))
    }

    @Test
    fun orderDetailsShowTheOrderAndCancelWithAReason() {
        signedInWithCart()
        firstAddressAtCheckout()
        placeOrder()
        myOrders()
        orderDetails()
        assertTrue(host.texts().toString(), shows(order.number) && shows("Olaya St"))
        host.tap(R.id.ll_cancel_order)
        assertTrue(host.runUntil { host.dialog?.findViewById<Spinner>(R.id.sp_reason) != null })
        host.dialog!!.findViewById<EditText>(R.id.et_others).setText("Ordered twice")
        // This lets the main loop run up to the limit given by 1 between typing the reason and
        // tapping cancel.
        host.runUntil(1) { false }
        host.dialog!!.findViewById<View>(R.id.bt_cancel).performClick()
        assertTrue(host.runUntil { order.cancelled })
        // The cancel row must be hidden once the order is cancelled, so the same order cannot be
        // cancelled twice.
        assertTrue(host.runUntil { !host.current!!.findViewById<View>(R.id.ll_cancel_order).isShown })
    }

    @Test
    fun theOrdersNotesAreChangedFromItsDetails() {
        signedInWithCart()
        firstAddressAtCheckout()
        placeOrder()
        myOrders()
        orderDetails()
        host.tap(R.id.tv_change_notes)
        assertTrue(host.runUntil { host.dialog?.findViewById<EditText>(R.id.et_notes) != null })
        host.dialog!!.findViewById<EditText>(R.id.et_notes).setText("Ring twice")
        host.dialog!!.findViewById<View>(R.id.bt_add_notes).performClick()
        // The backend's copy of the order has to change, not only the screen.
        assertTrue(host.runUntil { order.notes == "Ring twice" })
    }

    @Test
    fun reOrderFromMyOrdersPutsTheItemsBackInTheCart() {
        signedInWithCart()
        firstAddressAtCheckout()
        placeOrder()
        myOrders()
        // This taps the re-order view inside row 0 instead of the row, which would open the
        // details.
        tapRow(R.id.rv_orders, id = R.id.tv_re_order)
        assertTrue(host.runUntil { host.dialogMessage() != null })
        // The count is of product lines, not quantity: one line holding quantity 2.
        assertEquals("1 products were added to your cart", host.dialogMessage())
        // Placing the order emptied the cart, so quantity 2 here can only come from the re-order.
        assertEquals(2, user.session.cartLine(1)!!.quantity)
    }

    @Test
    fun myAddressesListsTheSavedAddressesAndDeletesOne() {
        signedInWithCart()
        officeSavedEarlier()
        // Switching to the account tab is done by setting the selected item, as in openCart.
        host.current!!.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_account
        assertTrue(host.runUntil { host.current!!.findViewById<View>(R.id.tv_address)?.isShown == true })
        host.tap(R.id.tv_address)
        assertTrue(host.runUntil { host.fragments().any { it is MyAddressFragment } && shows("Office") })
        tapRow(R.id.rv_addresses, id = R.id.iv_delete)
        assertTrue(host.runUntil { host.dialog != null })
        (host.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Both sides are checked: the backend deleted the address, and the list no longer shows
        // it.
        assertTrue(host.runUntil { user.addresses.isEmpty() && !shows("Office") })
    }
}
