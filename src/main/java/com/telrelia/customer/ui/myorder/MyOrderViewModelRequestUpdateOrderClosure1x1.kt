/*
 * Suspending callback tied to one view model; each update-order response it receives replaces that
 * model's _updateOrder value.
 */
package com.telrelia.customer.ui.myorder

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.OrderBean

internal class MyOrderViewModelRequestUpdateOrderClosure1x1(
  private val model: MyOrderViewModel,
) : suspend (NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) -> Unit {
  override suspend fun invoke(response: NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) {
    // This overwrites rather than accumulates, so only the latest response is kept.
    model._updateOrder.value = response
  }
}
