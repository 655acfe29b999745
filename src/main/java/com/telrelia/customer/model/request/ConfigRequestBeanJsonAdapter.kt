/*
 * Converts ConfigRequestBean to and from a JSON object whose only key is notification_id. Bit 0 of
 * mask0 records whether that key was read. The defaults constructor, cached in constructorRef, is
 * used only when the key was missing.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigRequestBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigRequestBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notification_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notificationId")

  public override fun toString(): String = "GeneratedJsonAdapter(ConfigRequestBean)"

  @Volatile
  private var constructorRef: Constructor<ConfigRequestBean>? = null

  public override fun fromJson(reader: JsonReader): ConfigRequestBean {
    var notificationId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // notification_id
          notificationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key and its whole value are skipped, so extra fields never fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffe only after notification_id was read, including as JSON null; for {} mask0
    // stays -1 and is passed to the defaults constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConfigRequestBean(
          notificationId = notificationId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConfigRequestBean> =
          this.constructorRef ?:
          ConfigRequestBean::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it}
      return localConstructor.newInstance(
          notificationId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigRequestBean?) {
    // A null model throws here instead of producing JSON null; wrapping the adapter with
    // nullSafe() handles nulls before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notification_id")
    // A null notificationId is written as null or left out, depending on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.notificationId)
    writer.endObject()
  }
}
