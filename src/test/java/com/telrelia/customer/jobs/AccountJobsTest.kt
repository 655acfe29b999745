/*
 * Runs the account screens of the app end to end on Robolectric against a ShopBackend, driving
 * taps and typing through AppHost. Each test checks both the texts on screen and the backend's
 * user record. A test seeds the backend, launches through launch with stored preferences and
 * location permission, and reaches the home tab through onDevice, which keeps placing the device
 * in a covered area while the app runs. Reads and writes of the shop are wrapped in
 * synchronized(backend.shop), so they do not interleave with other code holding the same lock.
 */
package com.telrelia.customer.jobs

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.preferencesOf
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.telrelia.customer.AppHost
import com.telrelia.customer.HostedTest
import com.telrelia.customer.R
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.account.AccountFragment
import com.telrelia.customer.ui.logs.WalletLogsFragment
import com.telrelia.customer.ui.newHome.HomeFragment
import com.telrelia.customer.ui.notification.NotificationFragment
import com.telrelia.customer.ui.notification.NotificationSettingFragment
import com.telrelia.customer.ui.notification.NotificationViewModel
import com.telrelia.customer.ui.product_details.ProductDetailsFragment
import com.telrelia.customer.ui.profile.EditProfileFragment
import com.telrelia.customer.ui.profile.ProfileFragment
import com.telrelia.customer.ui.referrals.ReferralsFragment
import com.telrelia.customer.ui.splash.SplashActivity
import com.telrelia.customer.ui.verification.EmailVerificationFragment
import com.telrelia.customer.util.PreferencesKeys
import com.telrelia.shopbackend.ShopBackend
import com.telrelia.shopbackend.jsonOf
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account jobs of a signed-in user (profile, email change, gender prompt, referrals, wallet, inbox,
 * notification settings, language, logout, chat) and the background jobs they rest on (token refresh, error
 * dialogs), each driven from the app's start against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : HostedTest() {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend and its own
     * registered user and token.
     */
    private val backend = ShopBackend().start()
    private val host = AppHost(backend)
    private val locale = Locale.getDefault()
    private val user = backend.shop.register(PHONE).apply { name = "Sara" }
    /**
     * The token issued here is stored by launchSignedIn, and the revocation test revokes this same
     * token.
     */
    private val token = backend.shop.issueToken(user)

    @After
    fun tearDown() {
        backend.stop()
        Locale.setDefault(locale) // the app sets the JVM's default locale to its language
    }

    @Test
    fun theAccountShowsTheWalletBalanceFromTheBackendAndItsHistory() {
        // 10.0 is credited on top of the backend's 15.00 welcome credit, so the account is
        // expected to show 15 + 10 = 25.0.
        synchronized(backend.shop) { backend.shop.credit(user, 10.0, "Cashback") }
        startSignedIn()
        openAccountTab()
        assertTrue(host.runUntil { "Sara" in host.texts() && "25.0 SAR" in host.texts() })
        host.tap(R.id.ll_wallet)
        assertTrue(host.runUntil {
            host.fragments().any { it is WalletLogsFragment } && host.texts().containsAll(listOf("Cashback", "10.00", "Welcome credit", "15.00"))
        })
    }

    @Test
    fun theWalletHistoryLoadsItsNextPageAtTheEndOfTheList() {
        // Twenty credits plus the welcome credit make 21 history entries.
        synchronized(backend.shop) { repeat(20) { backend.shop.credit(user, 1.0, "Cashback ${it + 1}") } }
        startSignedIn()
        openAccountTab()
        host.tap(R.id.ll_wallet)
        assertTrue(host.runUntil { host.fragments().any { it is WalletLogsFragment } && "Cashback 20" in host.texts() })
        val list = host.current!!.findViewById<RecyclerView>(R.id.rv_wallet)
        assertEquals(15, list.adapter!!.itemCount) // the shop's first page
        // Position 14 is the last item of the first page, which triggers the next page; 15 + 6 =
        // 21 items once it arrives.
        list.scrollToPosition(14)
        assertTrue(host.runUntil { list.adapter!!.itemCount == 21 })
        list.scrollToPosition(20)
        // The welcome credit is the oldest entry and is expected at the very end of the list.
        assertTrue(host.runUntil { "Welcome credit" in host.texts() })
    }

    @Test
    fun aNameEditedOnTheProfileIsSavedAndShown() {
        openProfile()
        assertTrue(host.runUntil { PHONE in host.texts() && "Sara" in host.texts() })
        host.tap(R.id.iv_edit_name)
        assertTrue(host.runUntil { host.fragments().any { it is EditProfileFragment } })
        host.type(R.id.et_full_name, "Sara Ali")
        host.tap(R.id.bt_save)
        assertTrue(host.runUntil { host.fragments().any { it is ProfileFragment } && "Sara Ali" in host.texts() })
        // The edit has to reach the backend's user record, not only the screen.
        assertEquals("Sara Ali", synchronized(backend.shop) { user.name })
    }

    @Test
    fun anEmailChangeIsSavedOnceVerifiedWithTheCodeSent() {
        openProfile()
        host.tap(R.id.iv_edit_email)
        assertTrue(host.runUntil { host.fragments().any { it is EditProfileFragment } })
        host.type(R.id.et_email, EMAIL)
        host.tap(R.id.bt_save)
        assertTrue(host.runUntil { host.fragments().any { it is EmailVerificationFragment } })
        assertEquals(null, synchronized(backend.shop) { user.email }) // not taken before the code
        // The code is read from the backend's sentCodes under the email address it was sent to.
        host.type(R.id.et_code, synchronized(backend.shop) { backend.shop.sentCodes.getValue(EMAIL) })
        host.tap(R.id.bt_verify)
        assertTrue(host.runUntil { host.fragments().any { it is ProfileFragment } && EMAIL in host.texts() })
        assertEquals(EMAIL, synchronized(backend.shop) { user.email })
        // The stored auth object is raw JSON here, so containing the address shows the local
        // session was updated too.
        assertTrue(host.stored()[PreferencesKeys.AUTH_OBJECT]!!.contains(EMAIL))
    }

    @Test
    fun aPhoneChangeIsVerifiedWithTheCodeSentToTheNewNumber() {
        openProfile()
        host.tap(R.id.iv_edit_phone)
        // The wait ends only once the dial code +966 is shown, because the local number typed next
        // is joined to it.
        assertTrue(host.runUntil { host.fragments().any { it is EditProfileFragment } && host.current!!.findViewById<TextView>(R.id.tv_code).text.toString() == "+966" })
        // +966 followed by 512345679 makes NEW_PHONE, the key the backend keeps this code under.
        host.type(R.id.et_mobile, "512345679")
        host.tap(R.id.bt_save)
        assertTrue(host.runUntil { host.fragments().any { it is EmailVerificationFragment } })
        host.type(R.id.et_code, synchronized(backend.shop) { backend.shop.sentCodes.getValue(NEW_PHONE) })
        host.tap(R.id.bt_verify)
        assertTrue(host.runUntil { host.fragments().any { it is ProfileFragment } && NEW_PHONE in host.texts() })
        assertEquals(NEW_PHONE, synchronized(backend.shop) { user.phone })
    }

    @Test
    fun aGuestIsAskedToLogInForHerOrders() {
        // Only the tutorial flag is stored, with no token, so the app starts as a guest.
        launch(preferencesOf(PreferencesKeys.TUTORIAL to true))
        untilHome("Best sellers")
        openAccountTab()
        host.tap(R.id.tv_orders)
        assertTrue(host.runUntil { "Please log in to continue" in host.dialogTexts() })
        assertTrue(host.fragments().any { it is AccountFragment })
    }

    @Test
    fun theGenderPromptOfEveryFifthLaunchSavesTheGenderChosen() {
        startSignedIn(launchesBefore = 5) // shown on the first start, then on every fifth
        val sheet = sheet()
        sheet.findViewById<View>(R.id.lin_female)!!.performClick()
        sheet.findViewById<View>(R.id.bt_save)!!.performClick()
        // Choosing the female option is expected to save gender 2 in the backend and in the stored
        // auth object.
        assertTrue(host.runUntil { synchronized(backend.shop) { user.gender } == 2 })
        assertTrue(host.runUntil { Gson().fromJson(host.stored()[PreferencesKeys.AUTH_OBJECT], AuthBean::class.java).gender == 2 })
    }

    @Test
    fun referralsShowTheUsersCodeAndShareIt() {
        startSignedIn()
        openAccountTab()
        assertTrue(host.runUntil { host.current!!.findViewById<View>(R.id.ll_referrals).isShown })
        host.tap(R.id.ll_referrals)
        assertTrue(host.runUntil { host.fragments().any { it is ReferralsFragment } && "REF${user.id}" in host.texts() })
        host.tap(R.id.bt_share)
        // The share button starts a chooser, and the ACTION_SEND intent being shared travels
        // inside it as EXTRA_INTENT.
        val chooser = shadowOf(host.app).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text must carry the referral code, REF followed by the user id.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://shop.example/r/REF${user.id}"))
    }

    @Test
    fun theInboxListsTheUsersNotificationsFirstAndOpensTheTargetTapped() {
        synchronized(backend.shop) { backend.shop.notifyUser(user, "Order shipped", "On its way", "order" to jsonOf("id" to 7)) }
        startSignedIn()
        openAccountTab()
        host.tap(R.id.iv_notification)
        assertTrue(host.runUntil { host.fragments().any { it is NotificationFragment } && "New bakery" in host.texts() })
        val titles = host.texts()
        // The new notification must come before a seeded one. If either title is missing, the -1
        // from indexOf makes the range check fail.
        assertTrue(titles.indexOf("Order shipped") in 0 until titles.indexOf("Fresh juice week"))
        item("New bakery").performClick() // its target: product 16
        assertTrue(host.runUntil { host.fragments().any { it is ProductDetailsFragment } && "Butter Croissant 6 pcs" in host.texts() })
    }

    @Test
    fun notificationSettingsAreSavedAndReadBack() {
        startSignedIn()
        openAccountTab()
        openNotificationSettings()
        val settings = host.fragments().first { it is NotificationSettingFragment }
        // Reading updateSetting through ViewModelProvider gets the screen's own view model
        // instance.
        assertNull("the switches bound from the answer send no update", ViewModelProvider(settings)[NotificationViewModel::class.java].updateSetting.value)
        host.tap(R.id.sm_sms)
        // The tap must reach the backend's stored setting before the screen is closed.
        assertTrue(host.runUntil { synchronized(backend.shop) { user.notificationSettings["sms_notifications"].asBoolean } })
        back()
        assertTrue(host.runUntil { host.fragments().any { it is AccountFragment } })
        openNotificationSettings()
        // Reopening loads the settings again from the backend, so the switch being on shows the
        // saved value was read back.
        assertTrue(switch(R.id.sm_sms).isChecked)
    }

    @Test
    fun switchingTheLanguageRestartsTheAppInIt() {
        startSignedIn()
        openAccountTab()
        host.tap(R.id.ll_language)
        val sheet = sheet()
        sheet.findViewById<View>(R.id.rb_arabic)!!.performClick()
        sheet.findViewById<View>(R.id.bt_save)!!.performClick()
        // The app restarts at the splash screen after the language is saved, then reaches the home
        // tab with the Arabic title.
        assertTrue(host.runUntil { host.current is SplashActivity })
        untilHome("الأكثر مبيعاً")
        assertEquals("ar", host.stored()[PreferencesKeys.LANG])
    }

    @Test
    fun logoutClearsTheSessionAndRestartsAtSplash() {
        synchronized(backend.shop) { backend.shop.credit(user, 10.0, "Cashback") }
        startSignedIn()
        openAccountTab()
        assertTrue(host.runUntil { "25.0 SAR" in host.texts() }) // the account's profile call has answered
        host.tap(R.id.ll_logout)
        // Logout is confirmed in a bottom sheet before it runs.
        sheet().findViewById<View>(R.id.bt_logout)!!.performClick()
        assertTrue(host.runUntil { host.current is SplashActivity })
        untilHome("Best sellers")
        // Token, auth object and gender object must all be gone from storage after logout.
        assertNull(host.stored()[PreferencesKeys.TOKEN])
        assertNull(host.stored()[PreferencesKeys.AUTH_OBJECT])
        assertNull(host.stored()[PreferencesKeys.GENDER_OBJECT])
    }

    @Test
    fun chatOpensTheShopsSupportConversationsForTheUser() {
        Freshchat.resetUser(host.app) // the stand-in lives as long as the test process
        startSignedIn()
        openAccountTab()
        val freshchat = Freshchat.getInstance(host.app)
        val shownBefore = freshchat.shownConversations.size
        host.tap(R.id.iv_chat)
        // Each tap on chat opens one more conversation, tagged with the tenant id.
        assertEquals(shownBefore + 1, freshchat.shownConversations.size)
        assertEquals(listOf("ksa"), freshchat.shownConversations.last().tags)
        assertEquals("Sara", freshchat.user.firstName)
    }

    @Test
    fun aTokenTheShopNoLongerRefreshesLogsTheUserOut() {
        synchronized(backend.shop) { backend.shop.revokeToken(token) }
        launchSignedIn()
        val splash = host.current
        // Waiting for a new splash screen, not the one from launch, shows that the app restarted
        // after the refresh was refused.
        assertTrue(onDevice { host.current is SplashActivity && host.current !== splash })
        assertTrue(host.runUntil { host.stored()[PreferencesKeys.TOKEN] == null && host.stored()[PreferencesKeys.AUTH_OBJECT] == null })
    }

    @Test
    fun aStoppedBackendShowsTheConnectionErrorDialog() {
        startSignedIn()
        openAccountTab()
        // The backend is stopped mid-session, so the next screen's request fails to connect.
        backend.stop()
        host.tap(R.id.ll_faq)
        // Matched by prefix because the dialog text continues with connection details.
        assertTrue(host.runUntil { host.dialogTexts().any { it.startsWith("Failed to connect") } })
    }

    private fun openNotificationSettings() {
        host.tap(R.id.ll_notification_setting)
        // loaded: the shop's answer has set the general switch, on by default
        assertTrue(host.runUntil { host.fragments().any { it is NotificationSettingFragment } && switch(R.id.sm_notification).isChecked })
    }

    /** Launches the app for the signed-in user, who started it [launchesBefore] times before; ends on the home tab */
    private fun startSignedIn(launchesBefore: Int = 1) {
        // Launches, then waits for the home title in English.
        launchSignedIn(launchesBefore)
        untilHome("Best sellers")
    }

    private fun launchSignedIn(launchesBefore: Int = 1) {
        // The stored wallet balance is 15.0, so seeing 25.0 in the wallet tests shows the account
        // took the backend's balance.
        val auth = AuthBean(id = user.id, name = user.name, phone = user.phone, walletBalance = 15.0, token = token)
        // Values are stored as Gson JSON, matching how the app reads them back; the token string
        // is therefore stored quoted.
        launch(preferencesOf(
            PreferencesKeys.TUTORIAL to true,
            PreferencesKeys.TOKEN to Gson().toJson(token),
            PreferencesKeys.AUTH_OBJECT to Gson().toJson(auth),
            PreferencesKeys.GENDER_OBJECT to Gson().toJson(GenderBean(genderDialogPresented = launchesBefore)),
        ))
    }

    /** Launches the app holding [preferences], for a user who allowed the location before */
    private fun launch(preferences: Preferences) {
        // Preferences and location permission are set before launch, since the app checks them
        // while starting.
        host.store(preferences)
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host.launch()
    }

    /** Runs the app until the home tab shows [title] */
    private fun untilHome(title: String) {
        val home = onDevice { host.current is MainActivity && host.fragments().any { it is HomeFragment } && title in host.texts() }
        assertTrue("home reached: ${host.current} ${host.texts()}", home)
    }

    /** Runs the app until [done] holds, the device in a covered area */
    private fun onDevice(done: () -> Boolean): Boolean {
        // located starts at 0, so the first poll places the device at once; after that the
        // location is sent again at most once a second while polling.
        var located = 0L
        return host.runUntil(60) {
            if (System.currentTimeMillis() - located > 1000) {
                host.deviceAt(24.7136, 46.6753)
                located = System.currentTimeMillis()
            }
            done()
        }
    }

    private fun openAccountTab() {
        host.tap(R.id.navigation_account)
        assertTrue(host.runUntil { host.fragments().any { it is AccountFragment } })
    }

    private fun openProfile() {
        startSignedIn()
        openAccountTab()
        host.tap(R.id.tv_edit_profile)
        assertTrue(host.runUntil { host.fragments().any { it is ProfileFragment } })
    }

    private fun back() = (host.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()

    private fun switch(id: Int) = host.current!!.findViewById<CompoundButton>(id)

    /** The shown list item (a RecyclerView's child) holding [text] */
    private fun item(text: String): View {
        val found = ArrayList<View>()
        host.current!!.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first throws NoSuchElementException when no shown view holds the text.
        var view = found.first { it.isShown }
        // Climbs parents until the view is a direct child of a RecyclerView, which is the item
        // that takes the click.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** The bottom sheet shown */
    private fun sheet(): BottomSheetDialog {
        // Waits until a bottom sheet is showing, then returns it.
        assertTrue(host.runUntil { host.shown<BottomSheetDialog>() != null })
        return host.shown<BottomSheetDialog>()!!
    }

    companion object {
        const val PHONE = "+966500000001"
        const val EMAIL = "sara@mail.example"
        /**
         * Must equal +966 followed by the number typed in the phone-change test.
         */
        const val NEW_PHONE = "+966512345679"
    }
}
