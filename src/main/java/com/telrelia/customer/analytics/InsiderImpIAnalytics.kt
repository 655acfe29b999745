/*
 * Forwards the app's analytics calls to the Insider SDK through the IAnalytics contract.
 * initWithContext starts the SDK and hooks notification opens, setUserData and reset log a user in
 * and out, and the log methods turn app models into tagged events or InsiderProduct objects.
 * Product-based methods share one recipe: the unit price is the discount price when present, else
 * the regular price, else 0.0; the regular price becomes the sale price; and price minus discount
 * price becomes the promotion discount. The only shared state is localNotificationBean, filled by
 * the notification callback and handed out and replaced by getSource. Every log method except
 * logEvent runs inside a try that drops any exception, so a bad model field never reaches the
 * caller.
 */
package com.telrelia.customer.analytics

import android.app.Application
import android.content.Context

import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite
import com.telrelia.customer.ui.splash.SplashActivity
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderCallbackType
import com.useinsider.insider.InsiderGender
import com.useinsider.insider.InsiderIdentifiers
import com.useinsider.insider.InsiderProduct

import io.reactivex.rxjava3.core.Observable

import java.util.Locale

/**
 * A singleton, so the pending notification payload below is shared by every caller in the process.
 */
object InsiderImpIAnalytics : IAnalytics{

    /**
     * Pending payload of an opened notification: written field by field by the NOTIFICATION_OPEN
     * callback and swapped for a fresh bean by getSource once emitted.
     */
    private var localNotificationBean=LocalNotificationBean()

    override fun pause() {

    }

    override fun resume() {
    }

    override fun initWithContext(context: Context) {
        // The cast requires an Application context; passing an Activity or other Context throws
        // ClassCastException before any SDK setup happens.
        Insider.Instance.init(context as Application, "appetito")

        Insider.Instance.setSplashActivity(SplashActivity::class.java)
        // Keeps the payload of an opened push notification until getSource() delivers it
        Insider.Instance.registerInsiderCallback { data, insiderCallbackType ->
                if ((insiderCallbackType == InsiderCallbackType.NOTIFICATION_OPEN ) ){
                    // Each key is copied only if present, so a key absent from this payload leaves
                    // the bean's previous value, possibly from an earlier open not yet taken by
                    // getSource. With org.json, getJSONObject throws if the payload has no data
                    // object.
                    if (data.getJSONObject("data").has(IntentKeys.ITEMID)) {
                        localNotificationBean.itemId =
                            data.getJSONObject("data").getString(IntentKeys.ITEMID)
                    }
                    if (data.getJSONObject("data").has(IntentKeys.ITEMNAMEAR)) {
                        localNotificationBean.itemNameAr =
                            data.getJSONObject("data").getString(IntentKeys.ITEMNAMEAR)
                    }
                    if (data.getJSONObject("data").has(IntentKeys.ITEMNAMEEN)) {
                        localNotificationBean.itemNameEn =
                            data.getJSONObject("data").getString(IntentKeys.ITEMNAMEEN)
                    }
                    if (data.getJSONObject("data").has(IntentKeys.ITEMNAMEFR)) {
                        localNotificationBean.itemNameFr =
                            data.getJSONObject("data").getString(IntentKeys.ITEMNAMEFR)
                    }
                    if (data.getJSONObject("data").has(IntentKeys.NOTIFICATIONID)) {
                        localNotificationBean.notificationId =
                            data.getJSONObject("data").getString(IntentKeys.NOTIFICATIONID)
                    }
                    // type is the field getSource checks, so a payload without it is never
                    // emitted, though its other fields stay in the bean.
                    if (data.getJSONObject("data").has(IntentKeys.TYPE)) {
                        localNotificationBean.type =
                            data.getJSONObject("data").getString(IntentKeys.TYPE)
                    }

                }
        }
        // Consent and the tracking features below are switched on at every init, with no condition
        // checked.
        Insider.Instance.setGDPRConsent(true)

        Insider.Instance.startTrackingGeofence()

        Insider.Instance.enableIDFACollection(true)
    }
    // Emits the pending notification once (if it has a type) and then clears it
    fun getSource(): Observable<LocalNotificationBean> {
        // Observable.create runs this block once per subscriber at subscription time, so only a
        // subscription made after the callback has stored a typed payload receives it.
        return Observable.create { e ->
           if (!localNotificationBean.type.isNullOrEmpty()) {


               e.onNext(localNotificationBean)
               // Replacing the bean after onNext means a second subscriber gets nothing until
               // another notification is opened; the subscriber keeps the emitted object.
               localNotificationBean= LocalNotificationBean()
           }
        }
    }

