/*
 * Converts ProductRequestModel to and from a JSON object, with one key per constructor parameter.
 * fromJson matches keys against a fixed option list, decodes each value through a shared nullable
 * adapter, and clears one mask bit per matched key. If every option was matched, it calls the
 * constructor directly. Otherwise it calls Kotlin's defaults constructor, cached in
 * constructorRef, so that unmatched parameters receive their declared defaults. toJson writes the
 * fields in declaration order.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ProductRequestModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductRequestModel>() {
  /**
   * A name's index in this list is the case number handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sort", "q", "category_id",
      "sub_category_id", "price_from", "price_to", "list_ids", "brand_ids", "page", "brand_ids")

  /**
   * Shared by sort and q.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sort")

  /**
   * Shared by categoryId, subCategoryId, listIds, brandIds and page.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "categoryId")

  /**
   * Shared by priceFrom and priceTo.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "priceFrom")

  private val nullableArrayListOfIntAdapter: JsonAdapter<ArrayList<Int>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Int::class.javaObjectType),
      emptySet(), "ids")

  /**
   * Looked up lazily on the first decode that misses a key. Concurrent first calls may each look
   * it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ProductRequestModel>? = null

  override fun toString(): String =
      buildString(41) {
          append("GeneratedJsonAdapter(").append("ProductRequestModel").append(')') }

  /**
   * Every local starts at null, whatever the model's defaults are. mask0 decides whether these
   * nulls or the declared defaults reach the object.
   */
  override fun fromJson(reader: JsonReader): ProductRequestModel {
    var sort: String? = null
    var q: String? = null
    var categoryId: Int? = null
    var subCategoryId: Int? = null
    var priceFrom: Double? = null
    var priceTo: Double? = null
    var listIds: Int? = null
    var brandIds: Int? = null
    var page: Int? = null
    var ids: ArrayList<Int>? = null
    // Bit n, for n from 0 to 9, is cleared when option n is read. Bits still set mark parameters
    // that the defaults constructor fills.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // sort
          sort = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // q
          q = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // categoryId
          categoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // subCategoryId
          subCategoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // priceFrom
          priceFrom = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // priceTo
          priceTo = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          // listIds
          listIds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // brandIds
          brandIds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          // page
          page = nullableIntAdapter.fromJson(reader)
          // Reading "page" clears bit 8 even for a JSON null, so an explicit null stays null
          // rather than becoming 1.
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          // ids
          ids = nullableArrayListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, which keeps the
          // reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has its low ten bits clear, meaning all ten options were matched. Example: a body
    // with only "q" leaves mask0 at 0xfffffffd, so the defaults constructor sets page to 1 and
    // every other unmatched field to null.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductRequestModel(
          sort = sort,
          q = q,
          categoryId = categoryId,
          subCategoryId = subCategoryId,
          priceFrom = priceFrom,
          priceTo = priceTo,
          listIds = listIds,
          brandIds = brandIds,
          page = page,
          ids = ids
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantRequireNotNullCall")
      val localConstructor = constructorRef ?: ProductRequestModel::class.java.getDeclaredConstructor(
          java.lang.String::class.java, java.lang.String::class.java,
          java.lang.Integer::class.javaObjectType, java.lang.Integer::class.javaObjectType,
          java.lang.Double::class.javaObjectType, java.lang.Double::class.javaObjectType,
          java.lang.Integer::class.javaObjectType, java.lang.Integer::class.javaObjectType,
          java.lang.Integer::class.javaObjectType, ArrayList::class.java, Integer.TYPE,
          kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
          constructorRef = it }
      // Arguments must follow the declared parameter order. The trailing mask0 and null fill the
      // int mask slot and the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          sort,
          q,
          categoryId,
          subCategoryId,
          priceFrom,
          priceTo,
          listIds,
          brandIds,
          page,
          ids,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductRequestModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each null field still goes through its nullable adapter, so whether its key appears depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("sort")
    nullableStringAdapter.toJson(writer, value_.sort)
    writer.name("q")
    nullableStringAdapter.toJson(writer, value_.q)
    writer.name("category_id")
    nullableIntAdapter.toJson(writer, value_.categoryId)
    writer.name("sub_category_id")
    nullableIntAdapter.toJson(writer, value_.subCategoryId)
    writer.name("price_from")
    nullableDoubleAdapter.toJson(writer, value_.priceFrom)
    writer.name("price_to")
    nullableDoubleAdapter.toJson(writer, value_.priceTo)
    writer.name("list_ids")
    nullableIntAdapter.toJson(writer, value_.listIds)
    writer.name("brand_ids")
    nullableIntAdapter.toJson(writer, value_.brandIds)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.name("brand_ids")
    nullableArrayListOfIntAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }
}
