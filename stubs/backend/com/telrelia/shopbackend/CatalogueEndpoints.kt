// Stand-in for the Telrelia shop's REST backend, which is not part of the product: home, categories,
// products (filters, sort, paging), search, cart, favourites and notify-me, as the caller sees them.
package com.telrelia.shopbackend

import com.google.gson.JsonObject

/** A product list as a home section: `id`, `list_id`, `name`, `title`, `products`. */
private fun Shop.section(list: JsonObject, session: Session) = list.deepCopy().apply {
    add("list_id", list["id"])
    add("products", products(list["products"].asJsonArray.map { it.asInt }, session))
}

fun Shop.home(call: Call): Reply {
    val session = sessionOf(call)
    return Reply(jsonOf(
        "announcement" to catalogue.section("announcement"),
        "banners" to catalogue.section("banners"),
        "categories" to catalogue.categories,
        "sections" to catalogue.lists.values.map { section(it, session) },
    ))
}

/** `home_components` name their items by id; the component type says where they come from. */
fun Shop.newHome(call: Call): Reply {
    val session = sessionOf(call)
    val components = catalogue.objects("home_components").map { component ->
        val ids = component["data"].asJsonArray.map { it.asInt }
        val items = when (component["type"].asInt) {
            1 -> catalogue.objects("stories").filter { it.id in ids }
            2, 9 -> catalogue.objects("banners").filter { it.id in ids }
            3, 4 -> catalogue.categories.filter { it.id in ids }
            else -> ids.mapNotNull { catalogue.lists[it] }.map { section(it, session) }
        }
        jsonOf("id" to component["id"], "type" to component["type"], "data" to items)
    }
    return Reply(jsonOf("announcement" to catalogue.section("announcement"), "components" to components))
}

fun Shop.allCategories(call: Call): Reply = Reply(catalogue.categories)

fun Shop.subCategories(call: Call): Reply {
    val categoryId = call.queryInt("category_id")
    val subCategories = catalogue.subCategories.values.filter { categoryId == null || it["parent_id"].asInt == categoryId }
    if (subCategories.isEmpty()) throw ShopError(422, "No such category: $categoryId")
    return Reply(page(subCategories, call))
}

/** Product ids passing the category, sub-category, list and brand filters (0 or absent: no filter). */
private fun Shop.filtered(call: Call, listParameter: String, brandParameter: String): List<Int> {
    val categoryId = call.queryInt("category_id")
    val subCategoryId = call.queryInt("sub_category_id")
    val listIds = call.queryIds(listParameter)
    val brandIds = call.queryIds(brandParameter)
    val inLists = listIds.flatMap { id -> catalogue.lists[id]?.get("products")?.asJsonArray?.map { it.asInt }.orEmpty() }
    return catalogue.products.filter { (id, product) ->
        (categoryId == null || product["category"].asJsonObject.id == categoryId) &&
            (subCategoryId == null || product["sub_category"].asJsonObject.id == subCategoryId) &&
            (listIds.isEmpty() || id in inLists) &&
            (brandIds.isEmpty() || product["brand"].asJsonObject.id in brandIds)
    }.keys.toList()
}

fun Shop.products(call: Call): Reply {
    val priceFrom = call.query("price_from")?.toDoubleOrNull() ?: 0.0
    val priceTo = call.query("price_to")?.toDoubleOrNull() ?: Double.MAX_VALUE
    val query = call.query("q")
    val ids = filtered(call, "list_ids", "brand_ids").filter { id ->
        catalogue.unitPrice(id) in priceFrom..priceTo && (query == null || catalogue.mentions(catalogue.product(id)["name"], query))
    }
    val name = { id: Int -> catalogue.text(catalogue.product(id)["name"], call.language) }
    val sorted = when (call.query("sort")) {
        null, "default" -> ids
        "price_asc" -> ids.sortedBy(catalogue::unitPrice)
        "price_desc" -> ids.sortedByDescending(catalogue::unitPrice)
        "name_asc" -> ids.sortedBy(name)
        "newest" -> ids.sortedDescending()
        else -> throw ShopError(422, "Unknown sort: ${call.query("sort")}")
    }
    return Reply(page(sorted, call) { products(it, sessionOf(call)) })
}

fun Shop.productFilters(call: Call): Reply {
    val brandIds = filtered(call, "list_id", "brand_id").map { catalogue.product(it)["brand"].asJsonObject.id }.toSet()
    return Reply(jsonOf(
        "brands" to catalogue.brands.filterKeys { it in brandIds }.values.map { jsonOf("id" to it["id"], "name" to it["name"]) },
        "price_ranges" to catalogue.section("price_ranges"),
        "sorts" to catalogue.section("sorts"),
    ))
}

fun Shop.productDetails(call: Call): Reply {
    val product = catalogue.product(call.pathId())
    val session = sessionOf(call)
    val similar = catalogue.products.filter { (id, other) -> id != product.id && other["sub_category"] == product["sub_category"] }.keys
    return Reply(jsonOf(
        "product" to product(product.id, session, call.query("from_search") == "true"),
        "similar_products" to products(similar.take(10), session),
    ))
}

