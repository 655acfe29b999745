/*
 * Converts between a paginated JSON object and LogsBean in both directions. fromJson matches each
 * key against a fixed name table, passes the value to a shared child adapter for its type and
 * clears one bit in mask0 for every property it sees. If all twelve were seen it calls the primary
 * constructor; otherwise it reflects the defaults constructor once, caches it and lets the mask
 * choose the defaults. toJson writes the same twelve keys in table order.
 */
package com.telrelia.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LogsBean>() {
   /**
    * The position of each name is the index selectName returns, so this order must match the when
    * branches in fromJson and the bit each branch clears.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data",
      "first_page_url", "from", "last_page", "last_page_url", "next_page_url", "path",
      "per_page", "prev_page_url", "to", "total")

  /**
   * One instance serves all six Int? properties; the field name passed only labels this lookup.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentPage")

  private val nullableListOfLogsAdapter: JsonAdapter<List<Logs>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Logs::class.java), emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstPageUrl")

  /**
   * The page-link fields are read as untyped values, so a string, number, object or null in the
   * payload all decode.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
      emptySet(), "nextPageUrl")

  /**
   * Filled on the first partial object; volatile so other threads see the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LogsBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LogsBean)"

  override fun fromJson(reader: JsonReader): LogsBean? {
    var currentPage: Int? = null
    var data: List<Logs>? = null
    var firstPageUrl: String? = null
    var from: Int? = null
    var lastPage: Int? = null
    var lastPageUrl: String? = null
    var nextPageUrl: Any? = null
    var path: String? = null
    var perPage: Int? = null
    var prevPageUrl: Any? = null
    var to: Int? = null
    var total: Int? = null
    // Bit i stands for options index i. Starting at -1 sets all of them, and reading a key clears
    // its bit, even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unlisted key yields -1; a repeated key runs its branch again, so the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          currentPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          data = nullableListOfLogsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          firstPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          from = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          lastPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          lastPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          nextPageUrl = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          path = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          perPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          prevPageUrl = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          to = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is consumed too, nested objects included, so the reader lands on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All twelve properties were present, so the defaults constructor is not needed.
    if (mask0 == 0xfffff000.toInt()) {
      return LogsBean(
        currentPage = currentPage,
        data = data,
        firstPageUrl = firstPageUrl,
        from = from,
        lastPage = lastPage,
        lastPageUrl = lastPageUrl,
        nextPageUrl = nextPageUrl,
        path = path,
        perPage = perPage,
        prevPageUrl = prevPageUrl,
        to = to,
        total = total
      )
    }
    // Parameter types mirror the twelve properties, followed by an Int for the mask and the marker
    // type that selects the synthetic defaults constructor; concurrent first calls may each
    // reflect it and store equal results.
    val localConstructor: Constructor<LogsBean> = this.constructorRef ?:
        LogsBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
        String::class.java, Any::class.java, String::class.java, Int::class.javaObjectType,
        Any::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For each set bit in mask0 the constructor ignores the argument in that slot and uses the
    // declared default, null for every property here, so the result equals the direct call.
    return localConstructor.newInstance(
      currentPage,
      data,
      firstPageUrl,
      from,
      lastPage,
      lastPageUrl,
      nextPageUrl,
      path,
      perPage,
      prevPageUrl,
      to,
      total,
      mask0,
      null
    )
  }

  /**
   * Every property is written, in options order, and null values go to the child adapters rather
   * than being dropped here.
   */
  override fun toJson(writer: JsonWriter, value_: LogsBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("data")
    nullableListOfLogsAdapter.toJson(writer, value_.data)
    writer.name("first_page_url")
    nullableStringAdapter.toJson(writer, value_.firstPageUrl)
    writer.name("from")
    nullableIntAdapter.toJson(writer, value_.from)
    writer.name("last_page")
    nullableIntAdapter.toJson(writer, value_.lastPage)
    writer.name("last_page_url")
    nullableStringAdapter.toJson(writer, value_.lastPageUrl)
    writer.name("next_page_url")
    nullableAnyAdapter.toJson(writer, value_.nextPageUrl)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("per_page")
    nullableIntAdapter.toJson(writer, value_.perPage)
    writer.name("prev_page_url")
    nullableAnyAdapter.toJson(writer, value_.prevPageUrl)
    writer.name("to")
    nullableIntAdapter.toJson(writer, value_.to)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
