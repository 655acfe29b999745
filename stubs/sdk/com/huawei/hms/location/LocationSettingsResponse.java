// Stand-in for Huawei Mobile Services (HMS Core location kit): com.huawei.hms.location.LocationSettingsResponse,
// the answer of a successful settings check.
package com.huawei.hms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
