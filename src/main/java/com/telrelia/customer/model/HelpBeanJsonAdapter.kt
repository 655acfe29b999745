/*
 * Reads and writes HelpBean as a JSON object with the keys privacy_policy and terms, both through
 * a single nullable String adapter. fromJson records the keys it saw in a bitmask and picks either
 * the plain constructor or a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes both keys in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HelpBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HelpBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("privacy_policy", "terms")

  /**
   * Both properties share this adapter because they have the same type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "privacyPolicy")

  @Volatile
  private var constructorRef: Constructor<HelpBean>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("HelpBean").append(')')
    }

  override fun fromJson(reader: JsonReader): HelpBean {
    var privacyPolicy: String? = null
    var terms: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted and still counts as present, so it clears the bit.
          privacyPolicy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          terms = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either property is missing, as when only terms is present and the mask is 0xfffffffe, the
    // reflective path runs and fills the missing property with its null default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was present, so the primary constructor can be called directly.
      HelpBean(
          privacyPolicy = privacyPolicy,
          terms = terms
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<HelpBean> = this.constructorRef ?:
          HelpBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          privacyPolicy,
          terms,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HelpBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("privacy_policy")
    // Depending on the writer's serializeNulls setting, a null string may be left out of the
    // output.
    nullableStringAdapter.toJson(writer, value_.privacyPolicy)
    writer.name("terms")
    nullableStringAdapter.toJson(writer, value_.terms)
    writer.endObject()
  }
}
