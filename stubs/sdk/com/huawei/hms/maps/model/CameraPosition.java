// Stand-in for Huawei Mobile Services (HMS Core map kit): com.huawei.hms.maps.model.CameraPosition,
// where the map's camera looks (its target point) and at what zoom.
package com.huawei.hms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
