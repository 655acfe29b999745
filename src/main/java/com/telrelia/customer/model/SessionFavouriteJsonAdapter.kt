/*
 * Maps SessionFavourite to and from a JSON object with keys id and product, using Moshi's adapters
 * for Int and Product. fromJson clears one mask bit for each key it sees. With both keys present
 * it calls the constructor directly; with either missing it calls a reflectively found constructor
 * that fills the absent field from SessionFavourite's null default. toJson writes both keys.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SessionFavouriteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionFavourite>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "product")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
      emptySet(), "product")

  @Volatile
  private var constructorRef: Constructor<SessionFavourite>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SessionFavourite").append(')') }

  public override fun fromJson(reader: JsonReader): SessionFavourite {
    var id: Int? = null
    var product: Product? = null
    // -1 has all bits set; reading id clears bit 0 and reading product clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            product = nullableProductAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. An input of {"id":7} leaves mask0 at 0xfffffffd, so
    // bit 1 tells the constructor to default product.
    return if (mask0 == 0xfffffffc.toInt()) {
      SessionFavourite(
        id = id,
        product = product
      )
    } else {
      // Looked up once and kept in the volatile field; its final two parameters are the mask and a
      // marker passed as null.
      val localConstructor: Constructor<SessionFavourite> = this.constructorRef ?:
          SessionFavourite::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Product::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        id,
        product,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SessionFavourite?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("product")
    nullableProductAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
