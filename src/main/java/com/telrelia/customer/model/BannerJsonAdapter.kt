/*
 * Converts Banner to and from JSON with Moshi using the twelve keys in options. fromJson reads the
 * object key by key, passes each value to a per-type delegate adapter taken from the Moshi
 * instance at construction, and records in a bit mask which keys appeared. That mask decides
 * whether Banner's constructor is called directly or Kotlin's default-arguments constructor is
 * called reflectively, which is looked up once and cached in constructorRef. toJson writes the
 * properties back in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Banner>() {
    /**
     * Each name's index here is its case number in fromJson's when, so reordering or inserting a
     * name means renumbering those branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "image_web",
            "item_id", "name", "type", "product", "sub_category", "category", "brand", "referral",
            "list")

    /**
     * Shared by id, item_id and type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "image")

    /**
     * Used for both product and list, since both keys hold a Product object.
     */
    private val nullableProductAdapter: JsonAdapter<Product?> =
            moshi.adapter<Product?>(Product::class.java, emptySet(), "product")

    private val nullableSubCategoryAdapter: JsonAdapter<SubCategory?> =
            moshi.adapter<SubCategory?>(SubCategory::class.java, emptySet(), "subCategory")

    private val nullableCategoryAdapter: JsonAdapter<Category?> =
            moshi.adapter<Category?>(Category::class.java, emptySet(), "category")

    private val nullableBrandAdapter: JsonAdapter<Brand?> =
            moshi.adapter<Brand?>(Brand::class.java, emptySet(), "brand")

    private val nullableReferralBeanAdapter: JsonAdapter<ReferralBean?> =
            moshi.adapter<ReferralBean?>(ReferralBean::class.java, emptySet(), "referral")

    /**
     * Volatile makes the cached constructor visible across threads. Two threads that race both
     * look up the same constructor, so the later write does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<Banner>? = null

    /**
     * The capacity 28 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Banner").append(')') }

    override fun fromJson(reader: JsonReader): Banner? {
        var id: Int? = null
        var image: String? = null
        var image_web: String? = null
        var item_id: Int? = null
        var name: String? = null
        var type: Int? = null
        var product: Product? = null
        var sub_category: SubCategory? = null
        var category: Category? = null
        var brand: Brand? = null
        var referral: ReferralBean? = null
        var list: Product? = null
        // Starts with all bits set, and each key read clears its own bit, from 1 for id up to 2048
        // for list. A bit still set among the low 12 means that key was absent. An explicit JSON
        // null still clears the bit, and a duplicate key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    image = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    image_web = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    item_id = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }

                5 -> {
                    type = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }

                6 -> {
                    product = this.nullableProductAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }

                7 -> {
                    sub_category = this.nullableSubCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }

                8 -> {
                    category = this.nullableCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }

                9 -> {
                    brand = this.nullableBrandAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }

                10 -> {
                    referral = this.nullableReferralBeanAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }

                11 -> {
                    list = this.nullableProductAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }

                -1 -> {
                    // selectName returns -1 for a name not in options. The name and its whole
                    // value, including any nested object, are skipped, so unknown keys do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 as an Int is -4096, the value left once all 12 low bits are cleared, which
        // means every key was present. For example, JSON with only id and name leaves 0xffffffee,
        // so the else branch runs.
        if (mask0 == 0xfffff000.toInt()) {
            return Banner(
                    id = id,
                    image = image,
                    imageWeb = image_web,
                    itemId = item_id,
                    name = name,
                    type = type,
                    product = product,
                    subCategory = sub_category,
                    category = category,
                    brand = brand,
                    referral = referral,
                    list = list)
        } else {
            var localConstructor: Constructor<Banner>? = this.constructorRef
            if (localConstructor == null) {
                // The twelve property types in declaration order, then a primitive int for the
                // mask and the marker type, form the signature of Kotlin's default-arguments
                // constructor.
                localConstructor = Banner::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, Product::class.java,
                        SubCategory::class.java, Category::class.java, Brand::class.java,
                        ReferralBean::class.java, Product::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask tells that constructor which arguments to replace with their declared
            // defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                image,
                image_web,
                item_id,
                name,
                type,
                product,
                sub_category,
                category,
                brand,
                referral,
                list,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Banner?) {
        // A null Banner is rejected here, so callers that need null must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each property is handed to its delegate adapter unchanged, including null values.
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value.image)
        writer.name("image_web")
        this.nullableStringAdapter.toJson(writer, value.imageWeb)
        writer.name("item_id")
        this.nullableIntAdapter.toJson(writer, value.itemId)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        this.nullableIntAdapter.toJson(writer, value.type)
        writer.name("product")
        this.nullableProductAdapter.toJson(writer, value.product)
        writer.name("sub_category")
        this.nullableSubCategoryAdapter.toJson(writer, value.subCategory)
        writer.name("category")
        this.nullableCategoryAdapter.toJson(writer, value.category)
        writer.name("brand")
        this.nullableBrandAdapter.toJson(writer, value.brand)
        writer.name("referral")
        this.nullableReferralBeanAdapter.toJson(writer, value.referral)
        writer.name("list")
        this.nullableProductAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
