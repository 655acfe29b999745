/*
 * Converts SaveLocationBean to and from a JSON object by handing each of its five keys to a nested
 * Moshi adapter built once in the constructor. fromJson records in a bit mask which keys appeared.
 * It then calls the primary constructor or, if any key was absent, a reflectively found defaults
 * constructor cached in constructorRef. toJson writes the same keys in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaveLocationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SaveLocationBean>() {
  /**
   * selectName returns a position in this list, so this order must match the branches 0 to 4 in
   * fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addresses",
      "current_addresses", "current_area", "location", "area_id")

  private val nullableMutableListOfAddresseAdapter: JsonAdapter<MutableList<Addresse>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Addresse::class.java),
      emptySet(), "addresses")

  private val nullableAddresseAdapter: JsonAdapter<Addresse?> =
      moshi.adapter(Addresse::class.java, emptySet(), "currentAddresses")

  private val nullableAreaAdapter: JsonAdapter<Area?> = moshi.adapter(Area::class.java, emptySet(),
      "currentArea")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "location")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "areaId")

  @Volatile
  private var constructorRef: Constructor<SaveLocationBean>? = null

  /**
   * Capacity 38 is the exact length of GeneratedJsonAdapter(SaveLocationBean): 21 + 16 + 1
   * characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SaveLocationBean").append(')') }

  override fun fromJson(reader: JsonReader): SaveLocationBean {
    // All bits start set, and each key read clears its own low bit, so a cleared bit means the key
    // was present, even with a JSON null value.
    var mask0 = -1
    var addresses: MutableList<Addresse>? = null
    var currentAddresses: Addresse? = null
    var currentArea: Area? = null
    var location: Location? = null
    var areaId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          addresses = nullableMutableListOfAddresseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          currentAddresses = nullableAddresseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          currentArea = nullableAreaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          location = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          areaId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // With all five bits cleared the mask is 0xffffffe0. A body with only location and area_id
    // clears bits 3 and 4, giving 0xffffffe7, so the else branch runs and the other three
    // properties take their declared defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      // Every property was read, call the primary constructor.
      SaveLocationBean(
          addresses = addresses, 
          currentAddresses = currentAddresses, 
          currentArea = currentArea, 
          location = location, 
          areaId = areaId)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<SaveLocationBean> = this.constructorRef ?:
          SaveLocationBean::class.java.getDeclaredConstructor(MutableList::class.java,
          Addresse::class.java, Area::class.java, Location::class.java, Int::class.javaObjectType,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it };
      // The mask marks which parameters take their default, and null fills the marker slot.
      localConstructor.newInstance(
          addresses,
          currentAddresses,
          currentArea,
          location,
          areaId,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SaveLocationBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // All five names are written on every call; whether a null value keeps its name depends on the
    // writer's serializeNulls setting.
    writer.name("addresses")
    nullableMutableListOfAddresseAdapter.toJson(writer, value_.addresses)
    writer.name("current_addresses")
    nullableAddresseAdapter.toJson(writer, value_.currentAddresses)
    writer.name("current_area")
    nullableAreaAdapter.toJson(writer, value_.currentArea)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.name("area_id")
    nullableIntAdapter.toJson(writer, value_.areaId)
    writer.endObject()
  }
}
