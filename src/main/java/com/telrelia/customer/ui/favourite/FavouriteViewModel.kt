/*
 * Runs favourite, cart, notify and token requests and exposes each result type through a pair of
 * fields: an internal MutableLiveData and a read-only LiveData getter that returns it. Every
 * request method launches a coroutine in viewModelScope. That coroutine attaches a
 * request-specific closure object, built with this view model, to the repository flow through
 * onEach and collects the flow with launchIn. Both the coroutine and the collection are tied to
 * viewModelScope and are cancelled when the view model is cleared. Favourites are requested once
 * at construction, and every other request runs only when a caller invokes its method.
 */
package com.telrelia.customer.ui.favourite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.home.HomeRepository
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.model.FavouriteBean
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.ProductRequestModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FavouriteViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Internal rather than private, so code in the same module, such as the closure classes built
     * below, can reach the mutable holder while outside callers see only the LiveData.
     */
    internal val _favourite =
        MutableLiveData<NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>>()

    /**
     * The getter returns the same MutableLiveData instance typed as LiveData, so observers can
     * read values but cannot post them.
     */
    val favourite: LiveData<NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>>
        get() = _favourite

    /**
     * Kotlin runs property initializers and init blocks in source order, so _favourite is already
     * set here while the holders declared below are not yet initialized; moving this block above
     * _favourite would leave it unset during the first request.
     */
    init {
        requestFavourite(ProductRequestModel())
    }

    fun requestFavourite(data: ProductRequestModel) {
        // The outer launch only starts the collection, and launchIn then runs the flow in its own
        // coroutine and drops the returned Job; each call therefore starts a new, independent
        // collection, and earlier ones keep running alongside it.
        viewModelScope.launch {
            homeRepository.requestFavourite(data).onEach(
                FavouriteViewModelRequestFavouriteClosure1x1(this@FavouriteViewModel)
            ).launchIn(viewModelScope)
        }
    }

    internal val _updateCart =
        MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()

    val updateCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _updateCart

    /**
     * Update, delete and add all take the same AddCartFavouriteRequestModel type but publish to
     * separate holders, so an observer of updateCart never sees add or delete results.
     */
    fun requestUpdateCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestUpdateCart(addCartFavouriteRequestModel).onEach(
                FavouriteViewModelRequestUpdateCartClosure1x1(this@FavouriteViewModel)
            ).launchIn(viewModelScope)
        }
    }

    internal val _deleteCart =
        MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()

    val deleteCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _deleteCart

    fun requestDeleteCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestDeleteCart(addCartFavouriteRequestModel).onEach(
                FavouriteViewModelRequestDeleteCartClosure1x1(this@FavouriteViewModel)
            ).launchIn(viewModelScope)
        }
    }

    internal val _addCart =
        MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()

    val addCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _addCart

    fun requestAddCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestAddCart(addCartFavouriteRequestModel).onEach(
                FavouriteViewModelRequestAddCartClosure1x1(this@FavouriteViewModel)
            ).launchIn(viewModelScope)
        }
    }

    internal val _deleteFavourite =
        MutableLiveData<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>()

    val deleteFavourite: LiveData<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>
        get() = _deleteFavourite

    /**
     * Deletion results are typed with SessionFavourite, not FavouriteBean, so they do not replace
     * the list held in favourite.
     */
    fun requestDeleteFavourite(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestDeleteFavourite(addCartFavouriteRequestModel).onEach(
                FavouriteViewModelRequestDeleteFavouriteClosure1x1(this@FavouriteViewModel)
            ).launchIn(viewModelScope)
        }
    }

    internal val _addFavToCart =
        MutableLiveData<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>()

    val addFavToCart: LiveData<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>
        get() = _addFavToCart

    /**
     * Takes no request body, and the repository call receives no arguments, yet the result is
     * typed as SessionFavourite rather than SessionCart.
     */
    fun requestAddFavToCart() {
        viewModelScope.launch {
            homeRepository.requestAddFavToCart().onEach(
                FavouriteViewModelRequestAddFavToCartClosure1x1(this@FavouriteViewModel)
            ).launchIn(viewModelScope)
        }
    }

    internal val _notifyProduct =
        MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>()

    val notifyProduct: LiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>
        get() = _notifyProduct

    /**
     * The nullable productId is passed to the repository unchanged, null included, and no check is
     * made here.
     */
    fun requestNotifyProduct(productId: Int?) {
        viewModelScope.launch {
            homeRepository.requestNotifyProduct(productId).onEach(
                FavouriteViewModelRequestNotifyProductClosure1x1(this@FavouriteViewModel)
            ).launchIn(viewModelScope)
        }
    }

    internal val _deleteNotify =
        MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>()

    val deleteNotify: LiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>
        get() = _deleteNotify

    /**
     * Shares the ProductBean result type with requestNotifyProduct but posts to its own holder,
     * deleteNotify.
     */
    fun requestDeleteNotify(productId: Int?) {
        viewModelScope.launch {
            homeRepository.requestDeleteNotify(productId).onEach(
                FavouriteViewModelRequestDeleteNotifyClosure1x1(this@FavouriteViewModel)
            ).launchIn(viewModelScope)
        }
    }

    internal val _loadToken =
        MutableLiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>()

    val loadToken: LiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>
        get() = _loadToken

    fun requestLoadToken() {
        viewModelScope.launch {
            // The only request that goes to UserRepository instead of HomeRepository; its payload
            // type is a nullable String.
            userRepository.loadToken().onEach(
                FavouriteViewModelRequestLoadTokenClosure1x1(this@FavouriteViewModel)
            ).launchIn(viewModelScope)
        }
    }
}
