/*
 * Models one listing entry that is decoded from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. Nested objects are written as Java-serialized values
 * and strings as parcel strings. Each nullable Int or List is preceded by a 0/1 presence flag.
 * createFromParcel must read values in exactly the order writeToParcel writes them, so any new
 * field has to be added to both methods at the same position.
 */
package com.telrelia.customer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The generated adapter keeps the null defaults for keys that are absent from the JSON, so any
 * field may be null after parsing.
 */
@JsonClass(generateAdapter = true)
data class ComponentList(
    @Json(name = "brand")
    val brand: Brand? = null,

    @Json(name = "category")
    val category: Category? = null,

    @Json(name = "default_name")
    val defaultName: String? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "image")
    val image: String? = null,

    @Json(name = "list")
    val list: Product? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "product")
    val product: Product? = null,

    @Json(name = "referral")
    val referral: ReferralBean? = null,

    @Json(name = "sub_category")
    val subCategory: SubCategory? = null,

    @Json(name = "list_id")
    val listId: Int? = null,

    @Json(name = "products")
    val products: List<Product>? = null,

    @Json(name = "sub_categories")
    val subCategories: List<SubCategory>? = null,

    @Json(name = "small_image")
    val smallImage: String? = null,

    @Json(name = "big_image")
    val bigImage: String? = null,

    @Json(name = "logo")
    val logo: String? = null,

    @Json(name = "action_text")
    val actionText: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "promo")
    val promo: String? = null,

    @Json(name = "type")
    val type: Int? = null
): Serializable, Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(brand)
        out.writeSerializable(category)
        out.writeString(defaultName)
        // Presence flag: for id = 42 this writes 1 and then 42, while null writes only 0, so the
        // reader consumes one int instead of two.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(image)
        out.writeSerializable(list)
        out.writeString(name)
        out.writeSerializable(product)
        out.writeSerializable(referral)
        out.writeSerializable(subCategory)
        if (listId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(listId)
        }

        // Lists are written as a flag, then the size, then each element. Two products give 1, 2,
        // p1, p2. An empty list writes 1, 0 and reads back as an empty list, not as null.
        if (products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(products.size)
            products.forEach {
                out.writeSerializable(it)
            }
        }

        if (subCategories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subCategories.size)
            subCategories.forEach {
                out.writeSerializable(it)
            }
        }
        // Strings need no flag because writeString and readString carry null themselves.
        out.writeString(smallImage)
        out.writeString(bigImage)
        out.writeString(logo)
        out.writeString(actionText)
        out.writeString(title)
        out.writeString(promo)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<ComponentList> {
        override fun createFromParcel(parcel: Parcel): ComponentList {
            // The cast is to a nullable type, so a null brand written by writeSerializable reads
            // back as null instead of throwing.
            val brand = parcel.readSerializable() as Brand?
            val category = parcel.readSerializable() as Category?

            val defaultName = parcel.readString()

            // The first readInt is the presence flag. The value is read only when the flag is
            // nonzero, which mirrors the writer.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()

            val image = parcel.readString()

            val list = parcel.readSerializable() as Product?
            val name = parcel.readString()

            val product = parcel.readSerializable() as Product?
            val referral = parcel.readSerializable() as ReferralBean?

            val subCategory = parcel.readSerializable() as SubCategory?

            val listId = if (parcel.readInt() == 0) null else parcel.readInt() // Int?
            val products = if (parcel.readInt() == 0) null else ArrayList<Product>().apply {
                // The range is built once, so the size int is read a single time before the loop
                // runs.
                for (i in 0 until parcel.readInt()) {
                    // The cast is non-null because the declared element types are non-null.
                    add(parcel.readSerializable() as Product)
                }
            }

            val subCategories = if (parcel.readInt() == 0) null else ArrayList<SubCategory>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(parcel.readSerializable() as SubCategory)
                }
            }

            val smallImage = parcel.readString()

            val bigImage = parcel.readString()
            val logo = parcel.readString()
            val actionText = parcel.readString()
            val title = parcel.readString()
            val promo = parcel.readString()

            val type = if (parcel.readInt() == 0) null else parcel.readInt() // Int?

            // Arguments are positional, so they must follow the constructor's parameter order.
            return ComponentList(brand, category, defaultName, id, image,
                list, name, product, referral, subCategory, listId,
                products, subCategories, smallImage, bigImage, logo, actionText, title, promo, type
            )
        }

        /**
         * The Parcelable framework requires newArray to allocate a typed array and fills it later;
         * every slot starts as null.
         */
        override fun newArray(size: Int): Array<ComponentList?> {
            return arrayOfNulls(size)
        }
    }

}
