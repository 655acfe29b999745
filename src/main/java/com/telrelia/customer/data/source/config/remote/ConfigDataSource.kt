/*
 * Declares the suspending remote calls for app configuration, FAQs, logs, tutorials,
 * notifications, help, notification settings and location validation. Every call returns a
 * NetworkResponse that carries either a ResponseModel success body or an ErrorBean. Callers
 * therefore inspect the response variant to learn the outcome.
 */
package com.telrelia.customer.data.source.config.remote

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

interface ConfigDataSource {
   suspend fun requestConfig(request: ConfigRequestBean): NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>
   /**
    * The page is nullable, and this interface does not say what null means.
    * DefaultConfigDataSource passes the value, null included, straight to the web service.
    */
   suspend fun requestFaq(page : Int?): NetworkResponse<ResponseModel<FaqsBean>, ErrorBean>
   suspend fun requestLogs(page : Int?): NetworkResponse<ResponseModel<LogsBean>, ErrorBean>
   /**
    * Unlike the other calls, this wraps a plain List in ResponseModel and takes no page or request
    * argument.
    */
   suspend fun requestTutorials(): NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>
   suspend fun requestNotification(page : Int?): NetworkResponse<ResponseModel<NotificationBean>, ErrorBean>
   suspend fun requestHelp(): NetworkResponse<ResponseModel<HelpBean>, ErrorBean>
   suspend fun requestNotificationSetting(): NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>
   /**
    * The request and the response use different types, and the response returns the setting bean
    * after the update.
    */
   suspend fun requestUpdateNotificationSetting(notificationSettingRequest: NotificationSettingRequest): NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>
   /**
    * This is the remote call behind the repository's validate-location flow, whose failures are
    * emitted as UnknownError.
    */
   suspend fun requestValidateLocation(validateRequestModel: ValidateRequestModel): NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>


}
