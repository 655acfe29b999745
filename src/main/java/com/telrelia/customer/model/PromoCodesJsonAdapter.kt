/*
 * Reads and writes PromoCodes as a JSON object with the keys name, description and selected.
 * fromJson records which keys appeared in a bit mask and builds the object directly when all three
 * did. Otherwise it goes through a cached defaults constructor so absent members take the class
 * defaults. toJson writes all three back.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoCodesJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodes>() {
    @Volatile
    private var constructorRef: Constructor<PromoCodes>? = null
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "description", "selected")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "selected")
    override fun toString(): String = "GeneratedJsonAdapter(PromoCodes)"
    override fun fromJson(reader: JsonReader): PromoCodes {
        // Stays false until "selected" is read; if the key is absent its mask bit stays set, so
        // the class default replaces this value.
        var selectedBit = false
        reader.beginObject()
        var mask = -1
        var name: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                // A JSON null for selected throws a JsonDataException because the member is a
                // non-null Boolean, whereas name and description accept null.
                2 -> { selectedBit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected", "selected", reader); mask = mask and 4.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -8 means all three low bits were cleared. A body with only "name" leaves mask at -2,
        // with bits 1 and 2 still set, so description and selected take their defaults.
        if (mask == -8) {
            return PromoCodes(name, description, selectedBit)
        }
        // Some fields were absent: go through the synthetic defaults constructor so the class defaults apply
        val localConstructor: Constructor<PromoCodes> = this.constructorRef
            ?: PromoCodes::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(name, description, selectedBit, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PromoCodes?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
