/*
 * Reads and writes ReferralBean as a JSON object with seven keys. The six string values go through
 * one shared nullable String adapter, and max_referrals goes through a nullable Int adapter.
 * fromJson collects values into locals and into a bit mask of the keys it saw. It then builds the
 * bean directly when all seven keys appeared, and otherwise uses a cached reflected constructor
 * that fills in the defaults. toJson writes every key in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReferralBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferralBean>() {
  /**
   * selectName returns indexes that follow this list, from code at 0 to share_text at 6, and the
   * when branches below rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "description", "image",
      "max_referrals", "quote", "title", "share_text")

  /**
   * All six string properties share this adapter; the name passed here is only the first property
   * that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxReferrals")

  @Volatile
  private var constructorRef: Constructor<ReferralBean>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ReferralBean").append(')') }

  override fun fromJson(reader: JsonReader): ReferralBean {
    var code: String? = null
    var description: String? = null
    var image: String? = null
    var maxReferrals: Int? = null
    var quote: String? = null
    var title: String? = null
    var shareText: String? = null
    // Bit i stays set until the key at index i in options is read, and a bit left set tells the
    // defaults constructor to use that parameter's default. Unknown keys are skipped and leave the
    // mask unchanged, while a repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          maxReferrals = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          quote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        6 -> {
          shareText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffbf).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the seven low bits gives 0xffffff80. For example, input without "image" and "title"
    // keeps bits 2 and 5 set, so mask0 becomes 0xffffffa4 and the reflected constructor is used.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReferralBean(
        code = code,
        description = description,
        image = image,
        maxReferrals = maxReferrals,
        quote = quote,
        title = title,
        shareText = shareText
      )
    } else {
      // The parameter types must match the bean's synthetic defaults constructor: the seven
      // properties in declaration order, then an Int mask and the marker type. The first lookup is
      // stored in constructorRef so later reads reuse it.
      val localConstructor: Constructor<ReferralBean> = this.constructorRef ?: ReferralBean::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
        code,
        description,
        image,
        maxReferrals,
        quote,
        title,
        shareText,
        mask0,
        null
      )
    }
  }

  /**
   * A null bean throws instead of being written as JSON null, while a null property is passed on
   * to its adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ReferralBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("max_referrals")
    nullableIntAdapter.toJson(writer, value_.maxReferrals)
    writer.name("quote")
    nullableStringAdapter.toJson(writer, value_.quote)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("share_text")
    nullableStringAdapter.toJson(writer, value_.shareText)
    writer.endObject()
  }
}
