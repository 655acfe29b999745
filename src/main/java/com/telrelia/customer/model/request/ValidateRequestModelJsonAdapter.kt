/*
 * Reads and writes ValidateRequestModel as a JSON object with latitude and longitude keys,
 * ignoring any other key. While reading, a mask tracks which keys appeared. Together with a cached
 * reflective constructor, that mask lets missing fields fall back to their declared defaults.
 * Writing always emits both names in a fixed order.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateRequestModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateRequestModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude",
      "longitude")

  /**
   * One nullable Double adapter serves both fields, because they share that type.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<ValidateRequestModel>? = null

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ValidateRequestModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidateRequestModel {
    var latitude: Double? = null
    var longitude: Double? = null
    // Bit 0 stands for latitude and bit 1 for longitude; both start set, meaning "not yet seen".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only longitude arrives, mask0 ends as 0xfffffffd, with bit 0 still set, so the
    // constructor below applies latitude's default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, invoke directly
      ValidateRequestModel(
          latitude = latitude,
          longitude = longitude
      )
    } else {
      val localConstructor: Constructor<ValidateRequestModel> = this.constructorRef ?:
          ValidateRequestModel::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments follow the looked-up signature: the two values, then the mask, then null for
      // the marker parameter.
      localConstructor.newInstance(
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValidateRequestModel?) {
    // A null model is rejected here, so a caller that needs null output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    // A null latitude is either written as JSON null or dropped along with its name, depending on
    // the writer's serializeNulls setting.
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
