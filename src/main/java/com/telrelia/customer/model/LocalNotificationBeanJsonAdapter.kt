/*
 * Converts LocalNotificationBean to and from a JSON object whose six keys all hold strings, so a
 * single nullable String adapter serves every field in both directions. fromJson collects values
 * in locals and tracks which keys it has seen in a bit mask. It then builds the object either
 * directly or through a cached reflective constructor that applies defaults. toJson passes all six
 * fields to the writer in the options order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalNotificationBeanJsonAdapter(moshi: Moshi) :
  JsonAdapter<LocalNotificationBean>() {
  /**
   * Index order here matches the when branches below: item_name_ar is 0 and notification_id is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_name_ar", "item_name_fr",
      "item_name_en", "item_id", "type", "notification_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemNameAr")

  @Volatile
  private var constructorRef: Constructor<LocalNotificationBean>? = null

  /**
   * 43 is the exact length of the built text: 21 characters for GeneratedJsonAdapter(, 21 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LocalNotificationBean").append(')') }

  override fun fromJson(reader: JsonReader): LocalNotificationBean? {
    var itemNameAr: String? = null
    var itemNameFr: String? = null
    var itemNameEn: String? = null
    var itemId: String? = null
    var type: String? = null
    var notificationId: String? = null
    // Starts as all ones. Reading the key at index n clears bit n, so bits left set mark keys that
    // were absent, not keys whose value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          itemNameAr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          itemNameFr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          itemNameEn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          itemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          notificationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // When all six keys were read, bits 0 to 5 are clear and mask0 equals 0xffffffc0, so every
    // constructor argument is known.
    if (mask0 == 0xffffffc0.toInt()) {
      return LocalNotificationBean(
          itemNameAr = itemNameAr,
          itemNameFr = itemNameFr,
          itemNameEn = itemNameEn,
          itemId = itemId,
          type = type,
          notificationId = notificationId
      )
    } else {
      // At least one key was missing. The synthetic constructor takes six Strings, then the mask,
      // then a marker passed as null, and uses each property's default (null here) wherever its
      // bit is set. Example: a body with only item_id and type gives mask0 -25, which leaves bits
      // 0, 1, 2 and 5 set.
      val localConstructor = this.constructorRef ?:
          LocalNotificationBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          itemNameAr,
          itemNameFr,
          itemNameEn,
          itemId,
          type,
          notificationId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocalNotificationBean?) {
    // A null bean throws rather than being written as JSON null; wrap the adapter with nullSafe()
    // to accept null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_name_ar")
    nullableStringAdapter.toJson(writer, value_.itemNameAr)
    writer.name("item_name_fr")
    nullableStringAdapter.toJson(writer, value_.itemNameFr)
    writer.name("item_name_en")
    nullableStringAdapter.toJson(writer, value_.itemNameEn)
    writer.name("item_id")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("notification_id")
    nullableStringAdapter.toJson(writer, value_.notificationId)
    writer.endObject()
  }
}
