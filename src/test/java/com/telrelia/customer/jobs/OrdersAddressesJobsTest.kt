/*
 * Drives order and address journeys in a Robolectric-hosted app. Earlier orders and addresses are
 * created by calling the backend's handlers directly with Calls built for the signed-in user, then
 * the app is navigated to check what it shows and what it sends back. signedIn has to run first:
 * it sets the lateinit users repository and registers the user that user, asTheUser and newest
 * read. Navigation helpers build on one another (myOrders, newestOrderDetails,
 * detailsOfAnOrderPlacedEarlier, rateSheetOfAnOrderPlacedEarlier; myAddresses, mapToAddAnAddress),
 * each waiting with host.runUntil before it returns. Address tests on the map install the HMS Core
 * package first, so the app shows its HMS map.
 */
package com.telrelia.customer.jobs

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telrelia.customer.AppHost
import com.telrelia.customer.HostedTest
import com.telrelia.customer.R
import com.telrelia.customer.data.success
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.addresses.AddAddressFragment
import com.telrelia.customer.ui.addresses.EditAddressFragment
import com.telrelia.customer.ui.addresses.MapFragment
import com.telrelia.customer.ui.addresses.MyAddressFragment
import com.telrelia.customer.ui.myorder.MyOrderFragment
import com.telrelia.customer.ui.myorder.OrderDetailsFragment
import com.telrelia.customer.ui.newHome.HomeFragment
import com.telrelia.customer.util.FireBaseService
import com.telrelia.customer.util.SvgRatingBar
import com.telrelia.shopbackend.Call
import com.telrelia.shopbackend.Order
import com.telrelia.shopbackend.cancelOrder
import com.telrelia.shopbackend.ShopBackend
import com.telrelia.shopbackend.addAddress
import com.telrelia.shopbackend.createOrder
import com.telrelia.shopbackend.putInCart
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
import android.content.pm.PackageInfo
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.LatLng

