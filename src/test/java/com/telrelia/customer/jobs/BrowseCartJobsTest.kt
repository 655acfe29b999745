package com.telrelia.customer.jobs

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelia.customer.AppHost
import com.telrelia.customer.HostedTest
import com.telrelia.customer.R
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.account.LoginFragment
import com.telrelia.customer.ui.cart.CartFragment
import com.telrelia.customer.ui.favourite.MyFavouriteFragment
import com.telrelia.customer.ui.newHome.HomeFragment
import com.telrelia.customer.ui.product.ProductFragment
import com.telrelia.customer.ui.product_details.FullViewActivity
import com.telrelia.customer.ui.product_details.ProductDetailsFragment
import com.telrelia.customer.ui.search.SearchFragment
import com.telrelia.customer.ui.verification.VerificationViewModel
import com.telrelia.shopbackend.Call
import com.telrelia.shopbackend.Session
import com.telrelia.shopbackend.ShopBackend
import com.telrelia.shopbackend.User
import com.telrelia.shopbackend.putInCart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 9: the jobs of browsing, product, search, favourites and cart, each run from the app's home tab
 * against the stand-in backend, as a user does them.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseCartJobsTest : HostedTest() {
    private val backend = ShopBackend().start()
    private val host = AppHost(backend, print = System.getProperty("telrelia.print") != null)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun addToCartFromAHomeCardChangesTheQuantityAndTheBadgeFollows() {
        openHome()
        card("Fresh Milk 1L").findViewById<View>(R.id.bt_add_to_cart).performClick()
        assertTrue(host.runUntil { guestCart()[1] == 1 && shownQuantity("Fresh Milk 1L") == "1x" && badge() == 1 })
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_plus).performClick()
        assertTrue(host.runUntil { guestCart()[1] == 2 && shownQuantity("Fresh Milk 1L") == "2x" })
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_minus).performClick()
        assertTrue(host.runUntil { guestCart()[1] == 1 && shownQuantity("Fresh Milk 1L") == "1x" })
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_minus).performClick() // at one unit the line goes
        assertTrue("cart ${guestCart()}, badge ${badge()}", host.runUntil { guestCart().isEmpty() && badge() == 0 })
    }

    @Test
    fun cartShowsItsLinesChangesQuantitiesAndDeletesALine() {
        openCartWith(1 to 2, 7 to 1)
        assertTrue("Bananas 1kg" in host.texts())
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_plus).performClick()
        assertTrue(host.runUntil { guestCart()[1] == 3 })
        card("Bananas 1kg").findViewById<View>(R.id.iv_delete).performClick()
        confirm()
        assertTrue(host.runUntil { guestCart() == mapOf(1 to 3) && "Bananas 1kg" !in host.texts() && badge() == 1 })
    }

    @Test
    fun clearingTheCartEmptiesItOnTheBackend() {
        openCartWith(1 to 2)
        shadowOf(host.current).clickMenuItem(R.id.clear)
        confirm()
        assertTrue(host.runUntil { guestCart().isEmpty() && "Fresh Milk 1L" !in host.texts() && badge() == 0 })
    }

    @Test
    fun aGuestProceedingFromTheCartIsSentToLogIn() {
        openCartWith(1 to 1)
        host.tap(R.id.ll_total)
        confirm()
        assertTrue(host.runUntil { host.fragments().any { it is LoginFragment } })
    }

    @Test
    fun productDetailsShowSimilarProductsAddToCartShareAndAFullScreenImage() {
        openHome()
        card("Fresh Milk 1L").performClick()
        assertTrue(host.runUntil { host.fragments().any { it is ProductDetailsFragment } && "Laban 2L" in host.texts() })
        screenView(R.id.bt_add_to_cart).performClick()
        assertTrue(host.runUntil { guestCart() == mapOf(1 to 1) && badge() == 1 })
        shadowOf(host.current).clickMenuItem(R.id.share)
        val chooser = shadowOf(host.app).nextStartedActivity
        assertEquals("https://shop.example/p/1", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        val slider = screenView(R.id.vp_slider) as ViewGroup
        ((slider.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        assertTrue(host.runUntil { host.current is FullViewActivity })
        host.tap(R.id.close_btn)
        assertTrue(host.current!!.isFinishing)
    }

    @Test
    fun aSectionsViewAllOpensItsProductListWhoseSearchNarrowsIt() {
        openHome()
        host.tap(R.id.tv_see_more)
        assertTrue(host.runUntil { host.fragments().any { it is ProductFragment } && host.texts().containsAll(listOf("Fresh Milk 1L", "Bananas 1kg")) })
        (screenView(R.id.edit_search) as SearchView).setQuery("Banana", true)
        assertTrue(host.runUntil { "Bananas 1kg" in host.texts() && "Fresh Milk 1L" !in host.texts() })
    }

    @Test
    fun searchShowsPopularProductsFindsAQueryAndKeepsItAsRecent() {
        openHome()
        openTab(R.id.navigation_search)
        assertTrue(host.runUntil { host.fragments().any { it is SearchFragment } && "Mineral Water 12 x 330ml" in host.texts() })
        val field = host.current!!.findViewById<EditText>(R.id.edit_search)
        field.setText("Juice")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(host.runUntil { host.texts().containsAll(listOf("Mango Juice 1L", "Apple Juice 1L")) })
        host.tap(R.id.tv_cancel)
        assertTrue(host.runUntil { textsIn(screenView(R.id.rv_history)) == listOf("Juice") })
        assertEquals(listOf("Juice"), synchronized(backend.shop) { guestSession().recentSearches.toList() })
    }

    @Test
    fun aSignedInUserFavouritesAProductFromDetailsAndMovesHerFavouritesToTheCart() {
        val user = favouriteFreshMilkFromDetails()
        assertTrue(host.runUntil { synchronized(backend.shop) { user.session.favourites.values.toList() } == listOf(1) })
        openTab(R.id.navigation_account)
        assertTrue(host.runUntil { host.current!!.findViewById<View>(R.id.tv_favourite)?.isShown == true })
        host.tap(R.id.tv_favourite)
        assertTrue(host.runUntil { host.fragments().any { it is MyFavouriteFragment } && "Fresh Milk 1L" in host.texts() })
        shadowOf(host.current).clickMenuItem(R.id.add)
        confirm()
        assertTrue(host.runUntil { synchronized(backend.shop) { user.session.cart.values.map { it.productId } } == listOf(1) && badge() == 1 })
    }

    @Test
    fun aHomeBannerOpensTheListOfItsCategory() {
        openHome()
        ((screenView(R.id.rv_banner) as ViewGroup).getChildAt(0)).performClick() // "Dairy week": category 1
        assertTrue(host.runUntil { host.fragments().any { it is ProductFragment } && "Laban 2L" in host.texts() })
        assertTrue("Bananas 1kg" !in host.texts())
    }

    @Test
    fun theAllCategoriesSheetOpensTheListOfTheCategoryPicked() {
        openHome()
        host.tap(R.id.tv_view_all)
        assertTrue(host.runUntil { shown<BottomSheetDialog>() != null })
        card("Beverages", shown<BottomSheetDialog>()!!.window!!.decorView).performClick()
        assertTrue(host.runUntil { host.fragments().any { it is ProductFragment } && "Mango Juice 1L" in host.texts() })
        assertTrue("Fresh Milk 1L" !in host.texts())
    }

    @Test
    fun theFavouriteToggleOnDetailsRemovesAFavouriteOnTheSecondTap() {
        val user = favouriteFreshMilkFromDetails()
        assertTrue(host.runUntil { synchronized(backend.shop) { user.session.favourites.size } == 1 })
        host.runUntil(2) { false } // the app takes in the answer (the favourite's id)
        shadowOf(host.current).clickMenuItem(R.id.favourite)
        assertTrue(host.runUntil { synchronized(backend.shop) { user.session.favourites.isEmpty() } })
    }

    /** Starts MainActivity as the app does once a location is settled, and waits for the home tab's catalogue */
    private fun openHome() {
        host.start(Intent(host.app, MainActivity::class.java))
        assertTrue(host.runUntil(30) {
            host.fragments().any { it is HomeFragment } && "Fresh Milk 1L" in host.texts()
        })
    }

    /** A signed-in user opens Fresh Milk's details from home and taps the favourite menu */
    private fun favouriteFreshMilkFromDetails(): User {
        openHome()
        val user = signIn()
        card("Fresh Milk 1L").performClick()
        assertTrue(host.runUntil { host.fragments().any { it is ProductDetailsFragment } })
        shadowOf(host.current).clickMenuItem(R.id.favourite)
        return user
    }

    /** Signs in through the backend's code flow with the app's own login call, which keeps the auth and token */
    private fun signIn(): User {
        val phone = "+966500000001"
        synchronized(backend.shop) { backend.shop.sendCode(phone) }
        val login = ViewModelProvider(host.current as ComponentActivity)[VerificationViewModel::class.java]
        login.requestLogin(LoginRequestModel(phone = phone, code = backend.shop.sentCodes[phone]))
        assertTrue("login: ${login.login.value}", host.runUntil { login.login.value is NetworkResponse.Success })
        return synchronized(backend.shop) { backend.shop.userByPhone(phone)!! }
    }

    /** The quantity shown on the card of [product], or null while it is not shown */
    private fun shownQuantity(product: String): String? =
        runCatching { card(product).findViewById<TextView>(R.id.tv_quantity).text.toString() }.getOrNull()

    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The screen's own view [id] (not one inside a list item) */
    private fun screenView(id: Int): View {
        fun find(view: View): View? {
            if (view.id == id) return view
            if (view is ViewGroup && view !is RecyclerView) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return find(host.current!!.window.decorView)!!
    }

    /** The guest's cart holds [lines] (product id to quantity); the user opens the cart tab from home */
    private fun openCartWith(vararg lines: Pair<Int, Int>) {
        synchronized(backend.shop) { lines.forEach { (product, quantity) -> backend.shop.putInCart(guestSession(), product, quantity) } }
        openHome()
        openTab(R.id.navigation_cart)
        assertTrue(host.runUntil { host.fragments().any { it is CartFragment } && "Fresh Milk 1L" in host.texts() })
    }

    private fun openTab(id: Int) {
        host.current!!.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
    }

    /** The shown list item (a RecyclerView's child) holding [text] */
    private fun card(text: String, root: View = host.current!!.window.decorView): View {
        fun find(view: View): View? {
            if (view is TextView && view.isShown && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(root) ?: throw AssertionError("no \"$text\" in ${host.texts()}")
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** The user confirms the dialog shown */
    private fun confirm() {
        assertTrue(host.runUntil(5) { shown<AlertDialog>() != null })
        shown<AlertDialog>()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The last dialog of type [T] showing (the progress dialog may show over or under it) */
    private inline fun <reified T : Dialog> shown(): T? = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

    private fun badge(): Int {
        val badge = host.current!!.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.navigation_cart)
        return if (badge != null && badge.isVisible) badge.number else 0
    }

    /** The guest's session on the backend (the device's id names it) */
    private fun guestSession(): Session = synchronized(backend.shop) {
        backend.shop.sessionOf(Call("GET", "", emptyMap(), "", null, "device-1", "en"))
    }

    /** The guest's cart on the backend: product id to quantity */
    private fun guestCart(): Map<Int, Int> = synchronized(backend.shop) {
        guestSession().cart.values.associate { it.productId to it.quantity }
    }
}
