// Stand-in for Huawei Mobile Services (HMS Core map kit): com.huawei.hms.maps.UiSettings, which map controls are shown.
package com.huawei.hms.maps;

/**
 * Each setter only stores its flag; unlike HMS Core, no map control appears or disappears.
 */
public final class UiSettings {
    private boolean mapToolbarEnabled;
    private boolean zoomControlsEnabled;
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
