/*
 * Exposes the results of language, tutorial, logout, configuration, location, notification, auth
 * and gender reads as LiveData, and passes writes of the same data on to two repositories. Each
 * request method starts a coroutine in viewModelScope that collects a Flow from ConfigRepository
 * or UserRepository. For reads, each emission goes to a handler object built with this view model,
 * and every result type is a NetworkResponse carrying a ResponseModel or an ErrorBean. Every read
 * pairs an internal MutableLiveData with a read-only LiveData getter, so observers cannot post
 * values but code in the same module can. No call order is enforced here, and each request may be
 * repeated.
 */
package com.telrelia.customer.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.config.ConfigRepository
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.TutorialBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.ConfigRequestBean
import com.telrelia.customer.model.request.ValidateRequestModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Internal visibility lets any code in this module, including the handlers built with this
     * view model, set the value. Callers outside the module see only the read-only lang.
     */
    internal val _lang: MutableLiveData<NetworkResponse<ResponseModel<String>, ErrorBean>> =
        MutableLiveData()
    val lang: LiveData<NetworkResponse<ResponseModel<String>, ErrorBean>>
        get() = _lang

    /**
     * The outer launch only starts a second job through launchIn and then finishes. The collection
     * therefore runs as its own job in viewModelScope and is cancelled when the view model is
     * cleared. Calling this twice starts two collectors, each with its own handler.
     */
    fun requestLang() {
        viewModelScope.launch {
            userRepository.loadLang().onEach(SplashViewModelRequestLangClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * launchIn without onEach still collects the flow, so the save runs. Anything it emits is
     * discarded, and the caller gets no result or error back.
     */
    fun saveLang(lang: String) {
        viewModelScope.launch {
            userRepository.saveLang(lang).launchIn(viewModelScope)
        }
    }

    internal val _tutorialLocal: MutableLiveData<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>> =
        MutableLiveData()

    val loadTutorialLocal: LiveData<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>>
        get() = _tutorialLocal

    fun requestLoadTutorialLocal() {
        viewModelScope.launch {
            userRepository.loadTutorial().onEach(SplashViewModelRequestLoadTutorialLocalClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)

        }

    }

    internal val _isLogout: MutableLiveData<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>> =
        MutableLiveData()

    val isLogout: LiveData<NetworkResponse<ResponseModel<Boolean?>, ErrorBean>>
        get() = _isLogout

    fun requestLoadIsLogout() {
        viewModelScope.launch {
            userRepository.loadIsLogout().onEach(SplashViewModelRequestLoadIsLogoutClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)

        }

    }

    /**
     * This handler is built without a reference to this view model. To observe the stored flag
     * afterwards, call requestLoadIsLogout, whose result arrives in isLogout.
     */
    fun requestSaveIsLogout(data: Boolean) {
        viewModelScope.launch {
            userRepository.saveIsLogout(data).onEach(SplashViewModelRequestSaveIsLogoutClosure1x1())
                .launchIn(viewModelScope)
        }
    }

    internal val _config: MutableLiveData<NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>> =
        MutableLiveData()
    val config: LiveData<NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>>
        get() = _config

    /**
     * This request goes to configRepository. The config read through userRepository in
     * requestLoadConfig has its own flow and field. Keeping a fetched ConfigBean through that path
     * needs an explicit requestSaveConfig call.
     */
    fun requestConfig(request: ConfigRequestBean) {
        viewModelScope.launch {
            configRepository.requestConfig(request).onEach(SplashViewModelRequestConfigClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)
        }
    }


    internal val _validateLocation: MutableLiveData<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>> =
        MutableLiveData()

    val validateLocation: LiveData<NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>>
        get() = _validateLocation

    /**
     * Validation is only a configRepository call and does not store the location. Storing is a
     * separate step, requestSaveLocation, which goes through userRepository.
     */
    fun requestValidateLocation(validateRequestModel: ValidateRequestModel) {
        viewModelScope.launch {
            configRepository.requestValidateLocation(validateRequestModel)
                .onEach(SplashViewModelRequestValidateLocationClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)
        }
    }


    internal val _saveLocation: MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>> =
        MutableLiveData()

    val saveLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>
        get() = _saveLocation

    /**
     * Unlike saveLang or saveConfig, the emissions of this save go to a handler built with this
     * view model, so its outcome can reach observers rather than being dropped.
     */
    fun requestSaveLocation(saveLocationBean: SaveLocationBean) {
        viewModelScope.launch {
            userRepository.saveLocation(saveLocationBean).onEach(SplashViewModelRequestSaveLocationClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)
        }
    }

    internal val _loadLocation: MutableLiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>> =
        MutableLiveData()

    val loadLocation: LiveData<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>
        get() = _loadLocation

    fun requestLoadLocation() {
        viewModelScope.launch {
            userRepository.loadLocation().onEach(SplashViewModelRequestLoadLocationClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)
        }
    }


    /**
     * Works like saveLang, with the result discarded. To read the stored flag back, use
     * requestLoadTutorialLocal, whose result arrives in loadTutorialLocal.
     */
    fun requestSaveTutorialLocal(data: Boolean) {
        viewModelScope.launch {
            userRepository.saveTutorial(data).launchIn(viewModelScope)
        }

    }


    /**
     * The tutorial list comes from configRepository. It is separate from _tutorialLocal, which
     * holds a nullable flag from userRepository.
     */
    internal val _tutorial: MutableLiveData<NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>> =
        MutableLiveData()
    val tutorial: LiveData<NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>>
        get() = _tutorial

    fun requestTutorial() {
        viewModelScope.launch {
            configRepository.requestTutorials().onEach(SplashViewModelRequestTutorialClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * Both the outer launch and the collection use GlobalScope. Unlike every other request here,
     * the save is not cancelled when this view model is cleared. Its emissions are dropped.
     */
    fun requestSaveNotification(data: LocalNotificationBean?) {
        GlobalScope.launch {
            userRepository.saveNotification(data).launchIn(GlobalScope)
        }
    }


    internal val _loadNotification: MutableLiveData<NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>> =
        MutableLiveData()

    val loadNotification: LiveData<NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>>
        get() = _loadNotification

    fun requestLoadNotification() {
        viewModelScope.launch {
            userRepository.loadNotification().onEach(SplashViewModelRequestLoadNotificationClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)
        }
    }

    fun requestSaveConfig(data: ConfigBean) {
        viewModelScope.launch {
            userRepository.saveConfig(data).launchIn(viewModelScope)
        }
    }

    /**
     * Unlike config, the ConfigBean here is nullable, so observers of loadConfig must handle a
     * ResponseModel holding null.
     */
    internal val _loadConfig: MutableLiveData<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>> =
        MutableLiveData()

    val loadConfig: LiveData<NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>>
        get() = _loadConfig

    fun requestLoadConfig() {
        viewModelScope.launch {
            userRepository.loadConfig().onEach(SplashViewModelRequestLoadConfigClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)
        }
    }


    /**
     * The AuthBean in this result type is nullable, so observers of loadAuth must handle a
     * ResponseModel holding null as well as an ErrorBean.
     */
    internal val _loadAuth: MutableLiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>> =
        MutableLiveData()

    val loadAuth: LiveData<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>
        get() = _loadAuth

    fun requestLoadAuth() {
        viewModelScope.launch {
            userRepository.loadAuth().onEach(SplashViewModelRequestLoadAuthClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)
        }
    }

    internal val _loadGender: MutableLiveData<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>> =
        MutableLiveData()


    val loadGender: LiveData<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>
        get() = _loadGender

    /**
     * The repository method is loadGenderDialog, but its results are exposed under loadGender. The
     * matching write is requestSaveGender, which goes through saveGenderDialog and reports nothing
     * back.
     */
    fun requestLoadGender() {
        viewModelScope.launch {
            userRepository.loadGenderDialog().onEach(SplashViewModelRequestLoadGenderClosure1x1(this@SplashViewModel))
                .launchIn(viewModelScope)
        }
    }


    fun requestSaveGender(genderBean: GenderBean) {
        viewModelScope.launch {
            userRepository.saveGenderDialog(genderBean).launchIn(viewModelScope)
        }
    }

}
