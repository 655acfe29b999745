/*
 * Converts OrderRequest to and from JSON using four shared nullable adapters chosen by value type.
 * fromJson reads keys in any order, skips unknown ones and tracks in a bitmask which of the eight
 * keys arrived. A complete set goes through the primary constructor; otherwise the reflective
 * Kotlin defaults constructor, cached in constructorRef, fills the gaps. toJson writes all eight
 * keys in declaration order.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(names = ["unused"])
public class OrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRequest>() {
    /**
     * Positions 0 through 7 in this list are the indices selectName returns, and they map to mask
     * bits 1 through 128 in fromJson, so inserting a name here shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_id", "payment_method_id", "promo",
            "scheduled_at", "notes", "notification_id", "use_wallet_balance", "delivery_method")

    /**
     * Shared by addressId, paymentMethodId, notificationId and deliveryMethod, and the name
     * argument is the first field that uses it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "addressId")

    /**
     * Shared by promo and notes.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promo")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "scheduledAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "useWalletBalance")

    @Volatile
    private var constructorRef: Constructor<OrderRequest>? = null

    public override fun fromJson(reader: JsonReader): OrderRequest? {
        var addressId: Int? = null
        var paymentMethodId: Int? = null
        var promo: String? = null
        var scheduledAt: Long? = null
        var notes: String? = null
        var notificationId: Int? = null
        var useWalletBalance: Boolean? = null
        var deliveryMethod: Int? = null
        // All bits are set at the start, and each handled key clears bit 2^index. A duplicate key
        // overwrites the earlier value and clears the same bit again without further effect.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addressId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    paymentMethodId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    promo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    scheduledAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    notificationId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    useWalletBalance = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    deliveryMethod = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits are cleared, so every key was present. A body with
        // only address_id and promo leaves mask0 = 0xfffffffa, which takes the else branch.
        if (mask0 == 0xffffff00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return OrderRequest(
                    addressId = addressId,
                    paymentMethodId = paymentMethodId,
                    promo = promo,
                    scheduledAt = scheduledAt,
                    notes = notes,
                    notificationId = notificationId,
                    useWalletBalance = useWalletBalance,
                    deliveryMethod = deliveryMethod
            )
        } else {
            // Some fields were absent: let the synthetic defaults constructor fill them in.
            val localConstructor: Constructor<OrderRequest> = this.constructorRef ?:
                    OrderRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Long::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored after the first lookup. The parameter list mirrors the eight fields plus
                // the Int mask and the marker type, so adding or reordering a field in
                // OrderRequest requires changing this list too.
                this.constructorRef = it
            }
            // Fields whose bits are still set get their declared defaults, and the values passed
            // for them are ignored. The null fills the marker slot.
            return localConstructor.newInstance(
                    addressId,
                    paymentMethodId,
                    promo,
                    scheduledAt,
                    notes,
                    notificationId,
                    useWalletBalance,
                    deliveryMethod,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null. Every key is written even when its
     * value is null, leaving null handling to the adapters and the writer.
     */
    public override fun toJson(writer: JsonWriter, value_: OrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_id")
        nullableIntAdapter.toJson(writer, value_.addressId)
        writer.name("payment_method_id")
        nullableIntAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("promo")
        nullableStringAdapter.toJson(writer, value_.promo)
        writer.name("scheduled_at")
        nullableLongAdapter.toJson(writer, value_.scheduledAt)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("notification_id")
        nullableIntAdapter.toJson(writer, value_.notificationId)
        writer.name("use_wallet_balance")
        nullableBooleanAdapter.toJson(writer, value_.useWalletBalance)
        writer.name("delivery_method")
        nullableIntAdapter.toJson(writer, value_.deliveryMethod)
        writer.endObject()
    }

    /**
     * 34 is exactly the length of GeneratedJsonAdapter(OrderRequest).
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("OrderRequest").append(')')
        }
}
