package com.telrelia.customer

import android.content.Context
import com.facebook.FacebookSdk
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.ui.chat.ChatImp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        mContext = this
        // the analytics providers; Facebook's logger needs its SDK started (from the manifest's app id)
        FacebookSdk.sdkInitialize(this)
        AnalyticsImp.initWithContext(this)
        ChatImp.initChat(this)
    }

    companion object {
        lateinit var mContext: Context
        var fromPromoLocal = false
    }
}
