/*
 * Converts DeliveryDay to and from JSON with Moshi, using one delegate adapter per property and
 * one options table for the four keys. fromJson accepts the keys in any order and clears one mask
 * bit per key it sees. It builds the object directly when all four keys appeared, and through a
 * cached default-argument constructor otherwise. toJson writes all four keys, selected included.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "RestrictedApiAndroidX")
class DeliveryDayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryDay>() {
    /**
     * Positions 0 to 3 match the fromJson cases and the mask bits 0x1, 0x2, 0x4 and 0x8, so
     * reordering these names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "timestamp",
            "time_slots",
            "selected")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")

    private val nullableListOfTimeSlotAdapter: JsonAdapter<List<TimeSlot>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TimeSlot::class.java), emptySet(),
            "timeSlots")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<DeliveryDay>? = null

    /**
     * 33 is the exact text length: 21 for the prefix, 11 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("DeliveryDay").append(')')
        }

    override fun fromJson(reader: JsonReader): DeliveryDay? {
        var name: String? = null
        var timestamp: Long? = null
        var timeSlots: List<TimeSlot>? = null
        // Starts at the property's default, false, so the non-null assertion at construction holds
        // when the key is absent.
        var selected: Boolean? = false
        // For example, JSON with only name and selected clears bits 0x1 and 0x8, leaving
        // 0xfffffff6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                name = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x1.inv()
            }
            1 -> {
                timestamp = nullableLongAdapter.fromJson(reader)
                mask0 = mask0 and 0x2.inv()
            }
            2 -> {
                timeSlots = nullableListOfTimeSlotAdapter.fromJson(reader)
                mask0 = mask0 and 0x4.inv()
            }
            3 -> {
                // A JSON null for selected raises an error naming the property rather than falling
                // back to false.
                selected = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("selected", "selected", reader)
                mask0 = mask0 and 0x8.inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // skipValue also consumes nested objects and arrays, so unknown keys of any shape
              // are passed over.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, so every key appeared.
        return if (mask0 == 0xfffffff0.toInt()) {
            DeliveryDay(
                name = name,
                timestamp = timestamp,
                timeSlots = timeSlots,
                selected = selected!!
            )
        } else {
          // For 0xfffffff6, bits 0x2 and 0x4 stay set, so Kotlin's default-argument constructor
          // gives timestamp and timeSlots their null defaults; the trailing null fills the marker
          // parameter.
          val localConstructor: Constructor<DeliveryDay> = this.constructorRef ?:
              DeliveryDay::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
              List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          localConstructor.newInstance(
              name,
              timestamp,
              timeSlots,
              selected,
              mask0,
              null
          )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryDay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value_.timestamp)
        writer.name("time_slots")
        nullableListOfTimeSlotAdapter.toJson(writer, value_.timeSlots)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
