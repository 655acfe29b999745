/*
 * Converts AddAddressRequest to and from a JSON object with Moshi, one member per property.
 * fromJson reads keys in any order through the options table and records in a bit mask which
 * properties were present. It then builds the object with the plain constructor, or, when
 * something was missing, with Kotlin's synthetic defaults constructor, found by reflection and
 * cached. toJson writes every property in a fixed order using the three shared value adapters.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddAddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddAddressRequest>() {

  /**
   * A key's index here is its case number in fromJson and picks the mask bit 1 shl index, so this
   * order must stay aligned with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "apartment",
      "building", "floor", "landmark", "latitude", "longitude", "name", "id", "area_id", "page")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

  /**
   * The boxed Double type matches the nullable Double? properties.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  /**
   * Lazily filled cache of the defaults constructor; volatile so a value stored by one thread is
   * seen by others, and concurrent first calls may each look it up before one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<AddAddressRequest>? = null

  /**
   * Capacity 39 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddAddressRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): AddAddressRequest {
      reader.beginObject()
      var address: String? = null
      var apartment: String? = null
      var building: String? = null
      var floor: String? = null
      var landmark: String? = null
      var latitude: Double? = null
      var longitude: Double? = null
      var name: String? = null
      var id: Int? = null
      var area_id: Int? = null
      var page: Int? = null
      // All bits start set, meaning every property is absent; each key read clears its own bit,
      // and a repeated key clears the same bit again while the later value wins.
      var mask0 = -1
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  address = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 1.inv()
              }
              1 -> {
                  apartment = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 2.inv()
              }
              2 -> {
                  building = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 4.inv()
              }
              3 -> {
                  floor = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 8.inv()
              }
              4 -> {
                  landmark = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x10.inv()
              }
              5 -> {
                  latitude = nullableDoubleAdapter.fromJson(reader)
                  mask0 = mask0 and 0x20.inv()
              }
              6 -> {
                  longitude = nullableDoubleAdapter.fromJson(reader)
                  mask0 = mask0 and 0x40.inv()
              }
              7 -> {
                  name = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x80.inv()
              }
              8 -> {
                  id = nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 0x100.inv()
              }
              9 -> {
                  area_id = nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 0x200.inv()
              }
              10 -> {
                  // A JSON null here still clears bit 0x400, so page ends up null rather than its
                  // default of 1.
                  page = nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 0x400.inv()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // -2048 is -1 with the low 11 bits cleared, reached only when all eleven keys appeared, so
      // no defaults are needed.
      if (mask0 == -2048) {
          return AddAddressRequest(
              address = address,
              apartment = apartment,
              building = building,
              floor = floor,
              landmark = landmark,
              latitude = latitude,
              longitude = longitude,
              name = name,
              id = id,
              area_id = area_id,
              page = page
          )
      } else {
          // Parameters are the eleven properties, an int mask whose set bits ask for the declared
          // default, and a marker passed as null. Example: if only address and page are given,
          // mask0 = -1 & ~0x1 & ~0x400 = -1026, so the other nine properties take their defaults.
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<AddAddressRequest> = this.constructorRef ?:
              AddAddressRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                  String::class.java, String::class.java, String::class.java,
                  Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                  Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
          return localConstructor.newInstance(
          address,
          apartment,
          building,
          floor,
          landmark,
          latitude,
          longitude,
          name,
          id,
          area_id,
          page,
          mask0,
          null
      )
      }
  }

  /**
   * Writes all eleven names even for null values; whether those null pairs reach the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AddAddressRequest?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("address")
      nullableStringAdapter.toJson(writer, value_.address)
      writer.name("apartment")
      nullableStringAdapter.toJson(writer, value_.apartment)
      writer.name("building")
      nullableStringAdapter.toJson(writer, value_.building)
      writer.name("floor")
      nullableStringAdapter.toJson(writer, value_.floor)
      writer.name("landmark")
      nullableStringAdapter.toJson(writer, value_.landmark)
      writer.name("latitude")
      nullableDoubleAdapter.toJson(writer, value_.latitude)
      writer.name("longitude")
      nullableDoubleAdapter.toJson(writer, value_.longitude)
      writer.name("name")
      nullableStringAdapter.toJson(writer, value_.name)
      writer.name("id")
      nullableIntAdapter.toJson(writer, value_.id)
      writer.name("area_id")
      nullableIntAdapter.toJson(writer, value_.area_id)
      writer.name("page")
      nullableIntAdapter.toJson(writer, value_.page)
      writer.endObject()
  }
}
