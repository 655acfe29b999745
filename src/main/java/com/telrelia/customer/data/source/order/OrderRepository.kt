/*
 * Declares the order and address operations of the data layer. Each is a suspend function
 * returning a Flow of NetworkResponse, typed by a ResponseModel of the requested data and an
 * ErrorBean error type. Callers pass a request model, await the call and then collect the flow.
 * The five UnknownError handlers in this package have element types matching requestRateOrder,
 * requestReOrder, requestReason, requestUpdateAddress and requestUpdateOrder.
 */
package com.telrelia.customer.data.source.order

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
import kotlinx.coroutines.flow.Flow

interface OrderRepository {
    suspend fun requestCheckOutData(
        data: CheckOutRequestModel,
    ): Flow<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>

    suspend fun requestCreateOrder(
        data: OrderRequest,
    ): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>

    /**
     * Shares GetOrderRequest with requestGetOrderDetails but yields a ListOrderBean rather than
     * one OrderBean.
     */
    suspend fun requestGetOrder(
        data: GetOrderRequest,
    ): Flow<NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>>

    suspend fun requestGetOrderDetails(
        data: GetOrderRequest,
    ): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>

    suspend fun requestCancelOrder(
        data: CancelOrderRequest,
    ): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>

    /**
     * Add, update and delete all take AddAddressRequest and return one Addresse. Only
     * requestGetAddress returns an AddressBean instead.
     */
    suspend fun requestAddAddress(
        data: AddAddressRequest,
    ): Flow<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>

    suspend fun requestUpdateAddress(
        data: AddAddressRequest,
    ): Flow<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>

    suspend fun requestDeleteAddress(
        data: AddAddressRequest,
    ): Flow<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>

    suspend fun requestGetAddress(
        data: AddAddressRequest,
    ): Flow<NetworkResponse<ResponseModel<AddressBean>, ErrorBean>>

    /**
     * Takes a bare Int rather than a request model, as requestReOrder does.
     */
    suspend fun requestDeliveryDays(
        data: Int
    ): Flow<NetworkResponse<ResponseModel<DeliveryDayBean>, ErrorBean>>

    /**
     * This is the only call with no input, and its result is a list of ReasonBean.
     */
    suspend fun requestReason(): Flow<NetworkResponse<ResponseModel<List<ReasonBean>>, ErrorBean>>

    suspend fun requestUpdateOrder(
        data: EditOrderRequest
    ): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>

    suspend fun requestRateOrder(
        data: AddRateRequest
    ): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>

    suspend fun requestReOrder(
        data: Int
    ): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>
}
