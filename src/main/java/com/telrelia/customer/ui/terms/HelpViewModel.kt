/*
 * Loads help content from the config repository as soon as the ViewModel is created and exposes
 * each NetworkResponse emission through the read-only getHelp LiveData. Calling requestGetHelp
 * again starts another collection whose emissions overwrite the same value.
 */
package com.telrelia.customer.ui.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.config.ConfigRepository
import com.telrelia.customer.model.HelpBean

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _getHelp  =MutableLiveData<NetworkResponse<ResponseModel<HelpBean>, ErrorBean>>()

    val getHelp: LiveData<NetworkResponse<ResponseModel<HelpBean>, ErrorBean>>
    get() = _getHelp

    /**
     * Requesting in init means one fetch per ViewModel instance rather than per view, so a
     * recreated view that gets the same ViewModel reuses the stored response.
     */
    init {
        requestGetHelp()
    }

    fun requestGetHelp(){
        viewModelScope.launch {
            configRepository.requestHelp().onEach {
                _getHelp.value=it
            }.launchIn(viewModelScope)
        }
    }

}
