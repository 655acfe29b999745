/*
 * Exposes the results of tutorial, tutorial-flag and location requests to the UI as LiveData. Each
 * request method asks a repository for a flow and collects it in viewModelScope. Every emission
 * replaces the value of a matching private or internal MutableLiveData, and observers read it
 * through a read-only getter. Collection stops when the ViewModel is cleared.
 */
package com.telrelia.customer.ui.tutorials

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
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.TutorialBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.ValidateRequestModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TutorialViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Holds the latest result of saving the tutorial flag; observers only see the newest emission.
     */
    private val _saveTutorialLocal = MutableLiveData<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>>()
    val saveTutorialLocal: LiveData<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>>
        get() = _saveTutorialLocal

    fun requestSaveTutorialLocal(data: Boolean) {
        // The outer coroutine only starts collection and then ends, because launchIn runs the
        // collector as its own job in viewModelScope. Calling this again adds another collector
        // that writes to the same LiveData.
        viewModelScope.launch {
            userRepository.saveTutorial(data).onEach {
                // Setting value directly works here because viewModelScope dispatches on the main
                // thread by default.
                _saveTutorialLocal.value = it
            }.launchIn(viewModelScope)
        }
    }


    private val _tutorial = MutableLiveData<NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>>()
    val tutorial: LiveData<NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>>
        get() = _tutorial

    fun requestTutorial() {
        viewModelScope.launch {
            configRepository.requestTutorials().onEach {
                _tutorial.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Internal rather than private, so code in the same module outside this class can set it.
     */
    internal val _validateLocation = MutableLiveData<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>()
    val validateLocation: LiveData<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>
        get() = _validateLocation

    fun requestValidateLocation(validateRequestModel: ValidateRequestModel) {
        viewModelScope.launch {
            // Emissions go to an object built with this view model instead of an inline lambda.
            configRepository.requestValidateLocation(validateRequestModel)
                .onEach(TutorialViewModelRequestValidateLocationClosure1x1(this@TutorialViewModel))
                .launchIn(viewModelScope)
        }
    }
    private val _saveLocation = MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>()
    val saveLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>
        get() = _saveLocation

    fun requestSaveLocation(saveLocationBean: SaveLocationBean) {
        viewModelScope.launch {
            userRepository.saveLocation(saveLocationBean).onEach {
                _saveLocation.value = it
            }.launchIn(viewModelScope)
        }
    }
    /**
     * The nullable payload lets a successful response carry no saved location.
     */
    private val _loadLocation = MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>()
    val loadLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>
        get() = _loadLocation

    fun requestLoadLocation() {
        viewModelScope.launch {
            userRepository.loadLocation().onEach {
                _loadLocation.value = it
            }.launchIn(viewModelScope)
        }
    }
}
