/*
 * Declares the remote user operations as suspend calls, each returning
 * NetworkResponse<ResponseModel<…>, ErrorBean> so callers handle success and error in one shape.
 * Four of them send a LoginRequestModel, and most carry a nullable AuthBean back. DataSourceModule
 * binds DefaultUserDataSource as the implementation.
 */
package com.telrelia.customer.data.source.user.remote

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ReferralBean
import com.telrelia.customer.model.request.AddFcmRequest
import com.telrelia.customer.model.request.LoginRequestModel

interface UserDataSource {
    suspend fun requestAuth(request: LoginRequestModel): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>
    suspend fun requestVerify(request: LoginRequestModel): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>
    suspend fun requestUpdateProfile(request: LoginRequestModel): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>
    /**
     * This is the only call here whose payload is an Int? instead of a user or referral bean.
     */
    suspend fun requestAddFcm(request: AddFcmRequest): NetworkResponse<ResponseModel<Int?>, ErrorBean>
    suspend fun requestLogOut(): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>
    suspend fun requestVerifyProfile(request: LoginRequestModel): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>
    suspend fun requestGetProfile(): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>
    suspend fun requestGetReferral(): NetworkResponse<ResponseModel<ReferralBean?>, ErrorBean>
}
