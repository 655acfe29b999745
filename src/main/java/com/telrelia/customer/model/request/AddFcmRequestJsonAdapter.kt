/*
 * Converts AddFcmRequest to and from a JSON object with keys "token" and "device_type". fromJson
 * matches each key through options, reads the value with the matching nullable adapter, and
 * records in a bit mask which properties appeared. The mask then chooses between the plain
 * constructor and a defaults-aware constructor found by reflection and cached in constructorRef.
 * toJson writes both keys in a fixed order.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddFcmRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddFcmRequest>() {
  /**
   * The key order here sets the indices selectName returns: 0 for token, 1 for device_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "device_type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "device_type")

  @Volatile
  private var constructorRef: Constructor<AddFcmRequest>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AddFcmRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): AddFcmRequest {
    var token: String? = null
    var device_type: Int? = null
    // All bits start set, and each property read clears its bit; a bit still set later tells the
    // constructor to use that property's default. Example: {"token":"a"} leaves mask0 =
    // 0xfffffffe, so device_type becomes 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          // An explicit JSON null still clears the bit, so device_type stays null instead of
          // taking the default 1.
          device_type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read: no defaults needed
    if (mask0 == 0xfffffffc.toInt()) {
      return AddFcmRequest(
          token = token,
          device_type = device_type
      )
    }
    val localConstructor: Constructor<AddFcmRequest> = this.constructorRef ?:
        AddFcmRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        token,
        device_type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddFcmRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("device_type")
    nullableIntAdapter.toJson(writer, value_.device_type)
    writer.endObject()
  }
}
