/*
 * Stateless single instance that dismisses whatever AlertDialog it is handed, returning nothing.
 */
package com.telrelia.customer.ui.myorder

import androidx.appcompat.app.AlertDialog

internal object OrderDetailsFragmentOnReOrderResponseClosure2x1 : Function1<AlertDialog, Unit> {
  override fun invoke(it: AlertDialog) {
    it.dismiss()
  }
}