fun Shop.addNotify(call: Call): Reply {
    requireUser(call).session.notify.add(catalogue.product(call.pathId()).id)
    return Reply(null, "We will let you know when it is back in stock")
}

fun Shop.deleteNotify(call: Call): Reply {
    requireUser(call).session.notify.remove(catalogue.product(call.pathId()).id)
    return Reply(null, "You will not be notified about this product")
}

/** Without `q`: the caller's recent searches and the popular products; with `q`: what matches it. */
fun Shop.search(call: Call): Reply {
    val session = sessionOf(call)
    val query = call.query("q")?.trim()
        ?: return Reply(jsonOf(
            "recent_searches" to session.recentSearches,
            "popular_products" to products(catalogue.section("popular_products").asJsonArray.map { it.asInt }, session),
        ))
    session.recentSearches.remove(query)
    session.recentSearches.addFirst(query)
    while (session.recentSearches.size > 10) session.recentSearches.removeLast()
    val ids = catalogue.products.filterValues { catalogue.mentions(it["name"], query) }.keys.toList()
    val matches = ids.map(catalogue::product)
    return Reply(jsonOf(
        "products" to page(ids, call) { products(it, session, fromSearch = true) },
        "categories" to catalogue.categories
            .filter { category -> catalogue.mentions(category["name"], query) || matches.any { it["category"].asJsonObject.id == category.id } }
            .map(catalogue::categorySummary),
        "sub_categories" to catalogue.subCategories.values
            .filter { sub -> catalogue.mentions(sub["name"], query) || matches.any { it["sub_category"].asJsonObject.id == sub.id } },
    ))
}

private fun Shop.sessionCart(line: CartLine, session: Session) =
    jsonOf("id" to line.id, "quantity" to line.quantity, "product" to product(line.productId, session))

/** Sets the cart line of [productId] to [quantity] units (0 removes it), within the stock. */
fun Shop.putInCart(session: Session, productId: Int, quantity: Int): CartLine {
    val stock = catalogue.stock.getValue(catalogue.product(productId).id)
    if (quantity > stock) throw ShopError(422, if (stock == 0) "This product is sold out" else "Only $stock left in stock")
    val line = session.cartLine(productId) ?: CartLine(newId(), productId, 0).also { session.cart[it.id] = it }
    line.quantity = quantity
    if (quantity <= 0) session.cart.remove(line.id)
    return line
}

private fun Session.line(call: Call): CartLine = cart[call.pathId()] ?: throw ShopError(422, "This item is not in your cart")

fun Shop.cart(call: Call): Reply {
    val session = sessionOf(call)
    val subTotal = session.cart.values.sumOf { catalogue.unitPrice(it.productId) * it.quantity }
    return Reply(jsonOf("data" to session.cart.values.map { sessionCart(it, session) }, "sub_total" to money(subTotal)))
}

fun Shop.addToCart(call: Call): Reply {
    val session = sessionOf(call)
    val productId = catalogue.product(call.bodyInt("product_id")).id
    val line = putInCart(session, productId, (session.cartLine(productId)?.quantity ?: 0) + (call.bodyInt("quantity") ?: 1))
    return Reply(sessionCart(line, session), "Added to your cart")
}

fun Shop.updateCart(call: Call): Reply {
    val session = sessionOf(call)
    val line = session.line(call)
    putInCart(session, line.productId, call.bodyInt("quantity") ?: throw ShopError(422, "Missing quantity"))
    return Reply(sessionCart(line, session), "Cart updated")
}

fun Shop.deleteCart(call: Call): Reply {
    val session = sessionOf(call)
    val line = session.line(call)
    session.cart.remove(line.id)
    return Reply(sessionCart(line, session), "Removed from your cart")
}

fun Shop.clearCart(call: Call): Reply {
    sessionOf(call).cart.clear()
    return Reply(null, "Your cart is empty")
}

private fun Shop.sessionFavourite(id: Int, session: Session) =
    jsonOf("id" to id, "product" to product(session.favourites.getValue(id), session))

fun Shop.favourites(call: Call): Reply {
    val session = sessionOf(call)
    return Reply(page(session.favourites.keys.reversed().map { sessionFavourite(it, session) }, call))
}

fun Shop.addFavourite(call: Call): Reply {
    val session = sessionOf(call)
    val productId = catalogue.product(call.bodyInt("product_id")).id
    val id = session.favourites.entries.firstOrNull { it.value == productId }?.key
        ?: newId().also { session.favourites[it] = productId }
    return Reply(sessionFavourite(id, session), "Added to your favourites")
}

fun Shop.deleteFavourite(call: Call): Reply {
    val session = sessionOf(call)
    val id = call.pathId()
    val favourite = if (id in session.favourites) sessionFavourite(id, session) else throw ShopError(422, "This product is not in your favourites")
    session.favourites.remove(id)
    return Reply(favourite, "Removed from your favourites")
}

/** Puts every favourite in stock and not yet in the cart into the cart, one unit each. */
fun Shop.moveFavouritesToCart(call: Call): Reply {
    val session = sessionOf(call)
    val added = session.favourites.values.filter { session.cartLine(it) == null && catalogue.stock.getValue(it) > 0 }
    added.forEach { putInCart(session, it, 1) }
    return Reply(null, "${added.size} products were added to your cart")
}
