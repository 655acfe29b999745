/*
 * Converts EditOrderRequest to and from JSON with keys scheduled_at, id, payment_method_id and
 * notes. fromJson reads the object once, storing each matched value and clearing the bit for its
 * position, then builds the result with the plain constructor when all four keys were seen or
 * through the cached defaults-aware constructor otherwise. toJson writes the four keys in the same
 * order, taking values straight from the properties.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class EditOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditOrderRequest>() {

    /**
     * Index order 0 to 3 matches the bits 1, 2, 4 and 8 cleared in fromJson; adding a key needs a
     * new bit and a new full-mask value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scheduled_at", "id", "payment_method_id", "notes")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType,
            emptySet(), "scheduledAt")

    /**
     * Shared by id and payment_method_id, both nullable Ints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java,
            emptySet(), "notes")

    @Volatile
    private var constructorRef: Constructor<EditOrderRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EditOrderRequest)"

    override fun fromJson(reader: JsonReader): EditOrderRequest {
        reader.beginObject()
        // Each property read clears its bit; bits still set mark properties left to their defaults
        var mask = -1
        var scheduledAt: Long? = null
        var id: Int? = null
        var paymentMethodId: Int? = null
        var notes: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    scheduledAt = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    paymentMethodId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all clear. For {"id":5,"notes":"x"} the mask is -11, leaving
        // the bits for scheduled_at and payment_method_id set, so those two take their declared
        // defaults.
        if (mask == -16) {
            return EditOrderRequest(scheduledAt, id, paymentMethodId, notes)
        }
        // The synthetic default-arguments constructor is only reachable through reflection
        val localConstructor: Constructor<EditOrderRequest> = this.constructorRef
                ?: EditOrderRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The mask argument tells the constructor which parameters to replace with defaults; the
        // trailing null fills the marker parameter that only distinguishes this constructor's
        // signature.
        return localConstructor.newInstance(scheduledAt, id, paymentMethodId, notes, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EditOrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scheduled_at")
        nullableLongAdapter.toJson(writer, value_.scheduledAt)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("payment_method_id")
        nullableIntAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.endObject()
    }
}
