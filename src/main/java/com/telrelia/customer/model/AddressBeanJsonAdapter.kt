/*
 * Converts AddressBean to and from JSON with Moshi's streaming API. fromJson reads the known keys
 * through shared nullable adapters, skips unknown ones and records in a bit mask which keys
 * appeared. If all six appeared, the constructor is called directly; otherwise a cached reflective
 * constructor supplies defaults for the missing ones. toJson writes the six keys back in the same
 * order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@kotlin.Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "RemoveRedundantQualifierName",
  "UnusedImport"
)
public class AddressBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressBean>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson: 0 is current_page, through 5 for last_page.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data",
      "first_page_url", "next_page_url", "total", "last_page")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentPage")

  private val nullableListOfAddresseAdapter: JsonAdapter<List<Addresse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Addresse::class.java), emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstPageUrl")

  /**
   * It is looked up on the first parse that lacks a key and reused after that; volatile makes a
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AddressBean>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AddressBean").append(')') }

  override fun fromJson(reader: JsonReader): AddressBean {
    var currentPage: Int? = null
    var data: List<Addresse>? = null
    var firstPageUrl: String? = null
    var nextPageUrl: String? = null
    var total: Int? = null
    var last_page: Int? = null
    // All bits start set, and each key read clears its own bit (1 for current_page up to 32 for
    // last_page); a key present with JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          data = nullableListOfAddresseAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          firstPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          nextPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          last_page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is the mask with the low six bits cleared, meaning every key was present.
    // Example: JSON with only data and total leaves bits 1, 4, 8 and 32 set, so the else branch
    // runs and defaults fill those four.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters have defaults, call the constructor directly.
      AddressBean(
          currentPage = currentPage,
          data = data,
          firstPageUrl = firstPageUrl,
          nextPageUrl = nextPageUrl,
          total = total,
          last_page = last_page
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AddressBean::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
          List::class.java, String::class.java, String::class.java, java.lang.Integer::class.java,
          java.lang.Integer::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments are the six fields, then the mask telling the synthetic constructor which
      // ones to default, then null for the marker parameter.
      localConstructor.newInstance(
          currentPage, // 0
          data, // 1
          firstPageUrl, // 2
          nextPageUrl, // 3
          total, // 4
          last_page, // 5
          mask0, // 6
          null // 7
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddressBean?) {
    if (value_ == null) {
      // A null AddressBean is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("data")
    nullableListOfAddresseAdapter.toJson(writer, value_.data)
    writer.name("first_page_url")
    nullableStringAdapter.toJson(writer, value_.firstPageUrl)
    writer.name("next_page_url")
    nullableStringAdapter.toJson(writer, value_.nextPageUrl)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("last_page")
    nullableIntAdapter.toJson(writer, value_.last_page)
    writer.endObject()
  }
}
