/*
 * Converts DeliveryDayBean to and from JSON with Moshi, delegating the delivery_days list to a
 * List<DeliveryDay> adapter. fromJson tracks in a bit mask whether that key appeared, which
 * decides the constructor it calls; toJson always writes the key.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "RestrictedApiAndroidX")
class DeliveryDayBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryDayBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_days")

    private val nullableListOfDeliveryDayAdapter: JsonAdapter<List<DeliveryDay>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryDay::class.java), emptySet(),
            "deliveryDays")

    /**
     * Filled on the first read that lacks delivery_days; volatile so other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryDayBean>? = null

    /**
     * 37 is the exact text length: 21 for the prefix, 15 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("DeliveryDayBean").append(')')
        }

    override fun fromJson(reader: JsonReader): DeliveryDayBean? {
        var deliveryDays: List<DeliveryDay>? = null
        // Bit 0 is cleared when delivery_days is read, even when its value is null; a repeated key
        // overwrites the earlier list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                deliveryDays = nullableListOfDeliveryDayAdapter.fromJson(reader)
                mask0 = mask0 and 0x1.inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so the key was present and no default is needed.
        return if (mask0 == 0xfffffffe.toInt()) {
            DeliveryDayBean(
                deliveryDays = deliveryDays
            )
        } else {
          // Otherwise Kotlin's default-argument constructor applies: mask -1 keeps bit 0 set, so
          // deliveryDays takes its declared default, null.
          val localConstructor: Constructor<DeliveryDayBean> = this.constructorRef ?:
              DeliveryDayBean::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          localConstructor.newInstance(
              deliveryDays,
              mask0,
              null
          )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryDayBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_days")
        nullableListOfDeliveryDayAdapter.toJson(writer, value_.deliveryDays)
        writer.endObject()
    }
}
