/*
 * Maps Rate to and from a JSON object with the keys comment and rate. fromJson tracks the keys it
 * saw in a two-bit mask. With both present it calls the primary constructor; otherwise it uses the
 * lazily cached defaults constructor, which fills absent members from the class defaults. toJson
 * always writes both keys.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RateJsonAdapter(moshi: Moshi) : JsonAdapter<Rate>() {
    @Volatile
    private var constructorRef: Constructor<Rate>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "rate")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "comment")
    /**
     * Uses the boxed Float adapter, so a JSON null yields null and a number is narrowed to Float
     * precision.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "rate")
    override fun toString(): String = "GeneratedJsonAdapter(Rate)"
    override fun fromJson(reader: JsonReader): Rate {
        var mask = -1
        var comment: String? = null
        var rate: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { comment = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { rate = nullableFloatAdapter.fromJson(reader); mask = mask and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. With only "comment" sent, mask is -2 and bit 1 is
        // still set, so rate takes its default.
        if (mask == -4) {
            return Rate(comment, rate)
        }
        // Some fields were absent: go through the synthetic defaults constructor so the class defaults apply
        val localConstructor: Constructor<Rate> = this.constructorRef
            ?: Rate::class.java.getDeclaredConstructor(
                String::class.java,
                Float::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // mask marks the arguments to replace with defaults; the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(comment, rate, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Rate?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("rate")
        nullableFloatAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }
}
