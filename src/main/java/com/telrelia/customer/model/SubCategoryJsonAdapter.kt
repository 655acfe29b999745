/*
 * Converts JSON objects with the keys default_name, id, image, name, parent_id and selected to and
 * from SubCategory, using Moshi adapters for strings, nullable ints and booleans. fromJson tracks
 * the keys it reads in a bitmask. If all six appeared, it builds the object with the primary
 * constructor; otherwise it uses a default-arguments constructor found by reflection and cached in
 * constructorRef. toJson writes all six keys in a fixed order and throws for a null SubCategory.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class SubCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategory>() {

    private val options: JsonReader.Options = JsonReader.Options.of("default_name", "id", "image",
            "name", "parent_id", "selected")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "defaultName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * This adapter targets the non-null Boolean, unlike the other adapters here, so selected
     * cannot be null when read or written.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<SubCategory>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubCategory)"

    override fun fromJson(reader: JsonReader): SubCategory {
        // This false is only a placeholder. If selected is absent, its bit stays set and the
        // default-arguments constructor replaces the value with SubCategory's own default.
        var selected = false
        reader.beginObject()
        // Each property read clears its bit; bits still set mark properties left to their defaults
        var mask = -1
        var defaultName: String? = null
        var id: Int? = null
        var image: String? = null
        var name: String? = null
        var parentId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    defaultName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    parentId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // A null for selected ends parsing with an exception that names the property
                    // and the reader's path, so no value is stored.
                    selected = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selected", "selected", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 has the low six bits clear, so every key was read. If only id and name are present,
        // mask is -1 minus 2 minus 8, which is -11. Bits 0, 2, 4 and 5 stay set, and defaultName,
        // image, parentId and selected take their defaults.
        if (mask == -64) {
            return SubCategory(defaultName, id, image, name, parentId, selected)
        }
        // The synthetic default-arguments constructor is only reachable through reflection
        val localConstructor: Constructor<SubCategory> = this.constructorRef
                ?: SubCategory::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The arguments are the six properties, then the mask, then null for the marker parameter
        // declared in the lookup above.
        return localConstructor.newInstance(defaultName, id, image, name, parentId, selected, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SubCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default_name")
        nullableStringAdapter.toJson(writer, value_.defaultName)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("parent_id")
        nullableIntAdapter.toJson(writer, value_.parentId)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
