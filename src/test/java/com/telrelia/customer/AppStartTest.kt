package com.telrelia.customer

import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.newHome.HomeFragment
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
    /**
     * JUnit builds a new instance for each test, so each test gets its own started backend, which
     * tearDown stops.
     */
    private val backend = ShopBackend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun firstStartReachesTheHomeTabWithTheCatalogue() {
        val host = AppHost(backend)
        // The predicate is checked as the app runs. The result is true only once the main activity
        // holds the home fragment and both catalogue texts are on screen.
        val home = host.firstStart {
            host.current is MainActivity && host.fragments().any { it is HomeFragment } &&
                host.texts().containsAll(listOf("Best sellers", "Fresh Milk 1L"))
        }
        // The message carries the texts on screen, so a failure shows where the routing stopped.
        assertTrue("home shows the catalogue: ${host.texts()}", home)
    }
}
