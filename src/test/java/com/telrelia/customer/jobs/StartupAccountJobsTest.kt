/*
 * Drives start-up routing (splash, update dialog, tutorials, location permission, login at start),
 * the main shell and the account screens through the hosted app, then checks screens, texts, the
 * shop and the stored DataStore preferences. Most tests go through startAsReturningUser, which
 * seeds preferences, grants location, launches and polls through runLocated, feeding a GPS fix
 * about every second until a predicate holds. shopConfig restarts the backend on an edited copy of
 * the default data file and points the app at it through a system property. Any call to it must
 * therefore come before the launch. backend is reassigned there, and tearDown stops whichever
 * instance is current.
 */
package com.telrelia.customer.jobs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.preferencesOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.LatLng
import com.telrelia.customer.AppHost
import com.telrelia.customer.HostedTest
import com.telrelia.customer.R
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.Location
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.account.AccountFragment
import com.telrelia.customer.ui.account.LoginFragment
import com.telrelia.customer.ui.cart.CartFragment
import com.telrelia.customer.ui.check_permission.CheckPermissionActivity
import com.telrelia.customer.ui.faqs.FaqsFragment
import com.telrelia.customer.ui.login.LoginActivity
import com.telrelia.customer.ui.login.NewVerificationFragment
import com.telrelia.customer.ui.newHome.HomeFragment
import com.telrelia.customer.ui.notification.NotificationFragment
import com.telrelia.customer.ui.product.ProductFragment
import com.telrelia.customer.ui.product_details.ProductDetailsFragment
import com.telrelia.customer.ui.referrals.ReferralsFragment
import com.telrelia.customer.ui.splash.SplashActivity
import com.telrelia.customer.ui.terms.TermsFragment
import com.telrelia.customer.ui.tutorials.TutorialsActivity
import com.telrelia.customer.ui.validate_location.ValidateLocationActivity
import com.telrelia.customer.ui.verification.VerificationFragment
import com.telrelia.customer.util.FireBaseService
import com.telrelia.customer.util.PreferencesKeys
import com.telrelia.shopbackend.Call
import com.telrelia.shopbackend.DEFAULT_DATA_FILE
import com.telrelia.shopbackend.ShopBackend
import com.telrelia.shopbackend.putInCart
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs of the start-up, main shell and account screens, each driven from the app's start against the
 * stand-in backend: the user taps and types, the app routes; the test checks the screen reached, the texts shown
 * and what the backend and the app's DataStore then hold.
 */
@RunWith(RobolectricTestRunner::class)
class StartupAccountJobsTest : HostedTest() {
    /**
     * A var so that shopConfig can replace it.
     */
    private var backend = ShopBackend().start()
    private val host = AppHost(backend)

