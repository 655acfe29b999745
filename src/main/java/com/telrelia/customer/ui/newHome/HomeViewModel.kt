/*
 * Exposes home-screen data, location, cart, product-notify, token, profile and gender results as
 * LiveData for the UI to observe. Each request method starts a coroutine that collects a
 * repository Flow and hands every emission to a handler object built with this view model. The
 * backing MutableLiveData fields are internal rather than private, so code in the same module can
 * set values that the read-only LiveData getters then expose. Creating the view model immediately
 * starts the auth and home loads; all other requests run only when a caller invokes them.
 */
package com.telrelia.customer.ui.newHome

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
import com.telrelia.customer.model.AllCategoryBean
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.NewHomeBean
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.util.Event
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
     private val homeRepository: HomeRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts true and is neither read nor changed inside this class, so its value changes only
     * when a caller assigns it.
     */
    var needUpdate: Boolean = true

    /**
     * Home results are wrapped in Event, as are loadAuth, allCategory, getProfile and loadGender;
     * the location, cart, notify and token streams carry bare responses.
     */
    internal val _home = MutableLiveData<Event<NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>>>()
    /**
     * Returns the same object as _home, typed as LiveData so observers cannot set values through
     * it.
     */
    val home : LiveData<Event<NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>>> get() = _home


    internal val _loadAuth = MutableLiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>()
    val loadAuth: LiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>> get() = _loadAuth

    /**
     * Both loads are launched here without waiting on each other, so their results may arrive in
     * either order.
     */
    init {

        requestLoadAuth()
        requestHome()

    }

    fun requestLoadAuth() {
        // The outer launch only calls launchIn and then ends; the real collection is a separate
        // job in viewModelScope that is cancelled when the view model is cleared. Each call starts
        // another collection without stopping earlier ones, so repeated calls can deliver several
        // results to the same LiveData.
        viewModelScope.launch {
            userRepository.loadAuth().onEach(HomeViewModelRequestLoadAuthClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _saveLocation = MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>()
    val saveLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>> get() = _saveLocation

    /**
     * The given bean is passed to the repository unchanged, and the outcome appears on
     * saveLocation.
     */
    fun requestSaveLocation(saveLocationBean: SaveLocationBean) {
        viewModelScope.launch {
            userRepository.saveLocation(saveLocationBean).onEach(HomeViewModelRequestSaveLocationClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }


    fun requestHome(){
        viewModelScope.launch {
            homeRepository.requestNewHome().onEach(HomeViewModelRequestHomeClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }


    internal val _allCategory = MutableLiveData<Event<NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>>>()
    val allCategory: LiveData<Event<NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>>> get() = _allCategory

    fun requestAllCategory() {
        viewModelScope.launch {
            homeRepository.requestAllCategory().onEach(HomeViewModelRequestAllCategoryClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * The payload is nullable here, unlike saveLocation, which carries a non-null
     * SaveLocationBean.
     */
    internal val _loadLocation = MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>()
    val loadLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>> get() = _loadLocation

    fun requestLoadLocation() {
        viewModelScope.launch {
            userRepository.loadLocation().onEach(HomeViewModelRequestLoadLocationClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }


    internal val _addCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val addCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> get() = _addCart


    /**
     * Add, update and delete all take the same AddCartFavouriteRequestModel type, and each posts a
     * SessionCart result to its own LiveData.
     */
    fun requestAddCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestAddCart(addCartFavouriteRequestModel).onEach(HomeViewModelRequestAddCartClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _updateCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val updateCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> get() = _updateCart


    fun requestUpdateCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestUpdateCart(addCartFavouriteRequestModel).onEach(HomeViewModelRequestUpdateCartClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _deleteCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val deleteCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> get() = _deleteCart


    fun requestDeleteCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestDeleteCart(addCartFavouriteRequestModel).onEach(HomeViewModelRequestDeleteCartClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _notifyProduct = MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>()
    val notifyProduct: LiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>> get() = _notifyProduct

    /**
     * A null productId is forwarded as-is, so any handling of null happens in the repository.
     */
    fun requestNotifyProduct(productId: Int?) {
        viewModelScope.launch {
            homeRepository.requestNotifyProduct(productId).onEach(HomeViewModelRequestNotifyProductClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _deleteNotify = MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>()
    val deleteNotify: LiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>> get() = _deleteNotify

    fun requestDeleteNotify(productId: Int?) {
        viewModelScope.launch {
            homeRepository.requestDeleteNotify(productId).onEach(HomeViewModelRequestDeleteNotifyClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _loadToken = MutableLiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>()
    val loadToken: LiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>> get() = _loadToken

    fun requestLoadToken() {
        viewModelScope.launch {
            userRepository.loadToken().onEach(HomeViewModelRequestLoadTokenClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * Carries the same AuthBean? payload type as loadAuth but is filled only by requestGetProfile,
     * so the two streams stay separate.
     */
    internal val _getProfile = MutableLiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>>()
    val getProfile: LiveData<Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>> get() = _getProfile

    fun requestGetProfile() {
        viewModelScope.launch {
            userRepository.requestGetProfile().onEach(HomeViewModelRequestGetProfileClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }

    // for managing save and load gender

    internal val _loadGender = MutableLiveData<Event<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>>()
    val loadGender: LiveData<Event<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>> get() = _loadGender

    fun requestLoadGender() {
        viewModelScope.launch {
            userRepository.loadGenderDialog().onEach(HomeViewModelRequestLoadGenderClosure1x1(this@HomeViewModel)).launchIn(viewModelScope)
        }
    }


    /**
     * No onEach handler is attached, so this flow's emissions are collected and dropped, and no
     * LiveData here reports the save.
     */
    fun requestSaveGender(genderBean: GenderBean) {
        viewModelScope.launch {
            userRepository.saveGenderDialog(genderBean).launchIn(viewModelScope)
        }
    }

    /**
     * This runs in GlobalScope instead of viewModelScope, so the update keeps running after the
     * view model is cleared. Its emissions are dropped because no handler is attached.
     */
    fun requestUpdateProfile(request: LoginRequestModel) {
        GlobalScope.launch {
            userRepository.requestUpdateProfile(request).launchIn(GlobalScope)
        }
    }

}
