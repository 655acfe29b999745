/*
 * Reads and writes Component as a JSON object with the keys data, id and type, using Moshi.
 * fromJson tracks the keys it finds in a bit mask. When all three appear it calls the primary
 * constructor; otherwise it uses a cached reflective constructor that applies Component's declared
 * defaults. toJson writes all three keys in the same order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Component>() {
  /**
   * Indices 0, 1 and 2 pick the when branch and the mask bit in fromJson, so this order must match
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "id", "type")

  private val nullableListOfComponentListAdapter: JsonAdapter<List<ComponentList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ComponentList::class.java), emptySet(), "data")

  /**
   * Shared by id and type; the boxed Int lets a JSON null decode to null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Component>? = null

  /**
   * 31 is the length of the resulting label.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Component").append(')')
  }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Component {
    reader.beginObject()
    var data: List<ComponentList>? = null
    var id: Int? = null
    var type: Int? = null
    var mask = 0xFFFFFFFF.toInt()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped with their values, so extra fields in the input are
      // ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableListOfComponentListAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 means bits 0 to 2 were all cleared, so every key appeared.
    if (mask == 0xFFFFFFF8.toInt()) {
      // Every field was read — call the primary constructor directly.
      return Component(
        data = data,
        id = id,
        type = type
      )
    } else {
      // Some fields are absent — the synthetic constructor fills in their defaults
      // according to the mask.
      val localConstructor: Constructor<Component> = this.constructorRef ?:
          Component::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: {"data":[]} clears only bit 0, leaving mask 0xFFFFFFFE, so id and type take their
      // defaults of 0. By contrast, {"id":null} clears bit 1, so id stays null.
      return localConstructor.newInstance(
          data,
          id,
          type,
          mask,
          null,
      )
    }
  }

  /**
   * Null properties are passed to the nested adapters, so each becomes a JSON null or is omitted,
   * depending on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Component?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfComponentListAdapter.toJson(writer, value_.data)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
