package com.telrelia.customer

import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.check_permission.CheckPermissionActivity
import com.telrelia.customer.ui.newHome.HomeFragment
import com.telrelia.customer.ui.tutorials.TutorialsActivity
import com.telrelia.shopbackend.ShopBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start, as README's start command runs it: from the launcher, a first start goes through the app's own routing
 * (tutorials, location permission, location check) to the home tab showing the stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : HostedTest() {
    private val backend = ShopBackend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun firstStartReachesTheHomeTabWithTheCatalogue() {
        val host = AppHost(backend, print = System.getProperty("telrelia.print") != null)
        host.launch()
        assertTrue(host.runUntil { host.current is TutorialsActivity && host.texts().isNotEmpty() })
        host.tap(R.id.tv_skip) // the user skips the onboarding
        assertTrue(host.runUntil { host.current is CheckPermissionActivity })
        host.tap(R.id.bt_check) // the user lets the app find the delivery location
        assertTrue(host.allowRequestedPermissions())
        host.runUntil(2) { false }
        host.deviceAt(24.7136, 46.6753) // the device is in a covered area
        val home = host.runUntil(60) {
            host.current is MainActivity && host.fragments().any { it is HomeFragment } &&
                host.texts().containsAll(listOf("Best sellers", "Fresh Milk 1L"))
        }
        assertTrue("home shows the catalogue: ${host.texts()}", home)
    }
}
