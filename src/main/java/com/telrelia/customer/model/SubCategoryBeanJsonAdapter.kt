/*
 * Converts JSON objects with the keys data, current_page, first_page_url, next_page_url and total
 * to and from SubCategoryBean, using adapters that Moshi supplies when the adapter is built.
 * fromJson accepts the keys in any order and records in a bitmask which ones it has read. If all
 * five appeared, it calls the primary constructor; otherwise it calls a default-arguments
 * constructor found by reflection and cached in constructorRef. toJson writes all five keys in one
 * fixed order.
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
class SubCategoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategoryBean>() {

    /**
     * The order of these names fixes the indices 0 to 4 that fromJson matches, so any reordering
     * here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "current_page",
            "first_page_url", "next_page_url", "total")

    private val nullableListOfSubCategoryAdapter: JsonAdapter<List<SubCategory>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubCategory::class.java),
                    emptySet(), "data")

    /**
     * current_page and total share this adapter, and the two URL keys share nullableStringAdapter
     * below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "currentPage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firstPageUrl")

    /**
     * Set by the first fromJson call that needs defaults and reused after that. Volatile makes a
     * stored reference visible to other threads, but concurrent first calls may each do the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubCategoryBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubCategoryBean)"

    override fun fromJson(reader: JsonReader): SubCategoryBean {
        reader.beginObject()
        // Each property read clears its bit; bits still set mark properties left to their defaults
        var mask = -1
        var data: List<SubCategory>? = null
        var currentPage: Int? = null
        var firstPageUrl: String? = null
        var nextPageUrl: String? = null
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfSubCategoryAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null replaces the default
                    // instead of falling back to it.
                    mask = mask and 1.inv()
                }
                1 -> {
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    firstPageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    nextPageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Keys that are not in options are dropped together with their whole value,
                    // nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 has the low five bits clear, so every key was read. If the input has only data and
        // total, mask is -1 minus 1 minus 16, which is -18. Bits 1 to 3 stay set, and the
        // constructor uses defaults for currentPage, firstPageUrl and nextPageUrl.
        if (mask == -32) {
            return SubCategoryBean(data, currentPage, firstPageUrl, nextPageUrl, total)
        }
        // The synthetic default-arguments constructor is only reachable through reflection
        val localConstructor: Constructor<SubCategoryBean> = this.constructorRef
                ?: SubCategoryBean::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which parameters to replace with defaults, and
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(data, currentPage, firstPageUrl, nextPageUrl, total, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SubCategoryBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfSubCategoryAdapter.toJson(writer, value_.data)
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("first_page_url")
        nullableStringAdapter.toJson(writer, value_.firstPageUrl)
        writer.name("next_page_url")
        nullableStringAdapter.toJson(writer, value_.nextPageUrl)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
