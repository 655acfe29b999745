/*
 * Holds the network state for the product detail screen. Each public request method gets a flow of
 * NetworkResponse values from HomeRepository or UserRepository and passes every emission to a
 * matching closure object, which receives this view model as its argument. Results are exposed as
 * one read-only LiveData per operation. Each is backed by an internal MutableLiveData, so code in
 * the same module can set values while observers can only read them. viewModelScope owns every
 * collection, so all of them are cancelled when the view model is cleared.
 */
package com.telrelia.customer.ui.product_details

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
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.ProductDetailBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.model.request.ProductDetailsRequestModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Built through javax.inject constructor injection. The two repositories supply every flow that
 * the request methods collect.
 */
class ProductDetailViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This is internal rather than private, so values can be set from outside the class within the
     * module. LiveData keeps only its latest value, so an observer that attaches later sees the
     * most recent add-cart response, not every earlier one.
     */
    internal val _addCart: MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> =
        MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    /**
     * A custom getter exposes _addCart as plain LiveData, so screen code cannot push values into
     * it.
     */
    val addCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _addCart

    fun requestAddCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        // The outer coroutine only obtains the flow, which lets the repository call suspend if it
        // needs to. launchIn then starts a separate collecting coroutine in the same scope, and
        // the outer one finishes at once.
        viewModelScope.launch {
            // Every emitted response goes to the closure through onEach. Calling this method twice
            // starts two independent collections. Neither cancels the other, so responses from
            // overlapping requests can arrive in either order.
            homeRepository.requestAddCart(addCartFavouriteRequestModel)
                .onEach(ProductDetailViewModelRequestAddCartClosure1x1(this@ProductDetailViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * This holds the latest update-cart response with the same SessionCart payload type as
     * _addCart, but it is a separate holder, so observers can tell the two operations apart.
     */
    internal val _updateCart: MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> =
        MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val updateCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _updateCart

    /**
     * Follows the same launch-then-launchIn pattern as requestAddCart, with its own closure
     * object.
     */
    fun requestUpdateCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestUpdateCart(addCartFavouriteRequestModel)
                .onEach(ProductDetailViewModelRequestUpdateCartClosure1x1(this@ProductDetailViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * This holds the latest delete-cart response. It still carries a SessionCart payload, not an
     * empty result.
     */
    internal val _deleteCart: MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>> =
        MutableLiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>()
    val deleteCart: LiveData<NetworkResponse<ResponseModel<SessionCart>, ErrorBean>>
        get() = _deleteCart

    /**
     * Reuses AddCartFavouriteRequestModel as its input, as the add and update calls do.
     */
    fun requestDeleteCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestDeleteCart(addCartFavouriteRequestModel)
                .onEach(ProductDetailViewModelRequestDeleteCartClosure1x1(this@ProductDetailViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * The favourite holders carry SessionFavourite rather than SessionCart, so observers read a
     * different payload than the cart holders.
     */
    internal val _deleteFavourite: MutableLiveData<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>> =
        MutableLiveData<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>()
    val deleteFavourite: LiveData<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>
        get() = _deleteFavourite

    /**
     * Collects the delete-favourite flow in its own coroutine, separate from any add-favourite
     * collection that is still running.
     */
    fun requestDeleteFavourite(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestDeleteFavourite(addCartFavouriteRequestModel)
                .onEach(ProductDetailViewModelRequestDeleteFavouriteClosure1x1(this@ProductDetailViewModel))
                .launchIn(viewModelScope)
        }
    }

    internal val _addFavourite: MutableLiveData<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>> =
        MutableLiveData<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>()
    val addFavourite: LiveData<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>
        get() = _addFavourite

    /**
     * Follows the same pattern as the other favourite and cart requests.
     */
    fun requestAddFavourite(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestAddFavourite(addCartFavouriteRequestModel)
                .onEach(ProductDetailViewModelRequestAddFavouriteClosure1x1(this@ProductDetailViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * Holds the latest product-details response. An observer attaching later receives only the
     * last value set here.
     */
    internal val _productDetails: MutableLiveData<NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean>> =
        MutableLiveData<NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean>>()
    val productDetails: LiveData<NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean>>
        get() = _productDetails

    /**
     * Passes the request model to the repository unchanged.
     */
    fun requestProductDetails(product: ProductDetailsRequestModel) {
        viewModelScope.launch {
            homeRepository.requestProductDetails(product)
                .onEach(ProductDetailViewModelRequestProductDetailsClosure1x1(this@ProductDetailViewModel))
                .launchIn(viewModelScope)
        }
    }


    /**
     * The payload type is String?, so a response can carry no token even when it is present.
     */
    internal val _loadToken: MutableLiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>> =
        MutableLiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>()
    val loadToken: LiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>
        get() = _loadToken

    /**
     * Takes no input. Each call starts another collection of the repository's token flow.
     */
    fun requestLoadToken() {
        viewModelScope.launch {
            userRepository.loadToken()
                .onEach(ProductDetailViewModelRequestLoadTokenClosure1x1(this@ProductDetailViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * AuthBean is nullable inside the response, so observers must handle a response without an
     * auth object.
     */
    internal val _verify: MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> =
        MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>()
    val verify: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
        get() = _verify

    /**
     * Forwards the login request model unchanged and collects the verify flow like the other
     * methods.
     */
    fun requestVerify(request: LoginRequestModel) {
        viewModelScope.launch {
            userRepository.requestVerify(request)
                .onEach(ProductDetailViewModelRequestVerifyClosure1x1(this@ProductDetailViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * Holds the latest notify response, carrying a ProductBean payload.
     */
    internal val _notifyProduct: MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>> =
        MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>()
    val notifyProduct: LiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>
        get() = _notifyProduct

    /**
     * A null productId is passed to the repository as it is, with no check here.
     */
    fun requestNotifyProduct(productId: Int?) {
        viewModelScope.launch {
            homeRepository.requestNotifyProduct(productId)
                .onEach(ProductDetailViewModelRequestNotifyProductClosure1x1(this@ProductDetailViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * Holds the latest delete-notify response and shares its ProductBean payload type with
     * _notifyProduct.
     */
    internal val _deleteNotify: MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>> =
        MutableLiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>()
    val deleteNotify: LiveData<NetworkResponse<ResponseModel<ProductBean>, ErrorBean>>
        get() = _deleteNotify

    /**
     * Like requestNotifyProduct, this forwards a possibly null id unchanged, and its collection
     * runs independently of any notify collection.
     */
    fun requestDeleteNotify(productId: Int?) {
        viewModelScope.launch {
            homeRepository.requestDeleteNotify(productId)
                .onEach(ProductDetailViewModelRequestDeleteNotifyClosure1x1(this@ProductDetailViewModel))
                .launchIn(viewModelScope)
        }
    }
}
