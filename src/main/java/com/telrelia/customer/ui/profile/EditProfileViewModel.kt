/*
 * Loads and updates the user's profile through UserRepository and republishes each result as
 * LiveData for the UI. Each request method starts a coroutine in viewModelScope that collects a
 * repository flow. Every emitted NetworkResponse is written into that stream's own
 * MutableLiveData, so observers see each state the flow emits and new observers receive the latest
 * one. The three streams are independent and can be requested in any order.
 */
package com.telrelia.customer.ui.profile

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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EditProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    //region updateProfile
    private val _updateProfile = MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>()
    val updateProfile: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> = _updateProfile

    /**
     * Each call starts a new collection without cancelling earlier ones, so repeated calls can
     * leave several collectors writing into the same LiveData; all of them stop when
     * viewModelScope is cancelled.
     */
    fun requestUpdateProfile(request: LoginRequestModel){
        viewModelScope.launch {
            userRepository.requestUpdateProfile(request)
                .onEach { _updateProfile.value = it }
                .launchIn(viewModelScope)
        }
    }
    //endregion

    //region loadAuth

    private val _loadAuth = MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>()
    val loadAuth: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> = _loadAuth

    /**
     * The outer launch finishes as soon as launchIn starts the collection, and results are
     * assigned through value, which depends on collection running on viewModelScope's main
     * dispatcher.
     */
    fun requestLoadAuth() {
        viewModelScope.launch {
            userRepository.loadAuth()
                .onEach { result ->
                    _loadAuth.value = result
                }
                .launchIn(viewModelScope)
        }
    }

    //endregion

    //region loadConfig

    private val _loadConfig = MutableLiveData<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>>()
    val loadConfig: LiveData<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>> = _loadConfig

    fun requestLoadConfig() {
        viewModelScope.launch {
            userRepository.loadConfig()
                .onEach { result ->
                    _loadConfig.value = result
                }
                .launchIn(viewModelScope)
        }
    }

    //endregion

}
