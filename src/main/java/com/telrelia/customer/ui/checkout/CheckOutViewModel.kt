/*
 * Backs the checkout screen by turning each UI request into a repository flow and exposing its
 * results as LiveData. Each request method launches a coroutine in viewModelScope. That coroutine
 * attaches a per-request collector class to the flow returned by the order or user repository and
 * starts it with launchIn, so results arrive later and collection stops when the view model is
 * cleared. Each result type pairs a mutable internal holder with a read-only public getter.
 * Building the view model starts loading config, notification and location at once.
 */
package com.telrelia.customer.ui.checkout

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
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.request.AddAddressRequest
import com.telrelia.customer.model.request.CheckOutRequestModel
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.model.request.OrderRequest
import com.telrelia.customer.util.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Both repositories are supplied through the injected constructor. The ViewModel base class
 * provides viewModelScope, which ties every collection started here to this instance's lifetime.
 */
class CheckOutViewModel @Inject constructor(private val orderRepository: OrderRepository,private val userRepository: UserRepository,private val savedStateHandle: SavedStateHandle):
    ViewModel() {
    /**
     * Mutable holders are internal rather than private, so any code in the same module can write
     * to them, while observers use the read-only getters. Location and promo results are wrapped
     * in Event, but notification and config results are stored bare.
     */
    internal val _loadLocation = MutableLiveData<Event<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>>()
    internal val _addAddress=  MutableLiveData<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>()
    internal val _loadPromo = MutableLiveData<Event<NetworkResponse<ResponseModel<String?>, ErrorBean>>>()
    internal val _loadNotification = MutableLiveData<NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>>()


    /**
     * The getter returns the same holder typed as LiveData, so callers see updates but cannot set
     * values through this property.
     */
    val loadLocation: LiveData<Event<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>>
        get() = _loadLocation

    val loadPromo: LiveData<Event<NetworkResponse<ResponseModel<String?>, ErrorBean>>>
        get() = _loadPromo
    val loadNotification: LiveData<NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>>
        get() = _loadNotification

    internal val _loadConfig = MutableLiveData<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>>()

    val loadConfig: LiveData<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>>
        get() = _loadConfig

    val addAddress: LiveData<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>
        get() = _addAddress

    /**
     * Returns at once: the outer launch only starts a second job through launchIn, and results
     * reach the collector later. Calling this twice runs two independent collections that do not
     * cancel each other.
     */
    fun requestAddAddress(request: AddAddressRequest){
        viewModelScope.launch {
            orderRepository.requestAddAddress(request).onEach(CheckOutViewModelRequestAddAddressClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }
    internal val _checkOut =  MutableLiveData<Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>>()

    val checkOut: LiveData<Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>>
        get() = _checkOut

    /**
     * requestCheckOut, requestPromo, requestChangeAddress and requestWallet all pass the same
     * request type to requestCheckOutData. They differ only in the collector class they attach,
     * so, for example, a promo request and a wallet request each make their own checkout call.
     */
    fun requestCheckOut(request: CheckOutRequestModel){
        viewModelScope.launch {
            orderRepository.requestCheckOutData(request).onEach(CheckOutViewModelRequestCheckOutClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _promo =  MutableLiveData<Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>>()

    val promo: LiveData<Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>>
        get() = _promo
    fun requestPromo(request: CheckOutRequestModel){
        viewModelScope.launch {
            orderRepository.requestCheckOutData(request).onEach(CheckOutViewModelRequestPromoClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _changeAddress = MutableLiveData<Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>>()

    val changeAddress: LiveData<Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>>
        get() = _changeAddress

    /**
     * Same repository call as requestCheckOut, with its own collector. Its result type matches
     * _checkOut, _promo and _walletBalance exactly.
     */
    fun requestChangeAddress(request: CheckOutRequestModel){
        viewModelScope.launch {
            orderRepository.requestCheckOutData(request).onEach(CheckOutViewModelRequestChangeAddressClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * Takes no arguments and is also called from init. A later call from the UI therefore starts
     * another collection alongside the first one.
     */
    fun requestLoadLocation(){
        viewModelScope.launch {
            userRepository.loadLocation().onEach(CheckOutViewModelRequestLoadLocationClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _saveLocation = MutableLiveData<Event<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>>()

    val saveLocation: LiveData<Event<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>>
        get() = _saveLocation
    /**
     * The saved bean is non-null, while the location that is loaded back is typed as nullable
     * SaveLocationBean.
     */
    fun requestSaveLocation(saveLocationBean: SaveLocationBean){
        viewModelScope.launch {
            userRepository.saveLocation(saveLocationBean).onEach(CheckOutViewModelRequestSaveLocationClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }
    internal val _loadAuth = MutableLiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>()
    val loadAuth: LiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>
        get() = _loadAuth
    /**
     * Auth loading uses the same AuthBean result shape as requestUpdateProfile below, held in a
     * separate field.
     */
    fun requestLoadAuth(){
        viewModelScope.launch {
            userRepository.loadAuth().onEach(CheckOutViewModelRequestLoadAuthClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }
    internal val _updateProfile = MutableLiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>()
    val updateProfile: LiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>
        get() = _updateProfile
    fun requestUpdateProfile(request: LoginRequestModel){
        viewModelScope.launch {
            userRepository.requestUpdateProfile(request).onEach(CheckOutViewModelRequestUpdateProfileClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _createOrder = MutableLiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>()
    val createOrder: LiveData<NetworkResponse<ResponseModel<OrderBean>, ErrorBean>>
        get() = _createOrder
    /**
     * The order result is stored without an Event wrapper, unlike the checkout-style results
     * above.
     */
    fun requestCreateOrder(data: OrderRequest){
        viewModelScope.launch {
            orderRepository.requestCreateOrder(data) .onEach(CheckOutViewModelRequestCreateOrderClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * Unlike most loads, the promo load takes no input and is not started from init.
     */
    fun requestLoadPromo(){
        viewModelScope.launch {
            userRepository.loadPromo().onEach(CheckOutViewModelRequestLoadPromoClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }
    internal val _savePromo = MutableLiveData<Event<NetworkResponse<ResponseModel<String?>, ErrorBean>>>()
    val savePromo: LiveData<Event<NetworkResponse<ResponseModel<String?>, ErrorBean>>>
        get() = _savePromo
    /**
     * Accepts a null promo and passes it straight to the repository.
     */
    fun requestSavePromo(promo: String?){
        viewModelScope.launch {
            userRepository.savePromo(promo).onEach(CheckOutViewModelRequestSavePromoClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * The collector here is built with no reference to this view model, and no LiveData in this
     * class is declared for the save result.
     */
    fun requestSaveNotification(data: LocalNotificationBean?){
        viewModelScope.launch {
            userRepository.saveNotification(data).onEach(CheckOutViewModelRequestSaveNotificationClosure1x1()).launchIn(viewModelScope)
        }
    }


    fun requestLoadNotification(){
        viewModelScope.launch {
            userRepository.loadNotification().onEach(CheckOutViewModelRequestLoadNotificationClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }
    fun requestLoadConfig(){
        viewModelScope.launch {
            userRepository.loadConfig().onEach(CheckOutViewModelRequestLoadConfigClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * runs after every field above it and before _walletBalance below is initialized. The three
     * loads run concurrently, so their results may arrive in any order.
     */
    init{
        requestLoadConfig()
        requestLoadNotification()
        requestLoadLocation()
    }

    /**
     * Initialized only after init has run, so code added to init must not read this field.
     */
    internal val _walletBalance = MutableLiveData<Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>>()

    val walletBalance: LiveData<Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>>
        get() = _walletBalance
    /**
     * Uses the same checkout request and repository call as the other checkout-style methods, with
     * a wallet-specific collector.
     */
    fun requestWallet(request: CheckOutRequestModel){
        viewModelScope.launch {
            orderRepository.requestCheckOutData(request).onEach(CheckOutViewModelRequestWalletClosure1x1(this@CheckOutViewModel)).launchIn(viewModelScope)
        }
    }
}
