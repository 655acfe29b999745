/*
 * Reads and writes GenderBean as a JSON object with the keys should_show_gender_dialog and
 * gender_dialog_presented, using Moshi's primitive boolean and int adapters. fromJson rejects an
 * explicit JSON null for either key because both properties are non-null. It records the keys it
 * saw in a bitmask to choose between the plain constructor and a cached defaults constructor found
 * by reflection. toJson writes both keys in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderBean>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("should_show_gender_dialog", "gender_dialog_presented")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "shouldShowGenderDialog")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "genderDialogPresented")

  @Volatile
  private var constructorRef: Constructor<GenderBean>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GenderBean").append(')')
    }

  override fun fromJson(reader: JsonReader): GenderBean {
    // These starting values reach the defaults constructor only when their key was missing, and
    // then the set mask bit makes it use the declared default instead.
    var shouldShowGenderDialog: Boolean? = false
    var genderDialogPresented: Int? = 0
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here with a JsonDataException that names both the property and
          // the JSON key; it does not fall back to the default.
          shouldShowGenderDialog = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shouldShowGenderDialog", "should_show_gender_dialog", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          genderDialogPresented = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("genderDialogPresented", "gender_dialog_presented", reader)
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
    // 0xfffffffc means bits 1 and 2 are both cleared. If a key is missing, as when only
    // should_show_gender_dialog is present and the mask is 0xfffffffe, the reflective path runs.
    return if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was present, so the primary constructor can be called directly.
      GenderBean(
          shouldShowGenderDialog = shouldShowGenderDialog!!,
          genderDialogPresented = genderDialogPresented!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<GenderBean> = this.constructorRef ?:
          GenderBean::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The arguments follow the constructor's parameters: both values, then mask0, then null for
      // the marker parameter.
      localConstructor.newInstance(
          shouldShowGenderDialog,
          genderDialogPresented,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GenderBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("should_show_gender_dialog")
    booleanAdapter.toJson(writer, value_.shouldShowGenderDialog)
    writer.name("gender_dialog_presented")
    intAdapter.toJson(writer, value_.genderDialogPresented)
    writer.endObject()
  }
}
