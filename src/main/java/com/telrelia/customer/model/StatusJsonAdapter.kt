/*
 * Reads and writes Status as a JSON object keyed id, name and image, where id uses the nullable
 * Int adapter and both strings share one nullable String adapter. fromJson tracks in a bitmask
 * which keys were read; unknown keys are skipped, and a missing key sends it to the reflected
 * constructor that fills in declared defaults, cached across calls.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class StatusJsonAdapter(moshi: Moshi) : JsonAdapter<Status>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * One adapter serves both name and image because they share type and annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java,
            emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Status>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Status)"

    override fun fromJson(reader: JsonReader): Status {
        reader.beginObject()
        // Each property read clears its bit; bits still set mark properties left to their defaults
        var mask = -1
        var id: Int? = null
        var name: String? = null
        var image: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -8) {
            // Taken only when all three keys were read. For {"id":3,"image":"a"} the mask ends at
            // -6 with bit 2 for name still set, so the reflective path below supplies name's
            // default.
            return Status(id, name, image)
        }
        // The synthetic default-arguments constructor is only reachable through reflection
        val localConstructor: Constructor<Status> = this.constructorRef
                ?: Status::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(id, name, image, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Status?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a key with a null value is actually written depends on the writer's
        // serializeNulls setting; by default Moshi drops such pairs.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
