/*
 * Converts ListOrderBean to and from a JSON object with the keys current_page, data,
 * first_page_url, next_page_url, total and last_page. Reading walks the object once, stores each
 * key's value in a local and clears one mask bit per key seen. Writing hands all six fields to the
 * writer in that same fixed order. The three Int fields share one nullable Int adapter, the two
 * URL fields share one nullable String adapter, and data uses an adapter built for the
 * parameterized List type. The reflective constructor found for the first incomplete object is
 * cached for later calls.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListOrderBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ListOrderBean>() {
  /**
   * Key order fixes the indices that selectName returns: current_page is 0 and last_page is 5,
   * matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data",
      "first_page_url", "next_page_url", "total", "last_page")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "currentPage")
  /**
   * Built for List<OrderBean>, so each element is decoded by whatever adapter Moshi supplies for
   * OrderBean.
   */
  private val nullableListOfOrderBeanAdapter: JsonAdapter<List<OrderBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderBean::class.java), emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstPageUrl")

  @Volatile
  private var constructorRef: Constructor<ListOrderBean>? = null

  /**
   * Capacity 35 is exactly the length of GeneratedJsonAdapter(ListOrderBean): 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ListOrderBean").append(')') }

  override fun fromJson(reader: JsonReader): ListOrderBean? {
    var currentPage: Int? = null
    var data: List<OrderBean>? = null
    var firstPageUrl: String? = null
    var nextPageUrl: String? = null
    var total: Int? = null
    var last_page: Int? = null
    // All bits start set, and each key read clears its own bit, so a bit n still set means the key
    // at options index n never appeared. A repeated key overwrites the local and clears the same
    // bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not listed in options are skipped along with their whole value, nested objects
          // included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          currentPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = nullableListOfOrderBeanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          firstPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          nextPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          last_page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // The low six bits are clear only when all six keys appeared, giving 0xffffffc0 (-64), and
    // then the primary constructor receives every value directly. An explicit JSON null still
    // counts as present.
    if (mask0 == 0xffffffc0.toInt()) {
      return ListOrderBean(
          currentPage = currentPage,
          data = data,
          firstPageUrl = firstPageUrl,
          nextPageUrl = nextPageUrl,
          total = total,
          last_page = last_page
      )
    } else {
      // Otherwise the Kotlin default-argument constructor is used. Its trailing Int receives
      // mask0, whose set bits select the declared default for each missing field, and the marker
      // slot is passed null. Example: if only data and total are present, bits 1 and 4 are
      // cleared, so mask0 is -19 and the other four fields take their defaults.
      val localConstructor = this.constructorRef ?:
          ListOrderBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          currentPage,
          data,
          firstPageUrl,
          nextPageUrl,
          total,
          last_page,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ListOrderBean?) {
    // Rejects null instead of writing JSON null; callers that need null support wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("data")
    nullableListOfOrderBeanAdapter.toJson(writer, value_.data)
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
