// Stand-in for Huawei Mobile Services (HMS Core map kit): com.huawei.hms.maps.model.LatLng, a point on the map.
package com.huawei.hms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
