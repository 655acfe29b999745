/*
 * Drives the app's data-layer jobs through AppGraph's repositories against a ShopBackend started
 * for each test, checking what the repositories return. These jobs are sign-in, cart, favourites,
 * addresses, checkout, orders, search, config and profile. The helpers build on one another:
 * placeOrder uses addToCart and addAddress, and needs a user already signed in through signIn.
 * Because start creates a fresh backend and AppGraph, the cart, orders and stored session do not
 * carry over between tests.
 */
package com.telrelia.customer.data

import com.telrelia.customer.HostedTest
import com.telrelia.customer.model.request.AddAddressRequest
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.CancelOrderRequest
import com.telrelia.customer.model.request.CheckOutRequestModel
import com.telrelia.customer.model.request.ConfigRequestBean
import com.telrelia.customer.model.request.GetOrderRequest
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.model.request.OrderRequest
import com.telrelia.customer.model.request.ProductDetailsRequestModel
import com.telrelia.customer.model.request.ProductRequestModel
import com.telrelia.customer.model.request.SearchRequest
import com.telrelia.customer.model.request.ValidateRequestModel
import com.telrelia.shopbackend.ShopBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's data-layer jobs through its own repositories, against the stand-in shop backend (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest : HostedTest() {
    private lateinit var backend: ShopBackend
    private lateinit var app: AppGraph

    @Before
    fun start() {
        backend = ShopBackend().start()
        // The property is set from the running backend before AppGraph builds its clients. stop
        // clears it again so it does not leak into the next test.
        System.setProperty("telrelia.base_url", backend.baseUrl)
        app = AppGraph(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        // Stopping the backend first and only then clearing the property mirrors the start order
        // in reverse.
        backend.stop()
        System.clearProperty("telrelia.base_url")
    }

    /** Signs in by phone and the one-time code the stand-in "sent" (it has no SMS; it keeps the codes). */
    private fun signIn(phone: String = "501234567") {
        // The first call only asks for a code; here code carries the dial code. The backend keeps
        // the generated code under dial code plus phone, for example "+966501234567".
        success { app.userRepository.requestVerify(LoginRequestModel(phone, code = "+966")) }
        val code = backend.shop.sentCodes.getValue("+966$phone")
        // The auth call sends the kept code, with the dial code moved to the country field.
        success { app.userRepository.requestAuth(LoginRequestModel(phone, code = code, country = "+966")) }
    }

    private fun addToCart(productId: Int) =
        success { app.homeRepository.requestAddCart(AddCartFavouriteRequestModel(product_id = productId)) }

    private fun addAddress() = success {
        // data!! fails the test if the backend answered without the new address.
        app.orderRepository.requestAddAddress(AddAddressRequest(address = "Olaya St", building = "12", latitude = 24.7, longitude = 46.7, name = "Home"))
    }.data!!

    /** Adds product 1 to the cart and places the order for the first slot on offer. */
    private fun placeOrder(): Int {
        addToCart(1)
        val address = addAddress()
        // Checkout needs a filled cart and an address. It offers delivery days with time slots,
        // and the first slot of the first day is used along with the first payment method.
        val checkout = success { app.orderRepository.requestCheckOutData(CheckOutRequestModel(address_id = address.id)) }.data!!
        val slot = checkout.deliveryDays!!.first().timeSlots!!.first()
        val order = OrderRequest(address.id, checkout.paymentMethods!!.first().id, scheduledAt = slot.timestamp, deliveryMethod = 2)
        // The order id comes back from the create call; the chained !! fail the test if the
        // backend returned no order.
        return success { app.orderRepository.requestCreateOrder(order) }.data!!.id!!
    }

    @Test
    fun signInWithPhoneAndCodeStoresTheToken() {
        signIn()

        // The token is read back through the repository after sign-in, showing that requestAuth
        // stored it.
        val token = success { app.userRepository.loadToken() }.data
        assertTrue(!token.isNullOrEmpty())
        assertNotNull(success { app.userRepository.requestGetProfile() }.data!!.id)
    }

    @Test
    fun wrongOneTimeCodeGivesTheErrorBranch() {
        success { app.userRepository.requestVerify(LoginRequestModel("501234567", code = "+966")) }
        // Adding 1 modulo 10000 always gives a different four-digit code, for example 9999 becomes
        // 0, which "%04d" prints as "0000".
        val wrong = (backend.shop.sentCodes.getValue("+966501234567").toInt() + 1) % 10000

        val response = answer { app.userRepository.requestAuth(LoginRequestModel("501234567", code = "%04d".format(wrong), country = "+966")) }

        // A wrong code is expected in the ApiError2 branch, with the backend's message in the
        // body, and no token stored afterwards.
        assertTrue(response is NetworkResponse.ApiError2)
        assertEquals("The verification code is wrong", (response as NetworkResponse.ApiError2).body.message)
        assertTrue(success { app.userRepository.loadToken() }.data.isNullOrEmpty())
    }

    @Test
    fun addingAProductToTheCartListsItAndRaisesTheCount() {
        signIn()

        val added = addToCart(7)

        // The add call already reports the cart count, 1 after the first product.
        assertEquals(1, added.cartItemsCount)
        val cart = success { app.homeRepository.requestCart() }
        assertEquals(listOf(7), cart.data!!.data!!.map { it.product!!.id })
        assertEquals(1, cart.cartItemsCount)
    }

    @Test
    fun changingACartLineSetsItsQuantity() {
        signIn()
        val line = addToCart(7).data!!

        // The cart line is addressed by its cart id, not by the product id.
        success { app.homeRepository.requestUpdateCart(AddCartFavouriteRequestModel(quantity = 3, cart_id = line.id)) }

        assertEquals(3, success { app.homeRepository.requestCart() }.data!!.data!!.single().quantity)
    }

    @Test
    fun favouriteProductIsListedAndMovesToTheCart() {
        signIn()

        success { app.homeRepository.requestAddFavourite(AddCartFavouriteRequestModel(product_id = 19)) }

        assertEquals(listOf(19), success { app.homeRepository.requestFavourite(ProductRequestModel()) }.data!!.data!!.map { it!!.product!!.id })
        // Moving favourites to the cart is expected to leave one cart line, for product 19.
        success { app.homeRepository.requestAddFavToCart() }
        assertEquals(1, success { app.homeRepository.requestCart() }.cartItemsCount)
    }

    @Test
    fun addedAddressIsListed() {
        signIn()

        val address = addAddress()

        val listed = success { app.orderRepository.requestGetAddress(AddAddressRequest()) }.data!!.data!!
        assertEquals(listOf(address.id), listed.map { it.id })
        // An address placed at 24.7, 46.7 is expected to fall in area 1; the same point counts as
        // covered in the next test.
        assertEquals(1, listed.single().area!!.id)
    }

    @Test
    fun locationOutsideTheCoveredAreasIsNotCovered() {
        // 10.0, 10.0 lies outside the backend's covered areas, while 24.7, 46.7 lies inside them.
        val outside = success { app.configRepository.requestValidateLocation(ValidateRequestModel(10.0, 10.0)) }
        val inside = success { app.configRepository.requestValidateLocation(ValidateRequestModel(24.7, 46.7)) }

        assertEquals(false, outside.data!!.is_location_covered)
        assertEquals(true, inside.data!!.is_location_covered)
    }

    @Test
    fun placingAnOrderEmptiesTheCartAndListsTheOrder() {
        signIn()

        val orderId = placeOrder()

        // After the order the cart count drops to 0, and the new order is the only one listed.
        assertEquals(0, success { app.homeRepository.requestCart() }.cartItemsCount)
        assertEquals(listOf(orderId), success { app.orderRepository.requestGetOrder(GetOrderRequest(1)) }.data!!.data!!.map { it.id })
    }

    @Test
    fun cancellingAnOrderWithAReasonMarksItCancelled() {
        signIn()
        val orderId = placeOrder()
        val reason = success { app.orderRepository.requestReason() }.data!!.first()

        // The first reason offered is used, and the answer must show the order as cancelled and no
        // longer cancellable.
        val cancelled = success { app.orderRepository.requestCancelOrder(CancelOrderRequest(id = orderId, cancellation_reasons_id = reason.id)) }.data!!

        assertEquals(6, cancelled.status!!.id)
        assertFalse(cancelled.canCancel!!)
    }

    @Test
    fun reorderFillsTheCart() {
        signIn()
        val orderId = placeOrder()

        val reorder = success { app.orderRepository.requestReOrder(orderId) }

        // The reordered order had one line, product 1, so the cart count is 1.
        assertEquals(1, reorder.cartItemsCount)
    }

    @Test
    fun productListKeepsToTheChosenCategory() {
        // Only categoryId is non-zero, and every product on the page must be in category 2.
        val page = success { app.homeRepository.requestProduct(ProductRequestModel(categoryId = 2, subCategoryId = 0, listIds = 0, brandIds = 0)) }.data!!

        assertTrue(page.data!!.isNotEmpty())
        assertTrue(page.data!!.all { it.category!!.id == 2 })
    }

    @Test
    fun productDetailsCarryTheNotifyMeChoice() {
        signIn()

        // Product 5 is the sold-out product, so the details are expected to show it as not in
        // stock but set to notify.
        success { app.homeRepository.requestNotifyProduct(5) }

        val details = success { app.homeRepository.requestProductDetails(ProductDetailsRequestModel(5)) }.data!!
        assertEquals(true, details.product!!.notifiable)
        assertEquals(false, details.product!!.inStock)
    }

    @Test
    fun searchFindsProductsAndRemembersTheQuery() {
        val found = success { app.homeRepository.requestSearch(SearchRequest("juice", 1)) }.data!!
        // An empty search request returns recent searches, with the query just made listed first.
        val recent = success { app.homeRepository.requestSearch(SearchRequest()) }.data!!

        assertTrue(found.products!!.data!!.isNotEmpty())
        assertEquals("juice", recent.recentSearches!!.first())
    }

    @Test
    fun configIsFetchedAndStored() {
        success { app.configRepository.requestConfig(ConfigRequestBean()) }

        // requestConfig stores the fetched config, and loadConfig reads it back from local
        // storage.
        assertEquals("ksa", success { app.userRepository.loadConfig() }.data!!.country!!.tenantId)
    }

    @Test
    fun profileNameChangeIsStored() {
        signIn()

        success { app.userRepository.requestUpdateProfile(LoginRequestModel(name = "Sara")) }

        // The new name must reach the stored auth object, not only the backend.
        assertEquals("Sara", success { app.userRepository.loadAuth() }.data!!.name)
    }

    @Test
    fun unknownPromoCodeGivesTheErrorBranch() {
        signIn()
        addToCart(1)

        val response = answer { app.orderRepository.requestCheckOutData(CheckOutRequestModel(promo = "NOPE")) }

        // An unknown promo code at checkout lands in ApiError2 with the backend's message.
        assertEquals("Invalid promo code", (response as NetworkResponse.ApiError2).body.message)
    }

    @Test
    fun soldOutProductIsNotAddedToTheCart() {
        signIn()

        // Adding sold-out product 5 is refused, and the cart stays at 0 lines.
        val response = answer { app.homeRepository.requestAddCart(AddCartFavouriteRequestModel(product_id = 5)) }

        assertTrue(response is NetworkResponse.ApiError2)
        assertEquals(0, success { app.homeRepository.requestCart() }.cartItemsCount)
    }
}
