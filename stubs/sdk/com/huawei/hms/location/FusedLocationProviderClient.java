// Stand-in for Huawei Mobile Services (HMS Core location kit): com.huawei.hms.location.FusedLocationProviderClient.
// Without HMS Core it takes locations from the platform's LocationManager (GPS first for high accuracy, else the
// network provider) and hands each one to the callback as a LocationResult.
package com.huawei.hms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Not part of the SDK, which picks its sources inside HMS Core: SettingsClient uses it too,
     * trying GPS before network when any request asks for PRIORITY_HIGH_ACCURACY, network first
     * otherwise, and returning null when neither provider is on.
     */
    static String enabledProvider(LocationManager locationManager, List<LocationRequest> requests) {
        boolean highAccuracy = false;
        for (LocationRequest request : requests) {
            highAccuracy |= request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        String[] order = highAccuracy
                ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        for (String provider : order) {
            if (locationManager.isProviderEnabled(provider)) return provider;
        }
        return null;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        String provider = enabledProvider(locationManager, Collections.singletonList(request));
        if (provider == null) {
            return Task.failed(new ApiException(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is turned off"));
        }
        removeLocationUpdates(callback);
        LocationListener listener = location ->
                callback.onLocationResult(new LocationResult(location));
        try {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
        } catch (SecurityException e) {
            return Task.failed(e);
        }
        listeners.put(callback, listener);
        return Task.succeeded(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
        return Task.succeeded(null);
    }
}
