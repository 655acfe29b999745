/*
 * Converts CheckoutBean objects to and from JSON objects with Moshi, mapping eleven snake_case
 * keys to the bean's properties. fromJson accepts keys in any order through the options table and
 * hands each value to a per-type adapter. It also records in a bit mask which properties appeared,
 * and that mask decides which constructor builds the result. toJson writes every property back
 * under the same keys, in options order. The reflective constructor that fills in defaults is
 * looked up on the first read that lacks a key, then reused from constructorRef.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutBean>() {
    /**
     * The index of each name here is what selectName returns in fromJson, and it picks both the
     * when branch and the mask bit, so reordering or inserting keys means renumbering both to
     * match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cart_items", "available_addresses", "delivery_days", "invoice_items", "payment_methods", "promo_codes", "user_promos", "user_wallet_balance", "instant_delivery_enabled", "instant_delivery_promise", "promo_hint")
    /**
     * Each element type gets its own nullable list adapter, resolved from the Moshi instance once
     * when the adapter is constructed, so reading and writing do no adapter lookup per call.
     */
    private val nullableListOfCartItemAdapter: JsonAdapter<List<CartItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CartItem::class.java), emptySet(), "cartItems")
    private val nullableListOfAddresseAdapter: JsonAdapter<List<Addresse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Addresse::class.java), emptySet(), "availableAddresses")
    private val nullableListOfDeliveryDayAdapter: JsonAdapter<List<DeliveryDay>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryDay::class.java), emptySet(), "deliveryDays")
    private val nullableListOfInvoiceAdapter: JsonAdapter<List<Invoice>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Invoice::class.java), emptySet(), "invoiceItems")
    private val nullableListOfPaymentMethodsAdapter: JsonAdapter<List<PaymentMethods>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethods::class.java), emptySet(), "paymentMethods")
    private val nullableListOfPromoCodesAdapter: JsonAdapter<List<PromoCodes>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromoCodes::class.java), emptySet(), "promoCodes")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "userPromos")
    /**
     * This single String adapter serves user_wallet_balance, instant_delivery_promise and
     * promo_hint.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userWalletBalance")
    /**
     * javaObjectType asks for boxed Boolean, so a JSON null decodes to null instead of being
     * rejected as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "instantDeliveryEnabled")

    /**
     * Holds the default-filling constructor once the first incomplete object has been read;
     * volatile so a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CheckoutBean>? = null

    /**
     * The capacity of 34 equals the length of the label built below.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CheckoutBean").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CheckoutBean {
        reader.beginObject()
        var cartItems: List<CartItem>? = null
        var availableAddresses: List<Addresse>? = null
        var deliveryDays: List<DeliveryDay>? = null
        var invoiceItems: List<Invoice>? = null
        var paymentMethods: List<PaymentMethods>? = null
        var promoCodes: List<PromoCodes>? = null
        var userPromos: List<String>? = null
        var userWalletBalance: String? = null
        var instantDeliveryEnabled: Boolean? = null
        var instantDeliveryPromise: String? = null
        var promoHint: String? = null
        // All 32 bits start set, and bit n is cleared when the key at options index n is read, so
        // any bit still set among the low eleven marks a property that takes its declared default.
        var mask = 0xFFFFFFFF.toInt()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; skipping both the name and its value
            // keeps the reader lined up on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default, and a repeated key simply overwrites the earlier
                    // value.
                    cartItems = nullableListOfCartItemAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    availableAddresses = nullableListOfAddresseAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    deliveryDays = nullableListOfDeliveryDayAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    invoiceItems = nullableListOfInvoiceAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    paymentMethods = nullableListOfPaymentMethodsAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    promoCodes = nullableListOfPromoCodesAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    userPromos = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    userWalletBalance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    instantDeliveryEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    instantDeliveryPromise = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    promoHint = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF800 is the starting mask with its low eleven bits cleared, which happens only
        // when every key in options was present.
        if (mask == 0xFFFFF800.toInt()) {
            // Every field was read — call the primary constructor directly.
            return CheckoutBean(
                cartItems = cartItems,
                availableAddresses = availableAddresses,
                deliveryDays = deliveryDays,
                invoiceItems = invoiceItems,
                paymentMethods = paymentMethods,
                promoCodes = promoCodes,
                userPromos = userPromos,
                userWalletBalance = userWalletBalance,
                instantDeliveryEnabled = instantDeliveryEnabled,
                instantDeliveryPromise = instantDeliveryPromise,
                promoHint = promoHint,
            )
        } else {
            // Some fields are absent — the synthetic constructor fills in their defaults
            // according to the mask.
            val localConstructor: Constructor<CheckoutBean> =
                this.constructorRef ?:
                    CheckoutBean::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                        // The lookup is stored on first use; concurrent first reads may each
                        // perform it and store an equivalent constructor, and later reads skip
                        // reflection.
                        this@CheckoutBeanJsonAdapter.constructorRef = this
                    }
            // Example: a body holding only cart_items and promo_hint leaves mask 0xFFFFFBFE, with
            // bits 1 to 9 still set, so the constructor applies declared defaults to those nine
            // parameters and keeps the two values that were read. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                cartItems,
                availableAddresses,
                deliveryDays,
                invoiceItems,
                paymentMethods,
                promoCodes,
                userPromos,
                userWalletBalance,
                instantDeliveryEnabled,
                instantDeliveryPromise,
                promoHint,
                mask,
                null,
            )
        }
    }

    /**
     * A null bean is rejected rather than written as JSON null; a caller that needs null support
     * wraps the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written in options order whatever their values; for a null value the
        // nested adapter emits a JSON null, which the writer drops along with its name unless
        // serializeNulls is enabled.
        writer.beginObject()
        writer.name("cart_items")
        nullableListOfCartItemAdapter.toJson(writer, value_.cartItems)
        writer.name("available_addresses")
        nullableListOfAddresseAdapter.toJson(writer, value_.availableAddresses)
        writer.name("delivery_days")
        nullableListOfDeliveryDayAdapter.toJson(writer, value_.deliveryDays)
        writer.name("invoice_items")
        nullableListOfInvoiceAdapter.toJson(writer, value_.invoiceItems)
        writer.name("payment_methods")
        nullableListOfPaymentMethodsAdapter.toJson(writer, value_.paymentMethods)
        writer.name("promo_codes")
        nullableListOfPromoCodesAdapter.toJson(writer, value_.promoCodes)
        writer.name("user_promos")
        nullableListOfStringAdapter.toJson(writer, value_.userPromos)
        writer.name("user_wallet_balance")
        nullableStringAdapter.toJson(writer, value_.userWalletBalance)
        writer.name("instant_delivery_enabled")
        nullableBooleanAdapter.toJson(writer, value_.instantDeliveryEnabled)
        writer.name("instant_delivery_promise")
        nullableStringAdapter.toJson(writer, value_.instantDeliveryPromise)
        writer.name("promo_hint")
        nullableStringAdapter.toJson(writer, value_.promoHint)
        writer.endObject()
    }
}
