/*
 * Reads and writes ProductDetailsRequestModel as a JSON object with the keys "id" and
 * "from_search", handing each value to Moshi's boxed Int or Boolean adapter. fromJson records in a
 * bitmask which keys appeared. When a key is absent, it builds the model through Kotlin's defaults
 * constructor, so the missing field takes its declared default. toJson passes both fields to the
 * writer in a fixed order, nulls included.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ProductDetailsRequestModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDetailsRequestModel>() {
  /**
   * A name's index in this list is the case number that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "from_search")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fromSearch")

  /**
   * Looked up lazily on the first decode that lacks a key. Concurrent first calls may each look it
   * up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ProductDetailsRequestModel>? = null

  override fun toString(): String =
      buildString(48) {
          append("GeneratedJsonAdapter(").append("ProductDetailsRequestModel").append(')') }

  override fun fromJson(reader: JsonReader): ProductDetailsRequestModel {
    // Starts with every bit set. Bit 0 is cleared when "id" is read and bit 1 when "from_search"
    // is read, even if the value is JSON null.
    var mask0 = -1
    var id: Int? = null
    var fromSearch: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          fromSearch = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":5} leaves mask0 at 0xfffffffe, so the set bit 1 makes the defaults
    // constructor supply fromSearch. With both keys present, mask0 is 0xfffffffc.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductDetailsRequestModel(
          id = id,
          fromSearch = fromSearch
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantRequireNotNullCall")
      val localConstructor = constructorRef ?: ProductDetailsRequestModel::class.java.getDeclaredConstructor(
          java.lang.Integer::class.javaObjectType, java.lang.Boolean::class.javaObjectType,
          Integer.TYPE, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { constructorRef = it }
      return localConstructor.newInstance(
          id,
          fromSearch,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductDetailsRequestModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("from_search")
    nullableBooleanAdapter.toJson(writer, value_.fromSearch)
    writer.endObject()
  }
}
