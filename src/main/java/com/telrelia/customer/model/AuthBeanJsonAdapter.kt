/*
 * Converts AuthBean to and from JSON objects with Moshi. fromJson reads keys in any order and
 * matches each one against options to pick a typed delegate adapter. It records in a bitmask which
 * of the twelve properties appeared, then builds the bean, passing the mask so that absent
 * properties take their declared defaults. toJson writes all twelve keys in a fixed order through
 * the same delegates.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class AuthBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthBean>() {
  /**
   * The index of each name here is what selectName returns, and it must match both the when branch
   * and the bit position used in fromJson. Reordering this list without updating both breaks the
   * mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "birthdate",
      "formatted_id", "registration_date", "formatted_phone", "email", "name", "phone", "token",
      "wallet_balance", "gender", "is_new_user")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter serves all eight string properties; the last argument only names a property
   * for Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "birthdate")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "walletBalance")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "gender")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewUser")

  @Volatile
  private var constructorRef: Constructor<AuthBean>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("AuthBean").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthBean {
    reader.beginObject()
    var id: Long? = null
    var birthdate: String? = null
    var formattedId: String? = null
    var registrationDate: String? = null
    var formattedPhone: String? = null
    var email: String? = null
    var name: String? = null
    var phone: String? = null
    var token: String? = null
    var walletBalance: Double? = null
    var gender: Int? = null
    var isNewUser: Boolean? = null
    // Starts with all bits set, and bit i is cleared when the key at options index i is read. For
    // example, reading only id and token clears bits 0 and 8. A repeated key overwrites the value
    // and clears the same bit again, and an explicit JSON null still counts as present.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          birthdate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          formattedId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          registrationDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          formattedPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          walletBalance = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          gender = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          isNewUser = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When only the twelve low bits are cleared, every key appeared, so no default is needed and
    // the primary constructor is called directly.
    if (mask0 == 0xfffff000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return AuthBean(
        id = id,
        birthdate = birthdate,
        formattedId = formattedId,
        registrationDate = registrationDate,
        formattedPhone = formattedPhone,
        email = email,
        name = name,
        phone = phone,
        token = token,
        walletBalance = walletBalance,
        gender = gender,
        isNewUser = isNewUser
      )
    }
    // Looks up the constructor Kotlin provides for default arguments: the twelve property types,
    // then an Int mask and a marker parameter.
    val localConstructor: Constructor<AuthBean> = constructorRef ?:
        AuthBean::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
        Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Set bits in mask0 tell the constructor which arguments to replace with their declared
    // defaults, which are all null here. Missing keys therefore end up null just as explicit nulls
    // do, and null fills the marker slot.
    return localConstructor.newInstance(id, birthdate, formattedId, registrationDate, formattedPhone,
        email, name, phone, token, walletBalance, gender, isNewUser, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AuthBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in a fixed order whatever its value. A null property goes through its
    // delegate, which writes a JSON null that the writer keeps or drops according to its
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("birthdate")
    nullableStringAdapter.toJson(writer, value_.birthdate)
    writer.name("formatted_id")
    nullableStringAdapter.toJson(writer, value_.formattedId)
    writer.name("registration_date")
    nullableStringAdapter.toJson(writer, value_.registrationDate)
    writer.name("formatted_phone")
    nullableStringAdapter.toJson(writer, value_.formattedPhone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("wallet_balance")
    nullableDoubleAdapter.toJson(writer, value_.walletBalance)
    writer.name("gender")
    nullableIntAdapter.toJson(writer, value_.gender)
    writer.name("is_new_user")
    nullableBooleanAdapter.toJson(writer, value_.isNewUser)
    writer.endObject()
  }
}
