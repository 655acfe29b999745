/*
 * Tells whether Google Play services or HMS is on the device; the checks are independent, so both,
 * one or neither may be true.
 */
package com.telrelia.customer.util

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object HmsGmsUtil {

    /**
     * Any result but SUCCESS, such as an update being needed, counts as unavailable.
     */
    fun isGmsAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** HMS is there when its core app (package com.huawei.hwid) is installed. */
    fun isHmsAvailable(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo("com.huawei.hwid", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
