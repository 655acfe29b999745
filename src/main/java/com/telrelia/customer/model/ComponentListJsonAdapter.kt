/*
 * Converts ComponentList to and from a JSON object with twenty snake_case keys, reading and
 * writing each key through a Moshi adapter for its declared type. fromJson matches names against a
 * fixed options table, keeps each value in a local and clears one bit of a mask for each key it
 * sees. After the object ends it calls the plain constructor if every key appeared; otherwise it
 * calls a cached reflective constructor that lets ComponentList apply its own defaults for the
 * keys whose bits are still set. toJson writes all twenty keys in the order the table lists them.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only in the property initializers below to resolve the child
 * adapters, so it is not kept as a field.
 */
class ComponentListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ComponentList>() {
  /**
   * A name's position in this table is the index selectName returns, and fromJson uses that index
   * both as the when branch and as the mask bit number. Reordering names here without reordering
   * those branches would put values in the wrong slots.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "category",
      "default_name", "id", "image", "list", "name", "product", "referral", "sub_category",
      "list_id", "products", "sub_categories", "small_image", "big_image", "logo", "action_text",
      "title", "promo", "type")

  private val nullableBrandAdapter: JsonAdapter<Brand?> = moshi.adapter(Brand::class.java,
      emptySet(), "brand")

  private val nullableCategoryAdapter: JsonAdapter<Category?> =
      moshi.adapter(Category::class.java, emptySet(), "category")

  /**
   * One String adapter serves all nine string keys, from default_name to promo. In the same way,
   * the Int adapter serves id, list_id and type, and the Product adapter serves list and product.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val nullableProductAdapter: JsonAdapter<Product?> =
      moshi.adapter(Product::class.java, emptySet(), "list")

  private val nullableReferralBeanAdapter: JsonAdapter<ReferralBean?> =
      moshi.adapter(ReferralBean::class.java, emptySet(), "referral")

  private val nullableSubCategoryAdapter: JsonAdapter<SubCategory?> =
      moshi.adapter(SubCategory::class.java, emptySet(), "subCategory")

  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  private val nullableListOfSubCategoryAdapter: JsonAdapter<List<SubCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubCategory::class.java),
      emptySet(), "subCategories")

  @Volatile
  private var constructorRef: Constructor<ComponentList>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ComponentList").append(')') }

  override fun fromJson(reader: JsonReader): ComponentList {
    // Starts with all 32 bits set, and bit i is cleared when the key at options index i is read,
    // so a set bit among the low 20 means that key never appeared.
    var mask0 = -1
    var accumulator0: Brand? = null
    var accumulator1: Category? = null
    var accumulator2: String? = null
    var accumulator3: Int? = null
    var accumulator4: String? = null
    var accumulator5: Product? = null
    var accumulator6: String? = null
    var accumulator7: Product? = null
    var accumulator8: ReferralBean? = null
    var accumulator9: SubCategory? = null
    var accumulator10: Int? = null
    var accumulator11: List<Product>? = null
    var accumulator12: List<SubCategory>? = null
    var accumulator13: String? = null
    var accumulator14: String? = null
    var accumulator15: String? = null
    var accumulator16: String? = null
    var accumulator17: String? = null
    var accumulator18: String? = null
    var accumulator19: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // brand
          mask0 = mask0 and 0xfffffffe.toInt()
          accumulator0 = nullableBrandAdapter.fromJson(reader)
        }
        1 -> {
          // category
          mask0 = mask0 and 0xfffffffd.toInt()
          accumulator1 = nullableCategoryAdapter.fromJson(reader)
        }
        2 -> {
          // defaultName
          mask0 = mask0 and 0xfffffffb.toInt()
          accumulator2 = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // id
          mask0 = mask0 and 0xfffffff7.toInt()
          accumulator3 = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          // image
          mask0 = mask0 and 0xffffffef.toInt()
          accumulator4 = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          // list
          mask0 = mask0 and 0xffffffdf.toInt()
          accumulator5 = nullableProductAdapter.fromJson(reader)
        }
        6 -> {
          // name
          mask0 = mask0 and 0xffffffbf.toInt()
          accumulator6 = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          // product
          mask0 = mask0 and 0xffffff7f.toInt()
          accumulator7 = nullableProductAdapter.fromJson(reader)
        }
        8 -> {
          // referral
          mask0 = mask0 and 0xfffffeff.toInt()
          accumulator8 = nullableReferralBeanAdapter.fromJson(reader)
        }
        9 -> {
          // subCategory
          mask0 = mask0 and 0xfffffdff.toInt()
          accumulator9 = nullableSubCategoryAdapter.fromJson(reader)
        }
        10 -> {
          // listId
          mask0 = mask0 and 0xfffffbff.toInt()
          accumulator10 = nullableIntAdapter.fromJson(reader)
        }
        11 -> {
          // products
          mask0 = mask0 and 0xfffff7ff.toInt()
          accumulator11 = nullableListOfProductAdapter.fromJson(reader)
        }
        12 -> {
          // subCategories
          mask0 = mask0 and 0xffffefff.toInt()
          accumulator12 = nullableListOfSubCategoryAdapter.fromJson(reader)
        }
        13 -> {
          // smallImage
          mask0 = mask0 and 0xffffdfff.toInt()
          accumulator13 = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          // bigImage
          mask0 = mask0 and 0xffffbfff.toInt()
          accumulator14 = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          // logo
          mask0 = mask0 and 0xffff7fff.toInt()
          accumulator15 = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          // actionText
          mask0 = mask0 and 0xfffeffff.toInt()
          accumulator16 = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          // title
          mask0 = mask0 and 0xfffdffff.toInt()
          accumulator17 = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
          // promo
          mask0 = mask0 and 0xfffbffff.toInt()
          accumulator18 = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
          // type
          mask0 = mask0 and 0xfff7ffff.toInt()
          accumulator19 = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when all twenty low bits are cleared, that is, when every key was seen.
    // Example: a body missing only "id" leaves bit 3 set, so mask0 is 0xfff00008 and the
    // reflective branch runs.
    if (mask0 == 0xfff00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ComponentList(
          accumulator0,
          accumulator1,
          accumulator2,
          accumulator3,
          accumulator4,
          accumulator5,
          accumulator6,
          accumulator7,
          accumulator8,
          accumulator9,
          accumulator10,
          accumulator11,
          accumulator12,
          accumulator13,
          accumulator14,
          accumulator15,
          accumulator16,
          accumulator17,
          accumulator18,
          accumulator19) 
    } else {
      // Reflectively invoke the synthetic defaults constructor (done once and cached)
      var constructor: Constructor<ComponentList>? =
          this.constructorRef
      if (constructor == null) {
        // The parameter list must match ComponentList's constructor exactly: the twenty property
        // types in options order (List as its raw class), then a primitive int mask and the marker
        // type. Any mismatch makes this lookup throw NoSuchMethodException.
        constructor = ComponentList::class.java.getDeclaredConstructor(
            Brand::class.java, 
            Category::class.java, 
            String::class.java,
            Int::class.javaObjectType, 
            String::class.java,
            Product::class.java,
            String::class.java,
            Product::class.java,
            ReferralBean::class.java,
            SubCategory::class.java,
            Int::class.javaObjectType,
            List::class.java, 
            List::class.java,
            String::class.java, 
            String::class.java, 
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java, 
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType, 
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      }
      // The mask tells the constructor which arguments to replace with defaults. In the 0xfff00008
      // case only id is defaulted, and the other nineteen values pass through, including nulls
      // read from JSON; the marker slot gets null.
      return constructor!!.newInstance(
          accumulator0,
          accumulator1,
          accumulator2,
          accumulator3,
          accumulator4,
          accumulator5,
          accumulator6,
          accumulator7,
          accumulator8,
          accumulator9,
          accumulator10,
          accumulator11,
          accumulator12,
          accumulator13,
          accumulator14,
          accumulator15,
          accumulator16,
          accumulator17,
          accumulator18,
          accumulator19,
          mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  /**
   * Writes every property whatever its value, in options order. With serializeNulls on, reading
   * the output back sees all twenty keys and takes the direct constructor. With it off, null
   * properties are dropped from the output, so reading it back goes through the defaults path.
   */
  override fun toJson(writer: JsonWriter, value_: ComponentList?) {
    // Only the whole object is checked here; null properties inside it are handed to the nullable
    // child adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableBrandAdapter.toJson(writer, value_.brand)
    writer.name("category")
    nullableCategoryAdapter.toJson(writer, value_.category)
    writer.name("default_name")
    nullableStringAdapter.toJson(writer, value_.defaultName)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("list")
    nullableProductAdapter.toJson(writer, value_.list)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("product")
    nullableProductAdapter.toJson(writer, value_.product)
    writer.name("referral")
    nullableReferralBeanAdapter.toJson(writer, value_.referral)
    writer.name("sub_category")
    nullableSubCategoryAdapter.toJson(writer, value_.subCategory)
    writer.name("list_id")
    nullableIntAdapter.toJson(writer, value_.listId)
    writer.name("products")
    nullableListOfProductAdapter.toJson(writer, value_.products)
    writer.name("sub_categories")
    nullableListOfSubCategoryAdapter.toJson(writer, value_.subCategories)
    writer.name("small_image")
    nullableStringAdapter.toJson(writer, value_.smallImage)
    writer.name("big_image")
    nullableStringAdapter.toJson(writer, value_.bigImage)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("action_text")
    nullableStringAdapter.toJson(writer, value_.actionText)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("promo")
    nullableStringAdapter.toJson(writer, value_.promo)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
