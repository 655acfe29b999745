/*
 * Converts SearchBean to and from a JSON object with five keys, each read or written by a nested
 * Moshi adapter built once per Moshi instance. fromJson clears one mask bit per key seen and picks
 * the primary constructor when all five appeared. Otherwise it uses the Kotlin defaults
 * constructor, looked up reflectively once and kept in constructorRef. toJson always emits the
 * keys in the same order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBean>() {
  /**
   * Indices returned by selectName follow this order, so branch n in fromJson handles the key at
   * position n and clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "popular_products",
      "products", "recent_searches", "sub_categories")

  private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "categories")

  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "popularProducts")

  private val nullableProductsAdapter: JsonAdapter<Products?> =
      moshi.adapter(Products::class.java, emptySet(), "products")

  /**
   * The element type must be given through a parameterized type, because List::class.java alone
   * carries no String argument.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "recentSearches")

  private val nullableListOfSubCategoryAdapter: JsonAdapter<List<SubCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubCategory::class.java),
      emptySet(), "subCategories")

  @Volatile
  private var constructorRef: Constructor<SearchBean>? = null

  /**
   * 32 is the exact length of GeneratedJsonAdapter(SearchBean): 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SearchBean").append(')') }

  override fun fromJson(reader: JsonReader): SearchBean {
    // -1 has every bit set, and bits 0 to 4 are cleared as their keys are read, including keys
    // whose value is null.
    var mask0 = -1
    var categories: List<Category>? = null
    var popularProducts: List<Product>? = null
    var products: Products? = null
    var recentSearches: List<String>? = null
    var subCategories: List<SubCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so the next
          // hasNext sees the following name.
          reader.skipValue()
        }
        0 -> {
          categories = nullableListOfCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          popularProducts = nullableListOfProductAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          products = nullableProductsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          recentSearches = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          subCategories = nullableListOfSubCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five low bits were cleared. A body with only products gives 0xffffffe4,
    // so the defaults constructor runs; since every SearchBean default is null, missing keys still
    // end up null.
    return if (mask0 == 0xffffffe0.toInt()) {
      // Every property was read, call the primary constructor.
      SearchBean(
          categories = categories, 
          popularProducts = popularProducts, 
          products = products, 
          recentSearches = recentSearches, 
          subCategories = subCategories)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<SearchBean> = this.constructorRef ?:
          SearchBean::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Products::class.java, List::class.java, List::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it };
      // Parameters are the five values, then the mask telling which to replace with defaults, then
      // null for the marker type.
      localConstructor.newInstance(
          categories,
          popularProducts,
          products,
          recentSearches,
          subCategories,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchBean?) {
    // Null beans throw instead of writing JSON null; the nullSafe wrapper covers that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Keys are written even when the value is null; the writer's serializeNulls setting decides
    // whether they survive in the output.
    writer.name("categories")
    nullableListOfCategoryAdapter.toJson(writer, value_.categories)
    writer.name("popular_products")
    nullableListOfProductAdapter.toJson(writer, value_.popularProducts)
    writer.name("products")
    nullableProductsAdapter.toJson(writer, value_.products)
    writer.name("recent_searches")
    nullableListOfStringAdapter.toJson(writer, value_.recentSearches)
    writer.name("sub_categories")
    nullableListOfSubCategoryAdapter.toJson(writer, value_.subCategories)
    writer.endObject()
  }
}
