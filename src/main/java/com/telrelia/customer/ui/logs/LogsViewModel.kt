/*
 * Loads pages of wallet log entries from the config repository and publishes each emitted network
 * state through one LiveData that the fragment observes. Page 1 is requested as soon as the view
 * model is created.
 */
package com.telrelia.customer.ui.logs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.config.ConfigRepository
import com.telrelia.customer.model.LogsBean
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LogsViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    private val _getLogs = MutableLiveData<NetworkResponse<ResponseModel<LogsBean>, ErrorBean>>()
    val getLogs: LiveData<NetworkResponse<ResponseModel<LogsBean>, ErrorBean>>
        get() = _getLogs

    init {
        requestGetLogs(1)
    }

    /**
     * Each call starts collecting a new flow for the given page. Every emission overwrites the
     * single LiveData value, so observers see only the latest state from whichever request emitted
     * last.
     */
    fun requestGetLogs(page: Int?) {
        viewModelScope.launch {
            configRepository
                .requestLogs(page)
                .onEach { _getLogs.value = it }
                .launchIn(viewModelScope)
        }
    }
}
