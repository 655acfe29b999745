/*
 * Checks ValidatorHelper.isNotEmpty on real EditText views. Empty and blank-only text are expected
 * to count as empty. Digits with surrounding spaces count as filled, so blanks are ignored rather
 * than counted.
 */
package com.telrelia.customer.util

import com.telrelia.customer.HostedTest
import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The login, verification and profile forms send nothing while a required field is empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatorHelperTest : HostedTest() {

    /**
     * Each call builds a new EditText on the Robolectric application context, holding the given
     * text.
     */
    private fun field(text: String) = EditText(RuntimeEnvironment.getApplication()).apply { setText(text) }

    @Test
    fun aFieldOfBlanksCountsAsEmpty() {
        assertFalse(ValidatorHelper.isNotEmpty(field("")))
        assertFalse(ValidatorHelper.isNotEmpty(field("   ")))
    }

    @Test
    fun aFieldWithTextIsFilled() {
        assertTrue(ValidatorHelper.isNotEmpty(field(" 99887766 ")))
    }
}
