/*
 * Defines the analytics calls the app makes: setup, user identity, reset, screen and custom
 * events, product, cart, favourite, search, checkout and purchase events, and pause and resume.
 */
package com.telrelia.customer.analytics

import android.content.Context
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite

interface IAnalytics {
    fun initWithContext(context: Context)

    fun reset()

    fun setUserData(user: AuthBean)

    /**
     * Defaults for viewEvent and properties live on the interface, so overriding implementations
     * inherit them and callers may pass only a name.
     */
    fun logEvent(eventName: String, viewEvent: Boolean = false, properties: Map<String, String>? = null)

    fun logProductDetailsEvent(product: Product)

    fun logPurchaseEvent(orderBean: OrderBean)

    fun logInitCheckOut(checkoutBean: CheckoutBean)

    fun logCompletedRegistration(authBean: AuthBean)

    fun logCompletedLogin(authBean: AuthBean)

    fun logAddCartEvent(sessionCart: SessionCart)

    fun logUpdateCartEvent(sessionCart: SessionCart)

    fun logRemoveCartEvent(sessionCart: SessionCart)

    fun logAddFavouriteEvent(sessionFavourite: SessionFavourite)

    fun logRemoveFavouriteEvent(sessionFavourite: SessionFavourite)

    fun logSearchEvent(searchText: String)

    fun logVisitCartPage(sessionCart: List<SessionCart>, subTotal: String?)

    fun pause()

    fun resume()
}
