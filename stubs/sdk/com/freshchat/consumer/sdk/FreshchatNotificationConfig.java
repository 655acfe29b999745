// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk.FreshchatNotificationConfig): how chat pushes are shown.
package com.freshchat.consumer.sdk;

public class FreshchatNotificationConfig {
    private boolean notificationSoundEnabled;
    private int smallIcon;
    private int largeIcon;
    private int importance;

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        notificationSoundEnabled = enabled;
        return this;
    }

    public FreshchatNotificationConfig setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public FreshchatNotificationConfig setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public FreshchatNotificationConfig setImportance(int importance) {
        this.importance = importance;
        return this;
    }

    public boolean isNotificationSoundEnabled() {
        return notificationSoundEnabled;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public int getImportance() {
        return importance;
    }
}
