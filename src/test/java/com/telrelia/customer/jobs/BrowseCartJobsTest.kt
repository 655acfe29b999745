package com.telrelia.customer.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.telrelia.customer.AppHost
import com.telrelia.customer.HostedTest
import com.telrelia.customer.R
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.success
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.account.LoginFragment
import com.telrelia.customer.ui.cart.CartFragment
import com.telrelia.customer.ui.favourite.MyFavouriteFragment
import com.telrelia.customer.ui.newHome.HomeFragment
import com.telrelia.customer.ui.newHome.StoryFragment
import com.telrelia.customer.ui.product.ProductFragment
import com.telrelia.customer.ui.product.adapter.ProductAdapter
import com.telrelia.customer.ui.product_details.FullViewActivity
import com.telrelia.customer.ui.product_details.ProductDetailsFragment
import com.telrelia.customer.ui.search.SearchFragment
import com.telrelia.customer.ui.sub_category.SubCategoryFragment
import com.telrelia.customer.ui.verification.VerificationViewModel
import com.telrelia.customer.util.FireBaseService
import com.telrelia.customer.util.IntentKeys
import com.telrelia.shopbackend.Call
import com.telrelia.shopbackend.Session
import com.telrelia.shopbackend.ShopBackend
import com.telrelia.shopbackend.User
import com.telrelia.shopbackend.addAddress
import com.telrelia.shopbackend.putInCart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The jobs of browsing, product, search, favourites and cart, each run from the app's home tab
 * against the stand-in backend, as a user does them. The screen is tall enough to show a whole list page of cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h3000dp")
