/*
 * Converts between JSON objects and ProductBean values. Reading matches each key against the
 * options table and passes its value to a shared nullable adapter. It also clears that field's bit
 * in a mask. A full mask then calls the plain constructor, while any other mask goes through a
 * cached reflective constructor, so keys that were not sent keep their Kotlin defaults. Writing
 * emits all six keys in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBean>() {
  /**
   * The order here fixes the index that selectName returns (current_page is 0, last_page is 5),
   * and the when branches and mask bits must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data",
      "first_page_url", "next_page_url", "total", "last_page")

  /**
   * One Int? adapter serves current_page, total and last_page.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentPage")

  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstPageUrl")

  /**
   * Set on the first read that lacks a key and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<ProductBean>? = null

  /**
   * Capacity 33 is the exact length: 21 for the prefix, 11 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProductBean").append(')') }

  override fun fromJson(reader: JsonReader): ProductBean {
    // All bits start set, and bit n is cleared once key n is read, even if its value is JSON null,
    // so an explicit null replaces the default.
    var mask0 = -1
    var currentPage: Int? = null
    var data: List<Product>? = null
    var firstPageUrl: String? = null
    var nextPageUrl: String? = null
    var total: Int? = null
    var last_page: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          data = nullableListOfProductAdapter.fromJson(reader)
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
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          last_page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with bits 0 to 5 cleared, meaning all six keys appeared.
    if (mask0 == -64) {
      return ProductBean(
          currentPage = currentPage,
          data = data,
          firstPageUrl = firstPageUrl,
          nextPageUrl = nextPageUrl,
          total = total,
          last_page = last_page
      )
    } else {
      // Bits still set tell this default-arguments constructor which parameters take their
      // defaults. For example, if only current_page and data arrive, mask0 is -4 and the last four
      // fields are defaulted.
      val localConstructor: Constructor<ProductBean> = this.constructorRef ?:
          ProductBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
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

  /**
   * Null is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ProductBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("current_page")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("data")
    nullableListOfProductAdapter.toJson(writer, value_.data)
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
