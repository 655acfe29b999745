/*
 * Declares the contract for user data as pairs of save and load calls over one value type each,
 * plus request calls that take a request model and answer with auth, profile, referral or numeric
 * data. Every member is a suspend function returning a Flow of NetworkResponse, whose success side
 * is a ResponseModel and whose error side is an ErrorBean. Callers therefore collect and branch on
 * results the same way whichever call they make.
 */
package com.telrelia.customer.data.source.user

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.model.ReferralBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.request.AddFcmRequest
import com.telrelia.customer.model.request.LoginRequestModel
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun saveAuth(authBean: AuthBean): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
    suspend fun loadAuth(): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
    suspend fun saveLang(lang: String): Flow<NetworkResponse<ResponseModel<String>, ErrorBean>>
    suspend fun loadLang(): Flow<NetworkResponse<ResponseModel<String>, ErrorBean>>
    /**
     * The response type argument is non-null here but nullable in loadLocation.
     */
    suspend fun saveLocation(data: SaveLocationBean): Flow<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>
    suspend fun loadLocation(): Flow<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>
    /**
     * The parameter keeps the name lang although it takes a Boolean; saveTutorial uses the same
     * name.
     */
    suspend fun saveIsLogout(lang: Boolean): Flow<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>>
    suspend fun loadIsLogout(): Flow<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>>
    suspend fun saveToken(token: String): Flow<NetworkResponse<ResponseModel<String?>, ErrorBean>>
    suspend fun loadToken(): Flow<NetworkResponse<ResponseModel<String?>, ErrorBean>>
    suspend fun saveTutorial(lang: Boolean): Flow<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>>
    suspend fun loadTutorial(): Flow<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>>
    /**
     * Accepts null; saveNotification is the only other save call whose argument may be null.
     */
    suspend fun savePromo(promo: String?): Flow<NetworkResponse<ResponseModel<String?>, ErrorBean>>
    suspend fun loadPromo(): Flow<NetworkResponse<ResponseModel<String?>, ErrorBean>>
    /**
     * The list type arguments carry no nullability marker on either the save or the load side, as
     * with the language pair.
     */
    suspend fun saveFreshOrderList(data: List<String>): Flow<NetworkResponse<ResponseModel<List<String>>, ErrorBean>>
    suspend fun loadFreshOrderList(): Flow<NetworkResponse<ResponseModel<List<String>>, ErrorBean>>
    suspend fun saveConfig(data: ConfigBean): Flow<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>>
    suspend fun loadConfig(): Flow<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>>
    suspend fun saveGenderDialog(genderBean: GenderBean): Flow<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>
    suspend fun loadGenderDialog(): Flow<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>
    /**
     * Both the argument and the response type argument are nullable.
     */
    suspend fun saveNotification(
        data: LocalNotificationBean?
    ): Flow<NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>>

    suspend fun loadNotification(): Flow<NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>>
    /**
     * requestAuth, requestVerify, requestVerifyProfile and requestUpdateProfile all take a
     * LoginRequestModel and answer with AuthBean data, so one request type serves these four
     * calls.
     */
    suspend fun requestAuth(request: LoginRequestModel): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
    suspend fun requestVerify(request: LoginRequestModel): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
    suspend fun requestVerifyProfile(request: LoginRequestModel): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
    suspend fun requestUpdateProfile(request: LoginRequestModel): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
    /**
     * requestLogout answers with AuthBean data, while logout answers with a Boolean; they are
     * separate members with different result types.
     */
    suspend fun requestLogout(): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
    suspend fun logout(): Flow<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>>
    /**
     * This is the only member whose response type argument is Int.
     */
    suspend fun requestAddFcm(request: AddFcmRequest): Flow<NetworkResponse<ResponseModel<Int?>, ErrorBean>>
    suspend fun requestGetProfile(): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
    suspend fun requestGetReferral(): Flow<NetworkResponse<ResponseModel<ReferralBean?>, ErrorBean>>
}
