// Stand-in for Huawei Mobile Services (HMS Core location kit): com.huawei.hms.location.LocationSettingsStatusCodes,
// the status codes of a failed settings check.
package com.huawei.hms.location;

public final class LocationSettingsStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;

    private LocationSettingsStatusCodes() {
    }
}
