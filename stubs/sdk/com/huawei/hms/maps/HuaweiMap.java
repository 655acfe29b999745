// Stand-in for Huawei Mobile Services (HMS Core map kit): com.huawei.hms.maps.HuaweiMap, the map behind a MapView.
// It draws no tiles (there is no HMS Core); it keeps its camera and settings, moves the camera when told and then
// reports the camera idle, as the SDK does once a move ends.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;

public final class HuaweiMap {
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 0f);
    private OnCameraIdleListener onCameraIdleListener;
    private boolean myLocationEnabled;
    private boolean watermarkEnabled = true;

    HuaweiMap() {
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setWatermarkEnabled(boolean enabled) {
        watermarkEnabled = enabled;
    }
}
