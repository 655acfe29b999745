/*
 * Loads notifications and notification settings from the config repository and exposes each result
 * as read-only LiveData. Each request function gets a flow from the repository, collects it in
 * viewModelScope, and writes every emission into the private MutableLiveData behind the public
 * property. The first page of notifications is requested as soon as the ViewModel is created.
 */
package com.telrelia.customer.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.config.ConfigRepository
import com.telrelia.customer.model.NotificationBean
import com.telrelia.customer.model.NotificationSettingBean
import com.telrelia.customer.model.request.NotificationSettingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NotificationViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val getNotification: LiveData<NetworkResponse<ResponseModel<NotificationBean>, ErrorBean>>
        get() = _getNotification
    private val _getNotification =
        MutableLiveData<NetworkResponse<ResponseModel<NotificationBean>, ErrorBean>>()

    /**
     * Each call starts a separate collector that runs until the flow completes or the ViewModel is
     * cleared. A null page is passed to the repository unchanged.
     */
    fun requestGetNotification(page: Int?) {
        viewModelScope.launch {
            val flow = configRepository.requestNotification(page)
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            flow.onEach { _getNotification.value = it }.launchIn(viewModelScope)
        }
    }

    val getSetting: LiveData<NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>>
        get() = _getSetting
    private val _getSetting =
        MutableLiveData<NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>>()

    fun requestGetSetting() {
        viewModelScope.launch {
            val flow = configRepository.requestNotificationSetting()
            flow.onEach { _getSetting.value = it }.launchIn(viewModelScope)
        }
    }

    val updateSetting: LiveData<NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>>
        get() = _updateSetting
    private val _updateSetting =
        MutableLiveData<NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>>()

    /**
     * Update results go to their own LiveData, so observers of getSetting do not see update
     * responses.
     */
    fun requestUpdateSetting(notificationSettingRequest: NotificationSettingRequest) {
        viewModelScope.launch {
            val flow =
                configRepository.requestUpdateNotificationSetting(notificationSettingRequest)
            flow.onEach { _updateSetting.value = it }.launchIn(viewModelScope)
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the backing
     * fields, or the request could write to one that is still null.
     */
    init {
        requestGetNotification(1)
    }

}
