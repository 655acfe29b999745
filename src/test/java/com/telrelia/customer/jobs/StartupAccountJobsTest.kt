package com.telrelia.customer.jobs

import android.Manifest
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.gson.Gson
import com.telrelia.customer.AppHost
import com.telrelia.customer.HostedTest
import com.telrelia.customer.R
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.account.AccountFragment
import com.telrelia.customer.ui.faqs.FaqsFragment
import com.telrelia.customer.ui.newHome.HomeFragment
import com.telrelia.customer.ui.terms.TermsFragment
import com.telrelia.customer.ui.verification.VerificationFragment
import com.telrelia.customer.util.PreferencesKeys
import com.telrelia.shopbackend.Call
import com.telrelia.shopbackend.ShopBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs of the start-up, main shell and account screens (issue 8), each driven from the app's start against the
 * stand-in backend: the user taps and types, the app routes; the test checks the screen reached, the texts shown
 * and what the backend and the app's DataStore then hold.
 */
@RunWith(RobolectricTestRunner::class)
class StartupAccountJobsTest : HostedTest() {
    private val backend = ShopBackend().start()
    private val host = AppHost(backend, print = System.getProperty("telrelia.print") != null)
    private val storeFile = host.app.preferencesDataStoreFile(PreferencesKeys.PREFERENCES_NAME)

    /** The file format of the app's DataStore (the store is the app's own: read and written only while it is not running) */
    @Suppress("UNCHECKED_CAST")
    private val serializer = Class.forName("androidx.datastore.preferences.core.PreferencesSerializer")
        .getField("INSTANCE").get(null) as Serializer<Preferences>

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aReturningUserIsRoutedPastTheTutorialsStraightToTheHomeTab() {
        startAsReturningUser()
        assertTrue(host.texts().containsAll(listOf("Best sellers", "Fresh Milk 1L")))
        assertEquals(false, stored()[PreferencesKeys.IS_LOGOUT])
        assertNotNull(stored()[PreferencesKeys.LOCATION_OBJECT])
    }

    @Test
    fun loginInsideTheAppStoresTheTokenAndTheAccountShowsTheUser() {
        startAsReturningUser(huaweiDevice = true)
        val phone = "+966512345678"
        requestCode("512345678")
        type(R.id.et_code, backend.shop.sentCodes.getValue(phone))
        host.tap(R.id.radio_terms)
        host.tap(R.id.bt_verify)
        assertTrue(host.runUntil(30) { host.fragments().any { it is AccountFragment } && host.current!!.findViewById<View>(R.id.ll_logout).isShown })
        val user = backend.shop.userByPhone(phone)!!
        assertTrue(host.runUntil(10) { host.texts().any { it.startsWith("${user.walletBalance} ") } })
        val token = stored()[PreferencesKeys.TOKEN]!!.trim('"')
        assertEquals(user.id, backend.shop.userOf(Call("GET", "", emptyMap(), "", token, null, "en"))?.id)
        assertTrue(stored()[PreferencesKeys.AUTH_OBJECT]!!.contains(phone))
    }

    @Test
    fun aWrongCodeShowsTheBackendsErrorAndStoresNothing() {
        startAsReturningUser(huaweiDevice = true)
        requestCode("512345678")
        type(R.id.et_code, "0000".takeIf { it != backend.shop.sentCodes["+966512345678"] } ?: "1111")
        host.tap(R.id.radio_terms)
        host.tap(R.id.bt_verify)
        assertTrue(host.runUntil(20) { "The verification code is wrong" in dialogTexts() })
        assertTrue(host.fragments().any { it is VerificationFragment })
        assertEquals(null, stored()[PreferencesKeys.TOKEN])
    }

    @Test
    fun anEmptyPhoneIsRefusedBeforeAnyCodeIsSent() {
        startAsReturningUser()
        openAccountTab()
        host.tap(R.id.iv_login)
        host.runUntil(2) { false }
        assertTrue(host.fragments().any { it is AccountFragment })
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

    /** Launches the app for a user who saw the tutorials and allowed the location before; ends on the home tab */
    private fun startAsReturningUser(huaweiDevice: Boolean = false, signedIn: Boolean = false) {
        // a Huawei phone has HMS Core and no Google services: the app takes its push token from HMS, not Firebase
        if (huaweiDevice) shadowOf(host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        store(if (signedIn) signedInUser() else preferencesOf(PreferencesKeys.TUTORIAL to true))
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host.launch()
        var located = 0L
        val home = host.runUntil(60) {
            if (System.currentTimeMillis() - located > 1000) {
                host.deviceAt(24.7136, 46.6753) // the device is in a covered area
                located = System.currentTimeMillis()
            }
            host.current is MainActivity && host.fragments().any { it is HomeFragment } && "Best sellers" in host.texts()
        }
        assertTrue("home reached: ${host.current} ${host.texts()}", home)
    }

    /** What the app holds for a user who signed in before (the backend knows the user and the token) */
    private fun signedInUser(): Preferences {
        val user = backend.shop.register(SIGNED_IN_PHONE).apply { name = "Sara"; walletBalance = 25.0 }
        val token = backend.shop.issueToken(user)
        val auth = AuthBean(id = user.id, name = user.name, phone = user.phone, walletBalance = user.walletBalance, token = token)
        return preferencesOf(
            PreferencesKeys.TUTORIAL to true,
            PreferencesKeys.TOKEN to Gson().toJson(token),
            PreferencesKeys.AUTH_OBJECT to Gson().toJson(auth),
        )
    }

    private fun openAccountTab() {
        host.tap(R.id.navigation_account)
        assertTrue(host.runUntil(10) { host.fragments().any { it is AccountFragment } })
    }

    /** On the account tab the guest types the phone and asks for a code; ends on the code screen */
    private fun requestCode(phone: String) {
        openAccountTab()
        type(R.id.et_mobile, phone)
        host.tap(R.id.iv_login)
        assertTrue(host.runUntil(20) { host.fragments().any { it is VerificationFragment } })
    }

    private fun type(id: Int, text: String) = host.current!!.findViewById<EditText>(id).setText(text)

    private fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return found
    }

    private fun store(preferences: Preferences) = runBlocking {
        storeFile.parentFile!!.mkdirs()
        storeFile.outputStream().use { serializer.writeTo(preferences, it) }
    }

    private fun stored(): Preferences = runBlocking {
        if (storeFile.exists()) storeFile.inputStream().use { serializer.readFrom(it) } else preferencesOf()
    }

    companion object {
        const val SIGNED_IN_PHONE = "+966500000001"
    }
}
