/*
 * Wraps each remote configuration, help, log, notification, tutorial and location call in a cold
 * Flow. Most methods emit Loading(true), then the raw response, then Loading(false). Exceptions
 * thrown upstream go to a method-specific catch handler object. Two methods also write to local
 * storage before emitting: requestConfig saves a successful config, and
 * requestValidateLocationWithSave merges validated addresses into the stored location. Nothing
 * runs until a flow is collected, and each collection repeats the remote call.
 */
package com.telrelia.customer.data.source.config

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.config.remote.ConfigDataSource
import com.telrelia.customer.data.source.user.local.UserLocalDataSource
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.FaqsBean
import com.telrelia.customer.model.HelpBean
import com.telrelia.customer.model.LogsBean
import com.telrelia.customer.model.NotificationBean
import com.telrelia.customer.model.NotificationSettingBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.TutorialBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.ConfigRequestBean
import com.telrelia.customer.model.request.NotificationSettingRequest
import com.telrelia.customer.model.request.ValidateRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The remote source supplies every response. The local source is touched only by requestConfig and
 * requestValidateLocationWithSave.
 */
class DefaultConfigRepository(
    private val remoteDataSource: ConfigDataSource,
    private val localDataSource: UserLocalDataSource,
) : ConfigRepository {

    /**
     * The config is stored before the response is emitted, so a collector that sees Success can
     * read the saved config. Error responses, and Success with null data, pass through without any
     * local write.
     */
    override suspend fun requestConfig(request: ConfigRequestBean): Flow<NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>> {
        return flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestConfig(request)
            if (response is NetworkResponse.Success) {
                val data = response.body.data
                if (data != null) {
                    // Mark the country of the current tenant as selected
                    data.countries?.firstOrNull { it?.tenantId == data.country?.tenantId }?.selected = true
                    // The object is saved in its modified state, with the selected flag already
                    // set.
                    localDataSource.saveConfig(data)
                }
            }

            // If the remote call throws, neither this response nor Loading(false) is emitted from
            // this block, and the catch handler takes over.
            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultConfigRepositoryRequestConfigClosure3())
    }

    /**
     * A null page is passed to the remote source unchanged.
     */
    override suspend fun requestFaq(page: Int?): Flow<NetworkResponse<ResponseModel<FaqsBean>, ErrorBean>> {
        return flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestFaq(page)
            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultConfigRepositoryRequestFaqClosure3())
    }

    /**
     * This follows the same loading, response, loading pattern as the other plain pass-through
     * methods, with no local storage involved.
     */
    override suspend fun requestHelp(): Flow<NetworkResponse<ResponseModel<HelpBean>, ErrorBean>> {
        return flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestHelp()
            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultConfigRepositoryRequestHelpClosure3())
    }

    override suspend fun requestLogs(page: Int?): Flow<NetworkResponse<ResponseModel<LogsBean>, ErrorBean>> {
        return flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestLogs(page)
            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultConfigRepositoryRequestLogsClosure3())
    }

    override suspend fun requestNotification(page: Int?): Flow<NetworkResponse<ResponseModel<NotificationBean>, ErrorBean>> {
        return flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestNotification(page)
            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultConfigRepositoryRequestNotificationClosure3())
    }

    override suspend fun requestNotificationSetting(): Flow<NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>> {
        return flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestNotificationSetting()
            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultConfigRepositoryRequestNotificationSettingClosure3())
    }

    /**
     * The request object is forwarded as is, and the returned settings are not cached locally.
     */
    override suspend fun requestUpdateNotificationSetting(notificationSettingRequest: NotificationSettingRequest): Flow<NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>> {
        return flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestUpdateNotificationSetting(notificationSettingRequest)
            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultConfigRepositoryRequestUpdateNotificationSettingClosure3())
    }

    /**
     * The response body holds a list, so an empty list still arrives as a normal emitted response.
     */
    override suspend fun requestTutorials(): Flow<NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>> {
        return flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestTutorials()
            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultConfigRepositoryRequestTutorialsClosure3())
    }

    /**
     * This calls the same remote endpoint as requestValidateLocationWithSave but saves nothing
     * locally.
     */
    override suspend fun requestValidateLocation(validateRequestModel: ValidateRequestModel): Flow<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>> {
        return flow {
            emit(NetworkResponse.Loading(true))
            val response = remoteDataSource.requestValidateLocation(validateRequestModel)
            emit(response)
            emit(NetworkResponse.Loading(false))
        }.catch(DefaultConfigRepositoryRequestValidateLocationClosure3())
    }

    /**
     * Unlike the other methods, this one emits no Loading markers and emits exactly one value. A
     * local save happens only when the remote call succeeds with data and the local load also
     * succeeds with data. In every other case the response is still emitted and storage is left
     * unchanged.
     */
    override suspend fun requestValidateLocationWithSave(validateRequestModel: ValidateRequestModel): Flow<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>> {
        return flow {
            val response = remoteDataSource.requestValidateLocation(validateRequestModel)
            // This default instance is used only if the local load yields data, in which case it
            // is replaced by the stored bean.
            var saveLocationBean = SaveLocationBean()
            if (response is NetworkResponse.Success) {
                val body = response.body.data
                if (body != null) {

                    // Merge the validated addresses into the locally stored location and save it
                    val responseLocal = localDataSource.loadLocation()
                    if (responseLocal is NetworkResponse.Success) {
                        val item = responseLocal.body.data
                        if (item != null) {
                            saveLocationBean = item
                            // The stored address list is replaced wholesale by the server's list,
                            // which may be null, and the list is not merged entry by entry.
                            saveLocationBean.addresses = body.addresses as MutableList<Addresse>?

                            if (!body.addresses.isNullOrEmpty()){
                                val address = body.addresses?.firstOrNull()
                                // Current address and area fields change only when the server's
                                // first address is flagged as the current location. Otherwise they
                                // keep their stored values.
                                if (address?.is_current_location == true){
                                    saveLocationBean.currentAddresses = body.addresses?.firstOrNull()
                                    saveLocationBean.areaId = body.addresses?.firstOrNull()!!.area?.id
                                    saveLocationBean.currentArea = body.addresses?.firstOrNull()!!.area
                                    // The cast assigned the server's list by reference, so this
                                    // line and the next mark the same Addresse instance as
                                    // selected.
                                    saveLocationBean.addresses?.firstOrNull()?.selected = true
                                    saveLocationBean.currentAddresses?.selected = true
                                }
                            }

                            // The save completes before the emit below, so collectors observe the
                            // updated stored location.
                            localDataSource.saveLocation(saveLocationBean)
                        }
                    }
                }
            }
            emit(response)
        }.catch(DefaultConfigRepositoryRequestValidateLocationWithSaveClosure3())
    }



}
