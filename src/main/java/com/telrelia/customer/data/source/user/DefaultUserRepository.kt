/*
 * Wraps each user-data operation in a cold Flow of NetworkResponse values, which a caller collects
 * to drive its screen. Remote methods emit Loading(true) and make one UserDataSource call. The
 * auth and profile calls also write a successful body's AuthBean into UserLocalDataSource before
 * the response and Loading(false) go out. Local save methods write first and then emit a fresh
 * load, so the collector sees what the store holds after the write. Every flow ends in catch with
 * its own handler, which intercepts exceptions thrown inside the builder, while values already
 * emitted stay delivered.
 */
package com.telrelia.customer.data.source.user

import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.user.local.UserLocalDataSource
import com.telrelia.customer.data.source.user.remote.UserDataSource
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.model.ReferralBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.request.AddFcmRequest
import com.telrelia.customer.model.request.LoginRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The class holds no state of its own. The two data sources are the only shared state, and the
 * local source is both written by remote successes and read back by the local methods.
 */
class DefaultUserRepository(
    private val remoteDataSource: UserDataSource,
    private val localDataSource: UserLocalDataSource
) : UserRepository {
    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the remote
     * request along with its analytics and caching side effects.
     */
    override suspend fun requestAuth(request: LoginRequestModel): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestAuth(request)
            // Only a Success with non-null data is cached. An error response, or a success whose
            // data is null, skips analytics and storage but is still emitted to the collector.
            if (response is NetworkResponse.Success) {
                response.body.data?.let { user ->
                    //set analytics user data if success
                    AnalyticsImp.setUserData(user)

                    //cache current user
                    localDataSource.saveAuth(user)
                    // The token is saved through its own call, and only when it is non-null, so a
                    // reply without a token makes no saveToken call.
                    user.token?.let { localDataSource.saveToken(it) }


                }
            }
            // Loading(false) goes out before the response here, so a collector that hides its
            // progress indicator on false does so before it sees the result.
            emit(NetworkResponse.Loading(false))
            emit(response)
        }.catch(DefaultUserRepositoryRequestAuthClosure3())

    /**
     * The response is emitted before Loading(false), and nothing is cached, so a verify reply
     * changes no local state through this method.
     */
    override suspend fun requestVerify(request: LoginRequestModel): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestVerify(request)

            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultUserRepositoryRequestVerifyClosure3())

    /**
     * The Int payload is passed through untouched, since the registration result is neither stored
     * nor inspected here.
     */
    override suspend fun requestAddFcm(request: AddFcmRequest): Flow<NetworkResponse<ResponseModel<Int?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestAddFcm(request)

            emit(NetworkResponse.Loading(false))
            emit(response)
        }.catch(DefaultUserRepositoryRequestAddFcmClosure3())

    /**
     * Only the server is called, and nothing is written locally. Clearing cached session data goes
     * through the separate logout method below.
     */
    override suspend fun requestLogout(): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestLogOut()

            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultUserRepositoryRequestLogoutClosure3())

    /**
     * Referral data is fetched on every collection and never cached, so each collector triggers
     * its own request.
     */
    override suspend fun requestGetReferral(): Flow<NetworkResponse<ResponseModel<ReferralBean?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestGetReferral()

            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultUserRepositoryRequestGetReferralClosure3())

    override suspend fun requestUpdateProfile(request: LoginRequestModel): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestUpdateProfile(request)

            // After a successful update, the returned AuthBean replaces the cached one, so later
            // loadAuth calls reflect the server's copy rather than the request's fields.
            if (response is NetworkResponse.Success) {
                response.body.data?.let { localDataSource.saveAuth(it) }
            }

            emit(NetworkResponse.Loading(false))
            emit(response)
        }.catch(DefaultUserRepositoryRequestUpdateProfileClosure3())

    /**
     * This caches the same way as requestUpdateProfile, but emits the response before
     * Loading(false).
     */
    override suspend fun requestVerifyProfile(request: LoginRequestModel): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestVerifyProfile(request)

            if (response is NetworkResponse.Success) {
                response.body.data?.let { localDataSource.saveAuth(it) }
            }

            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultUserRepositoryRequestVerifyProfileClosure3())

    /**
     * Refreshes the cached AuthBean from the server. A failure, or a null data field, leaves the
     * cache as it was.
     */
    override suspend fun requestGetProfile(): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestGetProfile()

            if (response is NetworkResponse.Success) {
                response.body.data?.let { localDataSource.saveAuth(it) }
            }

            emit(NetworkResponse.Loading(false))
            emit(response)
        }.catch(DefaultUserRepositoryRequestGetProfileClosure3())

    override suspend fun saveToken(token: String): Flow<NetworkResponse<ResponseModel<String>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            localDataSource.saveToken(token)
            // The emitted value is the token read back through loadToken, not the argument. The
            // local source's load methods already return a NetworkResponse, so they are emitted as
            // they stand.
            emit(localDataSource.loadToken())
            emit(NetworkResponse.Loading(false))


        }.catch(DefaultUserRepositorySaveTokenClosure3())

    /**
     * Reads the stored token only, between a Loading(true) and a Loading(false), without
     * contacting the server.
     */
    override suspend fun loadToken(): Flow<NetworkResponse<ResponseModel<String>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))

            emit(localDataSource.loadToken())
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultUserRepositoryLoadTokenClosure3())

    override suspend fun saveLang(lang: String): Flow<NetworkResponse<ResponseModel<String>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            localDataSource.saveLang(lang)

            emit(localDataSource.loadLang())
            emit(NetworkResponse.Loading(false))

        }.catch(DefaultUserRepositorySaveLangClosure3())

    /**
     * No Loading states are emitted, so a collector gets exactly one value when the load completes
     * without throwing.
     */
    override suspend fun loadLang(): Flow<NetworkResponse<ResponseModel<String>, ErrorBean>> =
        flow {

            emit(localDataSource.loadLang())
        }.catch(DefaultUserRepositoryLoadLangClosure3())

    /**
     * A null promo is handed to the store as it is. The read-back value shows what the store kept
     * for it.
     */
    override suspend fun savePromo(promo: String?): Flow<NetworkResponse<ResponseModel<String?>, ErrorBean>> =
        flow {
            localDataSource.savePromo(promo)

            emit(localDataSource.loadPromo())
        }.catch(DefaultUserRepositorySavePromoClosure3())

    override suspend fun loadPromo(): Flow<NetworkResponse<ResponseModel<String?>, ErrorBean>> =
        flow {
            emit(localDataSource.loadPromo())
        }.catch(DefaultUserRepositoryLoadPromoClosure3())

    /**
     * The sequence is write, then Loading(true), the stored flag read back, and Loading(false), in
     * that order.
     */
    override suspend fun saveTutorial(tutorial: Boolean): Flow<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            localDataSource.saveTutorial(tutorial)

            emit(localDataSource.loadTutorial())
            emit(NetworkResponse.Loading(false))

        }.catch(DefaultUserRepositorySaveTutorialClosure3())

    override suspend fun loadTutorial(): Flow<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>> =
        flow {
            emit(localDataSource.loadTutorial())
        }.catch(DefaultUserRepositoryLoadTutorialClosure3())

    override suspend fun saveIsLogout(data: Boolean): Flow<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>> =
        flow {

            // The write comes first, then a single read-back with no Loading wrapper, so the one
            // emitted value is the stored flag.
            localDataSource.saveIsLogout(data)
            emit(localDataSource.loadIsLogout())

        }.catch(DefaultUserRepositorySaveIsLogoutClosure3())

    override suspend fun loadIsLogout(): Flow<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>> =
        flow {
            emit(localDataSource.loadIsLogout())
        }.catch(DefaultUserRepositoryLoadIsLogoutClosure3())

    /**
     * Reads only the cached AuthBean and never contacts the server. Use requestGetProfile to
     * refresh it.
     */
    override suspend fun loadAuth(): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> =
        flow {
            emit(localDataSource.loadAuth())
        }.catch(DefaultUserRepositoryLoadAuthClosure3())

    override suspend fun saveAuth(authBean: AuthBean): Flow<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            // The read-back after the write lets the collector see the stored AuthBean rather than
            // the object passed in.
            localDataSource.saveAuth(authBean)

            emit(localDataSource.loadAuth())
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultUserRepositorySaveAuthClosure3())

    override suspend fun loadLocation(): Flow<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>> =
        flow {
            emit(localDataSource.loadLocation())
        }.catch(DefaultUserRepositoryLoadLocationClosure3())

    override suspend fun saveLocation(data: SaveLocationBean): Flow<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            // The collector receives Loading(true), then the stored location read back, then
            // Loading(false).
            localDataSource.saveLocation(data)

            emit(localDataSource.loadLocation())
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultUserRepositorySaveLocationClosure3())

    override suspend fun loadNotification(): Flow<NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>> =
        flow {
            emit(localDataSource.loadNotification())
        }.catch(DefaultUserRepositoryLoadNotificationClosure3())

    override suspend fun saveNotification(data: LocalNotificationBean?): Flow<NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>> =
        flow {
            // Null is accepted and handed to the store unchanged before reading back.
            localDataSource.saveNotification(data)
            emit(localDataSource.loadNotification())
        }.catch(DefaultUserRepositorySaveNotificationClosure3())

    override suspend fun logout(): Flow<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>> =
        flow {
            emit(NetworkResponse.Loading(true))
            // Emits whatever the local source's logout returns between the two Loading states. The
            // server call lives in requestLogout.
            emit(localDataSource.logout())
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultUserRepositoryLogoutClosure3())

    override suspend fun saveConfig(data: ConfigBean): Flow<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>> =
        flow {
            // Config is written, then read back as a single emission with no Loading states.
            localDataSource.saveConfig(data)
            emit(localDataSource.loadConfig())
        }.catch(DefaultUserRepositorySaveConfigClosure3())

    override suspend fun loadConfig(): Flow<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>> =
        flow {
            emit(localDataSource.loadConfig())
        }.catch(DefaultUserRepositoryLoadConfigClosure3())

    override suspend fun loadGenderDialog(): Flow<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>> =
        flow {
            emit(localDataSource.loadGenderDialog())
        }.catch(DefaultUserRepositoryLoadGenderDialogClosure3())

    override suspend fun saveGenderDialog(genderBean: GenderBean): Flow<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>> =
        flow {
            // Writes the gender dialog data, then emits the stored copy through loadGenderDialog.
            localDataSource.saveGenderDialog(genderBean)
            emit(localDataSource.loadGenderDialog())
        }.catch(DefaultUserRepositorySaveGenderDialogClosure3())

    override suspend fun saveFreshOrderList(data: List<String>): Flow<NetworkResponse<ResponseModel<List<String>>, ErrorBean>> =
        flow {
            // The list is written as a whole, then read back, so the collector receives the stored
            // list rather than the argument.
            localDataSource.saveFreshOrderList(data)
            emit(localDataSource.loadFreshOrderList())
        }.catch(DefaultUserRepositorySaveFreshOrderListClosure3())

    override suspend fun loadFreshOrderList(): Flow<NetworkResponse<ResponseModel<List<String>>, ErrorBean>> =
        flow {
            // This is a single read of the stored list with no Loading wrapper.
            emit(localDataSource.loadFreshOrderList())
        }.catch(DefaultUserRepositoryLoadFreshOrderListClosure3())


}
