/*
 * Stateless singleton callback that dismisses whichever AlertDialog it is given.
 */
package com.telrelia.customer.ui.account

import androidx.appcompat.app.AlertDialog

internal object AccountFragmentUpdateUiClosure1x1 : (AlertDialog) -> Unit {
    override fun invoke(it: AlertDialog) = it.dismiss()
}
