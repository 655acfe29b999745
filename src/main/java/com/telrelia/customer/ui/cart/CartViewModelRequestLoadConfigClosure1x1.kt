/*
 * Stores a config network response directly on the owning CartViewModel when invoked; its
 * ResponseModel type allows a null ConfigBean.
 */
package com.telrelia.customer.ui.cart

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ConfigBean

internal class CartViewModelRequestLoadConfigClosure1x1(private val model: CartViewModel) :
    suspend (NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) -> Unit {

    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) {
        // The response is stored unwrapped, and a later call replaces it.
        model._loadConfig.value = response
    }
}
