/*
 * Supplies the given activity's default ViewModelProvider.Factory on each invoke, reading the
 * property every call rather than caching it.
 */
package com.telrelia.customer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivitySpecialInlinedViewModelsDefaultClosure (
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
