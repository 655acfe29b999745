/*
 * Receives Firebase Cloud Messaging push messages and token refreshes. Each incoming message goes
 * to one handler. Messages whose data has source "Insider" go to the Insider SDK, and Freshchat
 * messages go to the Freshchat SDK. Every other message is posted as a local notification on one
 * high-importance channel, and tapping it opens MainActivity with the message data as extras. A
 * new token is handed to ChatImp and to UserRepository.requestAddFcm, whose responses are only
 * logged.
 */
package com.telrelia.customer.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telrelia.customer.R
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.data.source.user.local.UserLocalDataSource
import com.telrelia.customer.model.request.AddFcmRequest
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.chat.ChatImp
import com.useinsider.insider.Insider
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class FireBaseService : Hilt_FireBaseService() {
    @Inject
    lateinit var userLocalRepository: UserLocalDataSource

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * setupChannels creates the channel under this id and both builders post to it, so they must
     * share the same value.
     */
    val channelid = "channelid"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The Insider check runs first and returns, so an Insider message never reaches Freshchat
        // or showNotification.
        if (remoteMessage.data.containsKey("source")) {
            if (remoteMessage.data["source"].equals("Insider")) {
                Insider.Instance.handleFCMNotification(applicationContext, remoteMessage)
                return
            }
        }

        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage)
        } else {
            if ((remoteMessage.data != null)) {
                // An exception while building or posting, such as a missing notification payload
                // or a non-numeric item_id, is logged and the message dropped.
                try {
                    showNotification(remoteMessage)
                } catch (E: Exception) {
                    Timber.e(E)
                }

            }
        }
    }

    override fun onNewToken(fcmToken: String) {
        ChatImp.setPushNotificationToken(fcmToken)
        // This launch only starts another launch inside requestUpdateNotificationToken, so
        // onNewToken returns at once.
        GlobalScope.launch { requestUpdateNotificationToken(AddFcmRequest(fcmToken)) }
    }

    private fun requestUpdateNotificationToken(
        body: AddFcmRequest
    ) {
        GlobalScope.launch {

            // launchIn(GlobalScope) collects the flow in a coroutine not tied to the service, and
            // each NetworkResponse is only logged.
            userRepository.requestAddFcm(body).onEach { response ->
                when (response) {
                    is NetworkResponse.ApiError -> {
                        Timber.e(response.body.message)
                    }
                    is NetworkResponse.NetworkError -> Timber.e(response.error)
                    is NetworkResponse.Success -> Timber.d("Success")
                    is NetworkResponse.UnknownError -> {
                        Timber.e(response.error)
                    }
                    else -> {}
                }
            }.launchIn(GlobalScope)
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {

        val notificationManager = (this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels(notificationManager)
        }
        // The id is in 0..59999 and is also the PendingIntent request code, so each notification
        // usually gets its own PendingIntent and extras. Two messages drawing the same id replace
        // each other.
        val notificationIdNews = Random().nextInt(60000)

        // NEW_TASK lets a service start the activity, and with CLEAR_TASK the tap replaces any
        // existing task with a fresh MainActivity.
        var intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            remoteMessage.data.forEach {
                putExtra(it.key, it.value)
            }
        }
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            notificationIdNews,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val notificationBuilder = NotificationCompat.Builder(this, channelid)
            .setSmallIcon(R.drawable.ic_bar_logo_red)
            .setContentTitle(remoteMessage.notification!!.title)
            .setContentText(remoteMessage.notification!!.body)
            .setAutoCancel(true)
            .setColor(resources.getColor(R.color.colorPrimary, null))
            .setContentIntent(pendingIntent)
            .setGroup(remoteMessage.data["item_id"])

        // Notifications with the same item_id form a group. Their summary is posted with item_id
        // as its id, so repeated messages for one item update a single summary.
        val summaryNotification = NotificationCompat.Builder(this, channelid)
            .setSmallIcon(R.drawable.ic_bar_logo_red)
            .setGroup(remoteMessage.data["item_id"])
            .setGroupSummary(true)
            .build()

        val fNotificationManager = NotificationManagerCompat.from(this@FireBaseService)
        fNotificationManager.notify(notificationIdNews, notificationBuilder.build())
        // Without item_id the group is null and no summary is posted.
        remoteMessage.data["item_id"]?.let {
            fNotificationManager.notify(
                it.toInt(),
                summaryNotification
            )
        }
    }

    /**
     * This runs before every notification. Re-creating an existing channel id does not reset
     * settings the user changed.
     */
    private fun setupChannels(notificationManager: NotificationManager) {
        val adminChannelName: CharSequence? = "adminChannelName"
        val adminChannelDescription = "adminChannelDescription"
        val adminChannel: NotificationChannel
        adminChannel = NotificationChannel(channelid, adminChannelName, NotificationManager.IMPORTANCE_HIGH)
        adminChannel.description = adminChannelDescription
        adminChannel.enableLights(true)
        adminChannel.lightColor = Color.RED
        adminChannel.enableVibration(true)
        adminChannel.setShowBadge(true)
        notificationManager.createNotificationChannel(adminChannel)
    }
}
