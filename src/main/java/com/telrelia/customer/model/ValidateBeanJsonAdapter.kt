/*
 * Converts ValidateBean to and from a JSON object with the keys addresses, area and
 * is_location_covered, and hands each value to an adapter that the supplied Moshi provides for its
 * type. fromJson clears one mask bit for each key it recognizes and skips unknown keys along with
 * their values. It uses the plain constructor only when all three keys appeared. Otherwise it goes
 * through a cached reflective constructor so that the missing fields get their null defaults.
 * toJson writes the fields in the same order the options declare.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateBean>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("addresses", "area", "is_location_covered")

    /**
     * The type is built with Types, so Moshi resolves an adapter for a list of Addresse rather
     * than a raw list.
     */
    private val nullableListOfAddresseAdapter: JsonAdapter<List<Addresse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Addresse::class.java),
            emptySet(), "addresses")

    private val nullableAreaAdapter: JsonAdapter<Area?> =
        moshi.adapter(Area::class.java, emptySet(), "area")

    /**
     * The boxed Boolean class is used so that a JSON null can be held as a null value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_location_covered")

    @Volatile
    private var constructorRef: Constructor<ValidateBean>? = null

    override fun toString(): String {
        return StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("ValidateBean").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): ValidateBean {
        var localConstructor: Constructor<ValidateBean>? = constructorRef
        var addresses: List<Addresse>? = null
        var area: Area? = null
        var is_location_covered: Boolean? = null
        // A cleared bit marks a field that was read; still-set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of the options list, and -1 means the key is not in that
            // list.
            when (reader.selectName(options)) {
            0 -> {
                addresses = nullableListOfAddresseAdapter.fromJson(reader)
                mask0 = mask0 and 1.inv()
            }
            1 -> {
                area = nullableAreaAdapter.fromJson(reader)
                mask0 = mask0 and 2.inv()
            }
            2 -> {
                is_location_covered = nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and 4.inv()
            }
            -1 -> {
                // Both the name and its value must be skipped, so that the reader lands on the
                // next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        // For example, a body that contains only area clears bit 1 and leaves 0xfffffffd, so
        // addresses and is_location_covered take their defaults through the else branch.
        return if (mask0 == 0xfffffff8.toInt()) {
            ValidateBean(
                addresses,
                area,
                is_location_covered
            )
        } else {
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types match the Kotlin defaults constructor: the three values in
                // declaration order, then the int mask, then a marker passed as null.
                localConstructor = ValidateBean::class.java.getDeclaredConstructor(
                    java.util.List::class.java, Area::class.java, java.lang.Boolean::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }

            localConstructor.newInstance(
                addresses,
                area,
                is_location_covered,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each field is named in the same order as the options list used when reading.
        writer.beginObject()
        writer.name("addresses")
        nullableListOfAddresseAdapter.toJson(writer, value_.addresses)
        writer.name("area")
        nullableAreaAdapter.toJson(writer, value_.area)
        writer.name("is_location_covered")
        nullableBooleanAdapter.toJson(writer, value_.is_location_covered)
        writer.endObject()
    }
}
