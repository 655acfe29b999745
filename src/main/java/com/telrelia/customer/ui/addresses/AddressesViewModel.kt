/*
 * Backs an address screen: it fetches, adds, updates and deletes addresses through the order
 * repository, loads and saves a location through the user repository, and validates a location
 * through the config repository. Each request method collects a repository flow in viewModelScope
 * and passes its emissions to a LiveData or to a handler object. Every operation pairs a mutable
 * backing field with a read-only public LiveData for the screen to observe. The address list is
 * requested once at construction, and every other request runs only when the screen calls it.
 */
package com.telrelia.customer.ui.addresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.config.ConfigRepository
import com.telrelia.customer.data.source.order.OrderRepository
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.model.AddressBean
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.AddAddressRequest
import com.telrelia.customer.model.request.ValidateRequestModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class AddressesViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    var needUpdate = true
    /**
     * Each backing field is internal and mutable, while its public property exposes it only as
     * LiveData, so observers can read results but cannot set them.
     */
    internal val _getAddress = MutableLiveData<NetworkResponse<ResponseModel<AddressBean>, ErrorBean>>()
    val getAddress: LiveData<NetworkResponse<ResponseModel<AddressBean>, ErrorBean>>
        get() = _getAddress

    // Addresses are loaded as soon as the view model is created
    init {
        // Property initializers and init blocks run in declaration order, so this call happens
        // after _getAddress exists but before the LiveData fields declared below it are
        // initialized.
        requestGetAddress(AddAddressRequest())
    }

    internal val _addAddress = MutableLiveData<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>()
    val addAddress: LiveData<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>
        get() = _addAddress

    internal val _updateAddress = MutableLiveData<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>()
    val updateAddress: LiveData<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>
        get() = _updateAddress

    internal val _deleteAddress = MutableLiveData<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>()
    val deleteAddress: LiveData<NetworkResponse<ResponseModel<Addresse>, ErrorBean>>
        get() = _deleteAddress

    internal val _loadLocation = MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>()
    val loadLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>
        get() = _loadLocation

    internal val _saveLocation = MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>()
    val saveLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>
        get() = _saveLocation

    internal val _validateLocation = MutableLiveData<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>()
    val validateLocation: LiveData<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>
        get() = _validateLocation


    fun requestAddAddress(request: AddAddressRequest) {
        viewModelScope.launch {
            // The outer coroutine only builds the flow, and launchIn starts a separate collector
            // job in viewModelScope. Each call therefore adds a collection that runs until the
            // flow completes or the scope is cancelled, so repeated calls can interleave their
            // emissions into _addAddress. Assigning value directly works because viewModelScope
            // runs on the main dispatcher.
            orderRepository.requestAddAddress(request).onEach { _addAddress.value = it }
                .launchIn(viewModelScope)
        }
    }

    fun requestUpdateAddress(request: AddAddressRequest) {
        viewModelScope.launch {
            // Each emission goes to a handler object built with this view model rather than to an
            // inline lambda, and the remaining request methods follow the same pattern.
            orderRepository.requestUpdateAddress(request).onEach(AddressesViewModelRequestUpdateAddressClosure1x1(this@AddressesViewModel))
                .launchIn(viewModelScope)
        }
    }

    fun requestDeleteAddress(request: AddAddressRequest) {
        viewModelScope.launch {
            orderRepository.requestDeleteAddress(request).onEach(AddressesViewModelRequestDeleteAddressClosure1x1(this@AddressesViewModel))
                .launchIn(viewModelScope)
        }
    }

    fun requestGetAddress(request: AddAddressRequest) {
        viewModelScope.launch {
            orderRepository.requestGetAddress(request).onEach(AddressesViewModelRequestGetAddressClosure1x1(this@AddressesViewModel))
                .launchIn(viewModelScope)
        }
    }

    fun requestLoadLocation() {
        viewModelScope.launch {
            // The caller passes nothing to select a location, and results are typed as nullable
            // SaveLocationBean, so an emission may carry no location.
            userRepository.loadLocation().onEach(AddressesViewModelRequestLoadLocationClosure1x1(this@AddressesViewModel))
                .launchIn(viewModelScope)
        }
    }

    fun requestSaveLocation(saveLocationBean: SaveLocationBean) {
        viewModelScope.launch {
            userRepository.saveLocation(saveLocationBean).onEach(AddressesViewModelRequestSaveLocationClosure1x1(this@AddressesViewModel))
                .launchIn(viewModelScope)
        }
    }

    fun requestValidateLocation(validateRequestModel: ValidateRequestModel) {
        viewModelScope.launch {
            // Validation goes through the config repository, not the user repository, and its
            // emissions are handled the same way as the other requests.
            configRepository.requestValidateLocation(validateRequestModel)
                .onEach(AddressesViewModelRequestValidateLocationClosure1x1(this@AddressesViewModel))
                .launchIn(viewModelScope)
        }
    }
}
