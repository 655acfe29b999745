/*
 * Callbacks a host screen exposes for toolbar, badge count and notification navigation.
 */
package com.telrelia.customer.util

interface NavigationViewWithFragment {
    fun handleToolBar()
    fun navigateToGiftOrNotificationScreen()
    fun setPadge(cartNumber: Int)
    fun handleNotification()
}
