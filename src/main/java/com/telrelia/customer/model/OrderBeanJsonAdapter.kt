/*
 * Converts OrderBean to and from a JSON object with 22 snake_case keys, handing each value to a
 * per-type adapter obtained from the Moshi instance at construction. Reading walks the object
 * once, matches keys through the `options` table and records in a 22-bit mask which keys appeared.
 * Writing emits every key in the same fixed order. When every key appears, the public constructor
 * is called directly; otherwise a cached reflective constructor receives the mask, so OrderBean's
 * declared defaults fill the missing properties. The key order in `options`, the `when` branch
 * numbers and the bit cleared in each branch must stay aligned.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [OrderBean].
 */
public class OrderBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderBean>() {
    /**
     * The position in this list is what selectName returns: "address" is 0 and "position" is 21. A
     * key's index is also the mask bit its branch clears, so reordering entries means renumbering
     * the branches and their bit constants too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "schedule_date",
            "date", "id", "unique_id", "in_progress", "can_cancel", "can_be_rated",
            "can_be_reordered", "can_be_edited", "shipment_statuses", "status", "invoice_items",
            "available_payment_methods", "payment_method", "order_items", "total", "notes", "promo",
            "rate", "pay_url", "position")

    private val addresseAdapter: JsonAdapter<Addresse?> = moshi.adapter(Addresse::class.java,
            emptySet(), "address")

    /**
     * One String adapter is shared by all seven String properties; the name passed here is only
     * the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "scheduledDate")

    /**
     * javaObjectType requests the boxed Integer adapter, matching the nullable Int? properties;
     * this one adapter serves both id and position.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "inProgress")

    /**
     * The list type is built at runtime as java.util.List<ShipmentStatuse>, because a plain class
     * literal carries no generic element type.
     */
    private val shipmentStatusesAdapter: JsonAdapter<List<ShipmentStatuse>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ShipmentStatuse::class.java), emptySet(), "shipmentStatuses")

    private val statusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java, emptySet(),
            "status")

    private val invoiceItemsAdapter: JsonAdapter<List<Invoice>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Invoice::class.java),
            emptySet(), "invoiceItems")

    private val availablePaymentMethodsAdapter: JsonAdapter<List<PaymentMethods>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            PaymentMethods::class.java), emptySet(), "availablePaymentMethods")

    private val paymentMethodAdapter: JsonAdapter<PaymentMethods?> =
            moshi.adapter(PaymentMethods::class.java, emptySet(), "paymentMethod")

    private val orderItemsAdapter: JsonAdapter<List<CartItem>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, CartItem::class.java),
            emptySet(), "orderItems")

    private val rateAdapter: JsonAdapter<Rate?> = moshi.adapter(Rate::class.java, emptySet(),
            "rate")

    @Volatile
    private var constructorRef: Constructor<OrderBean>? = null

    /**
     * Capacity 31 is exactly the length of the fixed text "GeneratedJsonAdapter(OrderBean)".
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("OrderBean").append(')')
        }

    /**
     * Reads one JSON object into an OrderBean. Every property is nullable, so a missing key never
     * fails here; errors come only from the reader or from the delegate adapters.
     */
    override fun fromJson(reader: JsonReader): OrderBean {
        // Each local stays null until its key is read. For an absent key the null is still passed
        // to the constructor but is ignored there, because its mask bit is still set.
        var address: Addresse? = null
        var scheduledDate: String? = null
        var date: String? = null
        var id: Int? = null
        var uniqueId: String? = null
        var inProgress: Boolean? = null
        var canCancel: Boolean? = null
        var canBeRated: Boolean? = null
        var canBeReordered: Boolean? = null
        var canBeEdited: Boolean? = null
        var shipmentStatuses: List<ShipmentStatuse>? = null
        var status: Status? = null
        var invoiceItems: List<Invoice>? = null
        var availablePaymentMethods: List<PaymentMethods>? = null
        var paymentMethod: PaymentMethods? = null
        var orderItems: List<CartItem>? = null
        var total: String? = null
        var notes: String? = null
        var promo: String? = null
        var rate: Rate? = null
        var payUrl: String? = null
        var position: Int? = null
        // Starts with all 32 bits set. Each recognised key clears its own bit, so a bit still set
        // after the loop marks a property that was absent and needs its default.
        var mask0 = -1
        // Throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // is unchanged.
            when (reader.selectName(options)) {
                0 -> {
                    address = addresseAdapter.fromJson(reader)
                    // Clears bit 0. A present key clears its bit whatever value the adapter
                    // returns, including null, so an explicit JSON null replaces the declared
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    scheduledDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    date = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = intAdapter.fromJson(reader)
                    // Clears bit 3, matching the position of "id" in options.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    uniqueId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    inProgress = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    canCancel = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    canBeRated = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    canBeReordered = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    canBeEdited = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    shipmentStatuses = shipmentStatusesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    invoiceItems = invoiceItemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    availablePaymentMethods = availablePaymentMethodsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    paymentMethod = paymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    orderItems = orderItemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    total = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    notes = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    promo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    rate = rateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    payUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    position = intAdapter.fromJson(reader)
                    // Clears bit 21, the last of the 22 property bits.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its whole value, however deeply nested, are consumed, so the
                    // next hasNext call sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 22 properties were present, so no defaults are needed.
        if (mask0 == 0xffc00000.toInt()) {
            return OrderBean(
                address = address,
                scheduledDate = scheduledDate,
                date = date,
                id = id,
                uniqueId = uniqueId,
                inProgress = inProgress,
                canCancel = canCancel,
                canBeRated = canBeRated,
                canBeReordered = canBeReordered,
                canBeEdited = canBeEdited,
                shipmentStatuses = shipmentStatuses,
                status = status,
                invoiceItems = invoiceItems,
                availablePaymentMethods = availablePaymentMethods,
                paymentMethod = paymentMethod,
                orderItems = orderItems,
                total = total,
                notes = notes,
                promo = promo,
                rate = rate,
                payUrl = payUrl,
                position = position
            )
        } else {
            // Example: JSON holding only "address" and "id" clears bits 0 and 3, leaving mask0 =
            // 0xfffffff6, so all twenty other properties take OrderBean's defaults.
            var localConstructorRef: Constructor<OrderBean>? = this.constructorRef
            if (localConstructorRef == null) {
                // Looks up Kotlin's synthetic defaults constructor: the 22 property types in
                // declaration order, then an int mask and the marker class. The listed types must
                // match OrderBean's primary constructor exactly, or the lookup throws
                // NoSuchMethodException.
                localConstructorRef = OrderBean::class.java.getDeclaredConstructor(Addresse::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, MutableList::class.java, Status::class.java, MutableList::class.java, MutableList::class.java, PaymentMethods::class.java, MutableList::class.java, String::class.java, String::class.java, String::class.java, Rate::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            // mask0 tells the constructor which arguments to drop in favour of defaults; the
            // trailing null fills the marker parameter.
            return localConstructorRef.newInstance(address, scheduledDate, date, id, uniqueId,
                    inProgress, canCancel, canBeRated, canBeReordered, canBeEdited, shipmentStatuses,
                    status, invoiceItems, availablePaymentMethods, paymentMethod, orderItems, total,
                    notes, promo, rate, payUrl, position, mask0, null)
        }
    }

    /**
     * Writes the 22 keys in the same order as `options`, using the same per-type adapters as
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: OrderBean?) {
        // A null OrderBean throws instead of being written as JSON null; writing null is left to a
        // nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addresseAdapter.toJson(writer, value_.address)
        writer.name("schedule_date")
        stringAdapter.toJson(writer, value_.scheduledDate)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("unique_id")
        stringAdapter.toJson(writer, value_.uniqueId)
        writer.name("in_progress")
        booleanAdapter.toJson(writer, value_.inProgress)
        writer.name("can_cancel")
        booleanAdapter.toJson(writer, value_.canCancel)
        writer.name("can_be_rated")
        booleanAdapter.toJson(writer, value_.canBeRated)
        writer.name("can_be_reordered")
        booleanAdapter.toJson(writer, value_.canBeReordered)
        writer.name("can_be_edited")
        booleanAdapter.toJson(writer, value_.canBeEdited)
        writer.name("shipment_statuses")
        shipmentStatusesAdapter.toJson(writer, value_.shipmentStatuses)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("invoice_items")
        invoiceItemsAdapter.toJson(writer, value_.invoiceItems)
        writer.name("available_payment_methods")
        availablePaymentMethodsAdapter.toJson(writer, value_.availablePaymentMethods)
        writer.name("payment_method")
        paymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("order_items")
        orderItemsAdapter.toJson(writer, value_.orderItems)
        writer.name("total")
        stringAdapter.toJson(writer, value_.total)
        writer.name("notes")
        stringAdapter.toJson(writer, value_.notes)
        writer.name("promo")
        stringAdapter.toJson(writer, value_.promo)
        writer.name("rate")
        rateAdapter.toJson(writer, value_.rate)
        writer.name("pay_url")
        stringAdapter.toJson(writer, value_.payUrl)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        // Closes the object opened by beginObject; the two calls must stay paired, or the writer
        // reports a nesting error.
        writer.endObject()
    }
}
