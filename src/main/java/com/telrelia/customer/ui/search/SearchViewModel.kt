/*
 * Exposes search and cart operations to the UI. Each request method collects a flow from the home
 * repository and writes every emitted network response into its own LiveData, which observers read
 * through a read-only getter. Requests run in viewModelScope, so collection stops when the
 * ViewModel is cleared. A search with a default request starts as soon as the ViewModel is
 * constructed, so getSearch may already hold a response before any caller asks.
 */
package com.telrelia.customer.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.home.HomeRepository
import com.telrelia.customer.model.SearchBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.SearchRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(private val homeRepository: HomeRepository,
                                          private val savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _getSearch = MutableLiveData<NetworkResponse<ResponseModel<SearchBean>,ErrorBean>>()
    val getSearch: LiveData<NetworkResponse<ResponseModel<SearchBean>,ErrorBean>> get() = _getSearch
    /**
     * Each call starts a new collector alongside any still running, so overlapping searches can
     * both write here and the last emission wins. Writes use value, which needs the main thread,
     * and viewModelScope runs there by default.
     */
    fun requestSearch(searchRequest: SearchRequest) {
        viewModelScope.launch {
            homeRepository.requestSearch(searchRequest).onEach {
                _getSearch.value = it
            }.launchIn(viewModelScope)
        }
    }
    private val _addCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>,ErrorBean>>()
    val addCart: LiveData<NetworkResponse<ResponseModel<SessionCart>,ErrorBean>> get() = _addCart
    fun requestAddCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestAddCart(addCartFavouriteRequestModel).onEach {
                _addCart.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Internal rather than private, so code in the same module can set it directly as well as
     * through requestUpdateCart.
     */
    internal val _updateCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>,ErrorBean>>()
    val updateCart: LiveData<NetworkResponse<ResponseModel<SessionCart>,ErrorBean>> get() = _updateCart
    fun requestUpdateCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestUpdateCart(addCartFavouriteRequestModel).onEach {
                _updateCart.value = it
            }.launchIn(viewModelScope)
        }
    }

    private val _deleteCart = MutableLiveData<NetworkResponse<ResponseModel<SessionCart>,ErrorBean>>()
    val deleteCart: LiveData<NetworkResponse<ResponseModel<SessionCart>,ErrorBean>> get() = _deleteCart
    fun requestDeleteCart(addCartFavouriteRequestModel: AddCartFavouriteRequestModel) {
        viewModelScope.launch {
            homeRepository.requestDeleteCart(addCartFavouriteRequestModel).onEach {
                _deleteCart.value = it
            }.launchIn(viewModelScope)
        }
    }
    private val _getSearchProduct = MutableLiveData<NetworkResponse<ResponseModel<SearchBean>,ErrorBean>>()
    val getSearchProduct: LiveData<NetworkResponse<ResponseModel<SearchBean>,ErrorBean>> get() = _getSearchProduct
    /**
     * Calls the same repository search as requestSearch but publishes to a separate LiveData, so
     * results here never reach observers of getSearch.
     */
    fun requestSearchProduct(searchRequest: SearchRequest) {
        viewModelScope.launch {
            homeRepository.requestSearch(searchRequest).onEach {
                _getSearchProduct.value = it
            }.launchIn(viewModelScope)
        }
    }
    /**
     * Runs once per ViewModel instance, so a retained instance after rotation does not repeat this
     * search.
     */
    init {
        requestSearch(SearchRequest())
    }

}
