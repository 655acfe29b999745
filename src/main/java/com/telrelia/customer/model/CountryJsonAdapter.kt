/*
 * Reads and writes Country objects as JSON through Moshi, with one nullable String adapter shared
 * by the seven text fields and a Boolean adapter for selected. fromJson collects values by option
 * index and records seen keys in a bit mask. When all eight keys appear it calls the Country
 * constructor directly; otherwise it passes the mask to a defaults constructor found by reflection
 * and cached in constructorRef. toJson emits all eight keys in options order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Country>() {
  /**
   * A key's index in this list is both the selectName result and its mask bit: phone_hint is 0 and
   * selected is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone_hint", "code", "currency",
      "currency_iso", "flag", "name", "tenant_id", "selected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneHint")

  /**
   * Kotlin maps Boolean::class.java to the primitive boolean type, matching the non-null selected
   * property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "selected")

  @Volatile
  private var constructorRef: Constructor<Country>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Country)"

  override fun fromJson(reader: JsonReader): Country {
    var phoneHint: String? = null
    var code: String? = null
    var currency: String? = null
    var currencyIso: String? = null
    var flag: String? = null
    var name: String? = null
    var tenantId: String? = null
    var selected: Boolean = false
    // Starts with all bits set; bits 0 to 7 are cleared as keys arrive, so any bit still set marks
    // an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phoneHint = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          currencyIso = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          flag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          tenantId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // An explicit null for selected throws instead of using the false default; an absent key
          // leaves its bit set, so the constructor supplies false.
          selected = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("selected", "selected", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits are cleared. Example: JSON holding only a name key
    // clears only bit 5, leaving 0xffffffdf, so the defaults path runs and the other seven
    // properties take their declared null or false.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Country(
        phoneHint = phoneHint,
        code = code,
        currency = currency,
        currencyIso = currencyIso,
        flag = flag,
        name = name,
        tenantId = tenantId,
        selected = selected
      )
    } else {
      // Some fields were absent; the synthetic defaults constructor fills them in from the mask.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Seven String parameters, the primitive boolean, then the Int mask and the marker type
        // must mirror Country's defaults constructor; a mismatch makes getDeclaredConstructor
        // throw NoSuchMethodException.
        localConstructor = Country::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // Placeholders passed for absent fields are ignored wherever the mask bit is set; the final
      // null fills the marker argument.
      return localConstructor.newInstance(
        phoneHint,
        code,
        currency,
        currencyIso,
        flag,
        name,
        tenantId,
        selected,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Country?) {
    // Null input is refused; use the nullSafe wrapper to write a nullable Country.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in options order; null strings are emitted or dropped according
    // to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("phone_hint")
    nullableStringAdapter.toJson(writer, value_.phoneHint)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("currency_iso")
    nullableStringAdapter.toJson(writer, value_.currencyIso)
    writer.name("flag")
    nullableStringAdapter.toJson(writer, value_.flag)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("tenant_id")
    nullableStringAdapter.toJson(writer, value_.tenantId)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
