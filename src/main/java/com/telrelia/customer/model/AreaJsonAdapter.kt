/*
 * Converts Area to and from a JSON object. fromJson maps each known key to a property by index,
 * reads it with a shared Int or String adapter and clears that property's bit in an Int mask. If
 * all six keys appear, the plain constructor runs; otherwise a reflectively found defaults
 * constructor, cached in a volatile field, gets the mask. toJson writes the six keys in a fixed
 * order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaJsonAdapter(moshi: Moshi) : JsonAdapter<Area>() {
  /**
   * selectName returns the index into this list, so its order must match the when branches and
   * their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city_id", "id", "inventory_id",
      "inventory_name", "name", "default_name")

  /**
   * Shared by all three Int properties; the String adapter below likewise serves all three string
   * properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cityId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inventoryName")

  /**
   * Cached after the first object with a missing key; volatile so other threads see the write, and
   * a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Area>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Area").append(')') }

  override fun fromJson(reader: JsonReader): Area {
    var result: Area? = null
    // Each set bit marks a property whose key has not been read yet; a duplicate key just
    // overwrites the earlier value.
    var mask0 = -1
    var cityId: Int? = null
    var id: Int? = null
    var inventoryId: Int? = null
    var inventoryName: String? = null
    var name: String? = null
    var defaultName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cityId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          inventoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          inventoryName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          defaultName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all six keys appeared, leaving -1 with its low six bits cleared, is the plain
    // constructor called directly.
    if (mask0 == 0xffffffc0.toInt()) {
      result = Area(
          cityId = cityId,
          id = id,
          inventoryId = inventoryId,
          inventoryName = inventoryName,
          name = name,
          defaultName = defaultName
      )
    } else {
      // Example: a body with only id and name gives mask0 0xffffffed, and the set bits make this
      // constructor use the null defaults for the other four.
      val localConstructor: Constructor<Area> = this.constructorRef ?:
          Area::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      result = localConstructor.newInstance(
          cityId,
          id,
          inventoryId,
          inventoryName,
          name,
          defaultName,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Area?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each property is written even when null; whether a null pair appears depends on the writer's
    // serializeNulls setting.
    writer.name("city_id")
    nullableIntAdapter.toJson(writer, value_.cityId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("inventory_id")
    nullableIntAdapter.toJson(writer, value_.inventoryId)
    writer.name("inventory_name")
    nullableStringAdapter.toJson(writer, value_.inventoryName)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("default_name")
    nullableStringAdapter.toJson(writer, value_.defaultName)
    writer.endObject()
  }
}
