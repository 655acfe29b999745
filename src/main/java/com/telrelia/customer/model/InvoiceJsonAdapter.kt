/*
 * Converts Invoice objects to and from JSON objects whose keys are name, value, color and key,
 * using one nullable string adapter for all four. fromJson clears one mask bit for each key it
 * reads. It builds the Invoice directly when all four keys are present, and otherwise through a
 * constructor that fills in defaults, cached after the first reflective lookup. toJson refuses a
 * null Invoice and always writes the four names in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Invoice>() {
    /**
     * Positions 0 to 3 here set which branch and which mask bit in fromJson handle each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "color", "key")

    /**
     * One adapter serves all four properties because each is a String?, so a JSON null reads as
     * null instead of failing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "name")

    @Volatile
    private var constructorRef: Constructor<Invoice>? = null

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Invoice").append(')') }

    override fun fromJson(reader: JsonReader): Invoice {
        var name: String? = null
        var value: String? = null
        var color: String? = null
        var key: String? = null
        // -1 has every bit set; each key that is found clears its own bit (name 1, value 2, color
        // 4, key 8).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000001.inv()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }
                2 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }
                3 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only all four keys present leaves -16; for example, if only color was read, mask0 = -1 &
        // ~4 = -5 and the else branch runs.
        if (mask0 == -16) {
            return Invoice(
                name,
                value,
                color,
                key
            )
        } else {
            // With mask -5, name, value and key fall back to their null defaults, while color
            // keeps the value that was read.
            val localConstructor = constructorRef
                    ?: Invoice::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                name,
                value,
                color,
                key,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Invoice?) {
        // Only non-null values are written; a nullable Invoice needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)

        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)

        writer.endObject()
    }
}
