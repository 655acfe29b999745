/*
 * Walks the app's first screens by real touches, each pressed at a view's centre, and checks every
 * control with usable after each arrival. Between steps, runUntil waits for the fragment or text
 * that proves the screen has arrived, so a check never runs on a screen still loading. usable
 * walks the view tree once, noting whether a list or scroll view lies above each view, and asks
 * topmostAt which view a touch or a look at the control's centre would meet. related accepts that
 * view only when it is the control or in its own chain of parents or children. All faults of a
 * screen are collected and reported together.
 */
package com.telrelia.customer

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.account.AccountFragment
import com.telrelia.customer.ui.account.LoginFragment
import com.telrelia.customer.ui.cart.CartFragment
import com.telrelia.customer.ui.check_permission.CheckPermissionActivity
import com.telrelia.customer.ui.newHome.HomeFragment
import com.telrelia.customer.ui.product.ProductFragment
import com.telrelia.customer.ui.search.SearchFragment
import com.telrelia.customer.ui.tutorials.TutorialsActivity
import com.telrelia.customer.ui.verification.VerificationFragment
import com.telrelia.shopbackend.ShopBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The screens within three touches of the start, on a phone of 360 x 740 dp, followed by touch from the first
 * screen as a user would: each control the screen shows (a view that takes a touch, a field, a text) has a size,
 * lies on the screen (or in a list or scroll view that brings it there) and is the view a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest : HostedTest() {
    /**
     * JUnit builds a new instance for each test, so every test gets its own started backend and
     * host; tearDown stops the backend.
     */
    private val backend = ShopBackend().start()
    private val host = AppHost(backend)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theScreensNearTheStartAreUsableByTouch() {
        host.launch()
        // The tutorials screen counts as arrived only once it shows some text.
        assertTrue(host.runUntil { host.current is TutorialsActivity && host.texts().isNotEmpty() })
        usable("tutorials")
        // Each touch asserts that the control is shown and on the screen before it presses it.
        host.touch(R.id.bt_next)
        host.touch(R.id.tv_skip)
        assertTrue(host.runUntil { host.current is CheckPermissionActivity })
        usable("permission")
        host.touch(R.id.bt_check)
        assertTrue(host.allowRequestedPermissions())
        // Two seconds with nothing to wait for, so the app handles the granted permission before
        // the GPS reading comes.
        host.runUntil(2) { false }
        host.deviceAt(24.7136, 46.6753)
        // Up to 60 seconds: home shows the catalogue only after the first start has passed the
        // location step.
        assertTrue(host.runUntil(60) { shows<HomeFragment>() && "Fresh Milk 1L" in host.texts() })
        usable("home")
        host.touch(R.id.tv_see_more)
        assertTrue(host.runUntil(20) { shows<ProductFragment>() && "Fresh Milk 1L" in host.texts() })
        usable("product list")
        host.touch(R.id.navigation_search)
        assertTrue(host.runUntil(20) { shows<SearchFragment>() })
        usable("search")
        host.touch(R.id.navigation_cart)
        assertTrue(host.runUntil(20) { shows<CartFragment>() })
        usable("cart")
        host.touch(R.id.navigation_home)
        // Back on home, the login link has to be shown before it is touched; the user is still a
        // guest.
        assertTrue(host.runUntil(20) { shows<HomeFragment>() && host.current!!.findViewById<View>(R.id.tv_login).isShown })
        host.touch(R.id.tv_login)
        assertTrue(host.runUntil(20) { shows<LoginFragment>() })
        usable("login")
        host.touch(R.id.tv_later)
        assertTrue(host.runUntil(20) { shows<HomeFragment>() })
        host.touch(R.id.navigation_account)
        assertTrue(host.runUntil(20) { shows<AccountFragment>() })
        usable("account")
        host.touch(R.id.ll_language)
        // The language sheet becomes the app's latest dialog, and the check below walks its window
        // rather than the activity's.
        assertTrue(host.runUntil { host.dialog != null })
        usable("language sheet", host.dialog!!.window!!.decorView)
        // Dismissed first, because touch looks in a showing dialog before it looks in the
        // activity.
        host.dialog!!.dismiss()
        host.touch(R.id.et_mobile)
        // type sets the text directly; the touch before it is what checks that the field can be
        // reached.
        host.type(R.id.et_mobile, "512345678")
        host.touch(R.id.iv_login)
        // A null dialog means no progress dialog is left over the verification screen.
        assertTrue(host.runUntil(20) { shows<VerificationFragment>() && host.dialog == null })
        usable("verification")
    }

    /**
     * The reified type lets the fragment class be tested at run time; true only while MainActivity
     * is in front.
     */
    private inline fun <reified T> shows() = host.current is MainActivity && host.fragments().any { it is T }

    /** Fails on a control of the screen (or [root]) that is 0 px, off the screen or out of a touch's reach; waits out a progress dialog */
    private fun usable(screen: String, root: View = host.current!!.window.decorView) {
        // Counts only dialogs of the current activity whose window is not root, so checking a
        // dialog does not wait on that dialog itself; dialogs of other activities are ignored.
        val covered = { ShadowDialog.getShownDialogs().any { it.isShowing && it.ownerActivity === host.current && it.window!!.decorView !== root } }
        // Up to ten seconds for a progress dialog to go before the screen is checked.
        assertTrue("$screen: a dialog stays over it", host.runUntil(10) { !covered() })
        val faults = mutableListOf<String>()
        fun check(view: View, scrolled: Boolean) {
            // A hidden view and everything under it are skipped.
            if (!view.isShown) return
            // not the toolbar's own title: the app turns it off and shows the title in its tv_title
            val ownTitle = view.parent is Toolbar && view.id == View.NO_ID
            // && binds before ||. A clickable view counts only when it has an id, every EditText
            // counts, and any other TextView counts when its text is not blank and it is not the
            // toolbar's own title.
            val control = view.isClickable && view.id != View.NO_ID || view is EditText || view is TextView && view.text.isNotBlank() && !ownTitle
            if (control) {
                // A control without an id got here only as an EditText or a text, both of them
                // TextViews, so the cast holds; it is named by its quoted text.
                val name = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else "'${(view as TextView).text}'"
                val box = host.boxOf(view)
                // a view that takes touches must get one at its centre; a text must not lie under something drawn over it
                val reached = topmostAt(root, box.centerX(), box.centerY(), if (view.isClickable) ::takesTouches else ::draws)
                when {
                    // Size is checked even inside a list or scroll view; the position and reach
                    // checks below are not, since scrolling can bring the view under the finger.
                    view.width == 0 || view.height == 0 -> faults += "$name is ${view.width} x ${view.height} px"
                    scrolled -> {}
                    // Rect.contains leaves out the right and bottom edges, so on a root 720 px
                    // wide a centre at x 720 is off the screen.
                    !Rect(0, 0, root.width, root.height).contains(box.centerX(), box.centerY()) -> faults += "$name is off the screen at $box"
                    // The reached view may be the control, a parent of it such as a clickable row,
                    // or one of its children; anything else lies over it.
                    !related(reached, view) -> faults += "$name is under ${reached?.javaClass?.simpleName} ${reached?.let { if (it.id != View.NO_ID) it.resources.getResourceEntryName(it.id) else "" }}"
                }
            }
            // Once inside a list or scroll view, every descendant is treated as scrolled.
            val scrolls = scrolled || view is RecyclerView || view is ScrollView || view is NestedScrollView || view is HorizontalScrollView || view is AbsListView
            if (view is ViewGroup) for (i in 0 until view.childCount) check(view.getChildAt(i), scrolls)
        }
        check(root, false)
        // Comparing against the empty list reports every fault at once, with the screen's texts in
        // the message.
        assertEquals("$screen: ${host.texts(root)}", emptyList<String>(), faults)
    }

    /** The topmost view at [x], [y] of [root]'s window for which [counts] holds */
    private fun topmostAt(root: View, x: Int, y: Int, counts: (View) -> Boolean): View? {
        // A hidden view, and a view whose box misses the point, yield nothing.
        if (!root.isShown) return null
        if (!host.boxOf(root).contains(x, y)) return null
        // Children are tried from last to first, as later children draw over earlier ones. A child
        // that holds the point but contains nothing that counts lets the search go on to the
        // siblings under it.
        if (root is ViewGroup) for (i in root.childCount - 1 downTo 0) topmostAt(root.getChildAt(i), x, y, counts)?.let { return it }
        // The view itself is returned only when no child yielded a view.
        return root.takeIf(counts)
    }

    private fun takesTouches(view: View) = view.isClickable || view.isLongClickable

    /**
     * A view with no background, no text and no image is passed over, so an empty layout never
     * counts as covering a text.
     */
    private fun draws(view: View) = view.background != null || view is TextView && view.text.isNotEmpty() || view is ImageView && view.drawable != null

    /** One of the two holds the other */
    private fun related(a: View?, b: View): Boolean {
        // Walks inner's chain of parents up to the top; true when outer is inner itself or one of
        // those parents.
        fun holds(outer: View, inner: View?): Boolean = inner != null && (inner === outer || holds(outer, inner.parent as? View))
        // Null, meaning nothing was reached at the centre, is never related.
        return a != null && (holds(a, b) || holds(b, a))
    }
}
