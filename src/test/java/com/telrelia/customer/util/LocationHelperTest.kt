/*
 * Drives LocationHelper against a Robolectric activity and its shadowed LocationManager, recording
 * every callback in a Listener. Each test sets permissions and provider state, calls init, and
 * then checks which outcome followed: a permission request, the location settings screen started
 * for a result, or loading followed by location fixes. Fixes are sent with simulateLocation, and
 * the test idles the main looper before checking whether they reached the listener.
 */
package com.telrelia.customer.util

import com.telrelia.customer.HostedTest
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash, permission and map screens find the user's location through LocationHelper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationHelperTest : HostedTest() {

    /**
     * Records each callback instead of acting on it. The method names are spelled as the
     * LocationListner interface declares them.
     */
    private class Listener : LocationHelper.LocationListner {
        var permissionAsked = false
        var loading = false
        var location: Location? = null
        override fun getLocation(location: Location?) { this.location = location }
        override fun showLoading() { loading = true }
        override fun sendRequsestPermission() { permissionAsked = true }
    }

    /**
     * setup takes the activity through create, start and resume. Each test instance builds a fresh
     * one.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Grants both fine and coarse location, so the permission check cannot be the reason a test
     * stops early.
     */
    private fun grantLocation() = shadowOf(activity.application)
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Test
    fun withoutThePermissionItAsksForIt() {
        val listener = Listener()
        // Nothing has been granted, so init is expected to ask for the permission and never start
        // loading.
        LocationHelper(activity, listener).init()
        assertTrue(listener.permissionAsked)
        assertFalse(listener.loading)
    }

    @Test
    fun withEveryProviderOffItOpensTheLocationSettings() {
        grantLocation()
        // With both GPS and network providers disabled, init is expected to open the settings
        // screen instead of loading.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val listener = Listener()
        LocationHelper(activity, listener).init()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.action)
        // The settings screen is expected to be started for a result with request code 100.
        assertEquals(100, started.requestCode)
        assertFalse(listener.loading)
    }

    @Test
    fun itHandsOnTheFixUntilUpdatesStop() {
        grantLocation()
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val listener = Listener()
        val helper = LocationHelper(activity, listener)
        helper.init()
        assertTrue(listener.loading)

        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.3759
            longitude = 47.9774
        })
        // Idles the main looper so the simulated fix is delivered before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(29.3759, listener.location!!.latitude, 1e-9)

        helper.stopLocationUpdate(activity)
        // Clearing the stored fix makes any delivery after stopLocationUpdate show up as a
        // non-null location.
        listener.location = null
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 1.0
            longitude = 2.0
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(listener.location)
    }
}
