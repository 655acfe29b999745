/*
 * Sends the app's analytics events to Firebase Analytics through a single shared object that
 * implements IAnalytics. initWithContext must run before any other call, because every method
 * reads the lateinit firebaseInstance. Each log method builds a Bundle with the country and
 * currency from SaveConfig, a screen_name and its own parameters, then sends it under a fixed
 * event name. Item lists go in as arrays of nested Bundles, built by the two private helpers at
 * the end from order, checkout or cart data. pause, resume and reset do nothing.
 */
package com.telrelia.customer.analytics

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.CartItem
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite
import com.telrelia.customer.util.SaveConfig

object FirebaseImpIAnalytics : IAnalytics {

    /**
     * Set only by initWithContext. Reading it before that throws
     * UninitializedPropertyAccessException. The try blocks in most log methods catch that
     * exception, but setUserData and logEvent have no try, so it reaches their callers.
     */
    lateinit var firebaseInstance: FirebaseAnalytics

    /**
     * FirebaseAnalytics.getInstance returns the library's shared instance for the app, so calling
     * this more than once just assigns the same kind of handle again.
     */
    override fun initWithContext(context: Context) {
        firebaseInstance = FirebaseAnalytics.getInstance(context)
    }

    /**
     * These three lifecycle hooks are empty for this backend. They exist only to satisfy
     * IAnalytics.
     */
    override fun pause() {}

    override fun resume() {}

    override fun reset() {}

    /**
     * Passes the user's id as text, and Firebase attaches it to the events that follow. There is
     * no try/catch here, so any exception reaches the caller.
     */
    override fun setUserData(user: AuthBean) {
        firebaseInstance.setUserId(user.id.toString())
    }

    /**
     * The caller's properties are written first, then country, currency and screen_name. A caller
     * key with one of those names is overwritten. With viewEvent true, the event is sent as
     * "screen_view" and eventName survives only as screen_name. For example, ("home", true) sends
     * screen_view with screen_name "home".
     */
    override fun logEvent(eventName: String, viewEvent: Boolean, properties: Map<String, String>?) {
        val bundle = Bundle()
        properties?.let {
            for ((_key: String, data: String) in it) {
                bundle.putString(_key, data)
            }
        }
        bundle.putString("country", SaveConfig.countryId)
        bundle.putString("currency", SaveConfig.currencyIso)
        bundle.putString("screen_name", eventName)
        if (viewEvent)
            firebaseInstance.logEvent("screen_view", bundle)
        else
            firebaseInstance.logEvent(eventName, bundle)
    }

