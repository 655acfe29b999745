/*
 * Runs one step of the shop screen's home-response handling as a coroutine body. It passes the
 * loading flag to the fragment's loader and then asks its navigation view to handle notifications.
 */
package com.telrelia.customer.ui.shop

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.HomeBean
import kotlinx.coroutines.CoroutineScope

internal class ShopFragmentOnHomeResponseClosure5x1(
    val shop: ShopFragment,
    private val response: NetworkResponse<ResponseModel<HomeBean>, ErrorBean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The response must be a NetworkResponse.Loading, or the cast throws ClassCastException.
        shop.loader((response as NetworkResponse.Loading).boolean)
        shop.navigationViewWithFragment.handleNotification()
    }
}
