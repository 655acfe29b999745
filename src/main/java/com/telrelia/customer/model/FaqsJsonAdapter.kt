/*
 * Reads and writes a Faqs value as a JSON object with the keys answer, id, question and open,
 * handing each value to an adapter taken from the Moshi instance. fromJson records in a bit mask
 * which keys it met. If all four were present, it calls the primary constructor; otherwise it
 * calls the synthetic constructor that fills each missing key from its declared default. That
 * constructor is found by reflection once and then reused.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FaqsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Faqs>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer", "id", "question",
        "open")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "answer")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "open")

    /**
     * Looked up only on the first read that lacks a key; volatile, so a value stored by one thread
     * is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<Faqs>? = null

    /**
     * 26 is the exact length of "GeneratedJsonAdapter(Faqs)": 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Faqs").append(')') }

    override fun fromJson(reader: JsonReader): Faqs {
        var answer: String? = null
        var id: Int? = null
        var question: String? = null
        var open: Boolean? = false
        reader.beginObject()
        // Starts with every bit set. Each key read clears its own bit (answer 0x1, id 0x2,
        // question 0x4, open 0x8), and a repeated key only overwrites the value.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    answer = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000001.inv()
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }
                2 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }
                3 -> {
                    // An explicit JSON null for open throws, whereas a missing open key leaves bit
                    // 0x8 set so the default applies.
                    open = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("open_",
                            "open", reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // This holds only when all four low bits were cleared. For example, input with only answer
        // and id yields 0xfffffffc, so the else branch passes that mask and question and open take
        // their defaults.
        if (mask1 == 0xfffffff0.toInt()) {
            return Faqs(
                answer = answer,
                id = id,
                question = question,
                open = open!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructorRef: Constructor<Faqs>? = constructorRef
            if (localConstructorRef == null) {
                // The extra int parameter carries the mask, and the last parameter is the marker
                // type, for which null is passed below.
                localConstructorRef = Faqs::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(
                answer,
                id,
                question,
                open,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Faqs?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value_.answer)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("question")
        nullableStringAdapter.toJson(writer, value_.question)

        writer.name("open")
        booleanAdapter.toJson(writer, value_.open)

        writer.endObject()
    }
}
