/*
 * Holds the brand, price range and sort options offered for filtering. Each list is null when its
 * JSON key is absent.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterBean(@Json(name = "brands") val brands: List<BrandSort>? = null,

                      @Json(name = "price_ranges") val priceRanges: List<PriceRange>? = null,

                      @Json(name = "sorts") val sorts: List<Sort>? = null)
