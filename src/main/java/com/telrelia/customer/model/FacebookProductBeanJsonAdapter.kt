/*
 * Converts FacebookProductBean to and from JSON with Moshi, delegating id to a nullable String
 * adapter and quantity to a nullable boxed Int adapter. fromJson records in a bit mask which of
 * the two keys appeared, and that mask picks the constructor. toJson writes both keys and hands
 * null values to their adapters.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "RestrictedApiAndroidX")
class FacebookProductBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookProductBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "quantity")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Int type lets a JSON null quantity come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    @Volatile
    private var constructorRef: Constructor<FacebookProductBean>? = null

    /**
     * 41 is the exact text length: 21 for the prefix, 19 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("FacebookProductBean").append(')')
        }

    override fun fromJson(reader: JsonReader): FacebookProductBean? {
        var id: String? = null
        var quantity: Int? = null
        // Bit 0 tracks id and bit 1 tracks quantity; for {"quantity":2} the mask ends as
        // 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                id = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x1.inv()
            }
            1 -> {
                quantity = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x2.inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared, so both keys appeared.
        return if (mask0 == 0xfffffffc.toInt()) {
            FacebookProductBean(
                id = id,
                quantity = quantity
            )
        } else {
          // For 0xfffffffd, bit 0 stays set, so the default-argument constructor gives id its null
          // default; the lookup happens once, after which constructorRef is reused.
          val localConstructor: Constructor<FacebookProductBean> = this.constructorRef ?:
              FacebookProductBean::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
          localConstructor.newInstance(
              id,
              quantity,
              mask0,
              null
          )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FacebookProductBean?) {
        // A null bean is rejected here; callers that need to write one must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
