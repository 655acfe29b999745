/*
 * Start with requestLocationUpdatesWithCallback, which checks permission, then the location
 * settings, and subscribes locationCallback on the main looper only once that asynchronous
 * settings check succeeds; stop with removeLocationUpdatesWithCallback, which unsubscribes that
 * same callback object. Fixable settings start a resolution on the activity, and other failures
 * are only logged.
 */
package com.telrelia.customer.util

import android.app.Activity
import android.os.Looper
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsStatusCodes
import timber.log.Timber

/**
 * Follows the device's location through the HMS location kit and hands each fix to [listener];
 * asks the listener for the permission when it is missing, and lets the user turn the location
 * settings on (result code 100) when they are off.
 */
class HuaweiLocation(private val activity: Activity, private val listener: OnHuaweiLocationListener) {

    private val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
    /**
     * Asks for a fix about every 10000 ms, that is 10 seconds, at high accuracy.
     */
    private val locationRequest = LocationRequest()
        .setInterval(10000)
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // A null result or one without a last location is dropped silently.
            locationResult?.lastLocation?.let {
                listener.onLocationHuawei(it.latitude, it.longitude)
            }
        }
    }

    fun requestLocationUpdatesWithCallback() {
        if (!PermissionsUtils.hasPermissions(activity, *PermissionsUtils.LOCATION_PERMISSIONS)) {
            listener.sendRequsestPermission()
            // Nothing is retried here; after the permission is granted the caller has to call this
            // again.
            return
        }
        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
            .addOnSuccessListener {
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException && e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    // The user's answer comes back to the activity's onActivityResult under code
                    // 100; updates are not started from this branch, so the caller must request
                    // them again.
                    e.startResolutionForResult(activity, 100)
                } else {
                    Timber.e(e)
                }
            }
    }

    fun removeLocationUpdatesWithCallback() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    interface OnHuaweiLocationListener {
        fun onLocationHuawei(latitude: Double, longitude: Double)
        fun sendRequsestPermission()
    }
}
