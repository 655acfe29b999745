// Stand-in for Huawei Mobile Services (HMS Core location kit): com.huawei.hms.location.LocationRequest,
// how often and how precisely location updates are wanted.
package com.huawei.hms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3_600_000L;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public long getInterval() {
        return interval;
    }

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
