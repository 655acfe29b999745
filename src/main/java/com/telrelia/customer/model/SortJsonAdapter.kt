/*
 * Reads and writes Sort as a JSON object with the keys name, value and selected. fromJson tracks
 * which keys it has seen in a bitmask. It calls Sort's constructor directly when all three keys
 * appear, and otherwise uses the reflective defaults constructor cached in constructorRef. toJson
 * always writes all three keys.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class SortJsonAdapter(moshi: Moshi) : JsonAdapter<Sort>() {
  /**
   * Index order here matches the when branches and the mask bits 0x1, 0x2 and 0x4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "selected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> =
          moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "selected")

  @Volatile
  private var constructorRef: Constructor<Sort>? = null

  override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Sort").append(')')
      }

  override fun fromJson(reader: JsonReader): Sort {
    var name: String? = null
    var value: String? = null
    // Starts at false, the same as Sort's own default, so it is never null; the !! below and the
    // primitive constructor argument rely on that.
    var selected: Boolean? = false
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          // A null result is rejected with an unexpectedNull error naming selected, rather than
          // being stored in a non-null field.
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
                  "selected", reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 leaves only the low three bits clear, so this holds only when all three keys were
    // present.
    if (mask == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Sort(
          name = name,
          value = value,
          selected = selected!!
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructorRef = this.constructorRef ?: Sort::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Example: {"name":"a"} leaves mask 0xFFFFFFFE, so value and selected take their defaults,
    // null and false.
    return localConstructorRef.newInstance(
        name,
        value,
        selected,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sort?) {
          Objects.requireNonNull<Sort>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.").let {
                writer.beginObject()
                writer.name("name")
                nullableStringAdapter.toJson(writer, it.name)
                writer.name("value")
                nullableStringAdapter.toJson(writer, it.value)
                writer.name("selected")
                // selected is always written, even when it is false.
                booleanAdapter.toJson(writer, it.selected)
                writer.endObject()
              }
  }
}
