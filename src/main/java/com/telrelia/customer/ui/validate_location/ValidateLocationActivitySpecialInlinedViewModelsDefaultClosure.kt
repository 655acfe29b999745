/*
 * Each call returns the wrapped activity's default ViewModelProvider.Factory, fitting any
 * parameter typed as a function returning a factory.
 */
package com.telrelia.customer.ui.validate_location

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ValidateLocationActivitySpecialInlinedViewModelsDefaultClosure(internal val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
