package com.telrelia.customer.util

import android.widget.EditText

/**
 * Input checks on EditText fields; text made only of spaces counts as empty.
 */
object ValidatorHelper {

    /** True when the field holds something besides blanks. */
    fun isNotEmpty(editText: EditText): Boolean = editText.text.toString().trim().isNotEmpty()
}
