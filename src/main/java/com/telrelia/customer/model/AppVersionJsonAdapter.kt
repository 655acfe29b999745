/*
 * Converts AppVersion to and from a JSON object. fromJson matches each key against a fixed name
 * table, reads the value through a shared nullable adapter and clears that property's bit in an
 * Int mask. The mask then picks between the plain constructor and a defaults-aware constructor
 * that is found by reflection and cached in a volatile field. toJson writes all five keys in a
 * fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppVersionJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersion>() {
  /**
   * selectName returns the index into this list, so its order must match the when branches and
   * their mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("android", "force_update_message",
      "huawei_version", "ios", "force_update_enabled")

  /**
   * This one nullable String adapter serves all four string properties, not only android.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "android")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "forceUpdateEnabled")

  /**
   * Filled on the first object with a missing key; volatile so other threads see the write, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AppVersion>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AppVersion").append(')') }

  override fun fromJson(reader: JsonReader): AppVersion {
    var result: AppVersion? = null
    var mask0 = -1
    var android: String? = null
    var forceUpdateMessage: String? = null
    var huaweiVersion: String? = null
    var ios: String? = null
    var forceUpdateEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          android = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so a present null and a missing key both
          // end up as null.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          forceUpdateMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          huaweiVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          ios = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          forceUpdateEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is -1 with the low five bits cleared, meaning every key appeared, so the direct
    // constructor is enough.
    if (mask0 == 0xffffffe0.toInt()) {
      result = AppVersion(
          android = android,
          forceUpdateMessage = forceUpdateMessage,
          huaweiVersion = huaweiVersion,
          ios = ios,
          forceUpdateEnabled = forceUpdateEnabled
      )
    } else {
      // Example: a body with only android and ios gives mask0 0xfffffff6, and its set bits make
      // this constructor use the null defaults for the other three.
      val localConstructor: Constructor<AppVersion> = this.constructorRef ?:
          AppVersion::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      result = localConstructor.newInstance(
          android,
          forceUpdateMessage,
          huaweiVersion,
          ios,
          forceUpdateEnabled,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AppVersion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written even when null; whether a null pair appears depends on the
    // writer's serializeNulls setting.
    writer.name("android")
    nullableStringAdapter.toJson(writer, value_.android)
    writer.name("force_update_message")
    nullableStringAdapter.toJson(writer, value_.forceUpdateMessage)
    writer.name("huawei_version")
    nullableStringAdapter.toJson(writer, value_.huaweiVersion)
    writer.name("ios")
    nullableStringAdapter.toJson(writer, value_.ios)
    writer.name("force_update_enabled")
    nullableBooleanAdapter.toJson(writer, value_.forceUpdateEnabled)
    writer.endObject()
  }
}
