/*
 * Implements ConfigDataSource by delegating each call one-to-one to the injected WebService. It
 * does no caching, retrying or mapping, and returns whatever NetworkResponse the service produces
 * unchanged. The only reshaping happens in requestConfig, which sends just one field of its
 * request. Several methods forward to service calls with different names, such as logs going to
 * wallet logs and the settings read going to a get call. Keep this in mind when tracing which
 * endpoint a repository call reaches.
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
import com.telrelia.customer.network.webService.WebService

/**
 * webService is the only state this class keeps, and it holds nothing between calls.
 */
class DefaultConfigDataSource(private val webService: WebService) :
    ConfigDataSource{
    /**
     * Only notificationId from ConfigRequestBean reaches the service, and any other fields of the
     * request are not sent.
     */
    override suspend fun requestConfig(request: ConfigRequestBean): NetworkResponse<ResponseModel<ConfigBean>, ErrorBean> {
        return webService.requestConfig(request.notificationId)
    }

    override suspend fun requestHelp(): NetworkResponse<ResponseModel<HelpBean>, ErrorBean> {
        return webService.requestHelp()
    }

    override suspend fun requestNotificationSetting(): NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean> {
        // The interface's requestNotificationSetting maps to the service's
        // requestGetNotificationSetting.
        return webService.requestGetNotificationSetting()
    }

    override suspend fun requestUpdateNotificationSetting(notificationSettingRequest: NotificationSettingRequest): NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean> {
        return webService.requestUpdateNotificationSetting(notificationSettingRequest)
    }

    override suspend fun requestFaq(page: Int?): NetworkResponse<ResponseModel<FaqsBean>, ErrorBean> {
        return webService.requestFaqs(page)
    }

    /**
     * This maps to the wallet logs endpoint, and page is forwarded as given, including null.
     */
    override suspend fun requestLogs(page : Int?): NetworkResponse<ResponseModel<LogsBean>, ErrorBean> {
        return webService.requestWalletLogs(page)
    }

    /**
     * The page is forwarded unchanged, so pagination rules come entirely from
     * WebService.requestNotifications.
     */
    override suspend fun requestNotification(page : Int?): NetworkResponse<ResponseModel<NotificationBean>, ErrorBean> {
        return webService.requestNotifications(page)
    }

    override suspend fun requestTutorials(): NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean> {
        return webService.requestTutorials()
    }

    /**
     * Unlike requestConfig, this passes the whole request model to the service.
     */
    override suspend fun requestValidateLocation(validateRequestModel: ValidateRequestModel): NetworkResponse<ResponseModel<ValidateBean>, ErrorBean> {
        return webService.requestValidateLocation(validateRequestModel)
    }
}
