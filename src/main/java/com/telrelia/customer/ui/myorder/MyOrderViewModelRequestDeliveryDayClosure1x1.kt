/*
 * Suspend callback for the delivery-day request. It passes the network response, typed by
 * DeliveryDayBean and ErrorBean, to the view model's _deliveryDay holder.
 */
package com.telrelia.customer.ui.myorder

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.DeliveryDayBean

class MyOrderViewModelRequestDeliveryDayClosure1x1 constructor(private val viewModel: MyOrderViewModel) :
    suspend (NetworkResponse<ResponseModel<DeliveryDayBean>, ErrorBean>) -> Unit {

    override suspend fun invoke(response: NetworkResponse<ResponseModel<DeliveryDayBean>, ErrorBean>) {
        // Stores the response whole and unchecked, overwriting whatever value the holder had
        // before.
        viewModel._deliveryDay.value = response
    }

}
