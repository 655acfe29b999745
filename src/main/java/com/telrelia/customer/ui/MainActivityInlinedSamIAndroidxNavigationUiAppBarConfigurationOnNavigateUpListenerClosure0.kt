/*
 * Adapts a Kotlin lambda to AppBarConfiguration.OnNavigateUpListener, and onNavigateUp returns
 * whatever the lambda returns.
 */
package com.telrelia.customer.ui

import androidx.navigation.ui.AppBarConfiguration

class MainActivityInlinedSamIAndroidxNavigationUiAppBarConfigurationOnNavigateUpListenerClosure0(
    private val function: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return function.invoke()
    }
}