    /**
     * Sends Firebase's view_item event for one product as a single-entry items array. Any
     * exception, such as Firebase not being initialised, is swallowed, so the event is silently
     * dropped.
     */
    override fun logProductDetailsEvent(product: Product) {
        //detail views
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "product_details")
            val bundle = Bundle()
            bundle.putString("item_id", product.id?.toString())
            bundle.putString("item_name", product.defaultName.toString())
            additionalParams.putParcelableArray("items", arrayOf(bundle))
            // discountPrice takes priority over price for the value. If both are null, no value
            // key is added at all.
            if (product.discountPrice != null) {
                additionalParams.putDouble("value", product.discountPrice!!)
            } else if (product.price != null) {
                additionalParams.putDouble("value", product.price!!)
            }
            firebaseInstance.logEvent("view_item", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the purchase event from an order. The address fields are chained with ?. and then
     * turned into text, so a missing address or area gives the literal text "null". payment_method
     * and schedule_date are put directly and stay null instead.
     */
    override fun logPurchaseEvent(orderBean: OrderBean) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("address_id", orderBean.address?.id.toString())
            additionalParams.putString("address_name", orderBean.address?.name.toString())
            additionalParams.putString("area_id", orderBean.address?.area?.id.toString())
            additionalParams.putString("area_name", orderBean.address?.area?.defaultName.toString())
            additionalParams.putString(
                "store_id", orderBean.address?.area?.inventoryId.toString()
            )
            additionalParams.putString(
                "store_name", orderBean.address?.area?.inventoryName.toString()
            )
            additionalParams.putString(
                "payment_method_id", orderBean.paymentMethod?.id.toString()
            )
            additionalParams.putString("payment_method", orderBean.paymentMethod?.defaultName)
            additionalParams.putString("schedule_date", orderBean.scheduledDate)
            if (orderBean.notes != null) {
                additionalParams.putString("notes", orderBean.notes)
            }
            if (orderBean.promo != null) {
                additionalParams.putString("coupon", orderBean.promo)
            }
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            // items is added only when orderItems is non-null. A null quantity or productPrice in
            // any item makes getBundleItems throw, and the outer catch then drops the whole
            // purchase event.
            orderBean.orderItems?.let {
                additionalParams.putParcelableArray("items", getBundleItems(it))
            }
            // discount adds up the "discount" and "wallet_balance" lines with their minus sign
            // removed. For example, "-5.00" and "-2.50" give 7.5. Each parse sits in its own try,
            // so one bad or null value does not stop the others or the event.
            var discount = 0.0;
            orderBean.invoiceItems?.let {
                for (invoiceItems in it) {
                    if (invoiceItems.key == "total") {
                        try {
                            additionalParams.putDouble(
                                "value", invoiceItems.value!!.toDouble()
                            )
                        } catch (e: Exception) {
                        }
                    }
                    // The plus sign is removed before parsing, so "+10" becomes shipping 10.0.
                    if (invoiceItems.key == "delivery_fees") {
                        try {
                            additionalParams.putDouble(
                                "shipping", invoiceItems.value!!.replace("+", "").toDouble()
                            )
                        } catch (e: Exception) {
                        }
                    }
                    if (invoiceItems.key == "discount") {
                        try {
                            discount += invoiceItems.value!!.replace("-", "").toDouble()
                        } catch (e: Exception) {
                        }
                    }
                    if (invoiceItems.key == "wallet_balance") {
                        try {
                            discount += invoiceItems.value!!.replace("-", "").toDouble()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // discount is always sent, as 0.0 when no matching invoice line exists or none parsed.
            additionalParams.putDouble("discount", discount)
            firebaseInstance.logEvent("purchase", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends begin_checkout with the cart items and the sub_total line. value is stored here as a
     * String, while the other events store it as a Double. If several sub_total lines appear, the
     * last one wins.
     */
    override fun logInitCheckOut(checkoutBean: CheckoutBean) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "checkout")

            // A null quantity or productPrice in a cart item throws inside getBundleItems, and the
            // catch drops the event.
            checkoutBean.cartItems?.let {
                additionalParams.putParcelableArray("items", getBundleItems(it))
            }
            checkoutBean.invoiceItems?.let {
                for (invoiceItems in it) {
                    if (invoiceItems.key == "sub_total") {
                        additionalParams.putString("value", invoiceItems.value)
                    }
                }
            }

            firebaseInstance.logEvent("begin_checkout", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends registration_completed with the user's id and phone as text. name and email are added
     * only when non-null, so null values never appear as keys.
     */
    override fun logCompletedRegistration(authBean: AuthBean) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "registration_completed")
            additionalParams.putString("user_id", authBean.id.toString())
            additionalParams.putString("phone", authBean.formattedPhone.toString())
            if (authBean.name != null) {
                additionalParams.putString("name", authBean.name)
            }
            if (authBean.email != null) {
                additionalParams.putString("email", authBean.email)
            }
            firebaseInstance.logEvent("registration_completed", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Same parameters as logCompletedRegistration, sent under login_completed with a different
     * screen_name.
     */
    override fun logCompletedLogin(authBean: AuthBean) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "login_completed")
            additionalParams.putString("user_id", authBean.id.toString())
            additionalParams.putString("phone", authBean.formattedPhone.toString())

            if (authBean.name != null) {
                additionalParams.putString("name", authBean.name)
            }
            if (authBean.email != null) {
                additionalParams.putString("email", authBean.email)
            }
            firebaseInstance.logEvent("login_completed", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the raw search text as search_term under Firebase's view_search_results event.
     */
    override fun logSearchEvent(searchText: String) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "perform_search")

            additionalParams.putString("search_term", searchText)
            firebaseInstance.logEvent("view_search_results", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends add_to_cart with one item carrying quantity and the unit price. The event-level value
     * uses the same discountPrice-then-price choice. If product is null, item_name becomes the
     * text "null" and item_id stays null.
     */
    override fun logAddCartEvent(sessionCart: SessionCart) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "add_to_cart")
            val bundle = Bundle()
            bundle.putString("item_id", sessionCart.product?.id?.toString())
            bundle.putString("item_name", sessionCart.product?.defaultName.toString())
            // quantity is added only when present. Otherwise the item has no quantity key.
            if (sessionCart.quantity != null) {
                bundle.putInt("quantity", sessionCart.quantity!!)
            }
            if (sessionCart.product?.discountPrice != null) {
                bundle.putDouble("price", sessionCart.product.discountPrice!!)
            } else if (sessionCart.product?.price != null) {
                bundle.putDouble("price", sessionCart.product.price!!)
            }
            additionalParams.putParcelableArray("items", arrayOf(bundle))
            if (sessionCart.product?.discountPrice != null) {
                additionalParams.putDouble("value", sessionCart.product.discountPrice!!)
            } else if (sessionCart.product?.price != null) {
                additionalParams.putDouble("value", sessionCart.product.price!!)
            }
            firebaseInstance.logEvent("add_to_cart", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds exactly the same bundle as logAddCartEvent, with the same event name and screen_name.
     * A quantity update therefore reaches Firebase as another add_to_cart and cannot be told apart
     * from an add.
     */
    override fun logUpdateCartEvent(sessionCart: SessionCart) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "add_to_cart")
            val bundle = Bundle()
            bundle.putString("item_id", sessionCart.product?.id?.toString())
            bundle.putString("item_name", sessionCart.product?.defaultName.toString())
            if (sessionCart.quantity != null) {
                bundle.putInt("quantity", sessionCart.quantity!!)
            }
            if (sessionCart.product?.discountPrice != null) {
                bundle.putDouble("price", sessionCart.product.discountPrice!!)
            } else if (sessionCart.product?.price != null) {
                bundle.putDouble("price", sessionCart.product.price!!)
            }
            additionalParams.putParcelableArray("items", arrayOf(bundle))
            if (sessionCart.product?.discountPrice != null) {
                additionalParams.putDouble("value", sessionCart.product.discountPrice!!)
            } else if (sessionCart.product?.price != null) {
                additionalParams.putDouble("value", sessionCart.product.price!!)
            }
            firebaseInstance.logEvent("add_to_cart", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Like the add-to-cart event but without quantity, sent as remove_from_cart.
     */
    override fun logRemoveCartEvent(sessionCart: SessionCart) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "remove_from_cart")
            val bundle = Bundle()
            bundle.putString("item_id", sessionCart.product?.id?.toString())
            bundle.putString("item_name", sessionCart.product?.defaultName.toString())
            if (sessionCart.product?.discountPrice != null) {
                bundle.putDouble("price", sessionCart.product.discountPrice!!)
            } else if (sessionCart.product?.price != null) {
                bundle.putDouble("price", sessionCart.product.price!!)
            }
            additionalParams.putParcelableArray("items", arrayOf(bundle))
            if (sessionCart.product?.discountPrice != null) {
                additionalParams.putDouble("value", sessionCart.product.discountPrice!!)
            } else if (sessionCart.product?.price != null) {
                additionalParams.putDouble("value", sessionCart.product.price!!)
            }
            firebaseInstance.logEvent("remove_from_cart", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends add_to_wishlist with a single item and the discountPrice-then-price value. No quantity
     * is sent.
     */
    override fun logAddFavouriteEvent(sessionFavourite: SessionFavourite) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "add_to_favorites")
            val bundle = Bundle()
            bundle.putString("item_id", sessionFavourite.product?.id?.toString())
            bundle.putString("item_name", sessionFavourite.product?.defaultName.toString())
            if (sessionFavourite.product?.discountPrice != null) {
                bundle.putDouble("price", sessionFavourite.product.discountPrice!!)
            } else if (sessionFavourite.product?.price != null) {
                bundle.putDouble("price", sessionFavourite.product.price!!)
            }
            additionalParams.putParcelableArray("items", arrayOf(bundle))
            if (sessionFavourite.product?.discountPrice != null) {
                additionalParams.putDouble("value", sessionFavourite.product.discountPrice!!)
            } else if (sessionFavourite.product?.price != null) {
                additionalParams.putDouble("value", sessionFavourite.product.price!!)
            }
            firebaseInstance.logEvent("add_to_wishlist", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike the other product events, this one sends flat product_id, product_name and price
     * parameters with no items array. price is stored as text, for example "12.5" when
     * discountPrice is 12.5.
     */
    override fun logRemoveFavouriteEvent(sessionFavourite: SessionFavourite) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "remove_from_favorites")
            additionalParams.putString("product_id", sessionFavourite.product?.id?.toString())
            additionalParams.putString(
                "product_name", sessionFavourite.product?.defaultName.toString()
            )
            if (sessionFavourite.product?.discountPrice != null) {
                additionalParams.putString(
                    "price", sessionFavourite.product.discountPrice.toString()
                )
            } else if (sessionFavourite.product?.price != null) {
                additionalParams.putString("price", sessionFavourite.product.price.toString())
            }
            firebaseInstance.logEvent("remove_from_favorites", additionalParams)
        } catch (e: Exception) {
        }
    }

    override fun logVisitCartPage(sessionCart: List<SessionCart>, subTotal: String?) {
        try {
            val additionalParams = Bundle()
            additionalParams.putString("country", SaveConfig.countryId)
            additionalParams.putString("currency", SaveConfig.currencyIso)
            additionalParams.putString("screen_name", "shopping_cart")
            if (subTotal != null) {
                additionalParams.putDouble("value", subTotal.toDouble())
            }
            // Uses getBundleItem, which works on SessionCart rather than CartItem.
            additionalParams.putParcelableArray("items", getBundleItem(sessionCart))

            firebaseInstance.logEvent("view_cart", additionalParams)
        } catch (e: Exception) {
        }
    }

    /**
     * arrayOfNulls is used only to get indexes 0 until size. Each Bundle is built from cartItem at
     * that index, so the result keeps the list's order and length. quantity and productPrice are
     * forced with !!, so a null in any entry throws, and the caller's catch discards its whole
     * event. An empty list gives an empty array.
     */
    private fun getBundleItems(cartItem: List<CartItem>): Array<Parcelable?> {
        return arrayOfNulls<Parcelable>(cartItem.size).mapIndexed { i, _ ->
            val bundle = Bundle()
            bundle.putString("item_id", cartItem[i].id.toString())
            bundle.putString("item_name", cartItem[i].defaultName.toString())
            bundle.putInt("quantity", cartItem[i].quantity!!)
            bundle.putDouble("price", cartItem[i].productPrice!!)
            bundle
        }.toTypedArray<Parcelable?>()
    }

    /**
     * Builds one Bundle per SessionCart in list order. price comes only from product.price, never
     * discountPrice, and is left out when null. No quantity is sent. A null product turns into the
     * text "null" for both item_id and item_name.
     */
    private fun getBundleItem(cartItem: List<SessionCart>): Array<Parcelable?> {
        return arrayOfNulls<Parcelable>(cartItem.size).mapIndexed { i, _ ->
            val bundle = Bundle()
            bundle.putString("item_id", cartItem[i].product?.id.toString())
            bundle.putString("item_name", cartItem[i].product?.defaultName.toString())
            cartItem[i].product?.price?.let { bundle.putDouble("price", it) }
            bundle
        }.toTypedArray<Parcelable?>()
    }


}
