/*
 * Converts Addresse objects to and from JSON objects with sixteen known keys, using Moshi adapters
 * fetched once per value type when the adapter is built. Reading goes through the object's keys,
 * stores each known value in a local, and clears one bit of a mask for each key seen. Unknown keys
 * are skipped. When every key was seen, the primary constructor is called directly; otherwise a
 * cached reflective constructor receives the mask, so unseen properties take their declared
 * defaults. Writing emits all sixteen keys in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddresseJsonAdapter(moshi: Moshi) : JsonAdapter<Addresse>() {
  /**
   * Option index i is mask bit 1 shl i in fromJson and also parameter position i in Addresse's
   * constructor, so reordering these names needs matching changes to the when branches, the mask
   * constants and both constructor calls.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "apartment", "area",
      "building", "floor", "formatted_address", "id", "is_current_location", "landmark", "latitude",
      "longitude", "name", "primary", "user_id", "selected", "position")

  /**
   * Shared by seven string keys; the Int adapter below serves id, user_id and position, the
   * nullable Boolean adapter serves is_current_location and primary, and the Double adapter serves
   * both coordinates.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")


  private val nullableAreaAdapter: JsonAdapter<Area?> = moshi.adapter(Area::class.java,
      emptySet(), "area")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_current_location")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Non-null Boolean adapter, used only for selected, the one property that may not be null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "selected")

  /**
   * Filled by the first read that misses a key and reused afterwards; volatile so other threads
   * see the stored reference, and two racing threads may each look it up, with either result kept.
   */
  @Volatile
  private var constructorRef: Constructor<Addresse>? = null

  /**
   * Capacity 30 is exactly the length of the resulting text.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Addresse").append(')') }

  /**
   * Example: {"address":"x","id":5} clears bits 0x1 and 0x40, leaving mask0 as 0xFFFFFFBE, so the
   * reflective branch runs and the other fourteen properties get their defaults.
   */
  override fun fromJson(reader: JsonReader): Addresse {
    var address: String? = null
    var apartment: String? = null
    var area: Area? = null
    var building: String? = null
    var floor: String? = null
    var formattedAddress: String? = null
    var primary: Boolean? = null
    var landmark: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var name: String? = null
    var is_current_location: Boolean? = null
    var id: Int? = null
    // Starts as false rather than null so a value can be passed to the primitive boolean
    // constructor parameter when the key is absent; that value is then ignored because bit 0x4000
    // is still set.
    var selected: Boolean? = false


    var userId: Int? = null
    var position: Int? = null

    // All 32 bits start set; only the low 16 are ever cleared, so the upper 16 always stay set,
    // which is why a complete read compares against 0xFFFF0000.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          apartment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          area = nullableAreaAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          building = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          floor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }


        5 -> {
          formattedAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }


        6 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          is_current_location = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          landmark = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }

        12 -> {
          primary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }


        13 -> {
          userId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          // A JSON null here ends the read with an exception naming selected instead of storing
          // null.
          selected = booleanAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("selected",
              "selected",
              reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          position = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        -1 -> {
          // selectName returns -1 without consuming the name, so the name and then its whole
          // value, including any nested object or array, are both skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read, so no default values are needed
    if (mask0 == 0xffff0000.toInt()) {
      // selected!! cannot fail here because it started as false and its branch never stores null.
      return Addresse(
          address = address,
          apartment = apartment,
          area = area,
          building = building,
          floor = floor,


          formattedAddress = formattedAddress,

          id = id,
          is_current_location = is_current_location,
          landmark = landmark,
          latitude = latitude,
          longitude = longitude,
          name = name,

          primary = primary,
          userId = userId,
          selected = selected!!,
          position = position)
    } else {
      // The looked-up constructor takes the sixteen properties, then an int mask and a
      // DefaultConstructorMarker; the boxed and primitive types listed must match it exactly or
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<Addresse> = this.constructorRef ?:
          Addresse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Area::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in mask0 makes the constructor use that property's default instead of
      // the passed value; the final null fills the marker slot.
      return localConstructor.newInstance(
          address,
          apartment,
          area,
          building,
          floor,
          formattedAddress,
          id,
          is_current_location,
          landmark,
          latitude,
          longitude,
          name,
          primary,
          userId,
          selected,
          position,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every key even when its value is null; whether such a key actually appears depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Addresse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_!!.address)
    writer.name("apartment")
    nullableStringAdapter.toJson(writer, value_.apartment)
    writer.name("area")
    nullableAreaAdapter.toJson(writer, value_.area)
    writer.name("building")
    nullableStringAdapter.toJson(writer, value_.building)
    writer.name("floor")
    nullableStringAdapter.toJson(writer, value_.floor)

    writer.name("formatted_address")
    nullableStringAdapter.toJson(writer, value_.formattedAddress)

    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("is_current_location")
    nullableBooleanAdapter.toJson(writer, value_.is_current_location)
    writer.name("landmark")
    nullableStringAdapter.toJson(writer, value_.landmark)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("primary")
    nullableBooleanAdapter.toJson(writer, value_.primary)





    // userId goes out under user_id, the same key fromJson reads at option 13.
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value_.userId)


    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)

    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
