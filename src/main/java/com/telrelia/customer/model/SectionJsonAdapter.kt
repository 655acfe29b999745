/*
 * Converts Section to and from a JSON object whose snake_case keys list_id and default_name map to
 * listId and defaultName. fromJson reads keys in any order and notes in a bit mask which of the
 * five appeared. When all five did, it calls Section's plain constructor; otherwise it uses a
 * cached reflective constructor that applies Section's defaults. toJson writes all five keys in a
 * fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Section>() {
  /**
   * Indices 0 to 4 here must line up with the when branches in fromJson, so reordering these names
   * changes which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "list_id", "default_name", "name", "products")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultName")

  private val nullableListOfProductAdapter: JsonAdapter<kotlin.collections.List<Product>?> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      Product::class.java), emptySet(), "products")

  /**
   * Filled on the first read that misses a key and reused afterwards; volatile so other threads
   * see the stored constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Section>? = null

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Section").append(')') }

  public override fun fromJson(reader: JsonReader): Section {
    var id: Int? = null
    var listId: Int? = null
    var defaultName: String? = null
    var name: String? = null
    var products: kotlin.collections.List<Product>? = null
    // Every bit starts set, and each known key clears its own bit, from bit 0 for id up to bit 4
    // for products, even when its value is JSON null; a duplicate key overwrites the earlier
    // value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            listId = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            defaultName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            products = nullableListOfProductAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Unknown keys are dropped, so they are not kept through a read followed by a write.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five bits are cleared, so the values pass straight through. With only
    // id and name present, mask0 is 0xfffffff6 and the else branch runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      Section(
        id = id,
        listId = listId,
        defaultName = defaultName,
        name = name,
        products = products
      )
    } else {
      // Besides the five fields, this constructor takes the mask and a marker. Each bit still set
      // tells it to use Section's default for that parameter instead of the null passed; for
      // 0xfffffff6 those are listId, defaultName and products.
      val localConstructor: Constructor<Section> = this.constructorRef ?:
          Section::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java,
          kotlin.collections.List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        id,
        listId,
        defaultName,
        name,
        products,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Section?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("list_id")
    nullableIntAdapter.toJson(writer, value_.listId)
    writer.name("default_name")
    nullableStringAdapter.toJson(writer, value_.defaultName)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("products")
    nullableListOfProductAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
