/*
 * Reads and writes HomeBean objects with Moshi by matching the JSON keys announcement, banners,
 * categories and sections to four properties. Each value is handed to a nullable adapter for a
 * string or for a list of Banner, Category or Section. fromJson tracks which keys it saw in a bit
 * mask. If it saw all four it calls the plain constructor; otherwise it calls the constructor that
 * fills in defaults, which it looks up by reflection once and then reuses.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HomeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HomeBean>() {

    /**
     * selectName returns the position of a key in this list, so indexes 0 to 3 must stay in step
     * with the branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "announcement", "banners", "categories", "sections"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "announcement")
    private val nullableListOfBannerAdapter =
            moshi.adapter<List<Banner>?>(Types.newParameterizedType(List::class.java,
            Banner::class.java), emptySet(), "banners")
    private val nullableListOfCategoryAdapter =
            moshi.adapter<List<Category>?>(Types.newParameterizedType(List::class.java,
            Category::class.java), emptySet(), "categories")
    private val nullableListOfSectionAdapter =
            moshi.adapter<List<Section>?>(Types.newParameterizedType(List::class.java,
            Section::class.java), emptySet(), "sections")

    @Volatile
    private var constructorRef: Constructor<HomeBean>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("HomeBean").append(')') }

    override fun fromJson(reader: JsonReader): HomeBean {
        var announcement: String? = null
        var banners: List<Banner>? = null
        var categories: List<Category>? = null
        var sections: List<Section>? = null
        // Every bit starts set; reading option n clears bit n, so a bit still set means that key
        // never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    announcement = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the null replaces any
                    // default; a repeated key overwrites the earlier value.
                    mask0 = mask0 and 0x000001.inv()
                }
                1 -> {
                    banners = nullableListOfBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }
                2 -> {
                    categories = nullableListOfCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }
                3 -> {
                    sections = nullableListOfSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is skipped, nested or not, so extra keys never fail the
                    // parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, which means all four keys were present.
        if (mask0 == -16) {
            return HomeBean(
                announcement,
                banners,
                categories,
                sections
            )
        } else {
            // For example, with only announcement and sections present, mask0 = -1 & ~1 & ~8 =
            // -10; bits 1 and 2 stay set, so banners and categories take their declared defaults
            // through this four-value, int-mask, marker constructor.
            val localConstructor = constructorRef
                    ?: HomeBean::class.java.getDeclaredConstructor(String::class.java,
                     List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                announcement,
                banners,
                categories,
                sections,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four names are written every time; whether a null value appears depends on the
        // writer's serializeNulls setting.
        writer.name("announcement")
        nullableStringAdapter.toJson(writer, value_.announcement)
        writer.name("banners")
        nullableListOfBannerAdapter.toJson(writer, value_.banners)
        writer.name("categories")
        nullableListOfCategoryAdapter.toJson(writer, value_.categories)
        writer.name("sections")
        nullableListOfSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
