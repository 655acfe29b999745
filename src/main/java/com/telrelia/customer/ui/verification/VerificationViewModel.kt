/*
 * Runs the verification screen's network requests and exposes their results as LiveData. Each
 * request method asks UserRepository or ConfigRepository for a flow and copies every emitted
 * NetworkResponse into its own private MutableLiveData. The screen observes that MutableLiveData
 * through a read-only getter. The requests share no state and need no call order. Each call starts
 * a new collection in viewModelScope, which stops when the ViewModel is cleared;
 * requestValidateLocationWithSave instead collects in GlobalScope and publishes nothing.
 */
package com.telrelia.customer.ui.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.config.ConfigRepository
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.AddFcmRequest
import com.telrelia.customer.model.request.ConfigRequestBean
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.model.request.ValidateRequestModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VerificationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository ,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /*verify*/
    private val _verify = MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>()
    /**
     * The getter always returns the same _verify object, so an observer registered once keeps
     * receiving every later response to requestVerify.
     */
    val verify: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
        get() = _verify

    var needUpdate =true
    fun requestVerify(request: LoginRequestModel) {
        // The outer launch only obtains the flow. launchIn then starts a separate child coroutine
        // that does the collecting, so this method returns at once and results arrive
        // asynchronously.
        viewModelScope.launch {
            userRepository.requestVerify(request)
                .onEach {
                    // Setting value directly rather than with postValue works because
                    // viewModelScope runs on the main dispatcher. LiveData holds only the latest
                    // emission, so an observer that attaches late sees just the last state.
                    _verify.value = it
                }.launchIn(viewModelScope)
        }
    }
    /*user auth*/
    private val _login = MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>()
    val login: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
        get() = _login

    /**
     * Calling this again before an earlier flow finishes leaves several collectors writing into
     * _login, and whichever emits last decides the value observers end with.
     */
    fun requestLogin(request: LoginRequestModel) {
        viewModelScope.launch {
            userRepository.requestAuth(request)
                .onEach {
                    _login.value = it
                }.launchIn(viewModelScope)
        }
    }
    /*validate location*/
    private val _validateLocation = MutableLiveData<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>()
    val validateLocation: LiveData<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>
        get() = _validateLocation

    /**
     * Each call adds a collector feeding _validateLocation. Earlier collectors are not cancelled.
     */
    fun requestValidateLocation(validateRequestModel: ValidateRequestModel) {
        viewModelScope.launch {
            configRepository.requestValidateLocation(validateRequestModel)
                .onEach {
                    _validateLocation.value = it
                }.launchIn(viewModelScope)
        }
    }

    fun requestValidateLocationWithSave(validateRequestModel: ValidateRequestModel) {
        // Unlike every other request here, this one runs in GlobalScope. Its collection is not
        // cancelled when the ViewModel is cleared, and because there is no onEach, emissions reach
        // no LiveData, so callers get no result back.
        GlobalScope.launch {
            configRepository.requestValidateLocationWithSave(validateRequestModel)
                .launchIn(GlobalScope)
        }
    }

    /*user save location*/
    private val _saveLocation = MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>()
    val saveLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>
        get() = _saveLocation

    /**
     * The caller builds the whole SaveLocationBean, and the answer comes back typed with the same
     * bean.
     */
    fun requestSaveLocation(saveLocationBean: SaveLocationBean) {
        viewModelScope.launch {
            userRepository.saveLocation(saveLocationBean)
                .onEach {
                    _saveLocation.value = it
                }.launchIn(viewModelScope)
        }
    }
    /*user load location*/
    private val _loadLocation = MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>()
    val loadLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>
        get() = _loadLocation

    /**
     * Takes no argument; the repository alone decides what is loaded. The nullable
     * SaveLocationBean lets a response carry no location.
     */
    fun requestLoadLocation() {
        viewModelScope.launch {
            userRepository.loadLocation()
                .onEach {
                    _loadLocation.value = it
                }.launchIn(viewModelScope)
        }
    }
    /*verify profile*/
    private val _verifyProfile = MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>()
    val verifyProfile: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
        get() = _verifyProfile

    fun requestVerifyProfile(request: LoginRequestModel) {
        viewModelScope.launch {
            userRepository.requestVerifyProfile(request)
                .onEach {
                    _verifyProfile.value = it
                }.launchIn(viewModelScope)
        }
    }
    /*update profile*/
    private val _updateProfile = MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>()
    val updateProfile: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
        get() = _updateProfile

    /**
     * Shares LoginRequestModel with the login, verify and verify-profile calls, yet writes only to
     * _updateProfile, so each observer sees only its own request's responses.
     */
    fun requestUpdateProfile(request: LoginRequestModel) {
        viewModelScope.launch {
            userRepository.requestUpdateProfile(request)
                .onEach {
                    _updateProfile.value = it
                }.launchIn(viewModelScope)
        }
    }

    /*update fcm*/
    private val _fcm = MutableLiveData<NetworkResponse<ResponseModel<Int?>, ErrorBean>>()
    /**
     * The payload here is a nullable Int rather than a bean.
     */
    val fcm: LiveData<NetworkResponse<ResponseModel<Int?>, ErrorBean>>
        get() = _fcm

    fun requestAddFcm(request: AddFcmRequest) {
        viewModelScope.launch {
            userRepository.requestAddFcm(request)
                .onEach {
                    _fcm.value = it
                }.launchIn(viewModelScope)
        }
    }

    /*requestConfig*/
    private val _config =
        MutableLiveData<NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>>()
    val config: LiveData<NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>>
        get() = _config

    /**
     * Config results go to _config, apart from the location checks that also use configRepository.
     */
    fun requestConfig(request: ConfigRequestBean) {
        viewModelScope.launch {
            configRepository.requestConfig(request)
                .onEach {
                    _config.value = it
                }.launchIn(viewModelScope)
        }
    }

}
