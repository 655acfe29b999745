/*
 * AnalyticsImp is a single shared object that fans each analytics call out to three backends:
 * FirebaseImpIAnalytics, FacebookImpIAnalytics and InsiderImpIAnalytics. It holds no state of its
 * own and only passes the arguments through unchanged. Calls run one after another in a fixed
 * order, Firebase then Facebook then Insider. If one backend throws, the backends after it are not
 * called for that event. Most methods reach all three backends, but reset and setUserData reach
 * only some of them, and pause and resume reach none.
 */
package com.telrelia.customer.analytics

import android.content.Context
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite

object AnalyticsImp : IAnalytics {
    /**
     * Each backend gets the same Context here, in the fixed order. Callers that need every backend
     * prepared should call this before any logging method, although nothing in this object checks
     * that it was called.
     */
    override fun initWithContext(context: Context) {
        FirebaseImpIAnalytics.initWithContext(context)
        FacebookImpIAnalytics.initWithContext(context)
        InsiderImpIAnalytics.initWithContext(context)
    }

    /**
     * Only InsiderImpIAnalytics is told to reset, and the Firebase and Facebook backends are not
     * called at all. Adding a backend here changes what a reset clears for that backend.
     */
    override fun reset() {
        InsiderImpIAnalytics.reset()
    }

    /**
     * The user goes to the Firebase and Insider backends only, and FacebookImpIAnalytics never
     * receives it from this object. Callers who need Facebook to see the user must go through
     * another path.
     */
    override fun setUserData(user: AuthBean) {
        FirebaseImpIAnalytics.setUserData(user)
        InsiderImpIAnalytics.setUserData(user)
    }

    /**
     * A null properties map is forwarded as null to every backend, so each backend decides how to
     * treat it. The viewEvent flag is also passed through untouched.
     */
    override fun logEvent(
        eventName: String,
        viewEvent: Boolean,
        properties: Map<String, String>?,
    ) {
        FirebaseImpIAnalytics.logEvent(eventName, viewEvent, properties)
        FacebookImpIAnalytics.logEvent(eventName, viewEvent, properties)
        InsiderImpIAnalytics.logEvent(eventName, viewEvent, properties)
    }

    override fun logProductDetailsEvent(product: Product) {
        FirebaseImpIAnalytics.logProductDetailsEvent(product)
        FacebookImpIAnalytics.logProductDetailsEvent(product)
        InsiderImpIAnalytics.logProductDetailsEvent(product)
    }

    override fun logPurchaseEvent(orderBean: OrderBean) {
        FirebaseImpIAnalytics.logPurchaseEvent(orderBean)
        FacebookImpIAnalytics.logPurchaseEvent(orderBean)
        InsiderImpIAnalytics.logPurchaseEvent(orderBean)
    }

    override fun logInitCheckOut(checkoutBean: CheckoutBean) {
        FirebaseImpIAnalytics.logInitCheckOut(checkoutBean)
        FacebookImpIAnalytics.logInitCheckOut(checkoutBean)
        InsiderImpIAnalytics.logInitCheckOut(checkoutBean)
    }

    override fun logCompletedRegistration(authBean: AuthBean) {
        FirebaseImpIAnalytics.logCompletedRegistration(authBean)
        FacebookImpIAnalytics.logCompletedRegistration(authBean)
        InsiderImpIAnalytics.logCompletedRegistration(authBean)
    }

    override fun logCompletedLogin(authBean: AuthBean) {
        FirebaseImpIAnalytics.logCompletedLogin(authBean)
        FacebookImpIAnalytics.logCompletedLogin(authBean)
        InsiderImpIAnalytics.logCompletedLogin(authBean)
    }

    override fun logAddCartEvent(sessionCart: SessionCart) {
        FirebaseImpIAnalytics.logAddCartEvent(sessionCart)
        FacebookImpIAnalytics.logAddCartEvent(sessionCart)
        InsiderImpIAnalytics.logAddCartEvent(sessionCart)
    }

    override fun logUpdateCartEvent(sessionCart: SessionCart) {
        FirebaseImpIAnalytics.logUpdateCartEvent(sessionCart)
        FacebookImpIAnalytics.logUpdateCartEvent(sessionCart)
        InsiderImpIAnalytics.logUpdateCartEvent(sessionCart)
    }

    override fun logRemoveCartEvent(sessionCart: SessionCart) {
        FirebaseImpIAnalytics.logRemoveCartEvent(sessionCart)
        FacebookImpIAnalytics.logRemoveCartEvent(sessionCart)
        InsiderImpIAnalytics.logRemoveCartEvent(sessionCart)
    }

    override fun logAddFavouriteEvent(sessionFavourite: SessionFavourite) {
        FirebaseImpIAnalytics.logAddFavouriteEvent(sessionFavourite)
        FacebookImpIAnalytics.logAddFavouriteEvent(sessionFavourite)
        InsiderImpIAnalytics.logAddFavouriteEvent(sessionFavourite)
    }

    override fun logRemoveFavouriteEvent(sessionFavourite: SessionFavourite) {
        FirebaseImpIAnalytics.logRemoveFavouriteEvent(sessionFavourite)
        FacebookImpIAnalytics.logRemoveFavouriteEvent(sessionFavourite)
        InsiderImpIAnalytics.logRemoveFavouriteEvent(sessionFavourite)
    }

    override fun logSearchEvent(searchText: String) {
        FirebaseImpIAnalytics.logSearchEvent(searchText)
        FacebookImpIAnalytics.logSearchEvent(searchText)
        InsiderImpIAnalytics.logSearchEvent(searchText)
    }

    /**
     * An empty cart list and a null subTotal are both forwarded unchanged. For example, an empty
     * cart with no subtotal still reaches all three backends.
     */
    override fun logVisitCartPage(sessionCart: List<SessionCart>, subTotal: String?) {
        FirebaseImpIAnalytics.logVisitCartPage(sessionCart, subTotal)
        FacebookImpIAnalytics.logVisitCartPage(sessionCart, subTotal)
        InsiderImpIAnalytics.logVisitCartPage(sessionCart, subTotal)
    }

    /**
     * Pause and resume have empty bodies, so no backend is notified of lifecycle changes through
     * this object.
     */
    override fun pause() {

    }

    override fun resume() {

    }
}
