// Stand-in for Huawei Mobile Services (HMS Core map kit): com.huawei.hms.maps.CameraUpdate, a camera move to apply.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
