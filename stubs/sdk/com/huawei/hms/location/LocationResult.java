// Stand-in for Huawei Mobile Services (HMS Core location kit): com.huawei.hms.location.LocationResult,
// the location of one update.
package com.huawei.hms.location;

import android.location.Location;

public final class LocationResult {
    private final Location lastLocation;

    LocationResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
