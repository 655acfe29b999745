// Stand-in for Huawei Mobile Services (HMS Core map kit): com.huawei.hms.maps.MapsInitializer. The SDK readies
// HMS Core's map service here; this device has none, and the stand-in MapView needs no setup, so it does nothing.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
