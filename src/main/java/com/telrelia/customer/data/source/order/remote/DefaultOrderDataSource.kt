/*
 * Forwards each order and address operation to the WebService, reducing the request object to the
 * fields that endpoint takes and returning its NetworkResponse unchanged. The class holds no state
 * besides the WebService, does no retrying or mapping, and no call depends on another having run
 * first.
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
import com.telrelia.customer.network.webService.WebService

/**
 * The injected WebService is the only collaborator, so any change in how an endpoint is called
 * happens in the single method that forwards to it.
 */
class DefaultOrderDataSource(private val webService: WebService):
    OrderDataSource {
    override suspend fun requestCheckOutData(data: CheckOutRequestModel): NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean> {
        return webService.requestCheckOutData(data)
    }

    override suspend fun requestAddAddress(data: AddAddressRequest): NetworkResponse<ResponseModel<Addresse>, ErrorBean> {
        return webService.requestAddAddress(data)
    }

    override suspend fun requestCreateOrder(data: OrderRequest): NetworkResponse<ResponseModel<OrderBean>, ErrorBean> {
        return webService.requestCreateOrder(data)
    }
    /**
     * The Int is passed straight through as the identifier of the order to repeat.
     */
    override suspend fun requestReOrder(data: Int): NetworkResponse<ResponseModel<OrderBean>, ErrorBean> {
        return webService.requestReOrder(data)
    }

    /**
     * Only the page of the GetOrderRequest is sent; its id is ignored here, so the same request
     * type can serve both the list and the detail calls.
     */
    override suspend fun requestGetOrder(data: GetOrderRequest): NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean> {
        return webService.requestGetOrder(data.page)
    }

    override suspend fun requestReason(): NetworkResponse<ResponseModel<List<ReasonBean>>, ErrorBean> {
        return webService.requestReason()
    }

    /**
     * Only the id of the GetOrderRequest is sent; its page plays no part in fetching one order.
     */
    override suspend fun requestGetOrderDetails(data: GetOrderRequest): NetworkResponse<ResponseModel<OrderBean>, ErrorBean> {
        return webService.requestGetOrderDetails(data.id)
    }

    /**
     * The id is passed separately as well as inside the whole request object, so the endpoint gets
     * the id in its own argument besides the full body.
     */
    override suspend fun requestRateOrder(data: AddRateRequest): NetworkResponse<ResponseModel<OrderBean>, ErrorBean> {
        return webService.requestRateOrder(data.id,data)
    }

    override suspend fun requestUpdateOrder(data: EditOrderRequest): NetworkResponse<ResponseModel<OrderBean>, ErrorBean> {
        return webService.requestUpdateOrder(data.id,data)
    }
    /**
     * The WebService method is named requestGetOrderDeliveryDays, not requestDeliveryDays.
     */
    override suspend fun requestDeliveryDays(id: Int):
            NetworkResponse<ResponseModel<DeliveryDayBean>, ErrorBean> {
        return webService.requestGetOrderDeliveryDays(id)
    }
    /**
     * The CancelOrderRequest is split into three separate values (id, reason id and comment)
     * rather than sent as one object.
     */
    override suspend fun requestCancelOrder(data: CancelOrderRequest): NetworkResponse<ResponseModel<OrderBean>, ErrorBean> {
        return webService.requestCancelOrder(data.id,data.cancellation_reasons_id,
            data.cancellation_reasons_comment)
    }

    /**
     * Listing addresses uses only the page of the AddAddressRequest; the other address fields are
     * not sent.
     */
    override suspend fun requestGetAddress(data: AddAddressRequest): NetworkResponse<ResponseModel<AddressBean>, ErrorBean> {
        return webService.requestGetAddresses(data.page)
    }

    override suspend fun requestUpdateAddress(data: AddAddressRequest): NetworkResponse<ResponseModel<Addresse>, ErrorBean> {
        return webService.requestUpdateAddress(data.id,data)
    }

    /**
     * Deleting needs only the id, so a caller may leave the rest of the AddAddressRequest unset.
     */
    override suspend fun requestDeleteAddress(data: AddAddressRequest): NetworkResponse<ResponseModel<Addresse>, ErrorBean> {
        return webService.requestDeleteAddress(data.id)
    }
}
