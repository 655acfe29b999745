/*
 * Wraps each remote order, address, delivery-day and reason request in a cold Flow that reports
 * progress and then the outcome to a collector. Every method follows one pattern. It emits
 * Loading(true), suspends on the matching remoteDataSource call, then emits the returned
 * NetworkResponse and Loading(false). Exceptions from upstream go through catch to a handler
 * object for that method. No state is shared between calls, so each collection sends a fresh
 * request; the checkout method differs only in clearing the loading flag before its result.
 */
package com.telrelia.customer.data.source.order

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.order.remote.OrderDataSource
import com.telrelia.customer.data.source.user.local.UserLocalDataSource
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Implements OrderRepository by delegating every request method to remoteDataSource, passing each
 * argument through unchanged.
 */
class DefaultOrderRepository(private val remoteDataSource: OrderDataSource,private val localDataSource: UserLocalDataSource): OrderRepository {

    /**
     * The suspend modifier does not start the request: the flow builder runs its block only when
     * the returned Flow is collected, and it runs again for each new collection.
     */
    override suspend fun requestCheckOutData(data: CheckOutRequestModel): Flow<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            // If this call throws, no later emit in the block runs; catch hands the exception to
            // the handler object, and that handler decides what, if anything, is emitted
            // downstream.
            val response = remoteDataSource.requestCheckOutData(data)
            // Here the loading flag is cleared before the response is emitted, so a collector sees
            // Loading(false) and then the result. The other methods emit their result while
            // loading is still true.
            emit(NetworkResponse.Loading(false))
            emit(response)
        }.catch(DefaultOrderRepositoryRequestCheckOutDataClosure3())

    override suspend fun requestAddAddress(data: AddAddressRequest): Flow<NetworkResponse<ResponseModel<Addresse>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestAddAddress(data)
        // The response arrives between Loading(true) and Loading(false). A consumer that acts on
        // the result only after seeing Loading(false) has therefore already received the data.
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestAddAddressClosure3())
    /**
     * Takes the same request type as add and delete; only the remote call invoked differs.
     */
    override suspend fun requestUpdateAddress(data: AddAddressRequest): Flow<NetworkResponse<ResponseModel<Addresse>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestUpdateAddress(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestUpdateAddressClosure3())

    override suspend fun requestDeleteAddress(data: AddAddressRequest): Flow<NetworkResponse<ResponseModel<Addresse>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestDeleteAddress(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestDeleteAddressClosure3())

    /**
     * Takes an AddAddressRequest like the mutating calls, but the result wraps an AddressBean
     * rather than a single Addresse.
     */
    override suspend fun requestGetAddress(data: AddAddressRequest): Flow<NetworkResponse<ResponseModel<AddressBean>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestGetAddress(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestGetAddressClosure3())
    override suspend fun requestCreateOrder(data: OrderRequest): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestCreateOrder(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestCreateOrderClosure3())

    /**
     * Uses EditOrderRequest rather than the OrderRequest used for creation, yet returns the same
     * OrderBean result type.
     */
    override suspend fun requestUpdateOrder(data: EditOrderRequest): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestUpdateOrder(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestUpdateOrderClosure3())

    /**
     * The Int is handed to remoteDataSource.requestReOrder as is; what it identifies is determined
     * by that source.
     */
    override suspend fun requestReOrder(data: Int): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestReOrder(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestReOrderClosure3())

    /**
     * Like requestReOrder, takes a bare Int passed straight through, here to fetch a
     * DeliveryDayBean.
     */
    override suspend fun requestDeliveryDays(data:Int): Flow<NetworkResponse<ResponseModel<DeliveryDayBean>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestDeliveryDays(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestDeliveryDaysClosure3())
    override suspend fun requestGetOrder(data: GetOrderRequest): Flow<NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestGetOrder(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestGetOrderClosure3())
    /**
     * Shares GetOrderRequest with requestGetOrder but yields one OrderBean instead of a
     * ListOrderBean.
     */
    override suspend fun requestGetOrderDetails(data: GetOrderRequest): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestGetOrderDetails(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestGetOrderDetailsClosure3())
    override suspend fun requestRateOrder(data: AddRateRequest): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestRateOrder(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestRateOrderClosure3())
    /**
     * Cancellation goes through the same loading, result and clear sequence; any retry or refresh
     * after it is left to the collector.
     */
    override suspend fun requestCancelOrder(data: CancelOrderRequest): Flow<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestCancelOrder(data)
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestCancelOrderClosure3())

    /**
     * The only method with no argument; the list of ReasonBean arrives inside one response, not as
     * separate emissions per item.
     */
    override suspend fun requestReason(): Flow<NetworkResponse<ResponseModel<List<ReasonBean>>, ErrorBean>> = flow{
        emit(NetworkResponse.Loading(true))
        val response = remoteDataSource.requestReason()
        emit(response)
        emit(NetworkResponse.Loading(false))
    }.catch(DefaultOrderRepositoryRequestReasonClosure3())
}
