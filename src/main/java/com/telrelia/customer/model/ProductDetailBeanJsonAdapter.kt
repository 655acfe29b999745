/*
 * Converts between JSON objects and ProductDetailBean values. Reading matches each key by index
 * and decodes it with a nullable adapter. It also clears that key's bit in a mask. A mask showing
 * both keys calls the plain constructor, and any other mask goes through a cached reflective
 * constructor so the missing field keeps its default. Writing always emits both keys.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailBean>() {
  /**
   * Index 0 is product and index 1 is similar_products, matching the when branches and mask bits
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product", "similar_products")

  private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
      emptySet(), "product")

  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "similarProducts")

  @Volatile
  private var constructorRef: Constructor<ProductDetailBean>? = null

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductDetailBean").append(')') }

  override fun fromJson(reader: JsonReader): ProductDetailBean {
    // A key whose value is JSON null still clears its bit, so the null replaces the default.
    var mask0 = -1
    var product: Product? = null
    var similarProducts: List<Product>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          product = nullableProductAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          similarProducts = nullableListOfProductAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were present.
    if (mask0 == -4) {
      return ProductDetailBean(
          product = product,
          similarProducts = similarProducts
      )
    } else {
      // For example, if only product arrives, mask0 is -3, and the set bit 1 makes similarProducts
      // take its default.
      val localConstructor: Constructor<ProductDetailBean> = this.constructorRef ?:
          ProductDetailBean::class.java.getDeclaredConstructor(Product::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          product,
          similarProducts,
          mask0,
          null
      )
    }
  }

  /**
   * Whether null fields appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ProductDetailBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("product")
    nullableProductAdapter.toJson(writer, value_.product)
    writer.name("similar_products")
    nullableListOfProductAdapter.toJson(writer, value_.similarProducts)
    writer.endObject()
  }
}
