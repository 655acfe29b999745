/*
 * Converts FilterBean to and from a JSON object with the keys brands, price_ranges and sorts, each
 * handled by a Moshi list adapter for its element type. fromJson records which keys it saw in a
 * bitmask, then calls the constructor directly or passes the mask to a defaults constructor found
 * by reflection and cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterBean>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brands", "price_ranges",
      "sorts")

  /**
   * The last argument is the property name that Moshi puts in its error messages.
   */
  private val nullableListOfBrandSortAdapter: JsonAdapter<List<BrandSort>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BrandSort::class.java), emptySet(),
      "brands")

  private val nullableListOfPriceRangeAdapter: JsonAdapter<List<PriceRange>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceRange::class.java), emptySet(),
      "priceRanges")

  private val nullableListOfSortAdapter: JsonAdapter<List<Sort>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sort::class.java), emptySet(),
      "sorts")

  /**
   * This is volatile so that a lookup done on one thread is seen by the others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FilterBean>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FilterBean").append(')')
    }

  override fun fromJson(reader: JsonReader): FilterBean {
    var brands: List<BrandSort>? = null
    var priceRanges: List<PriceRange>? = null
    var sorts: List<Sort>? = null
    // Each key that is read clears its bit (1 for brands, 2 for priceRanges, 4 for sorts). A bit
    // that is still set tells the defaults constructor to use that parameter's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          brands = nullableListOfBrandSortAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          priceRanges = nullableListOfPriceRangeAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          sorts = nullableListOfSortAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, with only sorts present the mask is 0xfffffffb, not 0xfffffff8, so the defaults
    // constructor fills brands and priceRanges from their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // Every parameter was present, so the primary constructor can be called directly.
      FilterBean(
          brands = brands,
          priceRanges = priceRanges,
          sorts = sorts
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<FilterBean> = this.constructorRef ?:
          FilterBean::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          brands,
          priceRanges,
          sorts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FilterBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brands")
    // Whether a null list is written as a JSON null or its key is dropped depends on the writer's
    // serializeNulls setting.
    nullableListOfBrandSortAdapter.toJson(writer, value_.brands)
    writer.name("price_ranges")
    nullableListOfPriceRangeAdapter.toJson(writer, value_.priceRanges)
    writer.name("sorts")
    nullableListOfSortAdapter.toJson(writer, value_.sorts)
    writer.endObject()
  }
}
