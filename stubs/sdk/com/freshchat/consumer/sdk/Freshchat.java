// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk.Freshchat), an in-app support-chat service.
// It contacts nothing: one instance per process keeps what the app gives it (configuration, chat user, push token,
// the conversations asked for, the messages sent and the chat pushes received) so that a run or a test can see it.
// A push is taken as Freshchat's when its data "source" is "freshchat".
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Freshchat {
    private static Freshchat instance;

    private final List<ConversationOptions> shownConversations = new ArrayList<>();
    private final List<FreshchatMessage> sentMessages = new ArrayList<>();
    private final List<Map<String, String>> receivedPushes = new ArrayList<>();
    private FreshchatConfig config;
    private FreshchatNotificationConfig notificationConfig;
    private FreshchatUser user = new FreshchatUser();
    private String pushRegistrationToken;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    public String getPushRegistrationToken() {
        return pushRegistrationToken;
    }

    public void setPushRegistrationToken(String pushRegistrationToken) {
        this.pushRegistrationToken = pushRegistrationToken;
    }

    public static void showConversations(Activity activity, ConversationOptions options) {
        getInstance(activity).shownConversations.add(options);
    }

    public static void sendMessage(Context context, FreshchatMessage message) {
        getInstance(context).sentMessages.add(message);
    }

    /** Forgets the chat user and their messages. */
    public static void resetUser(Context context) {
        Freshchat freshchat = getInstance(context);
        freshchat.user = new FreshchatUser();
        freshchat.sentMessages.clear();
        freshchat.receivedPushes.clear();
    }

    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat".equals(message.getData().get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
        getInstance(context).receivedPushes.add(new LinkedHashMap<>(message.getData()));
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    public FreshchatNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public List<ConversationOptions> getShownConversations() {
        return shownConversations;
    }

    public List<FreshchatMessage> getSentMessages() {
        return sentMessages;
    }

    public List<Map<String, String>> getReceivedPushes() {
        return receivedPushes;
    }
}
