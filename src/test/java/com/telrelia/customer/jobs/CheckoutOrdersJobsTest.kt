package com.telrelia.customer.jobs

import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telrelia.customer.AppHost
import com.telrelia.customer.HostedTest
import com.telrelia.customer.R
import com.telrelia.customer.data.success
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.check_permission.CheckPermissionActivity
import com.telrelia.customer.ui.checkout.CheckOutFragment
import com.telrelia.customer.ui.checkout.ChooseAddressFragment
import com.telrelia.customer.ui.newHome.HomeFragment
import com.telrelia.customer.ui.tutorials.TutorialsActivity
import com.telrelia.customer.util.FireBaseService
import com.telrelia.shopbackend.ShopBackend
import com.telrelia.shopbackend.putInCart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Checkout, payment, orders and addresses (issue 10), each from the app's start against the stand-in backend,
 * for a user signed in through the backend's code flow with the app's own repository, with products in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutOrdersJobsTest : HostedTest() {
    private val backend = ShopBackend().start()
    private val host = AppHost(backend, print = System.getProperty("telrelia.print") != null)
    private val phone = "501234567"
    private val user get() = backend.shop.userByPhone("+966$phone")!!

    @After
    fun tearDown() = backend.stop()

    /** The start to the home tab (as AppStartTest), then sign-in through the app's own UserRepository and a cart */
    private fun signedInWithCart() {
        host.launch()
        assertTrue(host.runUntil { host.current is TutorialsActivity && host.texts().isNotEmpty() })
        host.tap(R.id.tv_skip)
        assertTrue(host.runUntil { host.current is CheckPermissionActivity })
        host.tap(R.id.bt_check)
        assertTrue(host.allowRequestedPermissions())
        host.runUntil(2) { false }
        host.deviceAt(24.7136, 46.6753)
        assertTrue(host.runUntil(60) { host.current is MainActivity && host.fragments().any { it is HomeFragment } })
        // the app's singleton UserRepository (as Hilt injects it) signs in with the code the stand-in "sent"
        val users = Robolectric.buildService(FireBaseService::class.java).create().get().userRepository
        success { users.requestVerify(LoginRequestModel(phone, code = "+966")) }
        val code = backend.shop.sentCodes.getValue("+966$phone")
        success { users.requestAuth(LoginRequestModel(phone, code = code, country = "+966")) }
        synchronized(backend.shop) { backend.shop.putInCart(user.session, 1, 2) }
    }

    private fun type(id: Int, text: String) = host.current!!.findViewById<EditText>(id).setText(text)

    private fun openCart() {
        host.current!!.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_cart
        assertTrue(host.runUntil { host.current!!.findViewById<android.view.View>(R.id.ll_total)?.isShown == true })
    }

    /** J21: the first delivery address, entered at checkout, is saved and leads to the checkout */
    private fun firstAddressAtCheckout() {
        openCart()
        host.tap(R.id.ll_total)
        assertTrue(host.runUntil { host.fragments().any { it is ChooseAddressFragment } })
        type(R.id.et_add_title, "Home")
        type(R.id.et_address, "Olaya St")
        type(R.id.et_building, "12")
        type(R.id.et_floor, "3")
        type(R.id.et_apartment, "7")
        host.tap(R.id.bt_add)
        assertTrue("checkout: ${host.texts()}", host.runUntil { host.fragments().any { it is CheckOutFragment } })
    }

    @Test
    fun firstDeliveryAddressAtCheckoutIsSavedAndLeadsToTheCheckout() {
        signedInWithCart()
        firstAddressAtCheckout()
        assertEquals("Olaya St", user.addresses.values.single()["address"].asString)
        assertTrue(host.texts().toString(), host.texts().any { it.contains("Olaya St") })
    }
}
