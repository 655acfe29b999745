// Stand-in for Huawei Mobile Services (HMS Core map kit): com.huawei.hms.maps.OnMapReadyCallback, told when a MapView's map is ready.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap huaweiMap);
}
