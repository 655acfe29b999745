/*
 * Holds the state for a customer's order screens: each request method asks OrderRepository or
 * UserRepository for a Flow and collects it in viewModelScope through a handler object built with
 * this ViewModel. Each request sits next to a module-internal MutableLiveData and a public
 * read-only LiveData of the matching response type, and each response is a NetworkResponse
 * carrying either a ResponseModel payload or an ErrorBean. The order list is requested once at
 * construction, and every other request runs only when a caller invokes it. All collection stops
 * when viewModelScope is cancelled as the ViewModel is cleared.
 */
package com.telrelia.customer.ui.myorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.order.OrderRepository
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.model.DeliveryDayBean
import com.telrelia.customer.model.ListOrderBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.ReasonBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.request.AddRateRequest
import com.telrelia.customer.model.request.CancelOrderRequest
import com.telrelia.customer.model.request.EditOrderRequest
import com.telrelia.customer.model.request.GetOrderRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class MyOrderViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {


    /**
     * The internal modifier lets code in the same module write this backing field, while observers
     * outside get only the read-only getOrder view below.
     */
    internal val _getOrder = MutableLiveData<NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>>()
    val getOrder: LiveData<NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>> = _getOrder

    /**
     * Runs before any observer can attach, so the first order-list request always uses a default
     * GetOrderRequest.
     */
    init {
        requestGetOrder(GetOrderRequest())
    }
    /**
     * Callers can repeat this with a different GetOrderRequest, for example to refresh the list.
     */
    fun requestGetOrder(request: GetOrderRequest){
        viewModelScope.launch {
            // The outer launch only obtains the Flow, and launchIn starts a separate collecting
            // job, so the outer coroutine ends at once. Each call adds another collector, and
            // earlier collectors keep running until their flow completes or viewModelScope is
            // cancelled.
            orderRepository.requestGetOrder(request).onEach(MyOrderViewModelRequestGetOrderClosure1x1(this@MyOrderViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * The payload type is nullable, so a successful response can still carry no SaveLocationBean.
     */
    internal val _loadLocation = MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>()
    val loadLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>> = _loadLocation
    /**
     * Takes no argument, so the repository alone decides which stored location is loaded.
     */
    fun requestLoadLocation(){
        viewModelScope.launch {
            userRepository.loadLocation().onEach(MyOrderViewModelRequestLoadLocationClosure1x1(this@MyOrderViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _getOrderDetails = MutableLiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>()
    val getOrderDetails: LiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = _getOrderDetails
    /**
     * Reuses GetOrderRequest, the same request type as the order list, but the result is a single
     * OrderBean.
     */
    fun requestGetOrderDetails(request: GetOrderRequest){
        viewModelScope.launch {
            orderRepository.requestGetOrderDetails(request).onEach(MyOrderViewModelRequestGetOrderDetailsClosure1x1(this@MyOrderViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _rateOrder = MutableLiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>()
    val rateOrder: LiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = _rateOrder
    /**
     * The rating result comes back as an OrderBean, the same response type as cancel, update and
     * reorder.
     */
    fun requestRateOrder(request: AddRateRequest){
        viewModelScope.launch {
            orderRepository.requestRateOrder(request).onEach(MyOrderViewModelRequestRateOrderClosure1x1(this@MyOrderViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _cancelOrder = MutableLiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>()
    val cancelOrder: LiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = _cancelOrder
    /**
     * The CancelOrderRequest is passed to the repository unchanged.
     */
    fun requestCancelOrder(request: CancelOrderRequest){
        viewModelScope.launch {
            orderRepository.requestCancelOrder(request).onEach(MyOrderViewModelRequestCancelOrderClosure1x1(this@MyOrderViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _updateOrder = MutableLiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>()
    val updateOrder: LiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = _updateOrder
    fun requestUpdateOrder(request: EditOrderRequest){
        viewModelScope.launch {
            orderRepository.requestUpdateOrder(request).onEach(MyOrderViewModelRequestUpdateOrderClosure1x1(this@MyOrderViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _reOrder = MutableLiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>()
    val reOrder: LiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>> = _reOrder
    /**
     * The Int is forwarded unchanged to orderRepository.requestReOrder, and the result is a single
     * OrderBean.
     */
    fun requestReOrder(request: Int){
        viewModelScope.launch {
            orderRepository.requestReOrder(request).onEach(MyOrderViewModelRequestReOrderClosure1x1(this@MyOrderViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _deliveryDay = MutableLiveData<NetworkResponse<ResponseModel<DeliveryDayBean>, ErrorBean>>()
    val deliveryDay: LiveData<NetworkResponse<ResponseModel<DeliveryDayBean>, ErrorBean>> = _deliveryDay
    /**
     * The id goes to orderRepository.requestDeliveryDays, and the answer is one DeliveryDayBean
     * wrapped in the response.
     */
    fun requestDeliveryDay(id: Int){
        viewModelScope.launch {
            orderRepository.requestDeliveryDays(id).onEach(MyOrderViewModelRequestDeliveryDayClosure1x1(this@MyOrderViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _reason = MutableLiveData<NetworkResponse<ResponseModel<List<ReasonBean>>, ErrorBean>>()
    val reason: LiveData<NetworkResponse<ResponseModel<List<ReasonBean>>, ErrorBean>> = _reason
    /**
     * The reasons arrive as a list, so an empty list is a successful response with no entries.
     */
    fun requestReason(){
        viewModelScope.launch {
            orderRepository.requestReason().onEach(MyOrderViewModelRequestReasonClosure1x1(this@MyOrderViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _loadFreshOrder = MutableLiveData<NetworkResponse<ResponseModel<List<String>>, ErrorBean>>()
    val loadFreshOrder: LiveData<NetworkResponse<ResponseModel<List<String>>, ErrorBean>> = _loadFreshOrder
    /**
     * Reads the saved list from UserRepository rather than from OrderRepository.
     */
    fun requestLoadFreshOrder(){
        viewModelScope.launch {
            userRepository.loadFreshOrderList().onEach(MyOrderViewModelRequestLoadFreshOrderClosure1x1(this@MyOrderViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * Has no LiveData of its own, and its handler is built with no reference to this ViewModel.
     * Callers who need the stored list afterwards must call requestLoadFreshOrder.
     */
    fun requestSaveFreshOrder(data: List<String>){
        viewModelScope.launch {
            userRepository.saveFreshOrderList(data).onEach(MyOrderViewModelRequestSaveFreshOrderClosure1x1()).launchIn(viewModelScope)
        }
    }

}