    /**
     * Holds the edited data file; JUnit deletes the folder after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aReturningUserIsRoutedPastTheTutorialsStraightToTheHomeTab() {
        startAsReturningUser()
        assertTrue(host.texts().containsAll(listOf("Best sellers", "Fresh Milk 1L")))
        // After the start the stored logout flag is explicitly false, not absent.
        assertEquals(false, host.stored()[PreferencesKeys.IS_LOGOUT])
        assertNotNull(host.stored()[PreferencesKeys.LOCATION_OBJECT])
    }

    @Test
    fun loginInsideTheAppStoresTheTokenAndTheAccountShowsTheUser() {
        startAsReturningUser(huaweiDevice = true)
        val phone = "+966512345678"
        // The number is typed without a prefix; the shop records the code under "+966512345678".
        requestCode("512345678")
        host.type(R.id.et_code, backend.shop.sentCodes.getValue(phone))
        host.tap(R.id.radio_terms)
        host.tap(R.id.bt_verify)
        // A longer wait than the default, to cover verification, storing and the switch to the
        // account tab.
        assertTrue(host.runUntil(30) { host.fragments().any { it is AccountFragment } && host.current!!.findViewById<View>(R.id.ll_logout).isShown })
        val user = backend.shop.userByPhone(phone)!!
        // The account shows the wallet balance followed by a space; the prefix match avoids
        // depending on any unit text after it.
        assertTrue(host.runUntil(10) { host.texts().any { it.startsWith("${user.walletBalance} ") } })
        // The token is stored as a JSON string (compare signedInUser's Gson().toJson), so the
        // quotes are trimmed before the shop resolves it.
        val token = host.stored()[PreferencesKeys.TOKEN]!!.trim('"')
        assertEquals(user.id, backend.shop.userOf(Call("GET", "", emptyMap(), "", token, null, "en"))?.id)
        assertTrue(host.stored()[PreferencesKeys.AUTH_OBJECT]!!.contains(phone))
    }

    @Test
    fun aWrongCodeShowsTheBackendsErrorAndStoresNothing() {
        startAsReturningUser(huaweiDevice = true)
        requestCode("512345678")
        // Picks a code the shop did not send: "0000", or "1111" if "0000" happens to be the sent
        // code.
        host.type(R.id.et_code, "0000".takeIf { it != backend.shop.sentCodes["+966512345678"] } ?: "1111")
        host.tap(R.id.radio_terms)
        host.tap(R.id.bt_verify)
        assertTrue(host.runUntil(20) { "The verification code is wrong" in host.dialogTexts() })
        assertTrue(host.fragments().any { it is VerificationFragment })
        // A failed verification must leave no token stored.
        assertEquals(null, host.stored()[PreferencesKeys.TOKEN])
    }

    @Test
    fun anEmptyPhoneIsRefusedBeforeAnyCodeIsSent() {
        startAsReturningUser()
        openAccountTab()
        host.tap(R.id.iv_login)
        // A predicate that is always false lets the app run for the whole wait; the result is
        // ignored on purpose.
        host.runUntil(2) { false }
        assertTrue(host.fragments().any { it is AccountFragment })
        // The empty phone was refused in the app, since the shop recorded no code at all.
        assertTrue(backend.shop.sentCodes.isEmpty())
    }

    @Test
    fun faqsAndTermsShowTheShopsTexts() {
        startAsReturningUser()
        openAccountTab()
        host.tap(R.id.ll_faq)
        assertTrue(host.runUntil(10) { host.fragments().any { it is FaqsFragment } && "Where do you deliver?" in host.texts() })
        (host.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(host.runUntil(10) { host.fragments().any { it is AccountFragment } })
        host.tap(R.id.ll_terms)
        assertTrue(host.runUntil(10) {
            host.fragments().any { it is TermsFragment } && "Orders are delivered in the chosen slot. Prices include VAT." in host.texts()
        })
    }

    @Test
    fun aNewerForcedVersionOffersOnlyTheUpdate() {
        // With "280211" and force_update_enabled set, the dialog must offer only the update.
        shopConfig { this["app_version"].asJsonObject.apply { addProperty("android", "280211"); addProperty("force_update_enabled", true) } }
        host.launch()
        assertTrue(host.runUntil(20) { "Please update the app" in host.dialogTexts() })
        val dialog = host.shown<AlertDialog>()!!
        // The negative button (skip) is hidden when the update is forced.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog hands the click on through the main looper
        // The update opens the store page for this package's id.
        assertEquals("market://details?id=com.telrelia.customer", shadowOf(host.app).nextStartedActivity.dataString)
        // past the splash's own delay (5.2 s) the app is still on the splash
        assertFalse(host.runUntil(8) { host.current !is SplashActivity })
    }

    @Test
    fun aStartThatCannotReachTheShopGoesOnPastTheSplash() {
        // Stopped before the launch so that the config request cannot reach any shop.
        backend.stop()
        host.launch()
        assertTrue(host.runUntil(20) { host.current is CheckPermissionActivity })
    }

    @Test
    fun aNewerOptionalVersionCanBeSkippedAndTheStartGoesOn() {
        // The same newer version without the force flag, so the dialog keeps its skip button.
        shopConfig { this["app_version"].asJsonObject.addProperty("android", "280211") }
        host.launch()
        assertTrue(host.runUntil(20) { "Please update the app" in host.dialogTexts() })
        host.shown<AlertDialog>()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // TUTORIAL was not stored, so skipping leads on to the tutorials.
        assertTrue(host.runUntil(20) { host.current is TutorialsActivity && "Fresh groceries" in host.texts() })
    }

    @Test
    fun anUncoveredLocationLeavesHomeWithoutAnAreaAndItsLocationBarOpensThePicker() {
        startAsReturningUser(at = CAIRO)
        // A start at CAIRO stores a location whose areaId is null.
        val location = Gson().fromJson(host.stored()[PreferencesKeys.LOCATION_OBJECT], SaveLocationBean::class.java)
        assertEquals(null, location.areaId)
        host.tap(R.id.lin_location)
        assertTrue(host.runUntil { host.current is ValidateLocationActivity })
    }

    @Test
    fun theTutorialsPagerStepsThroughItsPagesAndGoesOnToTheHomeTab() {
        // Location is granted but TUTORIAL is not stored, so the tutorials open first.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host.launch()
        assertTrue(host.runUntil(20) { host.current is TutorialsActivity && "Fresh groceries" in host.texts() })
        host.tap(R.id.bt_next)
        assertTrue(host.runUntil { "Pick your time" in host.texts() })
        host.tap(R.id.bt_next)
        // The last page replaces the button text with "Start" and drops "Skip".
        assertTrue(host.runUntil { "Pay your way" in host.texts() && "Start" in host.texts() && "Skip" !in host.texts() })
        host.tap(R.id.bt_next)
        assertTrue(reachHome())
        // Finishing the tutorials stores TUTORIAL as true.
        assertEquals(true, host.stored()[PreferencesKeys.TUTORIAL])
    }

    @Test
    fun skippingTheLocationPermissionStillOpensTheHome() {
        // Tutorials already seen but no location permission granted, so the start stops at the
        // permission screen.
        host.store(preferencesOf(PreferencesKeys.TUTORIAL to true))
        host.launch()
        assertTrue(host.runUntil(20) { host.current is CheckPermissionActivity })
        host.tap(R.id.tv_skip)
        assertTrue(reachHome())
    }

    @Test
    fun aFirstStartOnAHuaweiDeviceFindsTheLocationThroughHms() {
        beAHuaweiDevice()
        assertTrue(host.firstStart(::onHome))
    }

    @Test
    fun onAHuaweiDeviceThePickerChecksAndSavesThePointTheMapIsMovedTo() {
        startAsReturningUser(huaweiDevice = true)
        host.tap(R.id.lin_location)
        assertTrue(host.runUntil { host.current is ValidateLocationActivity })
        // Kept as a reference because the activity finishes and is no longer current after
        // confirming.
        val picker = host.current as ValidateLocationActivity
        // the user pans the map to Jeddah
        assertTrue(host.runUntil {
            // The camera move is requested again on every poll until the picker reports latitude
            // 21.5.
            picker.findViewById<MapView>(R.id.map_view).getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(21.5, 39.2), 14f)) }
            picker.currentLat == 21.5
        })
        host.tap(R.id.bt_confirm)
        assertTrue(host.runUntil { picker.isFinishing })
        // The picker returns RESULT_OK to the screen that opened it.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).resultCode)
        val location = Gson().fromJson(host.stored()[PreferencesKeys.LOCATION_OBJECT], SaveLocationBean::class.java)
        // The shop assigns area 2 to this point, and the exact point is saved with it.
        assertEquals(2, location.areaId)
        assertEquals(Location(21.5, 39.2), location.location)
    }

    @Test
    fun onAGoogleDeviceWithoutItsMapThePickerReportsTheUncoveredPointAndKeepsTheLocation() {
        startAsReturningUser()
        host.tap(R.id.lin_location)
        assertTrue(host.runUntil { host.current is ValidateLocationActivity })
        host.tap(R.id.bt_confirm)
        assertTrue(host.runUntil { "We do not deliver to this location yet" in host.dialogTexts() })
        // With no map to move, confirming leaves the stored area at 1, the one from the start at
        // RIYADH.
        assertEquals(1, Gson().fromJson(host.stored()[PreferencesKeys.LOCATION_OBJECT], SaveLocationBean::class.java).areaId)
    }

    @Test
    fun loginAtStartStoresTheTokenAndOpensTheMainScreen() {
        // The flag is added at the top level of the config.
        shopConfig { addProperty("show_login_at_start", true) }
        // The trailing lambda is the reached predicate, so this start ends on the login screen
        // instead of home.
        startAsReturningUser { host.current is LoginActivity && "+966" in host.texts() }
        host.type(R.id.et_mobile, "512345678")
        host.tap(R.id.bt_login)
        assertTrue(host.runUntil(20) { host.fragments().any { it is NewVerificationFragment } })
        host.type(R.id.et_code, backend.shop.sentCodes.getValue("+966512345678"))
        host.tap(R.id.radio_terms)
        host.tap(R.id.bt_verify)
        // The notification icon is the marker that the main screen was reached signed in.
        assertTrue(host.runUntil(30) { host.current is MainActivity && host.current!!.findViewById<View>(R.id.iv_notification).isShown })
        val token = host.stored()[PreferencesKeys.TOKEN]!!.trim('"')
        assertEquals("+966512345678", backend.shop.userOf(Call("GET", "", emptyMap(), "", token, null, "en"))?.phone)
        assertTrue(host.stored()[PreferencesKeys.AUTH_OBJECT]!!.contains("+966512345678"))
    }

    @Test
    fun laterOnTheLoginAtStartGoesOnAsAGuestWhoseTopBarOffersTheLogin() {
        shopConfig { addProperty("show_login_at_start", true) }
        startAsReturningUser { host.current is LoginActivity && "+966" in host.texts() }
        host.tap(R.id.tv_later)
        // A guest reaches home with the login entry shown in the top bar.
        assertTrue(host.runUntil(30) { onHome() && host.current!!.findViewById<View>(R.id.tv_login).isShown })
        // Going on as a guest stores no token.
        assertEquals(null, host.stored()[PreferencesKeys.TOKEN])
        // the guest's top bar offers the login
        host.tap(R.id.tv_login)
        assertTrue(host.runUntil { host.fragments().any { it is LoginFragment } })
    }

    @Test
    fun aUserWhoLoggedOutIsNotAskedToLogInAtStart() {
        shopConfig { addProperty("show_login_at_start", true) }
        // IS_LOGOUT is stored as true, yet the default predicate still requires home, so no login
        // screen may come in between.
        startAsReturningUser(stores = { this[PreferencesKeys.IS_LOGOUT] = true })
        // The start resets the logout flag to false.
        assertEquals(false, host.stored()[PreferencesKeys.IS_LOGOUT])
    }

    @Test
    fun theMainShellShowsTheCartBadgeTitlesPerTabAndOpensGiftsAndNotifications() {
        val user = backend.shop.register(SIGNED_IN_PHONE)
        // Two putInCart calls for products 1 and 7; the badge below is expected to read 2 after
        // them.
        synchronized(backend.shop) { backend.shop.putInCart(user.session, 1, 2); backend.shop.putInCart(user.session, 7, 1) }
        // with a cart the start checks the saved location again
        startAsReturningUser(signedIn = true, stores = {
            this[PreferencesKeys.LOCATION_OBJECT] = Gson().toJson(SaveLocationBean(location = Location(RIYADH.first, RIYADH.second)))
        })
        assertTrue(host.runUntil { host.badge() == 2 })
        host.openTab(R.id.navigation_cart)
        assertTrue(host.runUntil { host.fragments().any { it is CartFragment } && toolbarTitle() == "Cart" })
        // The cart tab's toolbar shows no back arrow.
        assertFalse(host.current!!.findViewById<View>(R.id.iv_back).isShown)
        host.openTab(R.id.navigation_home)
        assertTrue(host.runUntil { host.fragments().any { it is HomeFragment } && host.current!!.findViewById<View>(R.id.ll_content).isShown })
        host.tap(R.id.iv_gift)
        assertTrue(host.runUntil { host.fragments().any { it is ReferralsFragment } && toolbarTitle() == "Referrals" })
        host.tap(R.id.iv_back)
        assertTrue(host.runUntil { host.fragments().any { it is HomeFragment } })
        host.tap(R.id.iv_notification)
        assertTrue(host.runUntil { host.fragments().any { it is NotificationFragment } && "Fresh juice week" in host.texts() })
    }

    @Test
    fun aTappedPushNotificationOpensTheProductItNames() {
        startAsReturningUser()
        val service = Robolectric.buildService(FireBaseService::class.java).create().get()
        // The gcm.n.* keys are how a Firebase RemoteMessage carries a notification's title and
        // body; the other keys are the app's own data.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Back in stock")
            putString("gcm.n.body", "Fresh Milk 1L is back")
            putString("item_type", "product")
            putString("item_id", "1")
            putString("item_name_en", "Fresh Milk 1L")
            putString("notification_id", "n-7")
        }))
        val notifications = shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications
        // Finds the posted notification by its title among all notifications.
        val shown = notifications.first { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Back in stock" }
        // Starts the intent the notification's PendingIntent wraps, as a tap would.
        host.start(shadowOf(shown.contentIntent).savedIntent)
        // runWithClock advances the main looper so that home's delayed opening of the notification
        // target runs.
        assertTrue(runWithClock { host.fragments().any { it is ProductDetailsFragment } && "Laban 2L" in host.texts() })
        assertEquals("Fresh Milk 1L", toolbarTitle())
    }

    @Test
    fun aNotificationOpeningTheLauncherLandsOnTheCategoryItNames() {
        host.store(preferencesOf(PreferencesKeys.TUTORIAL to true))
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The launcher intent plus item extras imitates a notification that opens the app's
        // launcher activity.
        val launcher = host.app.packageManager.getLaunchIntentForPackage(host.app.packageName)!!
        host.start(launcher.putExtra("item_type", "category").putExtra("item_id", "1")
            .putExtra("item_name_en", "Dairy & Eggs").putExtra("notification_id", "n-9"))
        // The shop records the notification id as opened; the list is copied under the lock before
        // it is searched.
        assertTrue(host.runUntil { "n-9" in synchronized(backend.shop) { backend.shop.openedNotifications.toList() } })
        assertTrue(reachHome())
        assertTrue(runWithClock { host.fragments().any { it is ProductFragment } && "Laban 2L" in host.texts() })
        // Only the named category's products are listed.
        assertFalse("Bananas 1kg" in host.texts())
    }

    @Test
    fun theInstalledVersionItselfAsksNoUpdate() {
        // With "280210" the start shows no update dialog and goes on to the tutorials.
        shopConfig { this["app_version"].asJsonObject.addProperty("android", "280210") }
        host.launch()
        assertTrue(host.runUntil(20) { host.current is TutorialsActivity })
        assertEquals(null, host.shown<AlertDialog>())
    }

    @Test
    fun aHuaweiDeviceIsAskedToUpdateByItsOwnStoresVersion() {
        // The Android version asks no update, but huawei_version "280211" does on a device with
        // HMS Core.
        shopConfig { this["app_version"].asJsonObject.apply { addProperty("android", "280210"); addProperty("huawei_version", "280211") } }
        beAHuaweiDevice()
        host.launch()
        assertTrue(host.runUntil(20) { "Please update the app" in host.dialogTexts() })
        host.shown<AlertDialog>()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // On that device the update opens an AppGallery link instead of a market URI.
        assertEquals("https://appgallery.huawei.com/app/APP_ID", shadowOf(host.app).nextStartedActivity.dataString)
    }

    @Test
    fun everyFifthStartOfASignedInUserAsksHomeForTheGender() {
        startAsReturningUser(
            signedIn = true,
            stores = { this[PreferencesKeys.GENDER_OBJECT] = Gson().toJson(GenderBean(genderDialogPresented = 5)) },
            reached = { onHome() && host.shown<BottomSheetDialog>() != null },
        )
        // A stored count of 5 makes home show the gender sheet and raises the count to 6.
        assertEquals(6, Gson().fromJson(host.stored()[PreferencesKeys.GENDER_OBJECT], GenderBean::class.java).genderDialogPresented)
    }

    /**
     * Launches the app for a user who saw the tutorials and allowed the location before, the device [at] a place;
     * ends where [reached] holds (the home tab)
     */
    private fun startAsReturningUser(
        huaweiDevice: Boolean = false,
        signedIn: Boolean = false,
        at: Pair<Double, Double> = RIYADH,
        stores: MutablePreferences.() -> Unit = {},
        reached: () -> Boolean = ::onHome,
    ) {
        // a Huawei phone has HMS Core and no Google services: the app takes its push token from HMS, not Firebase
        if (huaweiDevice) beAHuaweiDevice()
        // A signed-in start begins from signedInUser's preferences, otherwise only from TUTORIAL;
        // it is made mutable so that stores can add to it.
        val preferences = (if (signedIn) signedInUser() else preferencesOf(PreferencesKeys.TUTORIAL to true)).toMutablePreferences()
        // stores is applied after the base preferences, so it can also overwrite them.
        host.store(preferences.apply(stores))
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host.launch()
        // On failure the message shows the current activity and all texts.
        assertTrue("reached: ${host.current} ${host.texts()}", runLocated(at, reached))
    }

