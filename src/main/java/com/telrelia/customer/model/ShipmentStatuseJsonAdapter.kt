/*
 * Reads and writes ShipmentStatuse as a JSON object with ten snake_case keys, using one shared
 * adapter each for nullable strings, ints and booleans. fromJson records which keys appeared in a
 * bitmask. It then calls the normal constructor when all keys appeared, or otherwise a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes every key in a fixed
 * order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class ShipmentStatuseJsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentStatuse>() {
  /**
   * Key order here fixes the indices selectName returns, and the when branches and mask bits 0x1
   * through 0x200 follow them; moving a key means renumbering all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "id", "order_id",
          "unique_id", "is_complete", "is_current_status", "name", "hint", "image", "time")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "date")

  /**
   * Asking for the boxed Integer type gets Moshi's null-tolerant adapter, so a JSON null reads as
   * null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
          emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
          moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isComplete")

  @Volatile
  private var constructorRef: Constructor<ShipmentStatuse>? = null

  override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ShipmentStatuse").append(')') }

  override fun fromJson(reader: JsonReader): ShipmentStatuse {
    var date: String? = null
    var id: Int? = null
    var orderId: Int? = null
    var uniqueId: String? = null
    var isComplete: Boolean? = null
    var isCurrentStatus: Boolean? = null
    var name: String? = null
    var hint: String? = null
    var image: String? = null
    var time: String? = null
    // Starts with every bit set; each recognized key clears its own bit, so any of the low ten
    // bits still set marks a key absent from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; its bit is already clear, so the mask does
        // not change.
        0 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          orderId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          uniqueId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          isComplete = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          isCurrentStatus = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          hint = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          time = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFC00 is every bit set except the low ten, so this holds only when all ten keys
    // appeared, even if some held null.
    if (mask == 0xFFFFFC00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShipmentStatuse(
          date = date,
          id = id,
          orderId = orderId,
          uniqueId = uniqueId,
          isComplete = isComplete,
          isCurrentStatus = isCurrentStatus,
          name = name,
          hint = hint,
          image = image,
          time = time
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructorRef = this.constructorRef ?: ShipmentStatuse::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the constructor; threads racing here may each do the lookup, and whichever write
        // lands last is kept.
        this.constructorRef = it }
    // Set mask bits make the defaults constructor substitute declared defaults for those
    // arguments, and the trailing null fills its marker parameter. Example: {"date":"x","id":3}
    // leaves mask 0xFFFFFFFC, so orderId through time get their defaults, all null.
    return localConstructorRef.newInstance(
        date,
        id,
        orderId,
        uniqueId,
        isComplete,
        isCurrentStatus,
        name,
        hint,
        image,
        time,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShipmentStatuse?) {
    // A null value throws NullPointerException with this message; wrapping the adapter with
    // nullSafe() writes JSON null instead.
    Objects.requireNonNull<ShipmentStatuse>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.").let {
      writer.beginObject()
      writer.name("date")
      // A null field is either written as null or dropped along with its name, depending on the
      // writer's serializeNulls setting.
      nullableStringAdapter.toJson(writer, it.date)
      writer.name("id")
      nullableIntAdapter.toJson(writer, it.id)
      writer.name("order_id")
      nullableIntAdapter.toJson(writer, it.orderId)
      writer.name("unique_id")
      nullableStringAdapter.toJson(writer, it.uniqueId)
      writer.name("is_complete")
      nullableBooleanAdapter.toJson(writer, it.isComplete)
      writer.name("is_current_status")
      nullableBooleanAdapter.toJson(writer, it.isCurrentStatus)
      writer.name("name")
      nullableStringAdapter.toJson(writer, it.name)
      writer.name("hint")
      nullableStringAdapter.toJson(writer, it.hint)
      writer.name("image")
      nullableStringAdapter.toJson(writer, it.image)
      writer.name("time")
      nullableStringAdapter.toJson(writer, it.time)
      writer.endObject()
    }
  }
}
