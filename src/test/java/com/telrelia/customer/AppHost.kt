package com.telrelia.customer

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telrelia.customer.ui.check_permission.CheckPermissionActivity
import com.telrelia.customer.ui.tutorials.TutorialsActivity
import com.telrelia.customer.util.PreferencesKeys
import com.telrelia.shopbackend.ShopBackend
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the device and the Android host do around the app under Robolectric: the Application comes from the
 * manifest; [launch] starts the launcher activity, and [runUntil] idles the main looper and starts each activity
 * the app itself starts, as Android would. The app talks to the stand-in backend through the base-URL setting.
 */
@Suppress("UNCHECKED_CAST")
class AppHost(private val backend: ShopBackend, private val print: Boolean = System.getProperty("telrelia.print") != null) {
    val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<out Activity>? = null
    val current: Activity? get() = controller?.get()
    private var lastReport = ""

    init {
        System.setProperty("telrelia.base_url", backend.baseUrl)
        // a device has an id; the app sends it as a header
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // and its GPS is on
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Android creates the manifest's content providers (Firebase's init provider) as the app starts
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    private val locationManager get() = app.getSystemService(LocationManager::class.java)

    /** The device's GPS reports a fix */
    fun deviceAt(latitude: Double, longitude: Double) {
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    /** The user taps a view of the current screen */
    fun tap(id: Int) {
        current!!.findViewById<View>(id).performClick()
    }

    /**
     * The user touches the view [id] of the screen in front (the dialog showing, else the current activity): a press
     * and a release at its centre, which reach whatever view lies on top there, as on a device
     */
    fun touch(id: Int) {
        val view = dialog?.findViewById(id) ?: current!!.findViewById<View>(id)
        val name = app.resources.getResourceEntryName(id)
        val root = view.rootView
        val box = boxOf(view)
        val x = box.exactCenterX()
        val y = box.exactCenterY()
        assertTrue("$name is shown", view.isShown)
        assertTrue("$name, ${view.width} x ${view.height} px at $x, $y, is on the screen", view.width > 0 && view.height > 0 && x < root.width && y < root.height)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Where [view] lies in its window */
    fun boxOf(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The user allows the permissions the current activity last asked for; false when it asked none */
    fun allowRequestedPermissions(): Boolean {
        val activity = current ?: return false
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        return true
    }

    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    /**
     * A first start as its user goes through it: launch, skip the onboarding, let the app find the delivery
     * location (the permission allowed, the device in a covered area); then runs until [home] holds
     */
    fun firstStart(home: () -> Boolean): Boolean {
        launch()
        assertTrue(runUntil { current is TutorialsActivity && texts().isNotEmpty() })
        tap(R.id.tv_skip)
        assertTrue(runUntil { current is CheckPermissionActivity })
        tap(R.id.bt_check)
        assertTrue(allowRequestedPermissions())
        runUntil(2) { false }
        deviceAt(24.7136, 46.6753)
        return runUntil(60, home)
    }

    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
        return current!!
    }

    /** The user leaves the app for another and comes back to it: the current activity stops and resumes */
    fun leaveAndReturn() {
        controller!!.pause().stop().restart().start().resume()
    }

    /** A configuration change (the device turned): the current activity is destroyed and created again */
    fun recreate() {
        controller!!.recreate()
    }

    /** Runs the app (main looper, started activities) until [done] holds or [seconds] pass; true when it held */
    fun runUntil(seconds: Int = 15, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { intent ->
                // the app's own activities are started here; system screens (settings, permission prompts) are not
                val component = intent.resolveActivity(app.packageManager)
                if (component?.packageName == app.packageName) start(intent.setComponent(component))
                else if (print) println("[system] ${intent.action}")
            }
            report()
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    /** The fragments shown in the current activity, innermost last */
    fun fragments(): List<Fragment> {
        val activity = current as? FragmentActivity ?: return emptyList()
        fun visible(list: List<Fragment>): List<Fragment> =
            list.filter { it.isVisible }.flatMap { listOf(it) + visible(it.childFragmentManager.fragments) }
        return visible(activity.supportFragmentManager.fragments)
    }

    /** The texts shown on the current screen (or under [root]) */
    fun texts(root: View? = current?.window?.decorView): List<String> {
        if (root == null) return emptyList()
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** The user types [text] into the field [id] of the current screen */
    fun type(id: Int, text: String) = current!!.findViewById<EditText>(id).setText(text)

    /** The user picks the bottom tab [id] of the main screen */
    fun openTab(id: Int) {
        current!!.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
    }

    /** The number the cart tab's badge shows (0 when none) */
    fun badge(): Int {
        val badge = current!!.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.navigation_cart)
        return if (badge != null && badge.isVisible) badge.number else 0
    }

    /** The last dialog of type [T] showing (the progress dialog may show over or under it) */
    inline fun <reified T : Dialog> shown(): T? = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

    /** The dialog the app showed last, while it shows (AlertDialog or bottom sheet) */
    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The message of that dialog */
    fun dialogMessage() = dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The texts of the dialogs showing */
    fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    private val storeFile = app.preferencesDataStoreFile(PreferencesKeys.PREFERENCES_NAME)

    /** The file format of the app's DataStore (DataStore replaces the file whole on each edit) */
    private val serializer = Class.forName("androidx.datastore.preferences.core.PreferencesSerializer")
        .getField("INSTANCE").get(null) as Serializer<Preferences>

    /** Writes the app's DataStore as an earlier run left it; only while the app is not running (it is the app's own) */
    fun store(preferences: Preferences) = runBlocking {
        storeFile.parentFile!!.mkdirs()
        storeFile.outputStream().use { serializer.writeTo(preferences, it) }
    }

    /** What the app's DataStore holds */
    fun stored(): Preferences = runBlocking {
        if (storeFile.exists()) storeFile.inputStream().use { serializer.readFrom(it) } else preferencesOf()
    }

    private fun report() {
        if (!print) return
        val screen = "${current?.javaClass?.simpleName} ${fragments().map { it.javaClass.simpleName }}"
        val line = "$screen: ${texts().joinToString(" | ")}"
        if (line != lastReport) println("[screen] $line")
        lastReport = line
    }

    companion object {
        /** Keeps the app's Facebook analytics local: no background fetches, events sent on an explicit flush only */
        @BeforeClass
        @JvmStatic
        fun keepAnalyticsLocal() {
            FacebookSdk.setExecutor(Executor { })
            AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY)
        }
    }
}

/** A test of the app under Robolectric: the app's analytics are kept local before the app starts */
abstract class HostedTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun hostSetUp() = AppHost.keepAnalyticsLocal()
    }
}
