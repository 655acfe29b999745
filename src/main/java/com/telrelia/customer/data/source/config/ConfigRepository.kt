/*
 * Declares the calls for app configuration, location validation, tutorials, notifications, logs,
 * FAQs, help and notification settings. Each is a suspend function that returns a Flow, so callers
 * invoke it inside a coroutine and then collect the result. Every emission is a NetworkResponse
 * holding either a ResponseModel wrapping the typed payload or an ErrorBean.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.FaqsBean
import com.telrelia.customer.model.HelpBean
import com.telrelia.customer.model.LogsBean
import com.telrelia.customer.model.NotificationBean
import com.telrelia.customer.model.NotificationSettingBean
import com.telrelia.customer.model.TutorialBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.ConfigRequestBean
import com.telrelia.customer.model.request.NotificationSettingRequest
import com.telrelia.customer.model.request.ValidateRequestModel
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {

    suspend fun requestConfig(
        request: ConfigRequestBean
    ): Flow<NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>>

    suspend fun requestValidateLocation(
        validateRequestModel: ValidateRequestModel
    ): Flow<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>

    /**
     * This call shares its parameter and result types with requestValidateLocation.
     */
    suspend fun requestValidateLocationWithSave(
        validateRequestModel: ValidateRequestModel
    ): Flow<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>

    /**
     * The payload here is a list of TutorialBean rather than a single bean.
     */
    suspend fun requestTutorials(): Flow<NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>>

    /**
     * The page argument is nullable, and how a null page is handled is left to the implementation.
     */
    suspend fun requestNotification(
        page: Int?
    ): Flow<NetworkResponse<ResponseModel<NotificationBean>, ErrorBean>>

    suspend fun requestLogs(
        page: Int?
    ): Flow<NetworkResponse<ResponseModel<LogsBean>, ErrorBean>>

    suspend fun requestFaq(
        page: Int?
    ): Flow<NetworkResponse<ResponseModel<FaqsBean>, ErrorBean>>

    suspend fun requestHelp(): Flow<NetworkResponse<ResponseModel<HelpBean>, ErrorBean>>

    suspend fun requestNotificationSetting(): Flow<NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>>

    /**
     * The result carries the same NotificationSettingBean payload that requestNotificationSetting
     * returns.
     */
    suspend fun requestUpdateNotificationSetting(
        notificationSettingRequest: NotificationSettingRequest
    ): Flow<NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>>
}