    /** What the app holds for a user who signed in before (the backend knows the user and the token) */
    /** A Huawei phone has HMS Core and no Google services */
    private fun beAHuaweiDevice() = shadowOf(host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })

    private fun signedInUser(): Preferences {
        // The user exists in the shop with a name and a wallet balance of 25.0, which the stored
        // AuthBean copies.
        val user = backend.shop.register(SIGNED_IN_PHONE).apply { name = "Sara"; walletBalance = 25.0 }
        val token = backend.shop.issueToken(user)
        val auth = AuthBean(id = user.id, name = user.name, phone = user.phone, walletBalance = user.walletBalance, token = token)
        return preferencesOf(
            PreferencesKeys.TUTORIAL to true,
            PreferencesKeys.TOKEN to Gson().toJson(token),
            PreferencesKeys.AUTH_OBJECT to Gson().toJson(auth),
        )
    }

    /** The shop's data with [change] made to its config: the stand-in serves it from now on, and the app is pointed at it */
    private fun shopConfig(change: JsonObject.() -> Unit) {
        // Each call starts again from the default data file, so changes from earlier calls are not
        // kept.
        val data = JsonParser.parseString(File(DEFAULT_DATA_FILE).readText()).asJsonObject
        data["config"].asJsonObject.change()
        // TemporaryFolder.newFile throws if the file already exists, so shopConfig can run only
        // once per test.
        val file = folder.newFile("shop-data.json").apply { writeText(data.toString()) }
        // The old backend is stopped before the new one starts on the edited file.
        backend.stop()
        backend = ShopBackend(dataFile = file).start()
        // The app reads its base URL from this property, so it must be set before the launch.
        System.setProperty("telrelia.base_url", backend.baseUrl)
    }

    private fun onHome() = host.current is MainActivity && host.fragments().any { it is HomeFragment } && "Best sellers" in host.texts()

    private fun reachHome() = runLocated(done = ::onHome)

    /** Runs the app until [done] holds, the device's clock moving on meanwhile (home waits a second before it opens a notification) */
    private fun runWithClock(done: () -> Boolean) = host.runUntil(30) {
        // Moves the main looper's clock on by 100 ms on each poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** Runs the app until [done] holds, the device's GPS reporting it [at] a place each second */
    private fun runLocated(at: Pair<Double, Double> = RIYADH, done: () -> Boolean): Boolean {
        // Starting at 0 makes the first poll send a fix at once; later fixes follow at most once
        // per second of wall-clock time.
        var located = 0L
        return host.runUntil(60) {
            if (System.currentTimeMillis() - located > 1000) {
                host.deviceAt(at.first, at.second)
                located = System.currentTimeMillis()
            }
            done()
        }
    }

    private fun toolbarTitle(): String? {
        val toolbar = host.current!!.findViewById<Toolbar>(R.id.toolbar)
        // Returns null while the toolbar is hidden, so a title check fails on screens that hide
        // it.
        return if (toolbar.isShown) host.current!!.findViewById<TextView>(R.id.tv_title).text.toString() else null
    }

    private fun openAccountTab() {
        host.tap(R.id.navigation_account)
        assertTrue(host.runUntil(10) { host.fragments().any { it is AccountFragment } })
    }

    /** On the account tab the guest types the phone and asks for a code; ends on the code screen */
    private fun requestCode(phone: String) {
        openAccountTab()
        host.type(R.id.et_mobile, phone)
        host.tap(R.id.iv_login)
        assertTrue(host.runUntil(20) { host.fragments().any { it is VerificationFragment } })
    }

    companion object {
        const val SIGNED_IN_PHONE = "+966500000001"
        /**
         * Each pair is latitude to longitude.
         */
        val RIYADH = 24.7136 to 46.6753
        val CAIRO = 30.0444 to 31.2357
    }
}
