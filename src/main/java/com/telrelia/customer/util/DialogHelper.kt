/*
 * Shows AppCompat alert dialogs: each function builds and creates the dialog first, then attaches
 * buttons whose listeners hand that same dialog to the caller's callback, then shows it; a
 * themeResId of 0 takes the context's default dialog theme.
 */
package com.telrelia.customer.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogHelper {

    /** Shows a message with one button; [onConfirm] gets the dialog when the button is pressed. */
    fun confirmError(
        context: Context?,
        message: String,
        title: String? = null,
        onConfirm: (AlertDialog) -> Unit = {},
        cancelable: Boolean = true,
        themeResId: Int = 0
    ) {
        // A null context shows nothing, and no callback ever runs.
        if (context == null) return
        val dialog = AlertDialog.Builder(context, themeResId)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .create()
        // The button is added after create() because its listener needs the built dialog to pass
        // on.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            onConfirm(dialog)
        }
        dialog.show()
    }

    /** Asks to confirm [message]; the positive button runs [onConfirm], the negative one [onCancel]; either closes it. */
    fun confirmTitle(
        context: Context?,
        message: String,
        positiveText: String? = null,
        negativeText: String? = null,
        onConfirm: (AlertDialog) -> Unit = {},
        onCancel: ((AlertDialog) -> Unit)? = null,
        cancelable: Boolean = true,
        themeResId: Int = 0
    ) {
        if (context == null) return
        val dialog = AlertDialog.Builder(context, themeResId)
            .setMessage(message)
            .setCancelable(cancelable)
            .create()
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText ?: context.getString(android.R.string.ok)) { _, _ ->
            onConfirm(dialog)
        }
        // Dismissing by back or outside touch, allowed when cancelable is true, calls neither
        // callback, since no cancel listener is set.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeText ?: context.getString(android.R.string.cancel)) { _, _ ->
            onCancel?.invoke(dialog)
        }
        dialog.show()
    }
}
