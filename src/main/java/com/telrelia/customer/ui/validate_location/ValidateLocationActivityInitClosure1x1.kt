/*
 * Dismisses whatever dialog it is given, each time it is invoked.
 */
package com.telrelia.customer.ui.validate_location

import androidx.appcompat.app.AlertDialog

internal object ValidateLocationActivityInitClosure1x1 : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
