/*
 * Converts AllCategoryBean to and from JSON objects with six known keys, through adapters fetched
 * from Moshi when the adapter is built. fromJson stores each value in a local and clears that
 * key's bit in a mask, skipping unknown keys. If all six keys were present, it calls the
 * constructor directly; otherwise a cached reflective constructor receives the mask, so missing
 * properties keep their null defaults. toJson writes the six keys in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AllCategoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AllCategoryBean>() {
  /**
   * Option index i maps to mask bit 1 shl i and to constructor parameter i; the mask constants and
   * both constructor calls rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default_name", "id", "image",
      "name", "parent_id", "sub_categories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultName")


  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")


  /**
   * Moshi's adapter for Any decodes parent_id as whatever JSON value appears, such as a map, list,
   * string, Double or Boolean.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
      emptySet(), "parentId")


  /**
   * A parameterized List type keeps SubCategory as the element type, so each entry is decoded as a
   * SubCategory rather than a generic map.
   */
  private val nullableListOfSubCategoryAdapter: JsonAdapter<List<SubCategory>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SubCategory::class.java),
      emptySet(), "subCategories")

  /**
   * Looked up by the first read that lacks a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<AllCategoryBean>? = null


  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("AllCategoryBean").append(')') }

  /**
   * Example: an object with only "id" and "name" clears bits 0x2 and 0x8, leaving mask0 as
   * 0xFFFFFFF5, so the reflective path builds the bean with the other four properties null.
   */
  override fun fromJson(reader: JsonReader): AllCategoryBean {
    var defaultName: String? = null
    var id: Int? = null
    var image: String? = null
    var name: String? = null
    var parentId: Any? = null
    var subCategories: List<SubCategory>? = null

    // At most six low bits are cleared, so a complete read leaves 0xFFFFFFC0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          defaultName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }


        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          parentId = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          subCategories = nullableListOfSubCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }


        -1 -> {
          // The unmatched name is not consumed by selectName, so it is skipped first, then its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read, so no default values are needed
    if (mask0 == 0xffffffc0.toInt()) {
      return AllCategoryBean(
          defaultName = defaultName,


          id = id,
          image = image,
          name = name,
          parentId = parentId,
          subCategories = subCategories)
    } else {
      // List is matched as the raw class because generic types are erased at runtime; the trailing
      // int and marker are the mask and DefaultConstructorMarker slots.
      val localConstructor: Constructor<AllCategoryBean> = this.constructorRef ?:
          AllCategoryBean::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Any::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Properties whose bits are still set in mask0 take their default of null instead of the
      // passed value.
      return localConstructor.newInstance(
          defaultName,
          id,
          image,
          name,
          parentId,
          subCategories,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * All six keys are written even when null; whether a null-valued key appears depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AllCategoryBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("default_name")
    nullableStringAdapter.toJson(writer, value_!!.defaultName)


    writer.name("id")
    nullableIntAdapter.toJson(writer, value_!!.id)


    writer.name("image")
    nullableStringAdapter.toJson(writer, value_!!.image)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_!!.name)
    writer.name("parent_id")
    nullableAnyAdapter.toJson(writer, value_!!.parentId)
    writer.name("sub_categories")
    nullableListOfSubCategoryAdapter.toJson(writer, value_!!.subCategories)
    writer.endObject()
  }
}