    override fun reset() {
        // Ends the SDK user session; the pending notification bean is left as it is.
        Insider.Instance.currentUser.logout()
    }

    override fun setUserData(user: AuthBean) {

        // User id and phone are always added to the identifiers; email only when non-null. login
        // runs before the attribute setters below.
        val insiderIdentifiers=InsiderIdentifiers()
        insiderIdentifiers.addUserID(user.formattedId)
        insiderIdentifiers.addPhoneNumber(user.formattedPhone)


        if (user.email!=null)
        insiderIdentifiers.addEmail(user.email)

        Insider.Instance.currentUser.login(insiderIdentifiers)
        Insider.Instance.currentUser.setName(user.name)
        // Language comes from the device default locale at the time of this call, e.g. a device
        // set to French sends fr.
        Insider.Instance.currentUser.setLanguage(Locale.getDefault().language)
        // UtilHelper.getDate converts the stored birthdate into the value setBirthday takes; no
        // birthday is set when it is null.
        if (user.birthdate!=null) Insider.Instance.currentUser.setBirthday(
            UtilHelper.getDate(
                user.birthdate!!
            )
        )
        if (user.gender!=null){
            // Only codes 1 and 2 map to a gender; any other value, such as 0 or 3, leaves the
            // gender unset.
            when(user.gender){
                1 ->  Insider.Instance.currentUser.setGender(InsiderGender.MALE)
                2 ->  Insider.Instance.currentUser.setGender(InsiderGender.FEMALE)
            }
        }
        // registration_date is sent as the stored value, with no conversion.
        Insider.Instance.currentUser.setCustomAttributeWithString("registration_date",user.registrationDate)

        // All four opt-ins are set to true on every call, regardless of any field in AuthBean.
        Insider.Instance.currentUser.setLocationOptin(true)
        Insider.Instance.currentUser.setEmailOptin(true)
        Insider.Instance.currentUser.setWhatsappOptin(true)
        Insider.Instance.currentUser.setSMSOptin(true)
    }

    /**
     * The event is created up front but built only in the final else; for home and products view
     * events and for logout it is never built, and a page visit is reported instead for the first
     * two.
     */
    override fun logEvent(eventName: String, viewEvent: Boolean, properties: Map<String, String>?) {
        val event= Insider.Instance.tagEvent(eventName)

        var nameForVisitPage=""
        if (properties!=null) {
        for ((k, v) in properties) {
           // default_name is both sent as a parameter and remembered for the listing page:
           // properties {default_name=Pizza} make a products view report the listing [Pizza].
           if (k.equals("default_name"))  nameForVisitPage=v
            event.addParameterWithString(k, v);

        }
            // country is added only when properties is non-null, so a call with null properties
            // sends no parameters at all.
            event.addParameterWithString("country", SaveConfig.countryId);
        }
        // viewEvent matters only for home and products: a non-view home or products event falls
        // through to the else and is built like any other, while logout is skipped whatever
        // viewEvent is.
        if (viewEvent && eventName.equals("home"))
        {
            Insider.Instance.visitHomePage()
        }else if (viewEvent && eventName.equals("products")){
            Insider.Instance.visitListingPage(arrayOf(nameForVisitPage))
        }else if (eventName.equals("logout")){
            // logout is not sent as an event
        }else{
            event.build();
        }

    }

    /**
     * Example: price 10.0 and discountPrice 8.0 give unit price 8.0, sale price 10.0 and promotion
     * discount 2.0; with only price 10.0 the unit and sale price are both 10.0 and no discount is
     * set.
     */
    override fun logProductDetailsEvent(product: Product) {
        try {

            // The category array may hold nulls when the product has no category or subcategory;
            // toString on a null name or image yields the text null rather than failing.
            val insiderProduct=Insider.Instance.createNewProduct(product.formattedId,
                product.defaultName.toString(),
                arrayOf(product.category?.defaultName, product.subCategory?.defaultName),
                product.image.toString(),
                product.discountPrice ?: product.price ?: 0.0,
                SaveConfig.currencyIso
            )
            product.price?.let {
                insiderProduct.setSalePrice(it)

            }
            product.discountPrice?.let { discountPrice ->

                        product.price?.let { price ->
                            val promotionDiscount= price-discountPrice
                            insiderProduct.setPromotionDiscount(promotionDiscount)
                        }

            }
            Insider.Instance.visitProductDetailPage(insiderProduct)

        }catch (_: Exception){}
    }

