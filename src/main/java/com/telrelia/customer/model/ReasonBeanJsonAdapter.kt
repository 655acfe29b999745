/*
 * Converts ReasonBean to and from a JSON object with the keys "id" and "name", handing each value
 * to a Moshi adapter for nullable Int or String. While reading, it records which keys appeared in
 * a bit mask. Missing keys then fall back to the class defaults, either through the plain
 * constructor or through a reflected defaults constructor that is cached across calls.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReasonBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReasonBean>() {
  /**
   * selectName returns the index of the matched key in this list, so 0 is "id" and 1 is "name";
   * the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Holds the defaults constructor, looked up on the first read that misses a key and reused
   * afterwards; it is volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<ReasonBean>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReasonBean").append(')') }

  override fun fromJson(reader: JsonReader): ReasonBean {
    var id: Int? = null
    var name: String? = null
    // Starts with every bit set, and each key found clears its bit (id is bit 0, name is bit 1),
    // so a bit still set marks a parameter that should take its default. A JSON null still counts
    // as found, and a repeated key is read again with its last value kept.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits gives 0xfffffffc. For example, input with only "name" leaves mask0 as
    // 0xfffffffd, with bit 0 still set, so the else branch has the constructor default id.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReasonBean(
        id = id,
        name = name
      )
    } else {
      val localConstructor: Constructor<ReasonBean> = this.constructorRef ?: ReasonBean::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Arguments follow the constructor signature: the properties, then the mask, then null for
      // the marker.
      return localConstructor.newInstance(
        id,
        name,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReasonBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
