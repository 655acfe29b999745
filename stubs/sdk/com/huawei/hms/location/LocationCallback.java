// Stand-in for Huawei Mobile Services (HMS Core location kit): com.huawei.hms.location.LocationCallback,
// told each new location while updates are requested.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
