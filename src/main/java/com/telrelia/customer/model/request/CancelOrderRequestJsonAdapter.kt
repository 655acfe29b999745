/*
 * Turns CancelOrderRequest into a JSON object and back. fromJson reads recognised keys into locals
 * and tracks in mask0 which ones were present. It then either calls the constructor directly or,
 * when any key was missing, goes through a cached reflected constructor that fills in defaults.
 * toJson writes the three keys in declaration order and rejects a null value.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelOrderRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelOrderRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cancellation_reasons_comment",
      "id", "cancellation_reasons_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cancellation_reasons_comment")

  /**
   * One Int adapter serves both id and cancellation_reasons_id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<CancelOrderRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CancelOrderRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CancelOrderRequest {
    var cancellation_reasons_comment: String? = null
    var id: Int? = null
    var cancellation_reasons_id: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0, 1 or 2 by the key's position in options, and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          cancellation_reasons_comment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          // Clearing bit 2 (value 4) marks cancellation_reasons_id as supplied, even if its JSON
          // value was null.
          cancellation_reasons_id = nullableIntAdapter.fromJson(reader)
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
      return CancelOrderRequest(
          cancellation_reasons_comment = cancellation_reasons_comment,
          id = id,
          cancellation_reasons_id = cancellation_reasons_id
      )
    }
    // This path runs when at least one key was absent. For example, {"id":5} leaves mask0 =
    // 0xfffffffd, so the comment and the reason id fall back to their null defaults.
    val localConstructor: Constructor<CancelOrderRequest> = this.constructorRef ?:
        CancelOrderRequest::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        cancellation_reasons_comment,
        id,
        cancellation_reasons_id,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelOrderRequest?) {
    // Null values need a nullSafe() wrapper; this adapter on its own throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cancellation_reasons_comment")
    nullableStringAdapter.toJson(writer, value_.cancellation_reasons_comment)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("cancellation_reasons_id")
    nullableIntAdapter.toJson(writer, value_.cancellation_reasons_id)
    writer.endObject()
  }
}
