/*
 * Function object that dismisses whichever AlertDialog it is handed, and does nothing else.
 */
package com.telrelia.customer.ui.checkout

import androidx.appcompat.app.AlertDialog

internal object CheckOutFragmentIsValidOrderClosure : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
