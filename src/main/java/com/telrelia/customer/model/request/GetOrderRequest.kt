/*
 * Pairs an optional page number with an optional id, each null unless given.
 */
package com.telrelia.customer.model.request

data class GetOrderRequest(
    val page: Int? = null,
    val id: Int? = null,
)
