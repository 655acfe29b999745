// Stand-in for the Telrelia shop's REST backend, which is not part of the product: the catalogue,
// read from a JSON data file whose objects carry the app's own keys (names as {"en","ar","fr"}).
package com.telrelia.shopbackend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File

class Catalogue(private val root: JsonObject) {
    private val languages = root["languages"].asJsonArray.map { it.asString }.toSet()

    val categories: List<JsonObject> = objects("categories")
    val subCategories: Map<Int, JsonObject> = categories.flatMap { category ->
        category["sub_categories"].asJsonArray.map { it.asJsonObject.apply { add("parent_id", category["id"]) } }
    }.associateBy { it.id }
    val brands: Map<Int, JsonObject> = objects("brands").associateBy { it.id }

    /** Products without per-user fields; `stock` is the server's own count, shown as `in_stock`. */
    val products: Map<Int, JsonObject> = objects("products").associateBy { it.id }
    val stock: MutableMap<Int, Int> = products.mapValuesTo(HashMap()) { (_, product) -> product.remove("stock").asInt }

    /** Product lists (home sections, `list_ids` filter): each with `products` as product ids. */
    val lists: Map<Int, JsonObject> = objects("lists").associateBy { it.id }

    init {
        addDefaultNames(root)
        val shareUrl = root["product_share_url"].asString
        for ((id, product) in products) {
            product.addProperty("formatted_id", "P-$id")
            product.addProperty("share_link", shareUrl + id)
            product.addProperty("active", true)
        }
        resolveReferences(root)
    }

    fun section(name: String): JsonElement = root[name].deepCopy()
    fun objects(name: String): List<JsonObject> = root[name].asJsonArray.map { it.asJsonObject }
    fun number(name: String): Double = root[name].asDouble

    /** The price a customer pays for one unit. */
    fun unitPrice(productId: Int): Double = products.getValue(productId).let { (it["discount_price"] ?: it["price"]).asDouble }

    fun product(id: Int?): JsonObject = products[id] ?: throw ShopError(422, "No such product: $id")

    /** A category as embedded in products and search results: without its sub-categories. */
    fun categorySummary(category: JsonObject): JsonObject = category.deepCopy().apply { remove("sub_categories") }

    /** The covered area holding the point, from the data file's `covered_areas` boxes, or null. */
    fun areaAt(latitude: Double, longitude: Double): JsonObject? = objects("covered_areas").firstOrNull {
        latitude in it["south"].asDouble..it["north"].asDouble && longitude in it["west"].asDouble..it["east"].asDouble
    }?.get("area")?.asJsonObject

    /** Does any of the texts of [element] (every language) contain [query]? */
    fun mentions(element: JsonElement?, query: String): Boolean = when {
        element == null || element.isJsonNull -> false
        element.isJsonObject -> element.asJsonObject.entrySet().any { mentions(it.value, query) }
        else -> element.asString.contains(query, ignoreCase = true)
    }

    /** Replaces every {"en","ar","fr"} text in [element] with the text in [language] (English when missing). */
    fun localize(element: JsonElement, language: String): JsonElement = when {
        element.isJsonArray -> JsonArray().apply { element.asJsonArray.forEach { add(localize(it, language)) } }
        isText(element) -> element.asJsonObject.let { it[language] ?: it["en"] }
        element.isJsonObject -> JsonObject().apply {
            element.asJsonObject.entrySet().forEach { (key, value) -> add(key, localize(value, language)) }
        }
        else -> element
    }

    fun text(element: JsonElement, language: String): String = localize(element, language).asString

    private fun isText(element: JsonElement) = element.isJsonObject && element.asJsonObject.let { text ->
        text.size() > 0 && text.keySet().all { it in languages }
    }

    private fun addDefaultNames(element: JsonElement) {
        if (element.isJsonArray) element.asJsonArray.forEach(::addDefaultNames)
        if (!element.isJsonObject || isText(element)) return
        val item = element.asJsonObject
        val name = item["name"]
        if (name != null && isText(name) && !item.has("default_name")) item.add("default_name", name.asJsonObject["en"])
        item.entrySet().forEach { addDefaultNames(it.value) }
    }

    /** `{"id": n}` under `category`, `sub_category`, `brand`, `product` or `list` becomes the full object. */
    private fun resolveReferences(element: JsonElement) {
        if (element.isJsonArray) element.asJsonArray.forEach(::resolveReferences)
        if (!element.isJsonObject) return
        val item = element.asJsonObject
        for ((key, value) in item.entrySet().toList()) {
            val reference = value.takeIf { it.isJsonObject && it.asJsonObject.keySet() == setOf("id") }?.asJsonObject?.id
            val target = when (key) {
                "category" -> categories.firstOrNull { it.id == reference }?.let(::categorySummary)
                "sub_category" -> subCategories[reference]
                "brand" -> brands[reference]
                "product" -> products[reference]
                "list" -> lists[reference]?.let { list -> JsonObject().apply { add("id", list["id"]); add("name", list["name"]) } }
                else -> null
            }
            if (target != null) item.add(key, target) else resolveReferences(value)
        }
    }

    companion object {
        fun load(file: File): Catalogue = Catalogue(JsonParser.parseString(file.readText()).asJsonObject)
    }
}

val JsonObject.id: Int get() = this["id"].asInt

fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((key, value) in pairs) when (value) {
        null -> Unit
        is JsonElement -> add(key, value)
        is Number -> add(key, JsonPrimitive(value))
        is Boolean -> add(key, JsonPrimitive(value))
        else -> add(key, ShopBackend.gson.toJsonTree(value))
    }
}
