// Stand-in for Huawei Mobile Services (HMS Core location kit): com.huawei.hms.location.LocationSettingsRequest,
// the location requests whose device settings SettingsClient checks.
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettingsRequest {
    final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests));
        }
    }
}
