/*
 * Sends this app's analytics calls to the Facebook App Events logger, turning shop data such as
 * products, cart lines, orders, checkouts and accounts into event bundles. Every bundle carries
 * the country from SaveConfig, and most also carry its currency code. initWithContext must run
 * before any log call, because each call writes through the logger it creates. Each method except
 * logEvent wraps its work in a catch-all, so a bad field drops that one event without telling the
 * caller. The lifecycle, reset and user-data hooks do nothing here.
 */
package com.telrelia.customer.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST
import com.facebook.appevents.AppEventsConstants.EVENT_NAME_VIEWED_CONTENT
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.FacebookProductBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite
import com.telrelia.customer.util.SaveConfig
import java.math.BigDecimal
import java.math.MathContext
import java.util.Currency

/**
 * A single shared instance, so the logger set up once by initWithContext serves every caller in
 * the process.
 */
object FacebookImpIAnalytics : IAnalytics {

    /**
     * Reading this before initWithContext throws UninitializedPropertyAccessException. logEvent
     * lets that escape, while the other methods swallow it.
     */
    private lateinit var appEventsLogger: AppEventsLogger

    override fun initWithContext(context: Context) {
        appEventsLogger = AppEventsLogger.newLogger(context)
    }

    override fun resume() {
    }

    override fun pause() {
    }

    /**
     * Has no try/catch, unlike the other log methods, so a missing logger or a bundle error
     * reaches the caller.
     */
    override fun logEvent(eventName: String, viewEvent: Boolean, properties: Map<String, String>?) {
        // Defaults go in first, so any caller property with the same key, such as "country",
        // overwrites them.
        val bundle = Bundle()
        bundle.putString("country", SaveConfig.countryId)
        // Only the pair viewEvent=true with the name "products" becomes a standard viewed-content
        // event with zero value. Every other combination is logged under the caller's own event
        // name.
        if (viewEvent && eventName.equals("products")){
            bundle.putString("fb_currency", SaveConfig.currencyIso)
            bundle.putString("fb_content_type", "product_group")
            properties?.forEach { m ->
                bundle.putString(m.key, m.value)
            }
            appEventsLogger.logEvent(EVENT_NAME_VIEWED_CONTENT, 0.0, bundle)
        }else {
            // Latitude and longitude are skipped here, but only in this branch; the "products"
            // view branch copies them through.
            properties?.forEach { m ->
                if (m.key == "latitude") {
                    return@forEach
                }
                if (m.key == "longitude") {
                    return@forEach
                }
                bundle.putString(m.key, m.value)
            }
            appEventsLogger.logEvent(eventName, bundle)
        }
    }

    override fun logProductDetailsEvent(product: Product) {
        try {
            val bundle = Bundle()
            bundle.putString("country", SaveConfig.countryId)
            bundle.putString("fb_currency", SaveConfig.currencyIso)
            bundle.putString("fb_content_type", "product")
            // Calling toString on a nullable value gives the text "null" when the value is
            // missing, while `id?.toString()` stores a real null.
            bundle.putString("fb_content_id", product.id?.toString())
            bundle.putString("product_name", product.defaultName.toString())
            // Price prefers discountPrice, then price, then 0.0. With discountPrice null and price
            // 12.5, the event's value is 12.5.
            val price = product.discountPrice ?: product.price ?: 0.0
            appEventsLogger.logEvent(EVENT_NAME_VIEWED_CONTENT, price, bundle)
        } catch (_: Exception) {
        }
    }

