/*
 * Reads and writes NewHomeBean as a JSON object with an announcement string and a components list;
 * the list uses an adapter Moshi builds for List<Component>. fromJson tracks which keys were
 * present in a two-bit mask and calls the direct constructor only when both were. Otherwise it
 * passes the mask to a reflected constructor that is cached after first use. toJson writes both
 * keys in order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class NewHomeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewHomeBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("announcement", "components")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "announcement")

    private val nullableListOfComponentAdapter: JsonAdapter<List<Component>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Component::class.java),
        emptySet(), "components")

    /**
     * Filled the first time the mask path runs; volatile so other threads see the cached
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NewHomeBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NewHomeBean)"

    override fun fromJson(reader: JsonReader): NewHomeBean {
        var announcement: String? = null
        var components: List<Component>? = null
        // Bit 1 marks announcement and bit 2 marks components. An absent key keeps its bit set and
        // falls back to NewHomeBean's default of "" or an empty list, while an explicit JSON null
        // clears the bit and yields null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    announcement = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    components = nullableListOfComponentAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. With only announcement present the mask is
        // 0xfffffffe, so the reflected constructor is used.
        if (mask == 0xfffffffc.toInt()) {
           return NewHomeBean(announcement, components)
        } else {
            val localConstructor = constructorRef
                ?: NewHomeBean::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
           return localConstructor.newInstance(announcement, components, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NewHomeBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("announcement")
        nullableStringAdapter.toJson(writer, value.announcement)

        writer.name("components")
        nullableListOfComponentAdapter.toJson(writer, value.components)

        writer.endObject()
    }
}