    /**
     * One itemPurchased call is made per order line, each carrying the full set of order-level
     * attributes (address, store, payment, schedule, invoice totals) under the same order id, so
     * those values repeat on every product.
     */
    override fun logPurchaseEvent(orderBean: OrderBean) {
        try {

            // A null orderItems list sends nothing, and an empty one loops zero times because
            // 0..-1 is an empty range.
            orderBean.orderItems?.let {  orderItems ->
                for (i in 0..orderItems.size - 1) {
                    // A null entry still reaches createNewProduct, with null id and names and the
                    // 0.0 price.
                    val products =
                        Insider.Instance.createNewProduct(
                            orderItems[i]?.formattedId,
                            orderItems[i]?.defaultName.toString(),
                            arrayOf(
                                orderItems[i]?.category?.defaultName,
                                orderItems[i]?.subCategory?.defaultName
                            ),
                            orderItems[i]?.image.toString(),
                            orderItems[i]?.productDiscountPrice ?: orderItems[i]?.productPrice
                            ?: 0.0,
                            SaveConfig.currencyIso
                        )

                    orderItems[i]?.quantity?.let { quantity ->
                        products.setQuantity(quantity)
                    }


                    orderItems[i]?.productPrice?.let {
                        products.setSalePrice(it)

                    }
                    orderItems[i]?.productDiscountPrice?.let { discountPrice ->

                        orderItems[i]?.productPrice?.let { price ->
                            val promotionDiscount= price-discountPrice
                            products.setPromotionDiscount(promotionDiscount)
                        }

                    }

                    // toString on a missing address or area part sends the text null instead of
                    // skipping the attribute, unlike notes and promo below, which are omitted when
                    // null.
                    products.setCustomAttributeWithString(
                        "address_id",
                        orderBean.address?.id.toString()
                    )
                    products.setCustomAttributeWithString(
                        "address_name",
                        orderBean.address?.name.toString()
                    )
                    products.setCustomAttributeWithString(
                        "area_id",
                        orderBean.address?.area?.id.toString()
                    )
                    products.setCustomAttributeWithString(
                        "area_name",
                        orderBean.address?.area?.defaultName.toString()
                    )
                    products.setCustomAttributeWithString(
                        "store_id",
                        orderBean.address?.area?.inventoryId.toString()
                    )
                    products.setCustomAttributeWithString(
                        "store_name",
                        orderBean.address?.area?.inventoryName.toString()
                    )
                    products.setCustomAttributeWithString(
                        "payment_method_id",
                        orderBean.paymentMethod?.id.toString()
                    )
                    // payment_method and schedule_date pass the value itself, not its text, so a
                    // missing value is handed to the SDK as null.
                    products.setCustomAttributeWithString(
                        "payment_method",
                        orderBean.paymentMethod?.defaultName
                    )
                    products.setCustomAttributeWithString(
                        "schedule_date",
                        orderBean.scheduledDate
                    )
                    orderBean.notes?.let { notes ->
                        products.setCustomAttributeWithString(
                            "notes",
                            notes
                        )
                    }
                    orderBean.promo?.let { promo ->
                        products.setCustomAttributeWithString(
                            "promo_code",
                            promo
                        )
                    }
                    products.setCustomAttributeWithString("country", SaveConfig.countryId)


                    // Only these five invoice keys are copied and any other key is ignored. Sign
                    // characters are stripped so amounts go out unsigned: a discount of -5.00 is
                    // sent as 5.00 and delivery_fees +2.00 as 2.00.
                    orderBean.invoiceItems?.let { list ->

                        for (model in list) {
                            when (model.key) {
                                "sub_total" -> {
                                    products.setCustomAttributeWithString(
                                        model.key,
                                        model.value.toString()
                                    );
                                }
                                "total" -> {
                                    products.setCustomAttributeWithString(
                                        model.key,
                                        model.value.toString()
                                    );
                                }
                                "discount" -> {

                                    products.setCustomAttributeWithString(
                                        model.key,
                                        model.value?.replace("-", "").toString()
                                    );
                                }
                                "delivery_fees" -> {
                                    products.setCustomAttributeWithString(
                                        model.key,
                                        model.value?.replace("+", "").toString()
                                    );
                                }
                                "wallet_balance" -> {
                                    products.setCustomAttributeWithString(
                                        model.key,
                                        model.value?.replace("-", "").toString()
                                    );
                                }
                            }

                        }
                    }
                    // If the order id is null, its text null is used as the purchase id.
                    Insider.Instance.itemPurchased(orderBean.id.toString(), products);
                }
            }

        }catch (_: Exception){}
    }

