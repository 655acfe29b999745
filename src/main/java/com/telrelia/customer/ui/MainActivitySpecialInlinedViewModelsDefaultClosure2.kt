/*
 * Returns the given activity's ViewModelStore on every invoke, read from the activity at call
 * time.
 */
package com.telrelia.customer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialInlinedViewModelsDefaultClosure2 (private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
