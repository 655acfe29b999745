/*
 * Reads and writes LoginRequestModel as a flat JSON object of seven keys, six strings through one
 * shared String adapter and gender through an Int adapter. fromJson loops over the object, maps
 * each known key to its position in options, stores the value and clears that position's bit in
 * mask, skipping any other key. When every key was present it calls the primary constructor;
 * otherwise it looks up, caches and invokes the constructor that fills defaults for bits left set.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class LoginRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequestModel>() {

    /**
     * Position n here corresponds to mask bit 1 shl n, so phone is bit 1 and birthdate bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "name", "email", "gender", "code", "country", "birthdate")

    /**
     * Serves phone, name, email, code, country and birthdate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java,
            emptySet(), "phone")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType,
            emptySet(), "gender")

    @Volatile
    private var constructorRef: Constructor<LoginRequestModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoginRequestModel)"

    override fun fromJson(reader: JsonReader): LoginRequestModel {
        reader.beginObject()
        // Each property read clears its bit; bits still set mark properties left to their defaults
        var mask = -1
        var phone: String? = null
        var name: String? = null
        var email: String? = null
        var gender: Int? = null
        var code: String? = null
        var country: String? = null
        var birthdate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // From here the bits are written in hex: 0x10, 0x20 and 0x40 are positions 4,
                    // 5 and 6.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    birthdate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 has the low seven bits clear, one per key. A body with only phone and code gives -1
        // & ~1 & ~0x10 = -18, so the other five properties come from their defaults.
        if (mask == -128) {
            return LoginRequestModel(phone, name, email, gender, code, country, birthdate)
        }
        // The synthetic default-arguments constructor is only reachable through reflection
        val localConstructor: Constructor<LoginRequestModel> = this.constructorRef
                ?: LoginRequestModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The argument order must match the getDeclaredConstructor signature: seven properties,
        // the Int mask, then null for the marker.
        return localConstructor.newInstance(phone, name, email, gender, code, country, birthdate, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LoginRequestModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("gender")
        // Properties are written in declaration order; null values are emitted or dropped
        // according to the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("birthdate")
        nullableStringAdapter.toJson(writer, value_.birthdate)
        writer.endObject()
    }
}
