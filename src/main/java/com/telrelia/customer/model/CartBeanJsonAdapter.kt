/*
 * Converts CartBean to and from a JSON object with keys data, sub_total and cashback_message.
 * fromJson reads the list through a List<SessionCart> adapter and both strings through one shared
 * String adapter, all obtained from Moshi. It marks each key it sees in a bit mask, then picks the
 * direct constructor or the cached default-argument one. toJson writes the three keys in the same
 * order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CartBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "sub_total",
      "cashback_message")

  /**
   * Built from a parameterized List type so Moshi resolves an adapter for the SessionCart
   * elements; data that is missing or null stays null.
   */
  private val nullableListOfSessionCartAdapter:
      JsonAdapter<List<SessionCart>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SessionCart::class.java), emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subTotal")

  @Volatile
  private var constructorRef: Constructor<CartBean>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CartBean").append(')') }

  override fun fromJson(reader: JsonReader): CartBean {
    var data: List<SessionCart>? = null
    var subTotal: String? = null
    var cashbackMessage: String? = null
    // Bit 0 is data, bit 1 is sub_total and bit 2 is cashback_message; a key given as JSON null
    // still clears its bit.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfSessionCartAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          subTotal = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          cashbackMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only data and sub_total leaves mask 0xfffffffc; bit 2 is still set, so
    // the else branch lets cashbackMessage default to null.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters were read, invoke the constructor directly
      return CartBean(
        data = data,
        subTotal = subTotal,
        cashbackMessage = cashbackMessage
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<CartBean>? = this.constructorRef
      // Looked up by the three declared parameter types plus the mask int and the marker; the
      // reflective lookup runs once and the result is reused.
      if (localConstructor == null) {
        localConstructor =            CartBean::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          data,
          subTotal,
          cashbackMessage,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CartBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfSessionCartAdapter.toJson(writer, value.data)
    writer.name("sub_total")
    nullableStringAdapter.toJson(writer, value.subTotal)
    writer.name("cashback_message")
    nullableStringAdapter.toJson(writer, value.cashbackMessage)
    writer.endObject()
  }
}
