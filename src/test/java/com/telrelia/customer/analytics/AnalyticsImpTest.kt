/*
 * Checks that AnalyticsImp reports each kind of event to Insider and to Facebook, carrying the
 * country and currency set in SaveConfig. Each test makes one AnalyticsImp call and then reads
 * back the newest matching record. Insider's instance keeps lists of events and page visits and a
 * map of purchases by order id. Facebook's created events are parsed back from Robolectric's
 * captured log by facebookEvent. setUp has to run first, since it sets the SaveConfig globals,
 * starts the Facebook SDK and only then initialises AnalyticsImp.
 */
package com.telrelia.customer.analytics

import com.telrelia.customer.HostedTest
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.Area
import com.telrelia.customer.model.CartItem
import com.telrelia.customer.model.Category
import com.telrelia.customer.model.Invoice
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.PaymentMethods
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.util.SaveConfig
import com.useinsider.insider.Insider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.Executor

/**
 * AnalyticsImp hands each report to Firebase, Facebook and Insider. What Insider got is read from its stand-in;
 * what Facebook got is read from the Facebook SDK's own debug log of each app event it creates. Firebase Analytics
 * shows nothing without a Firebase project's configuration, so it is only driven here, not read.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsImpTest : HostedTest() {

    @Before
    fun setUp() {
        // The tests expect this id back as the "country" parameter on the Insider event, the
        // Facebook events and the Insider purchase attributes.
        SaveConfig.countryId = "965"
        // The ISO code is expected as the currency of each Insider product and as fb_currency on
        // the Facebook purchase.
        SaveConfig.currencyIso = "KWD"
        val application = RuntimeEnvironment.getApplication()
        // Facebook's SDK starts itself from the app's manifest data on a device; here it gets the same data directly.
        // Its background work (settings fetch, sending events) is given an executor that runs nothing, and events
        // are sent only on an explicit flush, so the test contacts nothing.
        FacebookSdk.setExecutor(Executor { })
        FacebookSdk.setApplicationId("1234567890")
        FacebookSdk.setClientToken("client-token")
        FacebookSdk.sdkInitialize(application)
        // Debug mode together with the APP_EVENTS logging behaviour makes the SDK log every app
        // event it creates, which is the only place facebookEvent can read Facebook's side from.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY)
        // AnalyticsImp is given the application only after the SDK setup above, so every test's
        // calls run against a started SDK.
        AnalyticsImp.initWithContext(application)
    }

    @Test
    fun eventGoesToEachProviderWithTheCountry() {
        // The flag is false here, which makes this a plain event; in the products test it is true
        // and the same kind of call becomes a page visit instead.
        AnalyticsImp.logEvent("banner_click", false, mapOf("banner_id" to "7"))

        val insiderEvent = Insider.Instance.events.last()
        assertEquals("banner_click", insiderEvent.name)
        // The country from SaveConfig is added to the caller's parameters, so the one given entry
        // becomes two.
        assertEquals(mapOf("banner_id" to "7", "country" to "965"), insiderEvent.parameters)

        val facebookEvent = facebookEvent("banner_click")
        assertEquals("7", facebookEvent.getString("banner_id"))
        assertEquals("965", facebookEvent.getString("country"))
    }

    @Test
    fun productsViewIsAListingVisitForInsiderAndAContentViewForFacebook() {
        // Counted before the call so the test can show that no plain Insider event was added.
        val eventsBefore = Insider.Instance.events.size

        AnalyticsImp.logEvent("products", true, mapOf("default_name" to "Dairy"))

        assertEquals(eventsBefore, Insider.Instance.events.size)
        // With the flag set, a "products" call is expected as a LISTING page visit whose taxonomy
        // is the default_name value, here Dairy.
        val visit = Insider.Instance.pageVisits.last()
        assertEquals(Insider.PageVisit.LISTING, visit.page)
        assertEquals(listOf("Dairy"), visit.taxonomy)

        // On the Facebook side the same call is a content view of type product_group that still
        // carries default_name.
        val contentView = facebookEvent("fb_mobile_content_view")
        assertEquals("product_group", contentView.getString("fb_content_type"))
        assertEquals("Dairy", contentView.getString("default_name"))
    }

    @Test
    fun cartVisitGoesToInsiderAsCartPageAndToFacebookAsShoppingCart() {
        // Price 2.0 with discount price 1.5: Insider is expected to get unit price 1.5, sale price
        // 2.0 and a promotion discount of 2.0 - 1.5 = 0.5.
        val milk = Product(
            id = 11, formattedId = "P-11", defaultName = "Milk", image = "milk.png",
            category = Category(defaultName = "Dairy"), price = 2.0, discountPrice = 1.5
        )

        // The string passed with the cart is the discounted line total, 3 × 1.5 = 4.5.
        AnalyticsImp.logVisitCartPage(listOf(SessionCart(id = 1, product = milk, quantity = 3)), "4.5")

        val visit = Insider.Instance.pageVisits.last()
        assertEquals(Insider.PageVisit.CART, visit.page)
        val product = visit.products.single()
        assertEquals("P-11", product.productId)
        assertEquals("Milk", product.name)
        // Only a category is set on the product, so the second taxonomy slot is expected to be
        // null.
        assertEquals(listOf("Dairy", null), product.taxonomy)
        assertEquals(1.5, product.unitPrice, 0.0)
        assertEquals("KWD", product.currency)
        assertEquals(3, product.quantity)
        assertEquals(2.0, product.salePrice!!, 0.0)
        assertEquals(0.5, product.promotionDiscount!!, 0.0)

        assertEquals("965", facebookEvent("shopping_cart").getString("country"))
    }

    @Test
    fun purchaseGoesToInsiderUnderTheOrderAndToFacebookAsPurchaseOfTheSubTotal() {
        // One order line of two at 1.5 each (2.0 before discount). The invoice values carry signs,
        // "+0.5" and "-0.2", and the Insider attributes are expected without them.
        val order = OrderBean(
            id = 501,
            address = Addresse(
                id = 3, name = "Home",
                area = Area(id = 4, defaultName = "Salmiya", inventoryId = 9, inventoryName = "Salmiya store")
            ),
            paymentMethod = PaymentMethods(id = 2, defaultName = "Cash"),
            scheduledDate = "2026-12-11",
            promo = "SAVE",
            orderItems = mutableListOf(
                CartItem(
                    id = 11, formattedId = "P-11", defaultName = "Milk", image = "milk.png",
                    quantity = 2, productPrice = 2.0, productDiscountPrice = 1.5
                )
            ),
            invoiceItems = listOf(
                Invoice(key = "sub_total", value = "3.0"),
                Invoice(key = "delivery_fees", value = "+0.5"),
                Invoice(key = "discount", value = "-0.2"),
                Invoice(key = "total", value = "3.3")
            )
        )

        AnalyticsImp.logPurchaseEvent(order)

        // Insider purchases are keyed by the order id as a string, so order 501 is looked up as
        // "501".
        val product = Insider.Instance.purchases.getValue("501").single()
        assertEquals("P-11", product.productId)
        assertEquals(1.5, product.unitPrice, 0.0)
        assertEquals(2, product.quantity)
        assertEquals(2.0, product.salePrice!!, 0.0)
        assertEquals(0.5, product.promotionDiscount!!, 0.0)
        val attributes = product.customAttributes
        assertEquals("3", attributes["address_id"])
        assertEquals("Salmiya", attributes["area_name"])
        assertEquals("9", attributes["store_id"])
        assertEquals("Cash", attributes["payment_method"])
        assertEquals("SAVE", attributes["promo_code"])
        assertEquals("965", attributes["country"])
        assertEquals("3.0", attributes["sub_total"])
        assertEquals("0.5", attributes["delivery_fees"])
        assertEquals("0.2", attributes["discount"])
        assertEquals("3.3", attributes["total"])

        val purchase = facebookEvent("fb_mobile_purchase")
        // Facebook's purchase value is the sub_total entry, 3.0, and not the total of 3.3 that
        // adds delivery and subtracts the discount.
        assertEquals(3.0, purchase.getDouble("_valueToSum"), 0.0)
        assertEquals("KWD", purchase.getString("fb_currency"))
        // The item count is the number of order lines, 1, not the quantity of 2.
        assertEquals("1", purchase.getString("fb_num_items"))
        val content = JSONArray(purchase.getString("fb_content")).getJSONObject(0)
        // Facebook content uses the numeric product id 11, whereas Insider gets the formatted
        // "P-11".
        assertEquals("11", content.getString("id"))
        assertEquals(2, content.getInt("quantity"))
        // The store name is expected to come from the address area's inventoryName.
        assertEquals("Salmiya store", purchase.getString("store_name"))
    }

    /** The last app event of that name that Facebook's SDK logged as created. */
    private fun facebookEvent(name: String): JSONObject {
        // Each matching log message is this prefix, then the event's JSON, then one closing
        // character, which the substring drops. last takes the newest event with the given name
        // and throws NoSuchElementException when none was logged.
        val prefix = "Created app event '"
        return ShadowLog.getLogsForTag("FacebookSDK.AppEvents")
            .map { it.msg }
            .filter { it.startsWith(prefix) }
            .map { JSONObject(it.substring(prefix.length, it.length - 1)) }
            .last { it.getString("_eventName") == name }
    }
}
