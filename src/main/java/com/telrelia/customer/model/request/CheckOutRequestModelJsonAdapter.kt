/*
 * Converts CheckOutRequestModel to and from a JSON object with the five keys listed in options.
 * fromJson stores each recognised value in a local and records in mask0 which keys it saw. It then
 * builds the model with the plain constructor or with the defaults constructor. toJson writes the
 * same five names in a fixed order, and the delegate adapters and cached constructor are the only
 * state kept between calls.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckOutRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckOutRequestModel>() {
  /**
   * The position of each name here is the number selectName returns, and the when branches below
   * match on it, so reordering this list means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address_id", "delivery_method",
      "promo", "payment_method_id", "use_wallet_balance")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "address_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "promo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "useWalletBalance")

  public override fun toString(): String = "GeneratedJsonAdapter(CheckOutRequestModel)"

  @Volatile
  private var constructorRef: Constructor<CheckOutRequestModel>? = null

  public override fun fromJson(reader: JsonReader): CheckOutRequestModel {
    var address_id: Int? = null
    var deliveryMethod: Int? = null
    var promo: String? = null
    var paymentMethodId: Int? = null
    var useWalletBalance: Boolean? = null
    // Starts with all 32 bits set; bits 0 to 4 stand for the five keys in options order, and each
    // is cleared once its key is read, even when the value is JSON null, and a repeated key simply
    // overwrites the local.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // address_id
          address_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // delivery_method
          deliveryMethod = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // promo
          promo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // payment_method_id
          paymentMethodId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // use_wallet_balance
          useWalletBalance = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when all five low bits are cleared: {"promo":"X"} alone leaves mask0 at 0xfffffffb
    // and an empty object leaves it at -1, and both take the reflective branch.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CheckOutRequestModel(
          address_id = address_id,
          deliveryMethod = deliveryMethod,
          promo = promo,
          paymentMethodId = paymentMethodId,
          useWalletBalance = useWalletBalance
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckOutRequestModel> =
          this.constructorRef ?: CheckOutRequestModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it}
      // The Int mask tells the defaults constructor which parameters to replace with their
      // declared defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          address_id,
          deliveryMethod,
          promo,
          paymentMethodId,
          useWalletBalance,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckOutRequestModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its property is null; whether the null value appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("address_id")
    nullableIntAdapter.toJson(writer, value_.address_id)
    writer.name("delivery_method")
    nullableIntAdapter.toJson(writer, value_.deliveryMethod)
    writer.name("promo")
    nullableStringAdapter.toJson(writer, value_.promo)
    writer.name("payment_method_id")
    nullableIntAdapter.toJson(writer, value_.paymentMethodId)
    writer.name("use_wallet_balance")
    nullableBooleanAdapter.toJson(writer, value_.useWalletBalance)
    writer.endObject()
  }
}
