package com.telrelia.customer.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings

/**
 * Finds the device's location through the platform location service and hands it to [listener]:
 * asks the listener for the permission when it is missing, and opens the location settings
 * (result code 100) when no location provider is on.
 */
class LocationHelper(private val activity: Activity, private val listener: LocationListner) : LocationListener {

    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @SuppressLint("MissingPermission")
    fun init() {
        if (!PermissionsUtils.hasPermissions(activity, *PermissionsUtils.LOCATION_PERMISSIONS)) {
            listener.sendRequsestPermission()
            return
        }
        val provider = when {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            else -> {
                activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100)
                return
            }
        }
        listener.showLoading()
        locationManager.requestLocationUpdates(provider, 10000L, 0f, this, Looper.getMainLooper())
    }

    fun stopLocationUpdate(context: Context) {
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        listener.getLocation(location)
    }

    interface LocationListner {
        fun getLocation(location: Location?)
        fun showLoading()
        fun sendRequsestPermission()
    }
}
