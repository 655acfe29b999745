/*
 * Reads and writes SessionCart as a JSON object with keys id, product and quantity, handing
 * product to Moshi's Product adapter. fromJson tracks in a three-bit mask which keys appeared and
 * uses the plain constructor only when all three did. Otherwise a cached reflective constructor
 * fills the missing fields from SessionCart's defaults, which are all null. toJson writes the
 * three keys in order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SessionCartJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionCart>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "product", "quantity")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
      emptySet(), "product")

  @Volatile
  private var constructorRef: Constructor<SessionCart>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SessionCart").append(')') }

  public override fun fromJson(reader: JsonReader): SessionCart {
    var id: Int? = null
    var product: Product? = null
    var quantity: Int? = null
    // Bit 0 is id, bit 1 is product and bit 2 is quantity; a key's bit is cleared on read even
    // when its value is JSON null.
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
        2 -> {
            quantity = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits are clear. For an object holding only product, mask0 is
    // 0xfffffffd, so id and quantity fall back to their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      SessionCart(
        id = id,
        product = product,
        quantity = quantity
      )
    } else {
      // Looked up after the first read that misses a key, then cached; its trailing Int and marker
      // parameters receive mask0 and null.
      val localConstructor: Constructor<SessionCart> = this.constructorRef ?:
          SessionCart::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Product::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        id,
        product,
        quantity,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SessionCart?) {
    // A null cart throws here rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("product")
    nullableProductAdapter.toJson(writer, value_.product)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
