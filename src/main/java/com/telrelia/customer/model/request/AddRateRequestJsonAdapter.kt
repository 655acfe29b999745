/*
 * Reads and writes AddRateRequest as a JSON object keyed "feedback", "id" and "rate". fromJson
 * walks the object once, storing each recognised value and clearing that property's bit in mask0.
 * If all three keys were present it calls the constructor directly; otherwise it builds through a
 * reflected constructor that applies the defaults for the bits still set. toJson emits the three
 * keys in a fixed order.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddRateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddRateRequest>() {
  /**
   * Positions here are the indices matched in fromJson: feedback 0, id 1, rate 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feedback", "id", "rate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "feedback")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rate")

  @Volatile
  private var constructorRef: Constructor<AddRateRequest>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AddRateRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): AddRateRequest {
    var feedback: String? = null
    var id: Int? = null
    var rate: Float? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          feedback = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          rate = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read: no defaults needed
    if (mask0 == 0xfffffff8.toInt()) {
      // 0xfffffff8 is -1 with the low three bits cleared, which means every key was seen.
      return AddRateRequest(
          feedback = feedback,
          id = id,
          rate = rate
      )
    }
    // The lookup signature is the three property types plus an Int mask and the marker type. The
    // result is cached in the volatile field, so a concurrent first call at most repeats the
    // lookup.
    val localConstructor: Constructor<AddRateRequest> = this.constructorRef ?:
        AddRateRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
        Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // With only feedback read, mask0 is 0xfffffffe, so id and rate take their null defaults; the
    // trailing null fills the marker slot.
    return localConstructor.newInstance(
        feedback,
        id,
        rate,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddRateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedback")
    nullableStringAdapter.toJson(writer, value_.feedback)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("rate")
    nullableFloatAdapter.toJson(writer, value_.rate)
    writer.endObject()
  }
}
