/*
 * Converts the Category model to and from JSON objects with Moshi, mapping snake_case keys to the
 * model's properties. fromJson walks the object once and hands each known key to a per-type
 * adapter. It also records in a bitmask which of the five properties were seen, and that mask
 * decides between the plain Category constructor and a reflectively found defaults constructor.
 * toJson writes the same five keys in a fixed order through the same delegate adapters.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    /**
     * Caches the defaults constructor after its first lookup; Volatile makes a value cached on one
     * thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    /**
     * Key order matters: selectName returns the index into this list, so branches 0 to 4 in
     * fromJson must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "default_name",
        "image",
        "name",
        "sub_categories",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One String adapter serves defaultName, image and name alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultName")

    private val nullableListOfSubCategoryAdapter: JsonAdapter<List<SubCategory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubCategory::class.java),
            emptySet(), "subCategories")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }

    override fun fromJson(reader: JsonReader): Category {
        var id: Int? = null
        var defaultName: String? = null
        var image: String? = null
        var name: String? = null
        var subCategories: List<SubCategory>? = null
        // Starts with all 32 bits set, and each key that is read clears one of the low five bits,
        // so a set bit means that property was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so an explicit null is passed through
                    // instead of the property's default.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    defaultName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    subCategories = nullableListOfSubCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has every bit set except the low five, meaning every key was present, so the
        // plain constructor suffices. For an object holding only id and name, the mask is
        // 0xfffffff6: the bits for defaultName, image and subCategories stay set, and the branch
        // below runs.
        return if (mask0 == 0xffffffe0.toInt()) {
            Category(
                id = id,
                defaultName = defaultName,
                image = image,
                name = name,
                subCategories = subCategories,
            )
        } else {
            // The looked-up signature is the five properties, an Int mask and a marker argument;
            // the mask tells it which parameters to replace with their declared defaults, and the
            // marker is passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Category> = this@CategoryJsonAdapter.constructorRef ?:
                Category::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this@CategoryJsonAdapter.constructorRef = it }
            localConstructor.newInstance(
                id,
                defaultName,
                image,
                name,
                subCategories,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        // Rejects a null Category outright, so nullable values must go through a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each of the five names is passed to the writer on every call, whatever the property's
        // value, in the same order as options.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("default_name")
        nullableStringAdapter.toJson(writer, value_.defaultName)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("sub_categories")
        nullableListOfSubCategoryAdapter.toJson(writer, value_.subCategories)
        writer.endObject()
    }
}
