/*
 * Feeds a cart screen with cart, cart-edit, checkout, saved-location, auth and config results by
 * turning repository flows into LiveData. Each request method launches a coroutine in
 * viewModelScope, asks a repository for a Flow, and collects it with onEach and launchIn, writing
 * every emitted NetworkResponse into its own MutableLiveData. The screen observes only the
 * read-only LiveData paired with each one. Cart and config are fetched as soon as the view model
 * is built, and the other calls run only when the screen asks. Cart, location, auth and checkout
 * results are wrapped in Event, while config and the three cart edits are published bare.
 */
package com.telrelia.customer.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.home.HomeRepository
import com.telrelia.customer.data.source.order.OrderRepository
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.CartBean
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.CheckOutRequestModel
import com.telrelia.customer.util.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class CartViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Declared above init because init calls requestCart, and on the main dispatcher its writes
     * may begin before construction finishes.
     */
    private val _cart = MutableLiveData<Event<NetworkResponse<ResponseModel<CartBean>, ErrorBean>>>()
    val cart: LiveData<Event<NetworkResponse<ResponseModel<CartBean>, ErrorBean>>> = _cart
    /**
     * Also written from init, so it must stay above the init block like _cart.
     */
    internal val _loadConfig = MutableLiveData<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>>()
    val loadConfig: LiveData<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>> = _loadConfig

    /**
     * Both loads run concurrently, so either LiveData may be set first regardless of call order.
     */
    init {
        requestCart()
        requestLoadConfig()
    }

    fun requestCart() {

        viewModelScope.launch {
            val request = homeRepository.requestCart()

            // launchIn starts a second coroutine, so the outer launch ends once the flow is
            // obtained. Collection lasts until viewModelScope is cancelled, and calling this again
            // adds another live collector.
            request.onEach {
                _cart.value = Event(it)
            }.launchIn(viewModelScope)

        }
    }

    /**
     * Holds a bare response with no Event wrapper, so a newly attached observer receives the last
     * stored update again.
     */
    internal val _updateCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val updateCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> = _updateCart


    fun requestUpdateCart(
        addCartFavouriteRequestModel: AddCartFavouriteRequestModel,
    ) {

        viewModelScope.launch {
            val request = homeRepository.requestUpdateCart(
                addCartFavouriteRequestModel
            )
            request.onEach {
                _updateCart.value = it
            }.launchIn(viewModelScope)

        }
    }

    internal val _deleteCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val deleteCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> = _deleteCart


    /**
     * Takes the same request model type as requestUpdateCart, and its results go to a separate
     * LiveData.
     */
    fun requestDeleteCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {

        viewModelScope.launch {
            val request =
                homeRepository.requestDeleteCart(addCartFavouriteRequestModel)
            request.onEach {
                _deleteCart.value = it
            }.launchIn(viewModelScope)

        }
    }

    internal val _clearCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val clearCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> = _clearCart


    /**
     * Sends no argument, so the repository alone determines what is cleared.
     */
    fun requestClearCart() {

        viewModelScope.launch {
            val request = homeRepository.requestClearCart()

            request.onEach {
                _clearCart.value = it
            }.launchIn(viewModelScope)
        }
    }

    internal val _loadLocation = MutableLiveData<Event<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>>()
    val loadLocation: LiveData<Event<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>> = _loadLocation

    /**
     * Not run from init, so loadLocation stays empty until the screen calls this.
     */
    fun requestLoadLocation() {

        viewModelScope.launch {
            val request = userRepository.loadLocation()
            request.onEach {
                _loadLocation.value = Event(it)
            }.launchIn(viewModelScope)

        }
    }

    internal val _loadAuth = MutableLiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>()
    val loadAuth: LiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>> = _loadAuth


    /**
     * Not run from init either; each emission replaces the previous Event in _loadAuth.
     */
    fun requestLoadAuth() {
        viewModelScope.launch {
            val request = userRepository.loadAuth()
            request.onEach {
                _loadAuth.value = Event(it)
            }.launchIn(viewModelScope)
        }

    }

    internal val _checkOut = MutableLiveData<Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>>()
    val checkOut: LiveData<Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>> = _checkOut

    /**
     * The checkout request is passed through unchanged, and each result is wrapped in Event before
     * publishing.
     */
    fun requestCheckOut(request: CheckOutRequestModel) {
        viewModelScope.launch {
            val res = orderRepository.requestCheckOutData(request)
            res.onEach {
                _checkOut.value = Event(it)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Public so the screen can reload config later, and each reload starts another collector
     * feeding _loadConfig.
     */
    fun requestLoadConfig() {
        viewModelScope.launch {
            val request = userRepository.loadConfig()
            request.onEach {
                _loadConfig.value = it
            }.launchIn(viewModelScope)
        }
    }
}
