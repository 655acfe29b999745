/*
 * Reads and writes BrandSort as a JSON object with keys name, id and selected. fromJson tracks
 * which keys appeared in a bit mask. When all three are present it builds the object directly;
 * otherwise a cached default-argument constructor fills the absent fields. Unlike name and id,
 * selected may not be JSON null.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BrandSortJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrandSort>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "selected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * This is a non-null Boolean adapter, so toJson always writes selected as true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")

  @Volatile
  private var constructorRef: Constructor<BrandSort>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BrandSort").append(')') }

  override fun fromJson(reader: JsonReader): BrandSort {
    var name: String? = null
    var id: Int? = null
    // Starts false and is only replaced by a non-null value, so the !! below cannot throw.
    var selected: Boolean? = false
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for selected raises the unexpectedNull error instead of storing null.
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. Example: {"name":"A"} leaves mask 0xfffffffe
    // with bits 1 and 2 still set, so the constructor below gives id null and selected false.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters were read, invoke the constructor directly
      return BrandSort(
        name = name,
        id = id,
        selected = selected!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<BrandSort>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor =            BrandSort::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The arguments follow the parameter order looked up above; the last null fills the marker
      // slot.
      return localConstructor.newInstance(
          name,
          id,
          selected,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BrandSort?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }
}