/**
 * Orders and addresses past what CheckoutOrdersJobsTest covers: paging of my orders, the order's
 * details (steps, items, invoice, copied id, chat), reschedule, payment change and rating, adding and editing an
 * address; each from the app's start against the stand-in backend, for a user signed in with the app's repository
 * whose earlier orders the backend placed with its own handlers.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersAddressesJobsTest : HostedTest() {
    /**
     * Unlike the checkout tests, the data is never changed here, so backend and host stay fixed
     * for each test instance.
     */
    private val backend = ShopBackend().start()
    private val host = AppHost(backend)
    private val phone = "501234567"
    private val user get() = backend.shop.userByPhone("+966$phone")!!

    @After
    fun tearDown() = backend.stop()

    /** The app's singleton UserRepository, as Hilt injects it */
    private lateinit var users: UserRepository

    /** The start to the home tab (as AppStartTest), then sign-in through the app's own UserRepository */
    private fun signedIn() {
        assertTrue(host.firstStart { host.current is MainActivity && host.fragments().any { it is HomeFragment } })
        users = Robolectric.buildService(FireBaseService::class.java).create().get().userRepository
        synchronized(backend.shop) { backend.shop.register("+966$phone").name = "Sara" }
        success { users.requestVerify(LoginRequestModel(phone, code = "+966")) }
        val code = backend.shop.sentCodes.getValue("+966$phone")
        success { users.requestAuth(LoginRequestModel(phone, code = code, country = "+966")) }
    }

    /** A POST of the user's, for one of the backend's own handlers */
    private fun asTheUser(path: String, body: String) =
        Call("POST", path, emptyMap(), body, backend.shop.issueToken(user), "device-1", "en")

    /** The user saved the address "Home" earlier */
    private fun addressSaved() = synchronized(backend.shop) {
        val home = """{"name":"Home","address":"Olaya St","building":"12","floor":"3","apartment":"7","latitude":24.7136,"longitude":46.6753}"""
        // This runs the backend's own address handler, so the address is stored in the same form
        // the app would have created.
        backend.shop.addAddress(asTheUser("customer/addresses", home))
    }

    /** The user placed [count] orders of milk for instant delivery to "Home" earlier */
    private fun ordersPlacedEarlier(count: Int) = synchronized(backend.shop) {
        // addressSaved synchronizes on the same monitor again, which is allowed because JVM
        // monitors are reentrant.
        addressSaved()
        repeat(count) {
            // Each order gets its own cart of one milk, and the orders are created in sequence, so
            // newest is the last one created.
            backend.shop.putInCart(user.session, 1, 1)
            // delivery_method 1 is the instant delivery that the helper's comment describes.
            backend.shop.createOrder(asTheUser("customer/orders", """{"delivery_method":1}"""))
        }
    }

    private fun shows(text: String) = host.texts().any { it.contains(text) }

    /** The row [index] of a list inside [root] */
    private fun row(root: View, list: Int, index: Int = 0): View =
        root.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(index)!!.itemView

    private fun selectTab(item: Int) {
        host.current!!.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
    }

    /** Account → my orders, showing the newest order */
    private fun myOrders() {
        selectTab(R.id.navigation_account)
        assertTrue(host.runUntil { host.current!!.findViewById<View>(R.id.tv_orders)?.isShown == true })
        host.tap(R.id.tv_orders)
        // The newest order's number has to be shown, which means the first page has loaded.
        assertTrue(host.runUntil { host.fragments().any { it is MyOrderFragment } && shows(newest.number) })
    }

    /** My orders → the newest order's details */
    private fun newestOrderDetails() {
        myOrders()
        // Row 0 is expected to be the newest order, and the next wait checks this through its
        // number on the details.
        row(host.current!!.window.decorView, R.id.rv_orders).performClick()
        assertTrue(host.runUntil { host.fragments().any { it is OrderDetailsFragment } && shows(newest.number) })
    }

    /** Signed in, with an order placed earlier, its details opened */
    private fun detailsOfAnOrderPlacedEarlier() {
        signedIn()
        ordersPlacedEarlier(1)
        newestOrderDetails()
    }

    /** The sheet to rate an order placed earlier, opened from its details */
    private fun rateSheetOfAnOrderPlacedEarlier() {
        detailsOfAnOrderPlacedEarlier()
        host.tap(R.id.ll_add_rate)
        assertTrue(host.runUntil { host.dialog?.findViewById<View>(R.id.rate_bar) != null })
    }

    private val newest get() = user.orders.values.last()

    @Test
    fun myOrdersLoadTheNextPageWhenScrolledToTheEnd() {
        signedIn()
        // With a page size of 15, 16 orders give a first page of 15 and a second page of 1.
        ordersPlacedEarlier(16) // the backend pages by 15
        myOrders()
        val list = host.current!!.findViewById<RecyclerView>(R.id.rv_orders)
        assertEquals(15, list.adapter!!.itemCount)
        // A scroll far past the end reaches the last row, which is expected to trigger loading the
        // next page.
        list.scrollBy(0, 100_000)
        assertTrue(host.runUntil { list.adapter!!.itemCount == 16 })
        list.scrollBy(0, 100_000)
        // The order created first sits on the second page, so its number shows only after that
        // page loads and the list scrolls to it.
        assertTrue(host.runUntil { shows(user.orders.values.first().number) })
    }

    /**
     * The tall screen lets the items, which sit below the invoice, be laid out and read.
     */
    @Config(qualifiers = "w320dp-h3000dp") // the items are below the invoice
    @Test
    fun orderDetailsShowStepsItemsAndInvoiceAndCopyTheOrderId() {
        detailsOfAnOrderPlacedEarlier()
        host.tap(R.id.tv_show_item)
        assertTrue(host.runUntil { shows("Fresh Milk 1L") && shows("Sub total") && shows("Delivery") })
        host.tap(R.id.iv_order_menu)
        assertTrue(host.runUntil { host.dialogTexts().containsAll(listOf("Placed", "Preparing", "On the way", "Delivered")) })
        host.dialog!!.dismiss()
        host.tap(R.id.tv_order_id)
        val clipboard = host.app.getSystemService(ClipboardManager::class.java)
        // The copied text is "Order ID " followed by the order number, not the number alone.
        assertEquals("Order ID ${newest.number}", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun anOrderIsRescheduledToAnotherSlot() {
        detailsOfAnOrderPlacedEarlier()
        host.tap(R.id.tv_reschedule)
        // The sheet is ready only once both the day list and the slot list are present.
        assertTrue(host.runUntil { host.dialog?.findViewById<View>(R.id.rv_time) != null && host.dialog!!.findViewById<View>(R.id.rv_time_slot) != null })
        val day = row(host.dialog!!.window!!.decorView, R.id.rv_time)
        // This picks the first slot of the first day; its name is read after the click, from the
        // same row.
        row(day, R.id.rv_time_slot).performClick()
        val slot = row(day, R.id.rv_time_slot).findViewById<TextView>(R.id.tv_name).text.toString()
        host.dialog!!.findViewById<View>(R.id.bt_save).performClick()
        // The stored scheduleDate ends with the slot's name, which is why endsWith is enough here.
        assertTrue(host.runUntil { newest.scheduleDate.endsWith(slot) })
        assertTrue(host.runUntil { host.dialogMessage() == "Your order has been updated" && shows(newest.scheduleDate) })

        // a slot picked and the sheet closed, or a slot picked and then another day: save keeps the order as it is
        host.dialog!!.dismiss()
        // The schedule stored after the save above is the baseline the two no-change cases compare
        // against.
        val scheduled = newest.scheduleDate
        // Rows are looked up fresh each time, because every reschedule tap opens a new sheet.
        val dayRow = { index: Int -> host.dialog?.findViewById<RecyclerView>(R.id.rv_time)?.findViewHolderForAdapterPosition(index)?.itemView }
        fun pickTheNextDaysFirstSlot() {
            host.tap(R.id.tv_reschedule)
            assertTrue(host.runUntil { dayRow(1) != null })
            dayRow(1)!!.findViewById<View>(R.id.rb_date).performClick()
            assertTrue(host.runUntil { dayRow(1)?.findViewById<View>(R.id.rv_time_slot)?.isShown == true })
            row(dayRow(1)!!, R.id.rv_time_slot).performClick()
            // This waits for day 0's row to exist, so the sheet is still open and its list laid
            // out after the slot click.
            assertTrue(host.runUntil { dayRow(0) != null })
        }
        fun saveKeepsTheOrderAsItIs() {
            host.dialog!!.findViewById<View>(R.id.bt_save).performClick()
            // The condition is never true, so this runs the loop up to the limit given by 2,
            // giving any unwanted update time to reach the backend.
            host.runUntil(2) { false }
            assertEquals(scheduled, newest.scheduleDate)
            host.dialog!!.findViewById<View>(R.id.iv_close).performClick()
        }
        pickTheNextDaysFirstSlot()
        // First case: a slot is picked, then the sheet closes; the reopened sheet is saved without
        // any new pick.
        host.dialog!!.findViewById<View>(R.id.iv_close).performClick()
        host.tap(R.id.tv_reschedule)
        assertTrue(host.runUntil { dayRow(0) != null })
        saveKeepsTheOrderAsItIs()
        pickTheNextDaysFirstSlot()
        // Second case: a slot is picked on day 1, then day 0 is selected, which leaves no slot
        // picked for that day.
        dayRow(0)!!.findViewById<View>(R.id.rb_date).performClick()
        saveKeepsTheOrderAsItIs()
    }

    @Test
    fun anOrdersPaymentMethodIsChanged() {
        detailsOfAnOrderPlacedEarlier()
        host.tap(R.id.tv_change_payment)
        assertTrue(host.runUntil { host.dialog?.findViewById<RecyclerView>(R.id.rv_payment)?.findViewHolderForAdapterPosition(1) != null })
        row(host.dialog!!.window!!.decorView, R.id.rv_payment, 1).performClick()
        host.dialog!!.findViewById<View>(R.id.bt_save).performClick()
        // Payment row 1 is expected to be id 2, and its name "Card on delivery" then shows on the
        // details.
        assertTrue(host.runUntil { newest.paymentMethod["id"].asInt == 2 })
        assertTrue(host.runUntil { shows("Card on delivery") })
        host.tap(R.id.tv_change_payment)
        assertTrue(host.runUntil { host.dialog?.findViewById<RecyclerView>(R.id.rv_payment)?.findViewHolderForAdapterPosition(0) != null })
        row(host.dialog!!.window!!.decorView, R.id.rv_payment, 0).performClick()
        host.dialog!!.findViewById<View>(R.id.bt_save).performClick()
        // Going back to row 0 checks that the change works in both directions, returning the order
        // to id 1.
        assertTrue(host.runUntil { newest.paymentMethod["id"].asInt == 1 })
    }

    @Test
    fun anOrderIsRatedWithStarsAndAComment() {
        rateSheetOfAnOrderPlacedEarlier()
        // The rating is set directly on the SvgRatingBar, without touch input.
        host.dialog!!.findViewById<SvgRatingBar>(R.id.rate_bar).rating = 4f
        host.dialog!!.findViewById<EditText>(R.id.et_comment).setText("Fresh and on time")
        // This is the sheet's submit view, which shares its id with the details' rate button.
        host.dialog!!.findViewById<View>(R.id.ll_add_rate).performClick()
        assertTrue(host.runUntil { newest.rate != null })
        // A delta of 0.0 requires the 4 stars to be stored exactly as 4.0.
        assertEquals(4.0, newest.rate!!["rate"].asDouble, 0.0)
        assertEquals("Fresh and on time", newest.rate!!["comment"].asString)
        // After rating, the details show the rating card and hide the rate button, so the order
        // cannot be rated again.
        assertTrue(host.runUntil { host.current!!.findViewById<View>(R.id.card_rate).isShown && !host.current!!.findViewById<View>(R.id.ll_add_rate).isShown })
    }

    /** Account → my addresses */
    private fun myAddresses() {
        selectTab(R.id.navigation_account)
        assertTrue(host.runUntil { host.current!!.findViewById<View>(R.id.tv_address)?.isShown == true })
        host.tap(R.id.tv_address)
        assertTrue(host.runUntil { host.fragments().any { it is MyAddressFragment } })
    }

    /** The device has no Google Play services (as here) but HMS Core (its package): the app's map is the HMS map */
    private fun hmsCoreInstalled() {
        // Robolectric's shadow PackageManager adds the package, so the app finds it installed.
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
    }

    /**
     * single() fails when no MapFragment, or more than one, is on screen.
     */
    private val map get() = host.fragments().filterIsInstance<MapFragment>().single()

    /** Signed in on a device with HMS Core, my addresses → "add" opens the map */
    private fun mapToAddAnAddress() {
        signedIn()
        hmsCoreInstalled()
        myAddresses()
        shadowOf(host.current!!).clickMenuItem(R.id.add)
        assertTrue(host.runUntil { host.fragments().any { it is MapFragment } })
    }

    /** The user moves the map (the HMS map the MapFragment shows) until [latitude], [longitude] is at its centre */
    private fun mapMovedTo(latitude: Double, longitude: Double) {
        // The camera is moved inside getMapAsync because the map object is only handed over
        // through that callback.
        host.current!!.findViewById<MapView>(R.id.map_view).getMapAsync { map ->
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 16f))
        }
        // The check uses exact Double equality, so the fragment has to report the very values the
        // camera was moved to.
        assertTrue(host.runUntil { map.currentLat == latitude && map.currentLon == longitude })
    }

    @Test
    fun anAddressIsAddedOnTheMapAndItsForm() {
        mapToAddAnAddress()
        // deviceAt sets the device location, which the map is expected to centre on without the
        // user moving it.
        host.deviceAt(24.75, 46.70) // the map centres on the device
        assertTrue(host.runUntil { map.currentLat == 24.75 && map.currentLon == 46.70 })
        host.tap(R.id.bt_confirm)
        assertTrue(host.runUntil { host.fragments().any { it is AddAddressFragment } })
        host.type(R.id.et_add_title, "Work")
        host.type(R.id.et_address, "Tahlia St")
        host.type(R.id.et_building, "8")
        host.type(R.id.et_floor, "2")
        host.type(R.id.et_apartment, "5")
        host.tap(R.id.bt_add)
        assertTrue(host.runUntil { host.fragments().any { it is MyAddressFragment } && shows("Work") })
        val saved = user.addresses.values.single()
        assertEquals("Tahlia St", saved["address"].asString)
        // A tolerance of 1e-6 allows for rounding in the stored coordinates.
        assertEquals(24.75, saved["latitude"].asDouble, 1e-6)
        assertEquals(46.70, saved["longitude"].asDouble, 1e-6)
    }

    @Test
    fun anAddressIsMovedOnTheMapAndRenamed() {
        signedIn()
        hmsCoreInstalled()
        addressSaved()
        myAddresses()
        assertTrue(host.runUntil { shows("Home") })
        // This taps the edit icon in the first row, which opens the map before the form.
        row(host.current!!.window.decorView, R.id.rv_addresses).findViewById<View>(R.id.iv_edit).performClick()
        assertTrue(host.runUntil { host.fragments().any { it is MapFragment } })
        mapMovedTo(24.76, 46.71)
        host.tap(R.id.bt_confirm)
        assertTrue(host.runUntil { host.fragments().any { it is EditAddressFragment } })
        host.type(R.id.et_add_title, "Parents")
        host.tap(R.id.bt_edit)
        assertTrue(host.runUntil { host.fragments().any { it is MyAddressFragment } && shows("Parents") })
        val saved = user.addresses.values.single()
        assertEquals("Parents", saved["name"].asString)
        // Only the title was changed on the form, so the street has to stay as it was saved.
        assertEquals("Olaya St", saved["address"].asString)
        assertEquals(24.76, saved["latitude"].asDouble, 1e-6)
    }

    /** The shop cancels [order] with its own handler (first cancellation reason) */
    private fun cancelledByTheShop(order: Order) = synchronized(backend.shop) {
        // Reason id "1" is passed the way a query string would carry it, as a list of strings.
        val query = mapOf("cancellation_reasons_id" to listOf("1"))
        val call = Call("DELETE", "customer/orders/${order.id}", query, "", backend.shop.issueToken(user), "device-1", "en")
        // The handler reads the order id from pathParameters, which are set after the Call is
        // built.
        call.pathParameters = mapOf("id" to order.id.toString())
        backend.shop.cancelOrder(call)
    }

    /**
     * isShown is false when the view or any of its ancestors is not visible.
     */
    private fun isShown(id: Int) = host.current!!.findViewById<View>(id).isShown

    @Test
    fun aCancelledOrderShowsItsStatusAndOffersOnlyReOrder() {
        signedIn()
        ordersPlacedEarlier(1)
        cancelledByTheShop(newest)
        myOrders()
        assertTrue(shows("Cancelled"))
        // The step tracker in the orders list is hidden for a cancelled order.
        assertFalse(isShown(R.id.rv_state))
        newestOrderDetails()
        assertTrue(shows("Cancelled") && isShown(R.id.ll_re_order))
        listOf(R.id.ll_action_cancel_edit, R.id.tv_reschedule, R.id.tv_change_payment, R.id.ll_add_rate, R.id.iv_order_menu)
            .forEach { assertFalse(host.current!!.resources.getResourceEntryName(it), isShown(it)) }
    }

    @Test
    fun aRatingWithoutStarsIsAskedForAndNotSent() {
        rateSheetOfAnOrderPlacedEarlier()
        host.dialog!!.findViewById<View>(R.id.ll_add_rate).performClick()
        assertTrue(host.runUntil { host.dialogMessage() == "Please choose a rating" })
        // The backend must hold no rating, so the app stopped before sending anything.
        assertEquals(null, newest.rate)
    }

    /** The order details' chat: the first time about an order sends its id (and keeps it in `order_list`), then only opens the chat */
    @Test
    fun chattingAboutAnOrderSendsItsIdOnceAndOpensTheConversation() {
        detailsOfAnOrderPlacedEarlier()
        val chat = Freshchat.getInstance(host.app)
        // Counts are taken before the tap, so messages and conversations from before the test do
        // not count.
        val sent = chat.sentMessages.size
        val shown = chat.shownConversations.size
        host.tap(R.id.iv_chat)
        assertTrue(host.runUntil { chat.shownConversations.size == shown + 1 })
        assertEquals("Order ID ${newest.number}", chat.sentMessages.drop(sent).single().message)
        // The repository's fresh order list has to contain the order number, which is what makes a
        // later chat skip sending it; orEmpty covers a null list.
        assertTrue(host.runUntil { success { users.loadFreshOrderList() }.data.orEmpty().contains(newest.number) })
        host.tap(R.id.iv_chat)
        assertTrue(host.runUntil { chat.shownConversations.size == shown + 2 })
        // The second tap opens the conversation again but sends no new message.
        assertEquals(sent + 1, chat.sentMessages.size)
    }

    @Test
    fun aPointOutsideTheDeliveryAreasIsRefusedOnTheMap() {
        mapToAddAnAddress()
        // These coordinates are expected to lie outside every delivery area in the shop data.
        mapMovedTo(30.04, 31.24)
        host.tap(R.id.bt_confirm)
        assertTrue(host.runUntil { host.dialogMessage() == "We do not deliver to this location yet" })
        // The app stays on the map and never opens the address form.
        assertTrue(host.fragments().any { it is MapFragment } && host.fragments().none { it is AddAddressFragment })
    }

    @Test
    fun theCancellationReasonPickedReachesTheShopAndMyOrdersShowTheOrderCancelled() {
        detailsOfAnOrderPlacedEarlier()
        host.tap(R.id.ll_cancel_order)
        // A count of 3 means the reasons have loaded into the spinner.
        assertTrue(host.runUntil { host.dialog?.findViewById<Spinner>(R.id.sp_reason)?.count == 3 })
        // Spinner position 1 is expected to send reason id 2.
        host.dialog!!.findViewById<Spinner>(R.id.sp_reason).setSelection(1)
        host.dialog!!.findViewById<View>(R.id.bt_cancel).performClick()
        assertTrue(host.runUntil { newest.cancelled })
        assertEquals(2, newest.cancellationReasonId)
        assertTrue(host.runUntil { !isShown(R.id.ll_cancel_order) })
        host.tap(R.id.iv_back)
        // back in my orders, the row is updated in place from the details' result
        assertTrue(host.runUntil { host.fragments().any { it is MyOrderFragment } && shows("Cancelled") })
        // The list still has one row, so the cancelled order was updated in place, not added
        // again.
        assertEquals(1, host.current!!.findViewById<RecyclerView>(R.id.rv_orders).adapter!!.itemCount)
    }
}
