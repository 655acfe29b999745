/*
 * Suspend callback for the save-fresh-order request. It accepts the network response and then
 * discards it, so no view model state changes.
 */
package com.telrelia.customer.ui.myorder

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel

/**
 * Takes no view model, unlike the other callbacks, because it has nowhere to write the response.
 */
class MyOrderViewModelRequestSaveFreshOrderClosure1x1 constructor() :
    suspend (NetworkResponse<ResponseModel<List<String>>, ErrorBean>) -> Unit {

    // The response is not used.
    override suspend fun invoke(response: NetworkResponse<ResponseModel<List<String>>, ErrorBean>) {
    }

}
