/*
 * Converts NotificationBean to and from JSON with Moshi, using one key per constructor parameter.
 * fromJson matches each key against the options table, reads its value with a shared per-type
 * adapter and records in a bit mask which keys appeared. That mask then chooses between the plain
 * constructor and a reflective call that fills in parameter defaults. toJson writes all twelve
 * keys back in a fixed order with the same adapters.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NotificationBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationBean>() {
  /**
   * Key order fixes the indexes that selectName returns in fromJson, so index 0 is current_page
   * and 11 is total; a name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data",
      "first_page_url", "from", "last_page", "last_page_url", "next_page_url", "path", "per_page",
      "prev_page_url", "to", "total")

  /**
   * Uses the boxed Integer type so a JSON null reads as null; this one adapter serves all six Int
   * properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentPage")

  private val nullableListOfNotificationAdapter: JsonAdapter<List<Notification>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Notification::class.java),
      emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstPageUrl")

  /**
   * prev_page_url is read as an untyped value, so whatever JSON arrives is kept in Moshi's generic
   * form, such as a String, Double, Boolean, Map or List.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "prevPageUrl")

  /**
   * Caches the defaults constructor, which is looked up on the first object that lacks a key; it
   * is volatile so other threads see it, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NotificationBean>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NotificationBean").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationBean {
    var currentPage: Int? = null
    var data: List<Notification>? = null
    var firstPageUrl: String? = null
    var from: Int? = null
    var lastPage: Int? = null
    var lastPageUrl: String? = null
    var nextPageUrl: String? = null
    var path: String? = null
    var perPage: Int? = null
    var prevPageUrl: Any? = null
    var to: Int? = null
    var total: Int? = null
    // Each property read clears its bit; bits still set select the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Even a JSON null clears its bit, so an explicit null and a missing key both end up null,
      // through different constructors. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          currentPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          data = nullableListOfNotificationAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          firstPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          from = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          lastPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          lastPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          nextPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          path = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          perPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          prevPageUrl = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          to = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All twelve low bits cleared means every key was present, so the primary constructor is
    // called directly. Example: with only current_page and data present, mask0 is 0xfffffffc, so
    // the other ten bits stay set and the else branch runs.
    return if (mask0 == 0xfffff000.toInt()) {
      NotificationBean(
        currentPage = currentPage,
        data = data,
        firstPageUrl = firstPageUrl,
        from = from,
        lastPage = lastPage,
        lastPageUrl = lastPageUrl,
        nextPageUrl = nextPageUrl,
        path = path,
        perPage = perPage,
        prevPageUrl = prevPageUrl,
        to = to,
        total = total
      )
    } else {
      // Kotlin's defaults constructor takes the twelve values, the Int mask and a marker; each set
      // mask bit makes it ignore the passed null and use that parameter's default.
      val localConstructor: Constructor<NotificationBean> = this.constructorRef ?:
          NotificationBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Any::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          currentPage,
          data,
          firstPageUrl,
          from,
          lastPage,
          lastPageUrl,
          nextPageUrl,
          path,
          perPage,
          prevPageUrl,
          to,
          total,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; Moshi's writer then drops null entries
    // unless serializeNulls is on.
    writer.beginObject()
    writer.name("current_page")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("data")
    nullableListOfNotificationAdapter.toJson(writer, value_.data)
    writer.name("first_page_url")
    nullableStringAdapter.toJson(writer, value_.firstPageUrl)
    writer.name("from")
    nullableIntAdapter.toJson(writer, value_.from)
    writer.name("last_page")
    nullableIntAdapter.toJson(writer, value_.lastPage)
    writer.name("last_page_url")
    nullableStringAdapter.toJson(writer, value_.lastPageUrl)
    writer.name("next_page_url")
    nullableStringAdapter.toJson(writer, value_.nextPageUrl)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("per_page")
    nullableIntAdapter.toJson(writer, value_.perPage)
    writer.name("prev_page_url")
    nullableAnyAdapter.toJson(writer, value_.prevPageUrl)
    writer.name("to")
    nullableIntAdapter.toJson(writer, value_.to)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
