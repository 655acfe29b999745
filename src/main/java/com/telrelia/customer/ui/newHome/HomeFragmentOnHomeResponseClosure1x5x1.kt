/*
 * When invoked, calls fragment.loader(false) and then handleNotification on the fragment's
 * navigationViewWithFragment, in that order.
 */
package com.telrelia.customer.ui.newHome

import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentOnHomeResponseClosure1x5x1(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loader(false)
        fragment.navigationViewWithFragment.handleNotification()
    }
}
