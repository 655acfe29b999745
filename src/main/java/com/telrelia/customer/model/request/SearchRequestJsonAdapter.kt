/*
 * Converts between a JSON object and a SearchRequest. A bit mask records which of the two keys
 * were read. fromJson builds the result directly when both keys appeared, or otherwise through a
 * reflective default-argument constructor that is looked up once and then cached.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchRequest>() {
  /**
   * The order here sets the indexes that selectName returns: 0 for q, 1 for page, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("q",
      "page")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "q")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "page")

  @Volatile
  private var constructorRef: Constructor<SearchRequest>? = null

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("SearchRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchRequest {
    var q: String? = null
    var page: Int? = null
    // All bits start set, and each key found clears its own bit; a bit still set at the end marks
    // a parameter whose default should apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          q = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, because the key itself was
          // present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          page = nullableIntAdapter.fromJson(reader)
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
    // For example, if only q arrives, mask0 ends as 0xfffffffe, with bit 1 still set, so page
    // takes its default through the constructor below.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, invoke directly
      SearchRequest(
          q = q,
          page = page
      )
    } else {
      // After the first lookup this is cached; a concurrent first call just repeats the same
      // lookup and stores the same constructor.
      val localConstructor: Constructor<SearchRequest> = this.constructorRef ?:
          SearchRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          q,
          page,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("q")
    nullableStringAdapter.toJson(writer, value_.q)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.endObject()
  }
}
