/*
 * Implements the remote user calls by handing each one straight to WebService. It returns the
 * WebService NetworkResponse untouched, with no caching, mapping or error handling of its own, so
 * any failure reaches the caller in whatever form the call adapter produced. DataSourceModule
 * builds it with the auth-qualified WebService, so every request here runs through the client that
 * has the authentication interceptor and token authenticator.
 */
package com.telrelia.customer.data.source.user.remote

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ReferralBean
import com.telrelia.customer.model.request.AddFcmRequest
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.network.webService.WebService

class DefaultUserDataSource(private val webService: WebService) : UserDataSource {
    override suspend fun requestAuth(request: LoginRequestModel): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean> {
        return webService.requestAuth(request)
    }

    override suspend fun requestVerify(request: LoginRequestModel): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean> {
        return webService.requestVerify(request)
    }

    override suspend fun requestUpdateProfile(request: LoginRequestModel): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean> {
        return webService.requestUpdateProfile(request)
    }

    /**
     * The interface name requestAddFcm maps onto WebService.requestAddFcmToken, and the payload is
     * an Int? rather than an AuthBean.
     */
    override suspend fun requestAddFcm(request: AddFcmRequest): NetworkResponse<ResponseModel<Int?>, ErrorBean> {
        return webService.requestAddFcmToken(request)
    }

    override suspend fun requestLogOut(): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean> {
        return webService.requestLogOut()
    }

    override suspend fun requestVerifyProfile(request: LoginRequestModel): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean> {
        return webService.requestVerifyProfile(request)
    }

    override suspend fun requestGetProfile(): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean> {
        return webService.requestGetProfile()
    }

    /**
     * The name is singular here but plural as requestGetReferrals on WebService.
     */
    override suspend fun requestGetReferral(): NetworkResponse<ResponseModel<ReferralBean?>, ErrorBean> {
        return webService.requestGetReferrals()
    }
}
