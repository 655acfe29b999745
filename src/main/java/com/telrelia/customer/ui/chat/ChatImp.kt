/*
 * Wraps the Freshchat support-chat SDK behind IChat as one shared object. initChat builds the app
 * and notification configuration and applies both through a lazily cached SDK instance. The other
 * methods fetch the SDK instance from the application context to push the user profile, open
 * conversations filtered by the saved country, register a push token or reset the user.
 */
package com.telrelia.customer.ui.chat

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatNotificationConfig
import com.freshchat.consumer.sdk.FreshchatUser
import com.telrelia.customer.App
import com.telrelia.customer.R
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.util.SaveConfig

object ChatImp : IChat {
    /**
     * Set on the first getFreshchatInstance call and reused afterwards; only initChat goes through
     * it.
     */
    private var freshchat: Freshchat? = null
    override fun initChat(context: Context) {
        // Camera capture and gallery selection allow attachments in chat, and response expectation
        // is enabled.
        val freshchatConfig = FreshchatConfig(
            "YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY"
        ).apply {
            domain = "msdk.freshchat.com"
            isCameraCaptureEnabled = true
            isGallerySelectionEnabled = true
            isResponseExpectationEnabled = true
        }

        // The SDK is initialised first, then the notification settings are applied to the same
        // cached instance.
        getFreshchatInstance(context)?.init(freshchatConfig)

        val notificationConfig =
            FreshchatNotificationConfig().setNotificationSoundEnabled(true).setSmallIcon(
                R.drawable.ic_bar_logo_red
            ).setLargeIcon(R.drawable.ic_bar_logo_red).setImportance(
                NotificationManager.IMPORTANCE_MAX
            )

        getFreshchatInstance(context)?.setNotificationConfig(notificationConfig)
    }

    private fun getFreshchatInstance(context: Context): Freshchat? {
        if (freshchat == null) {
            freshchat = Freshchat.getInstance(context)
        }
        return freshchat
    }

    override fun setUserData(user: AuthBean?) {
        val freshUser: FreshchatUser = Freshchat.getInstance(App.mContext).user

        freshUser.firstName = user?.name.toString()

        freshUser.email = user?.email.toString()

        freshUser.setPhone("", user?.formattedPhone)

        Freshchat.getInstance(App.mContext).setUser(freshUser)
    }

    override fun launchChatActivity(activity: Activity?) {
        val arr = ArrayList<String>()
        arr.add(SaveConfig.countryId)
        // Only conversations tagged with the saved country id are listed, under the label Order
        // Queries.
        val conversationOptions = ConversationOptions().filterByTags(arr, "Order Queries")
        // A null activity skips opening the chat.
        if (activity != null) {
            Freshchat.showConversations(activity, conversationOptions)
        }
    }

    override fun setPushNotificationToken(token: String?) {
        // A null token is ignored, so any previously set token stays registered.
        if (token != null)
            Freshchat.getInstance(App.mContext).pushRegistrationToken = token
    }

    override fun resetChatSession(context: Context) {
        Freshchat.resetUser(App.mContext);
    }
}
