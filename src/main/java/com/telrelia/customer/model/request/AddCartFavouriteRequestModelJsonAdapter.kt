/*
 * Moshi adapter that turns AddCartFavouriteRequestModel into a JSON object of four integer members
 * and back. fromJson tracks the keys it saw in a bit mask. It then uses the plain constructor when
 * all four were present, or a reflectively found, cached defaults constructor otherwise. toJson
 * always writes the four keys in the same order.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddCartFavouriteRequestModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddCartFavouriteRequestModel>() {

    /**
     * A key's position in this list is its fromJson case number and the mask bit cleared for that
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_id", "quantity",
        "cart_id", "favourite_id"
    )

    /**
     * One shared boxed-Int adapter serves all four properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "product_id")

    @Volatile
    private var constructorRef: Constructor<AddCartFavouriteRequestModel>? = null

    /**
     * Capacity 50 equals the length of the built text.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("AddCartFavouriteRequestModel").append(')')
    }

    override fun fromJson(reader: JsonReader): AddCartFavouriteRequestModel {
        reader.beginObject()
        var product_id: Int? = null
        var quantity: Int? = null
        var cart_id: Int? = null
        var favourite_id: Int? = null
        // Starts with every bit set; the keys seen clear bits 0x1 to 0x8, and a later duplicate
        // overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    product_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    cart_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    favourite_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits were all cleared, so every key appeared. Example: a body
        // with only product_id leaves mask0 = -2 and takes the else branch, where the other three
        // properties default to null.
        if (mask0 == -16) {
            return AddCartFavouriteRequestModel(
                product_id = product_id,
                quantity = quantity,
                cart_id = cart_id,
                favourite_id = favourite_id
            )
        } else {
            // Looked up once and kept in constructorRef; its parameters are the four Ints, the int
            // mask and a marker argument passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AddCartFavouriteRequestModel> = this.constructorRef
                ?: AddCartFavouriteRequestModel::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                product_id,
                quantity,
                cart_id,
                favourite_id,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws, so callers that need to write nulls must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AddCartFavouriteRequestModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value_.product_id)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("cart_id")
        nullableIntAdapter.toJson(writer, value_.cart_id)
        writer.name("favourite_id")
        nullableIntAdapter.toJson(writer, value_.favourite_id)
        writer.endObject()
    }
}
