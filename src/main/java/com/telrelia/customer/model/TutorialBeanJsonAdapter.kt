/*
 * Converts TutorialBean to and from a JSON object with the keys description, image and title, and
 * reads and writes each value through one shared nullable string adapter. fromJson records in a
 * bit mask which keys appeared. When all three keys are present it calls the plain constructor.
 * Otherwise it uses a cached reflective constructor, so the absent fields take their declared
 * defaults. toJson writes the three keys in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TutorialBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TutorialBean>() {
    /**
     * selectName returns indexes 0, 1 and 2 in this order, and the when branches in fromJson
     * depend on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "image", "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * This is looked up on the first read that has a key missing, then reused. It is volatile so
     * that other threads see the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TutorialBean>? = null

    override fun toString(): String {
        return StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("TutorialBean").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): TutorialBean {
        var localConstructor: Constructor<TutorialBean>? = constructorRef
        var description: String? = null
        var image: String? = null
        var title: String? = null
        // A cleared bit marks a field that was read; still-set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                description = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 1.inv()
            }
            1 -> {
                image = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 2.inv()
            }
            2 -> {
                title = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 4.inv()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        // If every key was read, the low three bits are cleared and the rest stay set, so the
        // plain constructor is enough. For example, reading only description and title leaves
        // 0xfffffffa, which takes the else branch.
        if (mask0 == 0xfffffff8.toInt()) {
            return TutorialBean(
                description,
                image,
                title
            )
        } else {
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            localConstructor = constructorRef
            if (localConstructor == null) {
                // This finds Kotlin's defaults constructor, which takes the three values, then the
                // int mask and a marker passed as null; each set bit in the mask selects that
                // field's default.
                localConstructor = TutorialBean::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }

            return localConstructor.newInstance(
                description,
                image,
                title,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TutorialBean?) {
        if (value_ == null) {
            // A null bean cannot be written by this adapter, so callers that need null output must
            // wrap it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
