/*
 * Converts a JSON envelope with the keys data, message, cart_items_count and code to and from
 * ResponseModel. The generic data payload is handed to an adapter that Moshi resolves for the
 * single type argument. fromJson records which keys appeared in a bit mask. It then uses the plain
 * constructor when all four keys were present, and a cached reflective defaults constructor
 * otherwise.
 */
package com.telrelia.customer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class ResponseModelJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<ResponseModel<T>>() {
  /**
   * Moshi supplies one Type per type parameter, and T is the only one, so any other count cannot
   * be mapped to the data adapter.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * The position of each key in this list is the index selectName returns, so reordering the list
   * changes which branch of fromJson handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message",
      "cart_items_count", "code")

  private val nullableTNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cartItemsCount")

  /**
   * This field is filled on the first read that misses a key. Volatile makes the stored reference
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ResponseModel<T>>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ResponseModel").append(')') }

  override fun fromJson(reader: JsonReader): ResponseModel<T> {
    var data: T? = null
    var message: String? = null
    var cartItemsCount: Int? = null
    var code: Int? = null
    // The mask starts with every bit set, and each key that is read clears its own bit (data is
    // bit 0, code is bit 3). A key given as JSON null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cartItemsCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body containing only data and code leaves mask0 at 0xfffffff6, so the reflective
    // path runs. The bits still set for message and cart_items_count make ResponseModel's defaults
    // apply to those two fields.
    if (mask0 == 0xfffffff0.toInt()) {
      return ResponseModel(
        data = data,
        message = message,
        cartItemsCount = cartItemsCount,
        code = code
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ResponseModel<T>> = this.constructorRef
        ?: (ResponseModel::class.java.getDeclaredConstructor(Any::class.java, String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ResponseModel<T>>).also { this.constructorRef = it }
    // The mask tells Kotlin's synthetic constructor which parameters to default, and the trailing
    // null fills the marker slot.
    return localConstructor.newInstance(
      data,
      message,
      cartItemsCount,
      code,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseModel<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("cart_items_count")
    nullableIntAdapter.toJson(writer, value_.cartItemsCount)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