class BrowseCartJobsTest : HostedTest() {
    private val backend = ShopBackend().start()
    private val host = AppHost(backend)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun addToCartFromAHomeCardChangesTheQuantityAndTheBadgeFollows() {
        openHome()
        card("Fresh Milk 1L").findViewById<View>(R.id.bt_add_to_cart).performClick()
        assertTrue(host.runUntil { guestCart()[1] == 1 && shownQuantity("Fresh Milk 1L") == "1x" && host.badge() == 1 })
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_plus).performClick()
        assertTrue(host.runUntil { guestCart()[1] == 2 && shownQuantity("Fresh Milk 1L") == "2x" })
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_minus).performClick()
        assertTrue(host.runUntil { guestCart()[1] == 1 && shownQuantity("Fresh Milk 1L") == "1x" })
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_minus).performClick() // at one unit the line goes
        assertTrue("cart ${guestCart()}, badge ${host.badge()}", host.runUntil { guestCart().isEmpty() && host.badge() == 0 })
    }

    @Test
    fun cartShowsItsLinesChangesQuantitiesAndDeletesALine() {
        openCartWith(1 to 2, 7 to 1)
        assertTrue("Bananas 1kg" in host.texts())
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_plus).performClick()
        assertTrue(host.runUntil { guestCart()[1] == 3 })
        card("Bananas 1kg").findViewById<View>(R.id.iv_delete).performClick()
        confirm()
        assertTrue(host.runUntil { guestCart() == mapOf(1 to 3) && "Bananas 1kg" !in host.texts() && host.badge() == 1 })
    }

    @Test
    fun clearingTheCartEmptiesItOnTheBackend() {
        openCartWith(1 to 2)
        shadowOf(host.current).clickMenuItem(R.id.clear)
        confirm()
        assertTrue(host.runUntil { guestCart().isEmpty() && "Fresh Milk 1L" !in host.texts() && host.badge() == 0 })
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
        assertTrue(host.runUntil { guestCart() == mapOf(1 to 1) && host.badge() == 1 })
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
        search("Juice")
        assertTrue(host.runUntil { host.texts().containsAll(listOf("Mango Juice 1L", "Apple Juice 1L")) })
        host.tap(R.id.tv_cancel)
        assertTrue(host.runUntil { textsIn(screenView(R.id.rv_history)) == listOf("Juice") })
        assertEquals(listOf("Juice"), synchronized(backend.shop) { guestSession().recentSearches.toList() })
    }

    @Test
    fun aSignedInUserFavouritesAProductFromDetailsAndMovesHerFavouritesToTheCart() {
        val user = favouriteFreshMilkFromDetails()
        assertTrue(host.runUntil { synchronized(backend.shop) { user.session.favourites.values.toList() } == listOf(1) })
        openFavourites()
        shadowOf(host.current).clickMenuItem(R.id.add)
        confirm()
        assertTrue(host.runUntil { synchronized(backend.shop) { user.session.cart.values.map { it.productId } } == listOf(1) && host.badge() == 1 })
    }

    @Test
    fun aHomeBannerOpensTheListOfItsCategory() {
        openDairyList()
        assertTrue("Bananas 1kg" !in host.texts())
    }

    @Test
    fun theAllCategoriesSheetOpensTheListOfTheCategoryPicked() {
        openBeveragesFromTheCategoriesSheet()
        assertTrue("Fresh Milk 1L" !in host.texts())
    }

    @Test
    fun theFavouriteToggleOnDetailsRemovesAFavouriteOnTheSecondTap() {
        val user = favouriteFreshMilkFromDetails()
        // the app took in the answer (the favourite's id) when the menu shows the product as a favourite
        assertTrue(host.runUntil { favouriteIcon() == R.drawable.ic_nav_favourite_on })
        assertEquals(1, synchronized(backend.shop) { user.session.favourites.size })
        shadowOf(host.current).clickMenuItem(R.id.favourite)
        assertTrue(host.runUntil { synchronized(backend.shop) { user.session.favourites.isEmpty() } && favouriteIcon() == R.drawable.ic_nav_favourite_off })
    }

    @Test
    fun aStoryStepsThroughItsPagesAndClosesAtTheEnd() {
        assertTrue(host.firstStart { host.fragments().any { it is HomeFragment } && "Fresh Milk 1L" in host.texts() })
        row(R.id.rv_story_section, 0).performClick()
        assertTrue(host.runUntil { host.fragments().any { it is StoryFragment } && "New: croissants" in host.texts() })
        elapse(4) // a page shows for the shop's stories_speed (5 s)
        assertTrue("New: croissants" in host.texts())
        assertTrue(watchUntil(2) { "10% off your first order" in host.texts() })
        assertTrue(watchUntil(6) { host.fragments().any { it is HomeFragment } && "Fresh Milk 1L" in host.texts() })
    }

    @Test
    fun aStoryIsShownAgainAfterTheDeviceTurns() {
        assertTrue(host.firstStart { host.fragments().any { it is HomeFragment } && "Fresh Milk 1L" in host.texts() })
        row(R.id.rv_story_section, 0).performClick()
        assertTrue(host.runUntil { host.fragments().any { it is StoryFragment } && "New: croissants" in host.texts() })
        host.recreate()
        assertTrue(host.runUntil { host.fragments().any { it is StoryFragment } && "New: croissants" in host.texts() })
    }

    @Test
    fun theSubCategoryGridOpensTheListOfTheSubCategoryPicked() {
        openHome()
        // no screen of the app leads here any more: the graph's own action opens it, as a deep link would
        navController().navigate(R.id.action_to_subCategoryFragment, bundleOf(IntentKeys.CATEGORYID to 1))
        assertTrue(host.runUntil { host.fragments().any { it is SubCategoryFragment } && host.texts().containsAll(listOf("Milk", "Cheese", "Eggs")) })
        assertTrue("Juice" !in host.texts())
        card("Cheese").performClick()
        assertTrue(host.runUntil { host.fragments().any { it is ProductFragment } && "Feta Cheese 400g" in host.texts() })
        assertTrue("Fresh Milk 1L" !in host.texts())
    }

    @Test
    fun theProductListSwitchesCategoryByItsTabsAndSubCategoryByItsChips() {
        openDairyList()
        elapse(1) // the list selects its category's tab a moment after it shows
        val tabs = screenView(R.id.tabLayout_category) as TabLayout
        assertEquals(0, tabs.selectedTabPosition)
        tabs.getTabAt(3)!!.view.performClick() // Beverages
        assertTrue(host.runUntil { "Mango Juice 1L" in host.texts() && "Fresh Milk 1L" !in host.texts() })
        card("Water").performClick()
        assertTrue(host.runUntil { "Mineral Water 12 x 330ml" in host.texts() && "Mango Juice 1L" !in host.texts() })
    }

    @Test
    fun theProductListFilterKeepsABrandAndAPriceRangeSortedByPrice() {
        openDairyList()
        val sheet = openFilter()
        card("Almarai", sheet).performClick()
        card("10 to 20", sheet).performClick()
        card("Price: high to low", sheet).performClick()
        sheet.findViewById<View>(R.id.btn_filter).performClick()
        // Almarai's dairy products from 10 to 20 SAR, dearest first
        assertTrue(host.runUntil { productRows() == listOf("Halloumi Cheese 250g", "Cheddar Cheese 200g") })
    }

    @Test
    fun clearingTheFilterShowsTheWholeListAgain() {
        openDairyList()
        var sheet = openFilter()
        card("Over 20", sheet).performClick()
        sheet.findViewById<View>(R.id.btn_filter).performClick()
        assertTrue(host.runUntil { productRows() == listOf("White Eggs 30 pcs", "Goat Cheese 150g", "Omega Eggs 30 pcs") })
        sheet = openFilter()
        sheet.findViewById<View>(R.id.tv_clear).performClick()
        sheet.findViewById<View>(R.id.btn_filter).performClick()
        assertTrue(host.runUntil { productRows().containsAll(listOf("Fresh Milk 1L", "Laban 2L", "White Eggs 30 pcs")) })
    }

    /** A phone whose screen shows less than a page of the list's (plain) cards */
    @Config(qualifiers = "w320dp-h360dp")
    @Test
    fun theProductListLoadsItsSecondPageOnScroll() {
        openDairyList()
        assertTrue(host.runUntil { productList().adapter!!.itemCount == 15 })
        assertTrue((productList().layoutManager as GridLayoutManager).findLastVisibleItemPosition() < 14) // the first page fills more than the screen
        productList().scrollToPosition(14)
        assertTrue(host.runUntil { productList().adapter!!.itemCount == 18 })
        productList().scrollToPosition(17)
        assertTrue(host.runUntil { "Omega Eggs 30 pcs" in host.texts() })
    }

    @Config(qualifiers = "w320dp-h360dp")
    @Test
    fun aSecondPageKeepsTheSortOfTheList() {
        openDairyList()
        assertTrue(host.runUntil { listed().size == 15 })
        val sheet = openFilter()
        card("Name", sheet).performClick()
        sheet.findViewById<View>(R.id.btn_filter).performClick()
        assertTrue(host.runUntil { listed().size == 15 && listed().first() == "Brown Eggs 15 pcs" })
        productList().scrollToPosition(14)
        assertTrue(host.runUntil { listed().size == 18 })
        assertEquals(listOf("Processed Cheese 8 pcs", "Quail Eggs 20 pcs", "White Eggs 30 pcs"), listed().takeLast(3))
    }

    @Config(qualifiers = "w320dp-h360dp")
    @Test
    fun aCategoryOpenedFromAOnePageListStillLoadsItsSecondPage() {
        openBeveragesFromTheCategoriesSheet() // five products: one page
        elapse(1) // the list selects its category's tab a moment after it shows
        (screenView(R.id.tabLayout_category) as TabLayout).getTabAt(0)!!.view.performClick() // Dairy & Eggs: two pages
        assertTrue(host.runUntil { listed().size == 15 })
        productList().scrollToPosition(14)
        assertTrue(host.runUntil { listed().size == 18 })
    }

    @Test
    fun notifyMeOnASoldOutCardIsKeptByTheShopAndUndone() {
        openHome()
        val user = signIn()
        openDairyList()
        val notified = { synchronized(backend.shop) { user.session.notify.toSet() } }
        card("Feta Cheese 400g").findViewById<View>(R.id.bt_notify).performClick()
        confirm("We will let you know when it is back in stock")
        assertTrue(host.runUntil { notified() == setOf(5) && notifyText("Feta Cheese 400g") == "Cancel notification" })
        card("Feta Cheese 400g").findViewById<View>(R.id.bt_notify).performClick()
        confirm("You will not be notified about this product")
        assertTrue(host.runUntil { notified().isEmpty() && notifyText("Feta Cheese 400g") == "Notify me" })
    }

    @Test
    fun aGuestAskingToBeNotifiedIsSentToLogIn() {
        openDairyList()
        card("Feta Cheese 400g").findViewById<View>(R.id.bt_notify).performClick()
        confirm("Please log in to continue")
        assertTrue(host.runUntil { host.fragments().any { it is LoginFragment } })
        assertTrue(synchronized(backend.shop) { guestSession().notify.isEmpty() })
    }

    @Test
    fun cartButtonsOnSearchResultsAndSimilarProductsFollowTheCartAndTheBadge() {
        search("Mango")
        assertTrue(host.runUntil { "Mango Juice 1L" in host.texts() })
        card("Mango Juice 1L").findViewById<View>(R.id.bt_add_to_cart).performClick()
        assertTrue(host.runUntil { guestCart() == mapOf(20 to 1) && shownQuantity("Mango Juice 1L") == "1x" && host.badge() == 1 })
        card("Mango Juice 1L").findViewById<View>(R.id.iv_plus).performClick()
        assertTrue(host.runUntil { guestCart() == mapOf(20 to 2) && shownQuantity("Mango Juice 1L") == "2x" })
        card("Mango Juice 1L").performClick()
        assertTrue(host.runUntil { host.fragments().any { it is ProductDetailsFragment } && "Orange Juice 1L" in host.texts() })
        card("Orange Juice 1L").findViewById<View>(R.id.bt_add_to_cart).performClick() // a similar product
        assertTrue(host.runUntil { guestCart() == mapOf(20 to 2, 19 to 1) && shownQuantity("Orange Juice 1L") == "1x" && host.badge() == 2 })
        card("Orange Juice 1L").findViewById<View>(R.id.iv_minus).performClick() // at one unit the line goes
        assertTrue(host.runUntil { guestCart() == mapOf(20 to 2) && host.badge() == 1 })
    }

    @Test
    fun cartButtonsOnAFavouriteCardChangeItsQuantityAndRemoveItAtZero() {
        openHome()
        val user = signIn()
        synchronized(backend.shop) { user.session.favourites[backend.shop.newId()] = 1 } // Fresh Milk, favourited earlier
        openFavourites()
        val cart = { synchronized(backend.shop) { user.session.cart.values.associate { it.productId to it.quantity } } }
        card("Fresh Milk 1L").findViewById<View>(R.id.bt_add_to_cart).performClick()
        assertTrue(host.runUntil { cart() == mapOf(1 to 1) && shownQuantity("Fresh Milk 1L") == "1x" && host.badge() == 1 })
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_plus).performClick()
        assertTrue(host.runUntil { cart() == mapOf(1 to 2) && shownQuantity("Fresh Milk 1L") == "2x" })
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_minus).performClick()
        assertTrue(host.runUntil { cart() == mapOf(1 to 1) && shownQuantity("Fresh Milk 1L") == "1x" })
        card("Fresh Milk 1L").findViewById<View>(R.id.iv_minus).performClick()
        assertTrue(host.runUntil { cart().isEmpty() && host.badge() == 0 })
    }

    @Test
    fun aQuantityAboveTheStockIsRefusedWithTheShopsMessageAndTheCardKeepsItsQuantity() {
        openDairyList()
        card("Halloumi Cheese 250g").findViewById<View>(R.id.bt_add_to_cart).performClick() // two left in stock
        assertTrue(host.runUntil { guestCart() == mapOf(22 to 1) && shownQuantity("Halloumi Cheese 250g") == "1x" })
        card("Halloumi Cheese 250g").findViewById<View>(R.id.iv_plus).performClick()
        assertTrue(host.runUntil { guestCart() == mapOf(22 to 2) && shownQuantity("Halloumi Cheese 250g") == "2x" })
        card("Halloumi Cheese 250g").findViewById<View>(R.id.iv_plus).performClick()
        assertTrue(host.runUntil { host.dialogTexts().any { it == "Only 2 left in stock" } })
        assertEquals(mapOf(22 to 2), guestCart())
        assertEquals("2x", shownQuantity("Halloumi Cheese 250g"))
    }

    @Test
    fun switchingTheDeliveryAddressFromHomeKeepsTheAddressPicked() {
        // a customer with two saved addresses signs in through the app's own UserRepository before the first start
        val phone = "501234567"
        val user = synchronized(backend.shop) { backend.shop.register("+966$phone").apply { gender = 2 } } // no gender prompt
        val token = synchronized(backend.shop) { backend.shop.issueToken(user) }
        for (address in listOf(
            """{"name":"Home","address":"Olaya St","building":"12","latitude":24.7136,"longitude":46.6753}""",
            """{"name":"Office","address":"King Fahd Rd","building":"4","latitude":24.75,"longitude":46.7}""",
        )) synchronized(backend.shop) { backend.shop.addAddress(Call("POST", "customer/addresses", emptyMap(), address, token, "device-1", "en")) }
        val users = Robolectric.buildService(FireBaseService::class.java).create().get().userRepository
        success { users.requestVerify(LoginRequestModel(phone, code = "+966")) }
        success { users.requestAuth(LoginRequestModel(phone, code = backend.shop.sentCodes.getValue("+966$phone"), country = "+966")) }
        assertTrue(host.firstStart { host.fragments().any { it is HomeFragment } && "Fresh Milk 1L" in host.texts() })
        // the device is at home: the app took that address as the current one (home reads it when it shows again:
        // the first start may show home before the validated location is stored)
        showHomeAgain()
        assertTrue(host.runUntil { location() == "Home ( Olaya St, Building 12 )" })
        host.tap(R.id.lin_location)
        assertTrue(host.runUntil { host.shown<BottomSheetDialog>() != null })
        card("Office", host.shown<BottomSheetDialog>()!!.window!!.decorView).performClick()
        assertTrue(host.runUntil { location() == "Office ( King Fahd Rd, Building 4 )" && host.shown<BottomSheetDialog>() == null })
        showHomeAgain() // home shows what the app stored
        assertTrue(host.runUntil { location() == "Office ( King Fahd Rd, Building 4 )" && "Fresh Milk 1L" in host.texts() })
    }

    /** Starts MainActivity as the app does once a location is settled, and waits for the home tab's catalogue */
    private fun openHome() {
        host.start(Intent(host.app, MainActivity::class.java))
        assertTrue(host.runUntil(30) {
            host.fragments().any { it is HomeFragment } && "Fresh Milk 1L" in host.texts()
        })
    }

    /** From home, the search tab runs [query] as the user types it and presses "search" */
    private fun search(query: String) {
        openHome()
        host.openTab(R.id.navigation_search)
        assertTrue(host.runUntil { host.fragments().any { it is SearchFragment } && "Mineral Water 12 x 330ml" in host.texts() })
        val field = host.current!!.findViewById<EditText>(R.id.edit_search)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The product list's filter button opens the filter sheet: its root */
    private fun openFilter(): View {
        host.tap(R.id.iv_filter)
        assertTrue(host.runUntil { host.shown<BottomSheetDialog>() != null })
        return host.shown<BottomSheetDialog>()!!.window!!.decorView
    }

    /** The account tab leads to the favourites, which show Fresh Milk */
    private fun openFavourites() {
        host.openTab(R.id.navigation_account)
        assertTrue(host.runUntil { host.current!!.findViewById<View>(R.id.tv_favourite)?.isShown == true })
        host.tap(R.id.tv_favourite)
        assertTrue(host.runUntil { host.fragments().any { it is MyFavouriteFragment } && "Fresh Milk 1L" in host.texts() })
    }

    /** From home, "view all" opens the all-categories sheet, where the user picks Beverages */
    private fun openBeveragesFromTheCategoriesSheet() {
        openHome()
        host.tap(R.id.tv_view_all)
        assertTrue(host.runUntil { host.shown<BottomSheetDialog>() != null })
        card("Beverages", host.shown<BottomSheetDialog>()!!.window!!.decorView).performClick()
        assertTrue(host.runUntil { host.fragments().any { it is ProductFragment } && "Mango Juice 1L" in listed() })
    }

    /** From home, the "Dairy week" banner opens the product list of category 1 (Dairy & Eggs) */
    private fun openDairyList() {
        openHome()
        ((screenView(R.id.rv_banner) as ViewGroup).getChildAt(0)).performClick()
        // the list shows its products and, once the categories are in, its category tabs, asking its products once
        // more: its progress dialog shows until they are in; a screen that holds the whole first page has the list ask
        // for the next one at once (a later answer would replace the list the user picks)
        val list = { host.fragments().filterIsInstance<ProductFragment>().firstOrNull() }
        assertTrue(host.runUntil {
            list() != null && "Laban 2L" in host.texts() &&
                (screenView(R.id.tabLayout_category) as TabLayout).tabCount > 0 && !list()!!.progressDialog.isShowing &&
                !list()!!.isLoading
        })
    }

    private fun productList() = screenView(R.id.rv_product) as RecyclerView

    /** The product names the list holds, in its order */
    private fun listed(): List<String> = (productList().adapter as ProductAdapter).currentList.map { it.name.toString() }

    /** The product names the list shows, in its order */
    private fun productRows(): List<String> = (0 until productList().childCount).map {
        productList().getChildAt(it).findViewById<TextView>(R.id.tv_product_name).text.toString()
    }

    /** The text of the notify-me button on the card of [product] */
    private fun notifyText(product: String): String? =
        runCatching { card(product).findViewById<TextView>(R.id.bt_notify).text.toString() }.getOrNull()

    /** The row [index] of the list [id] on the screen */
    private fun row(id: Int, index: Int): View =
        (screenView(id) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView

    /** Time passes on the device (the main thread's clock) while the user watches */
    private fun elapse(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The user watches, the device's clock running, until [done] holds or [seconds] pass on that clock */
    private fun watchUntil(seconds: Int, done: () -> Boolean): Boolean {
        repeat(seconds * 10) { if (done()) return true else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return done()
    }

    private fun navController() = (host.current as MainActivity).findNavController(R.id.nav_host_fragment_activity_main)

    /** The drawable resource the favourite menu item shows */
    private fun favouriteIcon(): Int? = host.current!!.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.favourite)
        ?.icon?.let { shadowOf(it).createdFromResId }

    /** The user goes to the search tab and back to home, which shows anew */
    private fun showHomeAgain() {
        host.openTab(R.id.navigation_search)
        assertTrue(host.runUntil { host.fragments().any { it is SearchFragment } })
        host.openTab(R.id.navigation_home)
        assertTrue(host.runUntil { host.fragments().any { it is HomeFragment } })
    }

    /** The delivery address home shows */
    private fun location(): String? = host.current?.findViewById<TextView>(R.id.tv_location)?.text?.toString()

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
        host.openTab(R.id.navigation_cart)
        assertTrue(host.runUntil { host.fragments().any { it is CartFragment } && "Fresh Milk 1L" in host.texts() })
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

    /** The user confirms the dialog shown (the one saying [message], when given) */
    private fun confirm(message: String? = null) {
        val dialog = {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
                it.isShowing && (message == null || it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message)
            }
        }
        assertTrue(host.runUntil(5) { dialog() != null })
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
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
