// Stand-in for Huawei Mobile Services (HMS Core location kit): com.huawei.hms.location.SettingsClient, which checks
// that the device's location settings allow the wanted updates: here, that a GPS or network location provider is on.
package com.huawei.hms.location;

import android.content.Context;
import android.location.LocationManager;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ResolvableApiException;

public class SettingsClient {
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (FusedLocationProviderClient.enabledProvider(locationManager, request.requests) == null) {
            return Task.failed(new ResolvableApiException(
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is turned off"));
        }
        return Task.succeeded(new LocationSettingsResponse());
    }
}
