/*
 * Converts ConfigBean objects to and from JSON with Moshi. Each property's value goes through an
 * adapter obtained once from the Moshi instance when this adapter is built. fromJson matches
 * incoming keys against a fixed options table, keeps the values in locals and clears one bit of a
 * mask for each key seen. The mask then chooses between the plain constructor and a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes every property back
 * under the same keys, in table order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigBean>() {
  /**
   * The order of keys here fixes the index selectName returns, and so the mask bit each field
   * clears: app_version is index 0 and bit 0, and show_login_at_start is index 13 and bit 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_version", "countries",
      "country", "show_tutorial", "slider_speed", "stories_speed", "greeting_message",
      "welcome_message", "welcome_default_message", "is_referral_enabled", "wallet_balance_forced",
      "email_forced", "force_update_enabled", "show_login_at_start")

  private val nullableAppVersionAdapter: JsonAdapter<AppVersion?> =
      moshi.adapter(AppVersion::class.java, emptySet(), "appVersion")

  private val nullableListOfCountryAdapter: JsonAdapter<List<Country>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Country::class.java), emptySet(),
      "countries")

  private val nullableCountryAdapter: JsonAdapter<Country?> =
      moshi.adapter(Country::class.java, emptySet(), "country")

  /**
   * One nullable Boolean adapter serves all six Boolean properties, and the String and Long
   * adapters below are likewise shared by several fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showTutorial")

  /**
   * Adapter for the primitive long type: slider_speed and stories_speed may be absent from the
   * JSON, but an explicit null aborts the read.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "sliderSpeed")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "greetingMessage")

  /**
   * Holds the defaults constructor, looked up the first time it is needed. It is volatile so other
   * threads see the stored reference; concurrent first lookups just store equivalent constructors.
   */
  @Volatile
  private var constructorRef: Constructor<ConfigBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ConfigBean)"

  override fun fromJson(reader: JsonReader): ConfigBean {
    var appVersion: AppVersion? = null
    var countries: List<Country>? = null
    var country: Country? = null
    var showTutorial: Boolean? = null
    var sliderSpeed: Long = 0L
    var storiesSpeed: Long = 0L
    var greetingMessage: String? = null
    var welcomeMessage: String? = null
    var welcomeDefaultMessage: String? = null
    var isReferralEnabled: Boolean? = null
    var walletBalanceForced: Boolean? = null
    var emailForced: Boolean? = null
    var forceUpdateEnabled: Boolean? = null
    var showLoginAtStart: Boolean? = null
    // All 32 bits start set and each key read clears its bit, so any bit still set among the low
    // 14 marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; its bit is already clear, so the mask does
      // not change.
      when (reader.selectName(options)) {
        0 -> {
          appVersion = nullableAppVersionAdapter.fromJson(reader)
          // A JSON null here still clears the bit, so the property becomes null instead of taking
          // the class default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          countries = nullableListOfCountryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          country = nullableCountryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          showTutorial = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null for this non-null Long throws an error naming both the property and the
          // JSON key, rather than falling back to a default.
          sliderSpeed = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sliderSpeed", "slider_speed", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          storiesSpeed = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("storiesSpeed", "stories_speed", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          greetingMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          welcomeMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          welcomeDefaultMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          isReferralEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          walletBalanceForced = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          emailForced = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          forceUpdateEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          showLoginAtStart = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: the unknown name and its value must each be consumed so the
          // reader stays positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 is -1 with bits 0 to 13 cleared, which means all 14 keys were seen. Example: JSON
    // holding only app_version and countries leaves mask0 at 0xfffffffc, so the else branch runs.
    if (mask0 == 0xffffc000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConfigBean(
        appVersion = appVersion,
        countries = countries,
        country = country,
        showTutorial = showTutorial,
        sliderSpeed = sliderSpeed,
        storiesSpeed = storiesSpeed,
        greetingMessage = greetingMessage,
        welcomeMessage = welcomeMessage,
        welcomeDefaultMessage = welcomeDefaultMessage,
        isReferralEnabled = isReferralEnabled,
        walletBalanceForced = walletBalanceForced,
        emailForced = emailForced,
        forceUpdateEnabled = forceUpdateEnabled,
        showLoginAtStart = showLoginAtStart
      )
    } else {
      // Some fields were absent; the synthetic defaults constructor fills them in from the mask.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list is the 14 properties in declaration order, then the Int mask, then
        // the default-constructor marker type. It must match ConfigBean's constructor exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        localConstructor = ConfigBean::class.java.getDeclaredConstructor(
            AppVersion::class.java, List::class.java, Country::class.java, Boolean::class.javaObjectType,
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // For each set bit the constructor uses the Kotlin default of that parameter and ignores the
      // placeholder local passed (0L or null); the trailing null fills the marker slot.
      return localConstructor.newInstance(
        appVersion,
        countries,
        country,
        showTutorial,
        sliderSpeed,
        storiesSpeed,
        greetingMessage,
        welcomeMessage,
        welcomeDefaultMessage,
        isReferralEnabled,
        walletBalanceForced,
        emailForced,
        forceUpdateEnabled,
        showLoginAtStart,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfigBean?) {
    // Null values are rejected; callers that need nullable output must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nulls included; whether a null name-value pair actually appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("app_version")
    nullableAppVersionAdapter.toJson(writer, value_.appVersion)
    writer.name("countries")
    nullableListOfCountryAdapter.toJson(writer, value_.countries)
    writer.name("country")
    nullableCountryAdapter.toJson(writer, value_.country)
    writer.name("show_tutorial")
    nullableBooleanAdapter.toJson(writer, value_.showTutorial)
    writer.name("slider_speed")
    longAdapter.toJson(writer, value_.sliderSpeed)
    writer.name("stories_speed")
    longAdapter.toJson(writer, value_.storiesSpeed)
    writer.name("greeting_message")
    nullableStringAdapter.toJson(writer, value_.greetingMessage)
    writer.name("welcome_message")
    nullableStringAdapter.toJson(writer, value_.welcomeMessage)
    writer.name("welcome_default_message")
    nullableStringAdapter.toJson(writer, value_.welcomeDefaultMessage)
    writer.name("is_referral_enabled")
    nullableBooleanAdapter.toJson(writer, value_.isReferralEnabled)
    writer.name("wallet_balance_forced")
    nullableBooleanAdapter.toJson(writer, value_.walletBalanceForced)
    writer.name("email_forced")
    nullableBooleanAdapter.toJson(writer, value_.emailForced)
    writer.name("force_update_enabled")
    nullableBooleanAdapter.toJson(writer, value_.forceUpdateEnabled)
    writer.name("show_login_at_start")
    nullableBooleanAdapter.toJson(writer, value_.showLoginAtStart)
    writer.endObject()
  }
}
