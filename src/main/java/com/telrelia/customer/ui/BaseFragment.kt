/*
 * Base for Hilt-injected fragments, offering a toggle for an injected progress dialog, a
 * soft-keyboard visibility detector and the same touch-blocking helper the activity has. The
 * keyboard detector compares the root view height with the window's visible frame on every global
 * layout pass.
 */
package com.telrelia.customer.ui

import android.app.Dialog
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.telrelia.customer.ui.checkout.OnKeyboardVisibilityListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
open class BaseFragment : Hilt_BaseFragment() {

    /**
     * Supplied by Hilt; reading it before injection has run throws, because it is lateinit.
     */
    @Inject
    lateinit var progressDialog: Dialog

    fun loader(isShow: Boolean) {
        // Any exception from show or dismiss is logged rather than thrown to the caller.
        try {
            if (isShow) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        } catch (ex: Exception) {
            Timber.e(ex.toString())
        }
    }

    protected fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        // Requires the fragment to be attached, since with no activity the !! throws.
        val parentView = activity?.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        parentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private val defaultKeyboardHeightDP = 100
            // The threshold is 148 dp on API 21 and above, and 100 dp otherwise.
            private val EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= 21) 48 else 0
            private val rect = Rect()

            private var alreadyOpen = false

            override fun onGlobalLayout() {
                val estimatedKeyboardHeight: Int = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(),
                        parentView.resources.displayMetrics
                ).toInt()

                parentView.getWindowVisibleDisplayFrame(rect)
                // Example: a 1920 px root with a visible frame from 0 to 1100 gives a diff of 820,
                // and at density 3 the threshold is 444 px, so the keyboard counts as shown.
                val heightDiff: Int = parentView.rootView.height - (rect.bottom - rect.top)

                val isShown: Boolean = heightDiff >= estimatedKeyboardHeight

                // Only transitions change the state; repeated layouts with the same result return
                // early.
                if (isShown == alreadyOpen) {
                    return
                }

                alreadyOpen = isShown
            }
        })
    }

    companion object {
        /**
         * Kept in the companion, so one value is shared by all fragment instances in the process.
         */
        var isOrderCreated = false
    }

    protected fun disableAction(b: Boolean) =
        if (b)
            /**
             * With no activity attached the safe calls make this a no-op that returns null.
             */
            activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        else
        // enable user interaction
            activity?.window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )

}
