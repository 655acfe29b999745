/*
 * Reads and writes PriceRange as a JSON object with the keys max, min, name and selected. Each
 * known key is decoded by a Double, String or Boolean adapter and clears one bit of a mask. When
 * all four keys were present, the primary constructor is used; otherwise a cached defaults
 * constructor receives the mask. Writing issues all four names in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceRangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceRange>() {
  /**
   * selectName indexes follow this order, matching branches 0 to 3 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("max", "min", "name", "selected")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "max")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")

  /**
   * Volatile so a constructor cached by one thread is visible to others; racing threads may each
   * do the lookup once.
   */
  @Volatile
  private var constructorRef: Constructor<PriceRange>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PriceRange").append(')') }

  override fun fromJson(reader: JsonReader): PriceRange {
    var max: Double? = null
    var min: Double? = null
    var name: String? = null
    var selected: Boolean? = false
    // Bits still set mark properties that fall back to their constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both name and value keeps the reader positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          max = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          min = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // selected is non-nullable in PriceRange, so a null decoded value fails with the
          // property name and path.
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Four cleared low bits give 0xfffffff0. A body with only max and name leaves 0xfffffffa and
    // takes the defaults path, so min stays null and selected stays false.
    return if (mask0 == 0xfffffff0.toInt()) {
      PriceRange(
        max = max,
        min = min,
        name = name,
        selected = selected!!
      )
    } else {
      val localConstructor: Constructor<PriceRange> = this.constructorRef ?:
          PriceRange::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 and the null marker fill the last two parameters of the defaults constructor.
      localConstructor.newInstance(
          max,
          min,
          name,
          selected,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PriceRange?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order is max, min, name, selected, whichever values are null.
    writer.beginObject()
    writer.name("max")
    nullableDoubleAdapter.toJson(writer, value.max)
    writer.name("min")
    nullableDoubleAdapter.toJson(writer, value.min)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }
}
