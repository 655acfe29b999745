/*
 * Declares the chat operations the app calls: SDK setup, syncing the user profile, opening
 * conversations, registering a push token and resetting the session.
 */
package com.telrelia.customer.ui.chat

import android.app.Activity
import android.content.Context
import com.telrelia.customer.model.AuthBean

interface IChat {
    fun initChat(context: Context)

    fun setUserData(user: AuthBean?)

    fun launchChatActivity(activity: Activity?)

    fun setPushNotificationToken(token: String?)

    fun resetChatSession(context: Context)
}