    override fun logInitCheckOut(checkoutBean: CheckoutBean) {
        try {
            // num_item counts cart entries, not summed quantities: two lines of 3 items each give
            // 2.
            val event=Insider.Instance.tagEvent("checkout")
            checkoutBean.cartItems?.let {
                event.addParameterWithString("num_item",it.size.toString())
            }
            checkoutBean.invoiceItems?.let {
                for (model in it){
                    // Only the sub_total invoice value becomes price; with no such entry, no price
                    // parameter is sent.
                    if (model.key.equals("sub_total")){
                        event.addParameterWithString("price",model.value)
                    }

                }
            }
            event.addParameterWithString("country", SaveConfig.countryId);


            event.build();
        }catch (_: Exception){}
    }



    override fun logCompletedRegistration(authBean: AuthBean) {
      try {
          val event=Insider.Instance.tagEvent("registration_completed")
          // User id and phone are always sent, as the text null when missing, while name and email
          // are added only when present.
          event.addParameterWithString("user_id",authBean.formattedId.toString())
          val phone=authBean.formattedPhone.toString();
          event.addParameterWithString("phone",phone);
          authBean.name?.let {
              event.addParameterWithString("name",it)
          };

          authBean.email?.let {
              event.addParameterWithString("email",it)
          };
          event.addParameterWithString("country", SaveConfig.countryId);
          event.build();
      }catch (_: Exception){}
    }

    override fun logCompletedLogin(authBean: AuthBean) {
       try {
           val event=Insider.Instance.tagEvent("login_completed")
           // Same payload as logCompletedRegistration; only the event name differs.
           event.addParameterWithString("user_id",authBean.formattedId.toString())
           event.addParameterWithString("phone",authBean.formattedPhone.toString());

           authBean.name?.let {
               event.addParameterWithString("name",it)
           }
           authBean.email?.let {
               event.addParameterWithString("email",it)
           }
           event.addParameterWithString("country", SaveConfig.countryId);
           event.build();
       }catch (_: Exception){}
    }

    override fun logSearchEvent(searchText: String) {
        try {
            val event=Insider.Instance.tagEvent("perform_search")
            // The search text is sent as given, with no trimming or length check.
            event.addParameterWithString("search_query",searchText);
            event.addParameterWithString("country", SaveConfig.countryId);
            event.build();
        }catch (_: Exception){}
    }

    override fun logAddCartEvent(sessionCart: SessionCart) {
        try {
            // Product fields are read through sessionCart.product?, so a cart entry with no
            // product still yields a product with null id, null-text names and price 0.0.
            val product=Insider.Instance.createNewProduct(sessionCart.product?.formattedId,
                sessionCart.product?.defaultName.toString(),
                arrayOf(  sessionCart.product?.category?.defaultName,
                    sessionCart.product?.subCategory?.defaultName),
                sessionCart.product?.image.toString(),
                sessionCart.product?.discountPrice ?: sessionCart.product?.price ?: 0.0,
                SaveConfig.currencyIso
            )
            sessionCart.product?.price?.let {
                product.setSalePrice(it)
            }
            sessionCart.product?.discountPrice?.let { discountPrice ->
                sessionCart.product?.price?.let { price ->
                    val promotionDiscount=price-discountPrice
                    product.setPromotionDiscount(promotionDiscount)
                }
            }
            sessionCart.quantity?.let {
                // Quantity goes through toString().toInt(), so its text must be a whole number;
                // text such as 2.0 throws NumberFormatException and the whole event is dropped by
                // the catch.
                product.setQuantity(it.toString().toInt())
            }
            Insider.Instance.itemAddedToCart(product)
        }catch (_: Exception){}
    }

