/*
 * Converts JSON objects with the keys name, timestamp and selected to and from TimeSlot. fromJson
 * clears one mask bit for each key it reads. If any key was missing, it builds the object through
 * TimeSlot's default-arguments constructor, which is found by reflection once and kept in
 * constructorRef. toJson writes all three keys in declaration order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class TimeSlotJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlot>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "timestamp", "selected")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * The boxed Long type lets a JSON null timestamp be accepted and kept as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "timestamp")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<TimeSlot>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TimeSlot)"

    override fun fromJson(reader: JsonReader): TimeSlot {
        // This value stands in until selected is read. If selected is absent, the reflective
        // constructor applies TimeSlot's declared default, which is also false.
        var selected = false
        reader.beginObject()
        // Each property read clears its bit; bits still set mark properties left to their defaults
        var mask = -1
        var name: String? = null
        var timestamp: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // selected is the only non-nullable property, so a JSON null here throws an
                    // exception instead of falling back to the default.
                    selected = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selected", "selected", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits are clear. If the input holds only name, mask ends at -2, so
        // timestamp becomes null and selected becomes false from TimeSlot's defaults.
        if (mask == -8) {
            return TimeSlot(name, timestamp, selected)
        }
        // The synthetic default-arguments constructor is only reachable through reflection
        val localConstructor: Constructor<TimeSlot> = this.constructorRef
                ?: TimeSlot::class.java.getDeclaredConstructor(String::class.java,
                        Long::class.javaObjectType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Passes the mask and a null marker after the three properties, matching the parameter
        // list looked up above.
        return localConstructor.newInstance(name, timestamp, selected, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TimeSlot?) {
        if (value_ == null) {
            // Callers that need to write a null TimeSlot must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value_.timestamp)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
