/*
 * Converts between JSON and ErrorBean with Moshi. Reading keeps only the "message" key and skips
 * any other; writing always emits an object with that one key. When the key was read, the plain
 * constructor builds the result; when absent, a reflected constructor applies the default, cached
 * after its first lookup.
 */
package com.telrelia.customer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class ErrorBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorBean>() {

    /**
     * Index 0 in this table matches the "message" key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * Volatile so a cached constructor is seen across threads; two threads racing here may both
     * look it up and each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ErrorBean)"

    override fun fromJson(reader: JsonReader): ErrorBean {
        reader.beginObject()
        // Each property read clears its bit; bits still set mark properties left to their defaults
        var mask = -1
        var message: String? = null
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped with their values; a repeated "message" key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"message":"x"}, -1 and not 1 gives -2, so the direct constructor runs; with {} the
        // mask stays -1 and the reflected path leaves message at its null default.
        if (mask == -2) {
            return ErrorBean(message)
        }
        // The synthetic default-arguments constructor is only reachable through reflection
        val localConstructor: Constructor<ErrorBean> = this.constructorRef
                ?: ErrorBean::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
