/*
 * Each call reads and returns the wrapped activity's ViewModelStore, fitting any parameter typed
 * as a function returning a store.
 */
package com.telrelia.customer.ui.validate_location

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ValidateLocationActivitySpecialInlinedViewModelsDefaultClosure2(internal val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
