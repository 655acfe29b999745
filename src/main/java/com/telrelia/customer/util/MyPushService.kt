/*
 * Receives HMS push events. A new token is sent to the backend through UserRepository. Each
 * incoming message goes one of two ways: if its data marks Insider as the source it is handed to
 * the Insider SDK, otherwise it becomes a local notification. showNotification posts one
 * notification per message, plus a group summary keyed by the item_id data entry when that entry
 * is present. On Android O and later it first registers the channel that both notifications share.
 * Token uploads run on GlobalScope, so they are not tied to the service's lifetime.
 */
package com.telrelia.customer.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.telrelia.customer.R
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.data.source.user.local.UserLocalDataSource
import com.telrelia.customer.model.request.AddFcmRequest
import com.telrelia.customer.ui.MainActivity
import com.useinsider.insider.Insider

import dagger.hilt.android.AndroidEntryPoint

import java.util.Random

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Hilt fills the two lateinit repositories when the service is created, and
 * requestUpdateNotificationToken relies on userRepository being set.
 */
@AndroidEntryPoint
class MyPushService : Hilt_MyPushService() {

    @Inject
    lateinit var userLocalRepository: UserLocalDataSource

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Used by the channel created in setupChannels and by both notification builders, so on O and
     * later notifications land in that channel.
     */
    val channelid = "channelid"

    /**
     * Empty tokens are skipped, and the upload is launched without waiting so this callback
     * returns at once.
     */
    override fun onNewToken(fcmToken: String, bundle: Bundle) {
        if (fcmToken.isNotEmpty()) {
            GlobalScope.launch {
                requestUpdateNotificationToken(AddFcmRequest(fcmToken, 3))
            }
        }
    }

    override fun onSendError(msgId: String?, exception: Exception?) {
        // Handle message sending errors.
    }

    override fun onMessageSent(msgId: String?) {
        // Called when a message is successfully sent.
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
            remoteMessage?.let {
                // Insider-sourced messages are consumed by the SDK and return early, so they never
                // reach showNotification.
                if (it.dataOfMap.containsKey("source") && it.dataOfMap["source"] == "Insider") {
                    Insider.Instance.handleHMSNotification(applicationContext, remoteMessage)
                    return
                }
            }

        remoteMessage?.let {
            // Only messages with a data payload are shown, and any exception thrown while building
            // or posting the notification is logged instead of propagated.
            it.data?.let { _ ->
                try {
                    showNotification(it)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }
        }
    }


    override fun onTokenError(e: Exception) {
        super.onTokenError(e)
    }

    /**
     * Collects the repository flow in GlobalScope and only logs each NetworkResponse, so nothing
     * is retried or stored and a failed upload shows up only in the log.
     */
    private fun requestUpdateNotificationToken(request: AddFcmRequest) {
        GlobalScope.launch {
            val result = userRepository.requestAddFcm(request)
            result.onEach {
                when (it) {
                    is NetworkResponse.ApiError -> {
                        Timber.e((it.body as ResponseModel<*>).message)
                    }
                    is NetworkResponse.NetworkError -> {
                        Timber.e(it.error)
                    }
                    is NetworkResponse.Success -> {
                        Timber.d("Success")
                    }
                    is NetworkResponse.UnknownError -> {
                        Timber.e(it.error)
                    }
                    else -> {}

                }
            }.launchIn(GlobalScope)
        }

    }


    private fun showNotification(message: RemoteMessage) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            setupChannels(notificationManager)

        // A random id in 0..59999 serves as both the notification id and the PendingIntent request
        // code, so separate messages usually keep separate notifications and intents, while equal
        // draws replace the earlier one.
        val notification_id = Random().nextInt(60000)
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task, so a tap drops
        // any existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Every data entry is copied as a string extra so MainActivity can read the push payload.
        message.dataOfMap.forEach { intent.putExtra(it.key, it.value) }

        val pendingIntent = PendingIntent.getActivity(
            this,
            notification_id,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )


        val notificationBody = NotificationCompat.Builder(this,channelid)
        notificationBody.setSmallIcon(R.drawable.ic_bar_logo_red)
        notificationBody.setContentTitle(message.notification!!.title)
        notificationBody.setContentText(message.notification!!.body)
        notificationBody.setAutoCancel(true)
        notificationBody.color = resources.getColor(R.color.colorPrimary,null)
        notificationBody.setContentIntent(pendingIntent)
        // Body and summary share the item_id group, and a null item_id leaves the body ungrouped.
        notificationBody.setGroup(message.dataOfMap["item_id"])

        val notificationSummary = NotificationCompat.Builder(this,channelid)
            .setSmallIcon(R.drawable.ic_bar_logo_red)
            .setGroup(message.dataOfMap["item_id"])
            .setGroupSummary(true)
            .build()

        // group makes summary when we re-grouping notification
        // summary_notification_id it can be item_id  or any id that can make distinct id for each group

        NotificationManagerCompat.from(this).apply {
            notify(notification_id, notificationBody.build())
            // The summary is posted under item_id parsed as an Int, for example "42" gives summary
            // id 42. A non-numeric value throws NumberFormatException, which is caught in
            // onMessageReceived.
            message.dataOfMap["item_id"]?.let { notify(it.toInt(), notificationSummary) }
        }
    }

    /**
     * This runs for every shown message. createNotificationChannel with an existing id keeps the
     * importance and the user's settings, so repeat calls only refresh the name and description.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun setupChannels(notificationManager: NotificationManager?) {
        val adminChannelName = "adminChannelName"
        val adminChannelDescription = "adminChannelDescription"

        val adminChannel =
            NotificationChannel(channelid, adminChannelName, NotificationManager.IMPORTANCE_HIGH)
        adminChannel.description = adminChannelDescription
        adminChannel.enableLights(true)
        adminChannel.lightColor = Color.RED
        adminChannel.enableVibration(true)
        adminChannel.setShowBadge(true)
        notificationManager?.createNotificationChannel(adminChannel)


    }

}
