/*
 * Converts NotificationSettingBean objects to and from JSON objects through Moshi, using one
 * nullable Boolean adapter for all three flags. fromJson tracks in a bit mask which names arrived.
 * It builds the bean directly when all three are present; otherwise it uses the reflective
 * defaulting constructor, so missing flags take their declared null default. toJson writes the
 * three names in option-table order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationSettingBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationSettingBean>() {
    /**
     * Indexes 0 to 2 here match the branches in fromJson and bits 0 to 2 of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email_notifications",
        "notify_general",
        "sms_notifications",
    )

    /**
     * javaObjectType selects the boxed Boolean, so a JSON null can be read and written; the
     * primitive type cannot hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "emailNotifications",
    )

    /**
     * The capacity of 45 equals the length of the returned text: 21 + 23 + 1 characters.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NotificationSettingBean").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<NotificationSettingBean>? = null
    public override fun fromJson(reader: JsonReader): NotificationSettingBean = reader.run {
        var reader_emailNotifications: Boolean? = null
        var reader_notifyGeneral: Boolean? = null
        var reader_smsNotifications: Boolean? = null
        // All bits are set at the start. Reading email_notifications clears bit 0, notify_general
        // clears bit 1 and sms_notifications clears bit 2, even when the value is null.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    reader_emailNotifications = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    reader_notifyGeneral = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    reader_smsNotifications = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // 0xfffffff8 means bits 0 to 2 are all clear. With only notify_general present the mask is
        // 0xfffffffd, so the defaulting constructor runs and the other two flags stay null.
        if (mask0 == 0xfffffff8.toInt()) {
             return@run NotificationSettingBean(
                emailNotifications = reader_emailNotifications,
                notifyGeneral = reader_notifyGeneral,
                smsNotifications = reader_smsNotifications,
            )
        } else {
            // The parameters are the three boxed Booleans, the Int mask and Kotlin's
            // default-constructor marker; the lookup result is kept in constructorRef for later
            // calls.
            val localConstructor: Constructor<NotificationSettingBean> =
                this@NotificationSettingBeanJsonAdapter.constructorRef ?:
                NotificationSettingBean::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this@NotificationSettingBeanJsonAdapter.constructorRef = it
                }
            // The final null fills the marker argument.
            return@run localConstructor.newInstance(reader_emailNotifications, reader_notifyGeneral,
                reader_smsNotifications, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationSettingBean?): Unit = writer.run {
        // A null bean is rejected; nullSafe() is the wrapper that writes JSON null for it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("email_notifications")
        // Null flags are still handed to the Boolean adapter, so the writer's serializeNulls
        // setting decides whether their names are emitted.
        nullableBooleanAdapter.toJson(writer, value_.emailNotifications)
        name("notify_general")
        nullableBooleanAdapter.toJson(writer, value_.notifyGeneral)
        name("sms_notifications")
        nullableBooleanAdapter.toJson(writer, value_.smsNotifications)
        endObject()
    }
}
