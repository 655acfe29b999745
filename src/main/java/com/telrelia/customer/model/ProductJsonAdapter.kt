/*
 * Converts Product objects to and from JSON with Moshi, mapping each snake_case key to one Product
 * property. Reading walks the object once and matches keys against a fixed option table by index.
 * Each value goes into a local variable, and that key's bit is cleared in a mask. The mask then
 * decides how Product is built: through its plain constructor, or through a reflectively found
 * defaults constructor that is cached on first use. Writing emits every key in the same order and
 * hands each value to a per-type adapter shared by all fields of that type.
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
 * Takes the Moshi instance only to build its delegate adapters once, at construction; fromJson and
 * toJson then reuse them.
 */
class ProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Product>() {
  /**
   * The position of each name here is the index selectName returns, so it must stay in step with
   * the when branches in fromJson and with the bit each branch clears: "brand" is index 2 and bit
   * 0x4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from_search", "active",
      "brand", "category", "default_name", "description", "discount_price", "id", "formatted_id",
      "image", "in_stock", "notifiable", "name", "price", "session_cart_item",
      "session_favorite_item", "share_link", "slug", "sub_category", "images", "weight")

  /**
   * One adapter per value type, shared by all fields of that type; this one reads and writes the
   * four Boolean fields, and nullableStringAdapter serves seven string fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "fromSearch")

  private val nullableBrandAdapter: JsonAdapter<Brand?> = moshi.adapter(Brand::class.java,
      emptySet(), "brand")

  private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java,
      emptySet(), "category")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultName")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discountPrice")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableSessionCartAdapter: JsonAdapter<SessionCart?> = moshi.adapter(SessionCart::class.java,
      emptySet(), "sessionCartItem")

  private val nullableSessionFavouriteAdapter: JsonAdapter<SessionFavourite?> =
      moshi.adapter(SessionFavourite::class.java, emptySet(), "sessionFavouriteItem")

  /**
   * Slug is read as an untyped value, so whatever JSON shape arrives is kept as Moshi produces it
   * for Any: a number becomes a Double and an object becomes a Map.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "slug")

  private val nullableSubCategoryAdapter: JsonAdapter<SubCategory?> =
      moshi.adapter(SubCategory::class.java, emptySet(), "subCategory")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "images")

  /**
   * Caches the defaults constructor found by reflection; Volatile lets a lookup made on one thread
   * be seen by others, and two threads racing only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Product>? = null

  /**
   * Capacity 29 is exactly the length of the built text.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Product").append(')')
  }

  override fun fromJson(reader: JsonReader): Product {
    var fromSearch: Boolean? = null
    var active: Boolean? = null
    var brand: Brand? = null
    var category: Category? = null
    var defaultName: String? = null
    var description: String? = null
    var discountPrice: Double? = null
    var id: Int? = null
    var formattedId: String? = null
    var image: String? = null
    var inStock: Boolean? = null
    var notifiable: Boolean? = null
    var name: String? = null
    var price: Double? = null
    var sessionCartItem: SessionCart? = null
    var sessionFavouriteItem: SessionFavourite? = null
    var shareLink: String? = null
    var slug: Any? = null
    var subCategory: SubCategory? = null
    var images: List<String>? = null
    var weight: String? = null
    // All bits start set; reading key i clears bit i, so a key present in the JSON, even with an
    // explicit null, is marked as supplied and overrides that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key appearing twice is read twice and the later value wins, since each branch simply
      // overwrites its local.
      when (reader.selectName(options)) {
        0 -> {
          fromSearch = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          brand = nullableBrandAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          category = nullableCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          defaultName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          discountPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          formattedId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          inStock = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          notifiable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          sessionCartItem = nullableSessionCartAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          sessionFavouriteItem = nullableSessionFavouriteAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          shareLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          slug = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          subCategory = nullableSubCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          images = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          weight = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader stays positioned at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all 21 low bits are clear, meaning every key was present; then all arguments
    // are known and the direct constructor avoids reflection. Example: JSON with only "id" and
    // "name" clears bits 7 and 12, leaves 19 bits set, and falls through to the else branch.
    if (mask0 == 0x001fffff.inv()) {
      @Suppress("UNCHECKED_CAST")
      return Product(
          fromSearch = fromSearch,
          active = active,
          brand = brand,
          category = category,
          defaultName = defaultName,
          description = description,
          discountPrice = discountPrice,
          id = id,
          formattedId = formattedId,
          image = image,
          inStock = inStock,
          notifiable = notifiable,
          name = name,
          price = price,
          sessionCartItem = sessionCartItem,
          sessionFavouriteItem = sessionFavouriteItem,
          shareLink = shareLink,
          slug = slug,
          subCategory = subCategory,
          images = images,
          weight = weight
      )
    } else {
      // Looks up the synthetic constructor Kotlin emits for default arguments: the 21 property
      // types, then an Int mask and a marker type, in declaration order; the list must match
      // Product's primary constructor exactly or the lookup throws.
      val localConstructor: Constructor<Product> = this.constructorRef ?:
          Product::class.java.getDeclaredConstructor(java.lang.Boolean::class.javaObjectType,
          java.lang.Boolean::class.javaObjectType, Brand::class.java, Category::class.java,
          String::class.java, String::class.java, java.lang.Double::class.javaObjectType,
          java.lang.Integer::class.javaObjectType, String::class.java, String::class.java,
          java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType,
          String::class.java, java.lang.Double::class.javaObjectType, SessionCart::class.java,
          SessionFavourite::class.java, String::class.java, Any::class.java,
          SubCategory::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes mask0 so each still-set bit makes the constructor substitute that parameter's
      // default for the null passed here; the trailing null fills the marker slot.
      return localConstructor.newInstance(fromSearch, active, brand, category, defaultName,
          description, discountPrice, id, formattedId, image, inStock, notifiable, name, price,
          sessionCartItem, sessionFavouriteItem, shareLink, slug, subCategory, images, weight,
          mask0, null)
    }
  }

  /**
   * Writes all 21 keys in the same order as the options table, each through the adapter that reads
   * it. When the writer serializes nulls, output read back by fromJson supplies every key and
   * takes the direct-constructor path; otherwise Moshi's JsonWriter drops null-valued names and
   * those properties fall back to defaults on reading.
   */
  override fun toJson(writer: JsonWriter, value_: Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from_search")
    nullableBooleanAdapter.toJson(writer, value_.fromSearch)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("brand")
    nullableBrandAdapter.toJson(writer, value_.brand)
    writer.name("category")
    nullableCategoryAdapter.toJson(writer, value_.category)
    writer.name("default_name")
    nullableStringAdapter.toJson(writer, value_.defaultName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("discount_price")
    nullableDoubleAdapter.toJson(writer, value_.discountPrice)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("formatted_id")
    nullableStringAdapter.toJson(writer, value_.formattedId)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("in_stock")
    nullableBooleanAdapter.toJson(writer, value_.inStock)
    writer.name("notifiable")
    nullableBooleanAdapter.toJson(writer, value_.notifiable)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("session_cart_item")
    nullableSessionCartAdapter.toJson(writer, value_.sessionCartItem)
    writer.name("session_favorite_item")
    nullableSessionFavouriteAdapter.toJson(writer, value_.sessionFavouriteItem)
    writer.name("share_link")
    nullableStringAdapter.toJson(writer, value_.shareLink)
    writer.name("slug")
    nullableAnyAdapter.toJson(writer, value_.slug)
    writer.name("sub_category")
    nullableSubCategoryAdapter.toJson(writer, value_.subCategory)
    writer.name("images")
    nullableListOfStringAdapter.toJson(writer, value_.images)
    writer.name("weight")
    nullableStringAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }
}
