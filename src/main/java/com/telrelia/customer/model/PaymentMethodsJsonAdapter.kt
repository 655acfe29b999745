/*
 * Converts JSON objects with the keys name, default_name, description, image, id, type and
 * selected to and from PaymentMethods. Reading walks the object once, sends each known key to a
 * shared String, Int or Boolean adapter, and clears that key's bit in a mask. Writing emits all
 * seven keys in a fixed order. When every key was seen, the public constructor is called directly;
 * otherwise a defaults constructor, found by reflection and cached across calls, receives the
 * mask.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentMethods>() {
  /**
   * selectName returns each key's position in this list, so the when branches 0 to 6 depend on
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "default_name",
      "description", "image", "id", "type", "selected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The boxed Integer type is used because id and type are nullable Int properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")

  /**
   * Volatile so a constructor stored by one thread is seen by others; threads that race may each
   * do the reflective lookup once.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentMethods>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaymentMethods").append(')') }

  override fun fromJson(reader: JsonReader): PaymentMethods {
    var name: String? = null
    var defaultName: String? = null
    var description: String? = null
    var image: String? = null
    var id: Int? = null
    var type: Int? = null
    // Starts as false, and a read of the selected key either yields a non-null value or throws, so
    // selected is never null when it is passed on.
    var selected: Boolean? = false
    // Bits still set mark properties that fall back to their constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys need both name and value skipped to leave the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          defaultName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // A null result raises an error that names the selected property and the reader's path.
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Each of the seven keys clears one low bit of -1, so all seven read leaves 0xffffff80. If
    // only name and id appear, the mask is 0xffffffee and the defaults constructor runs instead.
    return if (mask0 == 0xffffff80.toInt()) {
      PaymentMethods(
        name = name,
        defaultName = defaultName,
        description = description,
        image = image,
        id = id,
        type = type,
        selected = selected!!
      )
    } else {
      // The parameter types must match the defaults constructor exactly: String four times, boxed
      // Integer twice, primitive boolean, then the int mask and the marker class.
      val localConstructor: Constructor<PaymentMethods> = this.constructorRef ?:
          PaymentMethods::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only sets this constructor's signature
      // apart.
      localConstructor.newInstance(
          name,
          defaultName,
          description,
          image,
          id,
          type,
          selected,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PaymentMethods?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written for all seven keys in options order; how null values appear is left to the
    // writer and the nullable adapters.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("default_name")
    nullableStringAdapter.toJson(writer, value.defaultName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value.type)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }
}
