/*
 * Converts CartItem to and from JSON objects with Moshi. fromJson walks the object's keys once and
 * matches each key to a position in options. It reads each value with a shared per-type delegate
 * adapter and records which keys appeared in a bit mask. That mask then decides between the plain
 * constructor and a reflective one that fills in defaults. toJson writes every property under its
 * JSON key in a fixed order, and the only mutable state is the cached reflective constructor.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems")
class CartItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartItem>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches
   * and the mask bits in fromJson. Adding or moving a key means changing all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "price",
      "product_price", "product_discount_price", "quantity", "id", "formatted_id", "category",
      "default_name", "sub_category", "image")

  /**
   * Shared by name, formatted_id, default_name and image.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  /**
   * Shared by the three price keys; javaObjectType requests boxed Double so a JSON null stays
   * null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "price")

  /**
   * Shared by quantity and id, boxed for the same reason as the Double adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "quantity")

  private val nullableCategoryAdapter: JsonAdapter<Category?> =
      moshi.adapter<Category?>(Category::class.java, emptySet(), "category")

  private val nullableSubCategoryAdapter: JsonAdapter<SubCategory?> =
      moshi.adapter<SubCategory?>(SubCategory::class.java, emptySet(), "subCategory")

  @Volatile
  private var constructorRef: Constructor<CartItem>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CartItem").append(')') }

  override fun fromJson(reader: JsonReader): CartItem {
    var name: String? = null
    var price: Double? = null
    var productPrice: Double? = null
    var productDiscountPrice: Double? = null
    var quantity: Int? = null
    var id: Int? = null
    var formattedId: String? = null
    var category: Category? = null
    var defaultName: String? = null
    var subCategory: SubCategory? = null
    var image: String? = null
    // The mask starts with every bit set, and each key read clears its own bit, from name at bit 0
    // to image at bit 10. After the loop, a set low bit means that key was absent. A key present
    // with a JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          productPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          productDiscountPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          quantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          formattedId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          category = nullableCategoryAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          defaultName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          subCategory = nullableSubCategoryAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has exactly the low 11 bits clear, so every key appeared and the constructor can
    // be called directly. For example, a body holding only name and price leaves mask0 =
    // 0xfffffffc and takes the else branch.
    if (mask0 == 0xfffff800.toInt()) {
      return CartItem(
        name = name,
        price = price,
        productPrice = productPrice,
        productDiscountPrice = productDiscountPrice,
        quantity = quantity,
        id = id,
        formattedId = formattedId,
        category = category,
        defaultName = defaultName,
        subCategory = subCategory,
        image = image
      )
    } else {
      // The trailing Int and the marker type select CartItem's defaults constructor. That
      // constructor uses the declared default for every parameter whose mask bit is set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CartItem> = this.constructorRef
        ?: CartItem::class.java.getDeclaredConstructor(
            String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Category::class.java,
            String::class.java, SubCategory::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // mask0 is passed as that bitmask and null as the marker; since every default is null,
      // missing keys end up null either way.
      return localConstructor.newInstance(
        name,
        price,
        productPrice,
        productDiscountPrice,
        quantity,
        id,
        formattedId,
        category,
        defaultName,
        subCategory,
        image,
        mask0,
        null
      )
    }
  }

  /**
   * name() is called for every property even when its value is null, in the same order as options.
   * A null item throws instead of being written, so callers who need that must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CartItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("product_price")
    nullableDoubleAdapter.toJson(writer, value_.productPrice)
    writer.name("product_discount_price")
    nullableDoubleAdapter.toJson(writer, value_.productDiscountPrice)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("formatted_id")
    nullableStringAdapter.toJson(writer, value_.formattedId)
    writer.name("category")
    nullableCategoryAdapter.toJson(writer, value_.category)
    writer.name("default_name")
    nullableStringAdapter.toJson(writer, value_.defaultName)
    writer.name("sub_category")
    nullableSubCategoryAdapter.toJson(writer, value_.subCategory)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
