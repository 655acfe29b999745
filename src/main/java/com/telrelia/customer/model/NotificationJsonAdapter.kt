/*
 * Converts Notification objects to and from JSON objects through Moshi. The constructor fetches
 * one nested adapter per value type from the Moshi instance, and fromJson and toJson hand each
 * member to those adapters. fromJson matches incoming names against a fixed option table and
 * records in a bit mask which members arrived. It then builds the object directly or through a
 * reflective defaulting constructor, depending on that mask. toJson writes the nine names in the
 * same order as the option table.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Notification>() {
    /**
     * The order here sets the indexes selectName returns, from body at 0 to title at 8; each index
     * matches one branch and one mask bit in fromJson. The JSON name sub_category maps to the
     * subCategory member.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "body",
        "brand",
        "category",
        "image",
        "list",
        "order",
        "product",
        "sub_category",
        "title",
    )

    /**
     * One adapter serves body, image and title, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "body",
    )

    private val nullableBrandAdapter: JsonAdapter<Brand?> = moshi.adapter(
        Brand::class.java,
        emptySet(),
        "brand",
    )

    private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(
        Category::class.java,
        emptySet(),
        "category",
    )

    /**
     * This one adapter reads and writes both the list and the product members.
     */
    private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(
        Product::class.java,
        emptySet(),
        "list",
    )

    private val nullableOrderBeanAdapter: JsonAdapter<OrderBean?> = moshi.adapter(
        OrderBean::class.java,
        emptySet(),
        "order",
    )

    private val nullableSubCategoryAdapter: JsonAdapter<SubCategory?> = moshi.adapter(
        SubCategory::class.java,
        emptySet(),
        "subCategory",
    )

    /**
     * The capacity of 34 equals the length of the returned text: 21 + 12 + 1 characters.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Notification").append(')')
    }

    /**
     * Holds the defaulting constructor after its first reflective lookup, so later partial objects
     * skip getDeclaredConstructor. It is volatile so that a reference stored by one thread is seen
     * by others.
     */
    @Volatile
    private var constructorRef: Constructor<Notification>? = null
    public override fun fromJson(reader: JsonReader): Notification = reader.run {
        var reader_body: String? = null
        var reader_brand: Brand? = null
        var reader_category: Category? = null
        var reader_image: String? = null
        var reader_list: Product? = null
        var reader_order: OrderBean? = null
        var reader_product: Product? = null
        var reader_subCategory: SubCategory? = null
        var reader_title: String? = null
        // Starts with all bits set. Each member read clears its own bit, from bit 0 for body to
        // bit 8 for title, so a low bit still set marks a member missing from the input. A member
        // sent as an explicit null still clears its bit.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            // A repeated name is read again and overwrites the earlier value; its bit is already
            // clear.
            when (selectName(options)) {
                0 -> {
                    reader_body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    reader_brand = nullableBrandAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    reader_category = nullableCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    reader_image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    reader_list = nullableProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    reader_order = nullableOrderBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    reader_product = nullableProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    reader_subCategory = nullableSubCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    reader_title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Names outside the option table come back as -1, and both the name and its
                    // whole value, nested or not, are dropped.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The mask equals this value only when all nine low bits were cleared, meaning every
        // member appeared. For example, input holding only body and title leaves 0xfffffefe, which
        // takes the else branch.
        if (mask0 == 0xfffffe00.toInt()) {
             return@run Notification(
                body = reader_body,
                brand = reader_brand,
                category = reader_category,
                image = reader_image,
                list = reader_list,
                order = reader_order,
                product = reader_product,
                subCategory = reader_subCategory,
                title = reader_title,
            )
        } else {
            // Looks up Kotlin's synthetic constructor, which takes the nine values plus an Int
            // mask and a marker. Set bits in the mask tell it which parameters to replace with
            // their declared defaults.
            val localConstructor: Constructor<Notification> = this@NotificationJsonAdapter.constructorRef ?:
                Notification::class.java.getDeclaredConstructor(String::class.java,
                    Brand::class.java, Category::class.java, String::class.java, Product::class.java,
                    OrderBean::class.java, Product::class.java, SubCategory::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this@NotificationJsonAdapter.constructorRef = it
                }
            // The trailing null fills the marker parameter.
            return@run localConstructor.newInstance(reader_body, reader_brand, reader_category, reader_image,
                reader_list, reader_order, reader_product, reader_subCategory, reader_title, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Notification?): Unit = writer.run {
        // A null top-level value is rejected; wrapping the adapter with nullSafe() writes JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("body")
        // Null members are passed on to the nested adapters too, so the writer's serializeNulls
        // setting decides whether their names appear in the output.
        nullableStringAdapter.toJson(writer, value_.body)
        name("brand")
        nullableBrandAdapter.toJson(writer, value_.brand)
        name("category")
        nullableCategoryAdapter.toJson(writer, value_.category)
        name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        name("list")
        nullableProductAdapter.toJson(writer, value_.list)
        name("order")
        nullableOrderBeanAdapter.toJson(writer, value_.order)
        name("product")
        nullableProductAdapter.toJson(writer, value_.product)
        name("sub_category")
        nullableSubCategoryAdapter.toJson(writer, value_.subCategory)
        name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        endObject()
    }
}
