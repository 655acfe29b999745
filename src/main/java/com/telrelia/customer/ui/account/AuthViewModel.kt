/*
 * Exposes account, token, language, profile and config operations from UserRepository to the UI as
 * LiveData. Each request method starts a coroutine that collects a repository flow. Most methods
 * pass every emitted NetworkResponse to a handler object built with this ViewModel. loadLang
 * instead writes each emission straight into its own holder. Each result pairs an internal
 * MutableLiveData with a read-only getter, so outside observers see only the LiveData view.
 */
package com.telrelia.customer.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.request.LoginRequestModel

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("unused")
class AuthViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Internal rather than private, so code in the same module can set it; screens should observe
     * loadAuth.
     */
    internal val _loadAuth =
        MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>()
    val loadAuth: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
        get() = _loadAuth

    fun requestLoadAuth() {
        // launchIn ties collection to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            userRepository.loadAuth()
                .onEach(AuthViewModelRequestLoadAuthClosure1x1(this@AuthViewModel))
                .launchIn(viewModelScope)
        }
    }

    internal val _loadToken =
        MutableLiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>()
    val loadToken: LiveData<NetworkResponse<ResponseModel<String?>, ErrorBean>>
        get() = _loadToken

    fun requestLoadToken() {
        viewModelScope.launch {
            userRepository.loadToken()
                .onEach(AuthViewModelRequestLoadTokenClosure1x1(this@AuthViewModel))
                .launchIn(viewModelScope)
        }
    }

    internal val _verify =
        MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>()

    val verify: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
        get() = _verify


    /**
     * Each call starts a separate collection, so verifying twice leaves both flows running until
     * they complete or the ViewModel is cleared.
     */
    fun requestVerify(request: LoginRequestModel) {
        viewModelScope.launch {
            userRepository.requestVerify(request)
                .onEach(AuthViewModelRequestVerifyClosure1x1(this@AuthViewModel))
                .launchIn(viewModelScope)
        }
    }

    internal val _loadLang =
        MutableLiveData<NetworkResponse<ResponseModel<String>, ErrorBean>>()

    val loadLang: LiveData<NetworkResponse<ResponseModel<String>, ErrorBean>>
        get() = _loadLang

    fun loadLang() {
        viewModelScope.launch {
            // onEach runs in the collecting coroutine, which viewModelScope places on the main
            // dispatcher, so setValue is called on the main thread as LiveData requires.
            userRepository.loadLang()
                .onEach(_loadLang::setValue)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Unlike the auth and token holders, both language holders carry a non-null String payload.
     */
    internal val _saveLang =
        MutableLiveData<NetworkResponse<ResponseModel<String>, ErrorBean>>()

    val saveLang: LiveData<NetworkResponse<ResponseModel<String>, ErrorBean>>
        get() = _saveLang


    fun saveLang(lang: String) {
        viewModelScope.launch {
            userRepository.saveLang(lang)
                .onEach(AuthViewModelSaveLangClosure1x1(this@AuthViewModel))
                .launchIn(viewModelScope)
        }
    }


    /**
     * Unlike the other handlers, this one is built without a reference to this ViewModel.
     */
    fun logout() {
        viewModelScope.launch {
            userRepository.logout()
                .onEach(AuthViewModelLogoutClosure1x1())
                .launchIn(viewModelScope)
        }
    }


    // profile
    internal val _getProfile =
        MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>()
    val getProfile: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
        get() = _getProfile

    fun requestGetProfile() {
        viewModelScope.launch {
            userRepository.requestGetProfile()
                .onEach(AuthViewModelRequestGetProfileClosure1x1(this@AuthViewModel))
                .launchIn(viewModelScope)
        }
    }

    // Runs in GlobalScope, not tied to this ViewModel's lifecycle.
    fun requestLogout() {
        // No onEach stage is attached, so emitted values are not delivered to any LiveData here;
        // the flow is collected only for whatever the repository does while it runs.
        GlobalScope.launch {
            userRepository.requestLogout()
                .launchIn(GlobalScope)
        }
    }

    internal val _loadConfig =
        MutableLiveData<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>>()

    val loadConfig: LiveData<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>>
        get() = _loadConfig

    /**
     * As with the other requests, a repeat call adds a parallel collection rather than replacing
     * an earlier one.
     */
    fun requestLoadConfig() {
        viewModelScope.launch {
            userRepository.loadConfig()
                .onEach(AuthViewModelRequestLoadConfigClosure1x1(this@AuthViewModel))
                .launchIn(viewModelScope)
        }
    }
}
