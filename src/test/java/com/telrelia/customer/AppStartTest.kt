package com.telrelia.customer

import com.telrelia.customer.ui.MainActivity
import com.telrelia.shopbackend.ShopBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: from the launcher the app's own routing reaches the home tab showing the stand-in's catalogue */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : HostedTest() {
    private val backend = ShopBackend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun startReachesTheHomeTabWithTheCatalogue() {
        val host = AppHost(backend, print = System.getProperty("telrelia.print") != null)
        host.launch()
        val reached = host.runUntil(60) { host.current is MainActivity && host.texts().size > 3 }
        println(host.texts())
        assertTrue("reached ${host.current}", reached)
    }
}