    override fun logPurchaseEvent(orderBean: OrderBean) {
        val bundle = Bundle()
        val facebookProductBeans = ArrayList<FacebookProductBean>()
        try {
            // Currency.getInstance throws for a code that is not a valid ISO currency. The catch
            // then drops the whole purchase event.
            val cur = Currency.getInstance(SaveConfig.currencyIso)
            var bigDecimal: BigDecimal? = null
            // If "sub_total" appears more than once, the last one wins. A value that BigDecimal
            // cannot parse throws and ends the method.
            orderBean.invoiceItems?.forEach { invoice ->
                if (invoice.key == "sub_total") {
                    bigDecimal = BigDecimal(invoice.value, MathContext.DECIMAL64)
                }
            }
            // These fields use toString on nullable chains, so a missing address or area is sent
            // as the string "null", not left out.
            bundle.putString("address_id", orderBean.address?.id.toString())
            bundle.putString("address_name", orderBean.address?.name.toString())
            bundle.putString("area_id", orderBean.address?.area?.id.toString())
            bundle.putString("area_name", orderBean.address?.area?.defaultName.toString())
            bundle.putString("store_id", orderBean.address?.area?.inventoryId.toString())
            bundle.putString("store_name", orderBean.address?.area?.inventoryName.toString())
            bundle.putString("payment_method_id", orderBean.paymentMethod?.id.toString())
            bundle.putString("payment_method", orderBean.paymentMethod?.defaultName)
            bundle.putString("schedule_date", orderBean.scheduledDate)
            // Notes and promo are added only when present, so those keys are absent rather than
            // "null".
            orderBean.notes?.let {
                bundle.putString("notes", it)
            }
            orderBean.promo?.let {
                bundle.putString("promo_code", it)
            }
            bundle.putString("country", SaveConfig.countryId)
            // Each order line becomes an (id, quantity) pair that Gson writes into one JSON array
            // string. NUM_ITEMS counts lines, not units: two lines with quantities 3 and 1 give 2.
            orderBean.orderItems?.forEach { orderItem ->
                facebookProductBeans.add(FacebookProductBean(orderItem.id.toString(), orderItem.quantity))
            }

            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, Gson().toJson(facebookProductBeans))
            bundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, facebookProductBeans.size)
            // With no "sub_total" invoice item, bigDecimal stays null. The `!!` then throws, and
            // no purchase is logged.
            appEventsLogger.logPurchase(bigDecimal!!, cur, bundle)
        } catch (_: Exception) {
        }
    }

    override fun logInitCheckOut(checkoutBean: CheckoutBean) {
        try {
            val bundle = Bundle()
            bundle.putString("country", SaveConfig.countryId)
            bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, SaveConfig.currencyIso)
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            bundle.putInt(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, 1)
            // The item count is only set when cartItems is non-null, and it counts the entries in
            // that list.
            checkoutBean.cartItems?.let {
                bundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, it.size)
            }
            var totalCost = 0.0
            checkoutBean.invoiceItems?.forEach { invoice ->
                if (invoice.key == "sub_total") {
                    invoice.value?.let { totalCost =  it.toDouble() }
                }
            }
            appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, totalCost, bundle)
        } catch (_: Exception) {
        }
    }

    /**
     * Registration and login build identical bundles and differ only in event name. The method is
     * fixed to "Phone", and the phone is sent via toString, so a null phone becomes "null".
     */
    override fun logCompletedRegistration(authBean: AuthBean) {
        try {
            val bundle = Bundle()
            bundle.putString("country", SaveConfig.countryId)
            bundle.putString("fb_registration_method", "Phone")
            bundle.putString("user_id", authBean.id.toString())
            bundle.putString("phone", authBean.formattedPhone.toString())
            authBean.name?.let {
                bundle.putString("name", it)
            }
            authBean.email?.let {
                bundle.putString("email", it)
            }
            appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle)
        } catch (_: Exception) {
        }
    }

    override fun logCompletedLogin(authBean: AuthBean) {
        try {
            val bundle = Bundle()
            bundle.putString("country", SaveConfig.countryId)
            bundle.putString("fb_registration_method", "Phone")
            bundle.putString("user_id", authBean.id.toString())
            bundle.putString("phone", authBean.formattedPhone.toString())
            authBean.name?.let {
                bundle.putString("name", it)
            }
            authBean.email?.let {
                bundle.putString("email", it)
            }
            // A custom event name, not one of the SDK's standard constants.
            appEventsLogger.logEvent("login", bundle)
        } catch (_: Exception) {
        }
    }

    /**
     * The value is the unit price found by the discount-then-price fallback. It is not multiplied
     * by quantity, which is sent separately as text.
     */
    override fun logAddCartEvent(sessionCart: SessionCart) {
        try {
            val bundle = Bundle()
            bundle.putString("fb_currency", SaveConfig.currencyIso)
            bundle.putString("fb_content_type", "product")
            bundle.putString("country", SaveConfig.countryId)
            bundle.putString("fb_content_id", sessionCart.product?.id?.toString())
            bundle.putString("product_name", sessionCart.product?.defaultName.toString())
            bundle.putString("quantity", sessionCart.quantity.toString())
            val price = sessionCart.product?.discountPrice ?: sessionCart.product?.price ?: 0.0
            appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, bundle)
        } catch (_: Exception) {
        }
    }

    /**
     * Builds the same bundle and event name as logAddCartEvent, so an update is recorded as an
     * add-to-cart with the unit price.
     */
    override fun logUpdateCartEvent(sessionCart: SessionCart) {
        try {
            val bundle = Bundle()
            bundle.putString("fb_currency", SaveConfig.currencyIso)
            bundle.putString("fb_content_type", "product")
            bundle.putString("country", SaveConfig.countryId)
            bundle.putString("fb_content_id", sessionCart.product?.id?.toString())
            bundle.putString("product_name", sessionCart.product?.defaultName.toString())
            bundle.putString("quantity", sessionCart.quantity.toString())
            val price = sessionCart.product?.discountPrice ?: sessionCart.product?.price ?: 0.0
            appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, bundle)
        } catch (_: Exception) {
        }
    }

    /**
     * Uses "product_id" and a text "price" instead of the SDK content keys and numeric value used
     * by the add events.
     */
    override fun logRemoveCartEvent(sessionCart: SessionCart) {
        try {
            val bundle = Bundle()
            bundle.putString("fb_currency", SaveConfig.currencyIso)
            bundle.putString("country", SaveConfig.countryId)
            bundle.putString("product_id", sessionCart.product?.id?.toString())
            bundle.putString("product_name", sessionCart.product?.defaultName.toString())
            // putString returns Unit, so let yields a non-null result whenever discountPrice
            // exists. The elvis branch therefore runs only when discountPrice is null. If both
            // prices are null, no "price" key is written.
            sessionCart.product?.discountPrice?.let {
                bundle.putString("price", it.toString())
            } ?: sessionCart.product?.price?.let {
                bundle.putString("price", it.toString())
            }
            appEventsLogger.logEvent("remove_from_cart", bundle)
        } catch (_: Exception) {
        }
    }

    /**
     * Same shape as the add-to-cart bundle, minus quantity, logged as a standard wishlist event.
     */
    override fun logAddFavouriteEvent(sessionFavourite: SessionFavourite) {
        try {
            val bundle = Bundle()
            bundle.putString("fb_currency", SaveConfig.currencyIso)
            bundle.putString("fb_content_type", "product")
            bundle.putString("country", SaveConfig.countryId)
            bundle.putString("fb_content_id", sessionFavourite.product?.id?.toString())
            bundle.putString("product_name", sessionFavourite.product?.defaultName.toString())
            val price = sessionFavourite.product?.discountPrice ?: sessionFavourite.product?.price ?: 0.0
            appEventsLogger.logEvent(EVENT_NAME_ADDED_TO_WISHLIST, price, bundle)
        } catch (_: Exception) {
        }
    }

    /**
     * Mirrors logRemoveCartEvent under its own custom event name.
     */
    override fun logRemoveFavouriteEvent(sessionFavourite: SessionFavourite) {
        try {
            val bundle = Bundle()
            bundle.putString("fb_currency", SaveConfig.currencyIso)
            bundle.putString("country", SaveConfig.countryId)
            bundle.putString("product_id", sessionFavourite.product?.id?.toString())
            bundle.putString("product_name", sessionFavourite.product?.defaultName.toString())
            sessionFavourite.product?.discountPrice?.let {
                bundle.putString("price", it.toString())
            } ?: sessionFavourite.product?.price?.let {
                bundle.putString("price", it.toString())
            }
            appEventsLogger.logEvent("remove_from_favorites", bundle)
        } catch (_: Exception) {
        }
    }

    override fun logSearchEvent(searchText: String) {
        try {
            val bundle = Bundle()
            bundle.putString("country", SaveConfig.countryId)
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product_group")
            // SUCCESS is fixed at 1 for every search, whatever it returned.
            bundle.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1)
            bundle.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchText)
            appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, bundle)
        }catch (_: Exception) { }
    }

    /**
     * Both parameters are ignored; the event carries only the country.
     */
    override fun logVisitCartPage(sessionCart: List<SessionCart>, subTotal: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("country", SaveConfig.countryId)
            appEventsLogger.logEvent("shopping_cart", bundle)
        }catch (_: Exception) { }
    }

    /**
     * Left empty, so neither reset nor setUserData passes any user identity to this logger.
     */
    override fun reset() {
    }

    override fun setUserData(user: AuthBean) {
    }
}
