/*
 * Converts NotificationSettingRequest to and from a JSON object, sharing one nullable Boolean
 * adapter for all three values. fromJson records in a bitmask which keys appeared. It then calls
 * the constructor directly, or the reflective Kotlin defaults constructor cached in constructorRef
 * when any key was missing. toJson writes all three keys in a fixed order.
 */
package com.telrelia.customer.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(names = ["unused"])
public class NotificationSettingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationSettingRequest>() {
    /**
     * The index order here fixes what selectName returns: 0 is email_notifications, 1 is
     * notify_general and 2 is sms_notifications, matching mask bits 1, 2 and 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email_notifications", "notify_general",
            "sms_notifications")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "emailNotifications")

    @Volatile
    private var constructorRef: Constructor<NotificationSettingRequest>? = null

    public override fun fromJson(reader: JsonReader): NotificationSettingRequest? {
        var emailNotifications: Boolean? = null
        var notifyGeneral: Boolean? = null
        var smsNotifications: Boolean? = null
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // marks a field whose default must be used. A key present with JSON null still clears its
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    emailNotifications = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    notifyGeneral = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    smsNotifications = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the low three bits are all cleared, that is, every key appeared. If
        // only notify_general arrived, mask0 is -1 and ~2 = 0xfffffffd, and the else branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return NotificationSettingRequest(
                    emailNotifications = emailNotifications,
                    notifyGeneral = notifyGeneral,
                    smsNotifications = smsNotifications
            )
        } else {
            // Some fields were absent: let the synthetic defaults constructor fill them in.
            val localConstructor: Constructor<NotificationSettingRequest> = this.constructorRef ?:
                    NotificationSettingRequest::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which fields to fill with their declared
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    emailNotifications,
                    notifyGeneral,
                    smsNotifications,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationSettingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_notifications")
        nullableBooleanAdapter.toJson(writer, value_.emailNotifications)
        writer.name("notify_general")
        nullableBooleanAdapter.toJson(writer, value_.notifyGeneral)
        writer.name("sms_notifications")
        nullableBooleanAdapter.toJson(writer, value_.smsNotifications)
        writer.endObject()
    }

    /**
     * 48 is exactly the length of GeneratedJsonAdapter(NotificationSettingRequest), so the builder
     * need not grow.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("NotificationSettingRequest").append(')')
        }
}
