/*
 * Converts Logs to and from a JSON object keyed date, id, amount and notes, using nullable String
 * and Int adapters obtained from the given Moshi. fromJson records in a bit mask which keys
 * appeared. It calls the plain constructor when all four did, and otherwise a reflected
 * constructor that takes the mask; that constructor is looked up once and cached. toJson writes
 * all four keys in a fixed order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class LogsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Logs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "id", "amount", "notes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "date")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Logs>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Logs)"

    override fun fromJson(reader: JsonReader): Logs {
        var date: String? = null
        var id: Int? = null
        var amount: String? = null
        var notes: String? = null
        // Starts with every bit set, and reading a key clears its bit (date 1, id 2, amount 4,
        // notes 8). The bit is cleared even when the value is JSON null, so an explicit null
        // overrides a default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Keys not in options make selectName return -1, and both the name and its
                    // value are skipped, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only when all four low bits are cleared. With just date and id present the
        // mask is 0xfffffffc, so the reflected path runs instead.
        if (mask == 0xfffffff0.toInt()) {
            return Logs(date, id, amount, notes)
        } else {
            val localConstructor = constructorRef
                ?: Logs::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Bits still set make Kotlin's default-arguments constructor use the declared defaults
            // for those parameters; the trailing null fills the marker slot.
            return localConstructor.newInstance(date, id, amount, notes, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Logs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)

        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)

        writer.endObject()
    }
}
