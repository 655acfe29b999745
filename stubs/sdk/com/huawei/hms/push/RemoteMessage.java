// Stand-in for Huawei Mobile Services (HMS Core push): com.huawei.hms.push.RemoteMessage, one push message:
// its data pairs (as a map and as JSON text) and its notification title and body.
package com.huawei.hms.push;

import org.json.JSONObject;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> dataOfMap;
    private final Notification notification;

    public RemoteMessage(Map<String, String> dataOfMap, Notification notification) {
        this.dataOfMap = dataOfMap;
        this.notification = notification;
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }

    public String getData() {
        return new JSONObject(dataOfMap).toString();
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
