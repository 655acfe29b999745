/*
 * Exposes product, category, language, cart, filter, notify and token requests to the UI as
 * LiveData. Each request method launches a coroutine in viewModelScope that asks HomeRepository or
 * UserRepository for a Flow. It then starts a separate collection of that flow with launchIn and
 * hands every emitted response to a callback object built with this view model. Each request pairs
 * an internal MutableLiveData, which other code in the module can write, with a read-only LiveData
 * view for observers.
 */
package com.telrelia.customer.ui.product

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
import com.telrelia.customer.model.FilterBean
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.ProductRequestModel
import com.telrelia.customer.util.Event
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Takes both repositories and a SavedStateHandle through javax.inject constructor injection; the
 * handle is not kept as a property.
 */
class ProductViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Holds product responses wrapped in Event, as do allCategory, loadLang and filter. The cart,
     * notify and token holders instead carry the bare NetworkResponse.
     */
    internal val _product = MutableLiveData<Event<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>>()
    val product: LiveData<Event<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>>
        get() = _product
    /**
     * Each call starts a new collection and never cancels an earlier one, so two quick calls can
     * deliver their responses in either order.
     */
    fun requestProduct(productRequestModel: ProductRequestModel) {
        viewModelScope.launch {
            val flow = homeRepository.requestProduct(productRequestModel)
            // The outer coroutine only obtains the flow and ends. Collection runs in its own job
            // in viewModelScope, so it stops when the view model is cleared.
            flow.onEach(ProductViewModelRequestProductClosure1x1(this@ProductViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * Category responses carry a list of AllCategoryBean.
     */
    internal val _allCategory = MutableLiveData<Event<NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>>>()
    val allCategory: LiveData<Event<NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>>>
        get() = _allCategory
    fun requestAllCategory() {
        viewModelScope.launch {
            val flow = homeRepository.requestAllCategory()
            flow.onEach(ProductViewModelRequestAllCategoryClosure1x1(this@ProductViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _loadLang = MutableLiveData<Event<NetworkResponse<ResponseModel<String>, ErrorBean>>>()
    val loadLang: LiveData<Event<NetworkResponse<ResponseModel<String>, ErrorBean>>>
        get() = _loadLang
    fun loadLang() {
        viewModelScope.launch {
            // The language request goes to UserRepository, not HomeRepository.
            val flow = userRepository.loadLang()
            flow.onEach(ProductViewModelLoadLangClosure1x1(this@ProductViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * Add, update and delete cart share the SessionCart response type but each writes to its own
     * holder. An observer of addCart therefore never sees update or delete results.
     */
    internal val _addCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val addCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _addCart
    /**
     * The same AddCartFavouriteRequestModel type is used for add, update and delete; only the
     * repository method differs.
     */
    fun requestAddCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            val flow = homeRepository.requestAddCart(addCartFavouriteRequestModel)
            flow.onEach(ProductViewModelRequestAddCartClosure1x1(this@ProductViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _updateCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val updateCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _updateCart
    fun requestUpdateCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            val flow = homeRepository.requestUpdateCart(addCartFavouriteRequestModel)
            flow.onEach(ProductViewModelRequestUpdateCartClosure1x1(this@ProductViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _deleteCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val deleteCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _deleteCart
    fun requestDeleteCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            val flow = homeRepository.requestDeleteCart(addCartFavouriteRequestModel)
            flow.onEach(ProductViewModelRequestDeleteCartClosure1x1(this@ProductViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _filter = MutableLiveData<Event<NetworkResponse<ResponseModel<FilterBean>, ErrorBean>>>()
    val filter: LiveData<Event<NetworkResponse<ResponseModel<FilterBean>, ErrorBean>>>
        get() = _filter
    /**
     * Takes the same ProductRequestModel as requestProduct but calls requestProductFilter and
     * feeds the filter stream.
     */
    fun requestFilter(productRequestModel: ProductRequestModel) {
        viewModelScope.launch {
            val flow = homeRepository.requestProductFilter(productRequestModel)
            flow.onEach(ProductViewModelRequestFilterClosure1x1(this@ProductViewModel)).launchIn(viewModelScope)
        }
    }

    internal val _notifyProduct = MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>()
    val notifyProduct: LiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>
        get() = _notifyProduct
    /**
     * The nullable productId is passed to the repository unchanged.
     */
    fun requestNotifyProduct(productId: Int?) {
        viewModelScope.launch {
            val flow = homeRepository.requestNotifyProduct(productId)
            flow.onEach(ProductViewModelRequestNotifyProductClosure1x1(this@ProductViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * Delete-notify responses go to their own holder, separate from notifyProduct, although both
     * carry ProductBean.
     */
    internal val _deleteNotify = MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>()
    val deleteNotify: LiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>
        get() = _deleteNotify
    fun requestDeleteNotify(productId: Int?) {
        viewModelScope.launch {
            val flow = homeRepository.requestDeleteNotify(productId)
            flow.onEach(ProductViewModelRequestDeleteNotifyClosure1x1(this@ProductViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * The response type allows a null token string inside a successful response.
     */
    internal val _loadToken = MutableLiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>()
    val loadToken: LiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>
        get() = _loadToken
    fun requestLoadToken() {
        viewModelScope.launch {
            val flow = userRepository.loadToken()
            flow.onEach(ProductViewModelRequestLoadTokenClosure1x1(this@ProductViewModel)).launchIn(viewModelScope)
        }
    }
}
