/*
 * Declares the suspending contract for remote order and address calls, each returning a
 * NetworkResponse that carries either a ResponseModel payload or an ErrorBean.
 * DefaultOrderDataSource implements it by forwarding to a WebService, so callers can depend on
 * this interface and swap the implementation. Each method is one request with no required call
 * order.
 */
package com.telrelia.customer.data.source.order.remote

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AddressBean
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.DeliveryDayBean
import com.telrelia.customer.model.ListOrderBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.ReasonBean
import com.telrelia.customer.model.request.AddAddressRequest
import com.telrelia.customer.model.request.AddRateRequest
import com.telrelia.customer.model.request.CancelOrderRequest
import com.telrelia.customer.model.request.CheckOutRequestModel
import com.telrelia.customer.model.request.EditOrderRequest
import com.telrelia.customer.model.request.GetOrderRequest
import com.telrelia.customer.model.request.OrderRequest

/**
 * One request type is shared by several methods: GetOrderRequest serves both list and detail, and
 * AddAddressRequest serves add, list, update and delete.
 */
interface OrderDataSource {
    suspend fun requestCheckOutData(data: CheckOutRequestModel): NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>
    suspend fun requestAddAddress(data: AddAddressRequest): NetworkResponse<ResponseModel<Addresse>, ErrorBean>
    suspend fun requestCreateOrder(data: OrderRequest): NetworkResponse<ResponseModel<OrderBean>, ErrorBean>
    /**
     * Returns a ListOrderBean for one page, unlike requestGetOrderDetails, which returns a single
     * OrderBean.
     */
    suspend fun requestGetOrder(data: GetOrderRequest): NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>
    suspend fun requestReason():NetworkResponse<ResponseModel<List<ReasonBean>>, ErrorBean>
    /**
     * Takes the same GetOrderRequest as requestGetOrder, but in the shown implementation only its
     * id is used.
     */
    suspend fun requestGetOrderDetails(data: GetOrderRequest):
            NetworkResponse<ResponseModel<OrderBean>, ErrorBean>
    suspend fun requestRateOrder(data: AddRateRequest):
            NetworkResponse<ResponseModel<OrderBean>, ErrorBean>
    suspend fun requestUpdateOrder(data: EditOrderRequest):
            NetworkResponse<ResponseModel<OrderBean>, ErrorBean>
    suspend fun requestDeliveryDays(id: Int):
            NetworkResponse<ResponseModel<DeliveryDayBean>, ErrorBean>
    suspend fun requestCancelOrder(data: CancelOrderRequest):
            NetworkResponse<ResponseModel<OrderBean>, ErrorBean>
    /**
     * Returns an AddressBean for a page, while add, update and delete return a single Addresse.
     */
    suspend fun requestGetAddress(data: AddAddressRequest):
            NetworkResponse<ResponseModel<AddressBean>, ErrorBean>
    suspend fun requestUpdateAddress(data: AddAddressRequest):
            NetworkResponse<ResponseModel<Addresse>, ErrorBean>
    suspend fun requestDeleteAddress(data: AddAddressRequest):
            NetworkResponse<ResponseModel<Addresse>, ErrorBean>
    /**
     * The parameter is named id here but data in DefaultOrderDataSource, so a call that passes it
     * by name through this interface must use id.
     */
    suspend fun requestReOrder(id: Int): NetworkResponse<ResponseModel<OrderBean>, ErrorBean>
}
