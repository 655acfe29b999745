/*
 * Backs the shop screen: it asks UserRepository and HomeRepository for home content, auth,
 * profile, gender, location, token, cart and product-notify results, and exposes each result as
 * LiveData. Most request methods work the same way. They launch in viewModelScope and get a Flow
 * from a repository. They attach a ShopViewModel…Closure1x1 built with this instance through
 * onEach, then collect the flow with launchIn. Each underscore field is a MutableLiveData paired
 * with a read-only LiveData getter of the same name without the underscore. Construction starts
 * the auth and home requests; the others run only when called.
 */
package com.telrelia.customer.ui.shop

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
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.HomeBean
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.util.Event

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ShopViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val homeRepository: HomeRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    var needUpdate = true

    /**
     * _home and _loadAuth are declared above the init block, so they already exist when the two
     * startup requests run.
     */
    internal val _home =
        MutableLiveData<NetworkResponse<ResponseModel<HomeBean>, ErrorBean>>()
    internal val _loadAuth =
        MutableLiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>()

    /**
     * viewModelScope uses Dispatchers.Main.immediate, so on the main thread these launched blocks
     * can start before the constructor returns. Any property declared below this block is still
     * uninitialised at that point. The two requests run as separate coroutines, so their results
     * may arrive in either order.
     */
    init {
        requestLoadAuth()
        requestHome()
    }

    val home: LiveData<NetworkResponse<ResponseModel<HomeBean>, ErrorBean>>
        get() = _home

    /**
     * loadAuth, getProfile and loadGender wrap each response in Event, while the other streams
     * hold the bare NetworkResponse.
     */
    val loadAuth: LiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>
        get() = _loadAuth

    /**
     * Internal visibility lets other code in this module set these values, not just this class.
     * Observers outside should use the read-only getters.
     */
    internal val _saveLocation =
        MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>()
    internal val _loadLocation =
        MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>()
    internal val _addCart =
        MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    internal val _updateCart =
        MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    internal val _deleteCart =
        MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    internal val _notifyProduct =
        MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>()
    internal val _deleteNotify =
        MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>()
    internal val _loadToken =
        MutableLiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>()
    internal val _getProfile =
        MutableLiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>()
    internal val _loadGender =
        MutableLiveData<Event<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>>()

    val saveLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>
        get() = _saveLocation

    /**
     * The outer launch only obtains the Flow. launchIn then starts a second coroutine in
     * viewModelScope that collects it, so collection is cancelled when the ViewModel is cleared.
     * Each call starts a new, independent collection.
     */
    fun requestSaveLocation(saveLocationBean: SaveLocationBean) {
        viewModelScope.launch {
            userRepository.saveLocation(saveLocationBean)
                .onEach(ShopViewModelRequestSaveLocationClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * Besides being called from init, calling this again starts another collection. If the earlier
     * one is still running, both can deliver results.
     */
    fun requestHome() {
        viewModelScope.launch {
            homeRepository.requestHome()
                .onEach(ShopViewModelRequestHomeClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    val loadLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>
        get() = _loadLocation

    fun requestLoadLocation() {
        viewModelScope.launch {
            userRepository.loadLocation()
                .onEach(ShopViewModelRequestLoadLocationClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    val addCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _addCart

    /**
     * Add, update and delete each report to their own LiveData, so an observer of addCart sees
     * none of the update or delete results.
     */
    fun requestAddCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestAddCart(addCartFavouriteRequestModel)
                .onEach(ShopViewModelRequestAddCartClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    val updateCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _updateCart

    fun requestUpdateCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestUpdateCart(addCartFavouriteRequestModel)
                .onEach(ShopViewModelRequestUpdateCartClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    val deleteCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _deleteCart

    fun requestDeleteCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestDeleteCart(addCartFavouriteRequestModel)
                .onEach(ShopViewModelRequestDeleteCartClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    val notifyProduct: LiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>
        get() = _notifyProduct

    /**
     * productId may be null and is passed to the repository unchanged. Any null handling happens
     * there.
     */
    fun requestNotifyProduct(productId: Int?) {
        viewModelScope.launch {
            homeRepository.requestNotifyProduct(productId)
                .onEach(ShopViewModelRequestNotifyProductClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    val deleteNotify: LiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>
        get() = _deleteNotify

    /**
     * Results go to deleteNotify, separate from notifyProduct, even though both carry a
     * ProductBean.
     */
    fun requestDeleteNotify(productId: Int?) {
        viewModelScope.launch {
            homeRepository.requestDeleteNotify(productId)
                .onEach(ShopViewModelRequestDeleteNotifyClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    val loadToken: LiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>
        get() = _loadToken

    /**
     * The token result is a nullable String, so observers must allow a null value.
     */
    fun requestLoadToken() {
        viewModelScope.launch {
            userRepository.loadToken()
                .onEach(ShopViewModelRequestLoadTokenClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    val getProfile: LiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>
        get() = _getProfile

    fun requestGetProfile() {
        viewModelScope.launch {
            userRepository.requestGetProfile()
                .onEach(ShopViewModelRequestGetProfileClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * Also run once from init. Later calls start further collections feeding the same loadAuth
     * stream.
     */
    fun requestLoadAuth() {
        viewModelScope.launch {
            userRepository.loadAuth()
                .onEach(ShopViewModelRequestLoadAuthClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    val loadGender: LiveData<Event<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>>
        get() = _loadGender

    /**
     * The repository call here is loadGenderDialog, and its result reaches loadGender wrapped in
     * Event.
     */
    fun requestLoadGender() {
        viewModelScope.launch {
            userRepository.loadGenderDialog()
                .onEach(ShopViewModelRequestLoadGenderClosure1x1(this@ShopViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * No onEach is attached, so every emission from saveGenderDialog is collected and dropped. No
     * LiveData reports the outcome.
     */
    fun requestSaveGender(genderBean: GenderBean) {
        viewModelScope.launch {
            userRepository.saveGenderDialog(genderBean)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Collection runs in GlobalScope rather than viewModelScope. It is not cancelled when the
     * ViewModel is cleared and can outlive the screen. Its emissions are dropped, so no LiveData
     * reports the result.
     */
    fun requestUpdateProfile(request: LoginRequestModel) {
        GlobalScope.launch {
            userRepository.requestUpdateProfile(request)
                .launchIn(GlobalScope)
        }
    }
}