    override fun logUpdateCartEvent(sessionCart: SessionCart) {
        try {
            // Builds the product exactly as logAddCartEvent does and reports it through the same
            // itemAddedToCart call.
            val product=Insider.Instance.createNewProduct(sessionCart.product?.formattedId,
                sessionCart.product?.defaultName.toString(),
                arrayOf(  sessionCart.product?.category?.defaultName,
                    sessionCart.product?.subCategory?.defaultName),
                sessionCart.product?.image.toString(),
                sessionCart.product?.discountPrice ?: sessionCart.product?.price ?: 0.0,
                SaveConfig.currencyIso
            )
            sessionCart.product?.price?.let {
                product.setSalePrice(it)
            }
            sessionCart.product?.discountPrice?.let { discountPrice ->
                sessionCart.product?.price?.let { price ->
                    val promotionDiscount= price-discountPrice
                    product.setPromotionDiscount(promotionDiscount)
                }
            }
            sessionCart.quantity?.let {
                product.setQuantity(it.toString().toInt())
            }
            Insider.Instance.itemAddedToCart(product)
        }catch (_: Exception){}
    }

    override fun logRemoveCartEvent(sessionCart: SessionCart) {
        try {
            // Removal passes only the product's id as text, which is the text null when the entry
            // has no product.
            Insider.Instance.itemRemovedFromCart(sessionCart.product?.id.toString())

        }catch (_: Exception){}
    }

    override fun logAddFavouriteEvent(sessionFavourite: SessionFavourite) {
        try {
            val event=Insider.Instance.tagEvent("add_to_favorites")
            // product_id passes the nullable text itself, while product_name goes through toString
            // and so becomes the text null when missing.
            event.addParameterWithString("product_id",sessionFavourite.product?.id?.toString());
            event.addParameterWithString("product_name",sessionFavourite.product?.defaultName.toString());
            // price is the discount price when present, else the regular price; a product with
            // neither sends no price parameter.
            sessionFavourite.product?.discountPrice?.let {
                event.addParameterWithString("price",it.toString());
            } ?: sessionFavourite.product?.price?.let {
                event.addParameterWithString("price",it.toString());
            }
            event.addParameterWithString("country", SaveConfig.countryId);
            event.build();
        }catch (_: Exception){}
    }

    override fun logRemoveFavouriteEvent(sessionFavourite: SessionFavourite) {
        try {
            // Same parameters as logAddFavouriteEvent, under the remove_from_favorites event name.
            val event=Insider.Instance.tagEvent("remove_from_favorites")
            event.addParameterWithString("product_id",sessionFavourite.product?.id?.toString());
            event.addParameterWithString("product_name",sessionFavourite.product?.defaultName.toString());
            sessionFavourite.product?.discountPrice?.let {
                event.addParameterWithString("price",it.toString());
            } ?: sessionFavourite.product?.price?.let {
                event.addParameterWithString("price",it.toString());
            }
            event.addParameterWithString("country", SaveConfig.countryId);

            event.build();
        }catch (_: Exception){}
    }

    override fun logVisitCartPage(sessionCart: List<SessionCart>, subTotal: String?) {
        try {
            // The array is sized to the cart so slot i matches cart entry i; the loop fills each
            // slot before reading it, so the !! accesses below find a product.
            val products = arrayOfNulls<InsiderProduct>(sessionCart.size)
            for (i in 0..sessionCart.size - 1) {

                products[i] = Insider.Instance.createNewProduct(
                    sessionCart[i].product?.formattedId,
                    sessionCart[i].product?.defaultName.toString(),
                    arrayOf( sessionCart[i].product?.category?.defaultName,
                        sessionCart[i].product?.subCategory?.defaultName
                    ),
                    sessionCart[i].product?.image.toString(),
                    sessionCart[i].product?.discountPrice ?: sessionCart[i].product?.price ?: 0.0,
                    SaveConfig.currencyIso
                )

                sessionCart[i].quantity?.let {
                    products[i]!!.setQuantity(it.toString().toInt())
                }


                sessionCart[i].product?.price?.let {
                    products.get(i)!!.setSalePrice(it)
                }
                sessionCart[i].product?.discountPrice?.let { discountPrice ->
                    sessionCart[i].product?.price?.let { price ->
                        val promotionDiscount= price-discountPrice
                        products.get(i)!!.setPromotionDiscount(promotionDiscount)
                    }
                }
            }
            // All cart entries go to the SDK in one call, in cart order.
            Insider.Instance.visitCartPage(products)

        }catch (_: Exception){}
    }
}
