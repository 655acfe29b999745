/*
 * Converts FaqsBean to and from a JSON object with keys current_page, data and last_page. fromJson
 * matches each key by position, delegates values to the Int and List<Faqs> adapters, and clears
 * one mask bit per key seen. The looked-up constructor is cached in a volatile field; two threads
 * may look it up at once, but both get an equivalent constructor.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class FaqsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<FaqsBean>() {

    /**
     * The order fixes the indices selectName returns: 0 current_page, 1 data, 2 last_page,
     * matching bits 1, 2 and 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data", "last_page")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType,
            emptySet(), "currentPage")

    private val nullableListOfFaqsAdapter: JsonAdapter<List<Faqs>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Faqs::class.java),
                    emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<FaqsBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FaqsBean)"

    override fun fromJson(reader: JsonReader): FaqsBean {
        reader.beginObject()
        // Each property read clears its bit; bits still set mark properties left to their defaults
        var mask = -1
        var currentPage: Int? = null
        var data: List<Faqs>? = null
        var lastPage: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so an explicit null counts as present and
                    // does not fall back to the default.
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    data = nullableListOfFaqsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // selectName returned -1 without consuming the key, so both key and value are
                    // skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 has the low three bits clear, meaning all three keys appeared. With only current_page
        // present the mask ends at -2, and the other two properties take their defaults.
        if (mask == -8) {
            return FaqsBean(currentPage, data, lastPage)
        }
        // The synthetic default-arguments constructor is only reachable through reflection
        val localConstructor: Constructor<FaqsBean> = this.constructorRef
                ?: FaqsBean::class.java.getDeclaredConstructor(Int::class.javaObjectType, List::class.java, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(currentPage, data, lastPage, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FaqsBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("data")
        nullableListOfFaqsAdapter.toJson(writer, value_.data)
        writer.name("last_page")
        nullableIntAdapter.toJson(writer, value_.lastPage)
        writer.endObject()
    }
}
