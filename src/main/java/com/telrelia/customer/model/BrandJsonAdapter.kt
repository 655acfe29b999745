/*
 * Converts a Brand to and from a JSON object with keys id, default_name, image and name, all
 * nullable. fromJson accepts the keys in any order and records each one it reads as a cleared bit
 * in a mask. It then calls the plain constructor or a cached default-argument constructor. toJson
 * writes all four keys in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BrandJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Brand>() {
  /**
   * selectName returns the index in this list, so the order here must match the when branches and
   * the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "default_name", "image",
      "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultName")

  /**
   * Filled on first use so the reflective lookup runs once; volatile makes the stored constructor
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<Brand>? = null

  /**
   * Capacity 27 is the exact length of the result: 21 + 5 + 1 characters.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Brand").append(')') }

  override fun fromJson(reader: JsonReader): Brand {
    var id: Int? = null
    var defaultName: String? = null
    var image: String? = null
    var name: String? = null
    // All bits start set; reading key i clears bit i, even when its value is JSON null.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          defaultName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when all four low bits are cleared. Example: JSON with only id and name
    // leaves mask 0xfffffff6, so the else branch runs and defaultName and image take Brand's
    // defaults.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters were read, invoke the constructor directly
      return Brand(
        id = id,
        defaultName = defaultName,
        image = image,
        name = name
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Brand>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor =            Brand::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          id,
          defaultName,
          image,
          name,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Brand?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("default_name")
    nullableStringAdapter.toJson(writer, value.defaultName)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
