/*
 * Stores user-session and preference values in a Preferences DataStore and reads them back wrapped
 * in NetworkResponse.Success, so callers can handle local data the same way as remote responses.
 * Each load takes the first snapshot emitted by a mapping flow over dataStore.data, substitutes a
 * default or null when the key is missing, and decodes JSON with Gson or JSONArray. Each save
 * turns its argument into an edit transform and passes it to dataStore.edit. The DataStore is the
 * only shared state, and no method here returns a failure variant.
 */
package com.telrelia.customer.data.source.user.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.model.SaveLocationBean
import kotlinx.coroutines.flow.first
import org.json.JSONArray

/**
 * Every load suspends only until the first emission of the current preferences, then returns; it
 * does not keep observing later changes.
 */
class DefaultUserLocalDataSource(private val dataStore: DataStore<Preferences>) :
    UserLocalDataSource {

    override suspend fun loadTutorial(): NetworkResponse<ResponseModel<Boolean>, ErrorBean> {
        val result = DefaultUserLocalDataSourceLoadTutorialInlinedMapClosure(dataStore.data).first()
        // A missing flag reads as false, and the message becomes "Default Data from local" so
        // callers can tell a stored value from the fallback.
        return if (result != null) {
            NetworkResponse.Success(ResponseModel(result, "Data from local"))
        } else {
            NetworkResponse.Success(ResponseModel(false, "Default Data from local"))
        }
    }

    override suspend fun saveTutorial(data: Boolean) {
        val result = DefaultUserLocalDataSourceSaveTutorialClosure2(data)
        // dataStore.edit runs the transform as one transaction and suspends until the new
        // preferences are persisted.
        dataStore.edit(result)
    }

    override suspend fun loadIsLogout(): NetworkResponse<ResponseModel<Boolean>, ErrorBean> {
        val result = DefaultUserLocalDataSourceLoadIsLogoutInlinedMapClosure(dataStore.data).first()
        return if (result != null) {
            NetworkResponse.Success(ResponseModel(result, "Data from local"))
        } else {
            NetworkResponse.Success(ResponseModel(false, "Default Data from local"))
        }
    }

    override suspend fun saveIsLogout(data: Boolean) {
        val result = DefaultUserLocalDataSourceSaveIsLogoutClosure2(data)
        dataStore.edit(result)
    }

    override suspend fun loadLang(): NetworkResponse<ResponseModel<String>, ErrorBean> {
        val result = DefaultUserLocalDataSourceLoadLangInlinedMapClosure(dataStore.data).first()
        // When no language is stored, an empty string is returned instead of null, so the data is
        // always non-null.
        return if (result != null) {
            NetworkResponse.Success(ResponseModel(result, "Data from local"))
        } else {
            NetworkResponse.Success(ResponseModel("", "Default Data from local"))
        }
    }

    override suspend fun saveLang(data: String) {
        val result = DefaultUserLocalDataSourceSaveLangClosure2(data)
        dataStore.edit(result)
    }

    override suspend fun loadAuth(): NetworkResponse<ResponseModel<AuthBean>, ErrorBean> {
        return when (val result = DefaultUserLocalDataSourceLoadAuthInlinedMapClosure(dataStore.data).first()) {
            // A missing auth entry still yields Success, but with null data, so callers must
            // null-check the payload rather than the response type.
            null -> NetworkResponse.Success(ResponseModel(null, "Can't get data from local"))
            else -> {
                // A new Gson instance is created on each call; malformed JSON makes fromJson
                // throw, and that exception propagates out of this method.
                val data = Gson().fromJson(result, AuthBean::class.java)
                NetworkResponse.Success(ResponseModel(data, "Data from local"))
            }
        }
    }

    override suspend fun saveAuth(data: AuthBean) {
        val result = DefaultUserLocalDataSourceSaveAuthClosure2(data)
        dataStore.edit(result)
    }

    override suspend fun loadFreshOrderList(): NetworkResponse<ResponseModel<List<String>>, ErrorBean> {
        val freshListString = DefaultUserLocalDataSourceLoadFreshOrderListInlinedMapClosure(dataStore.data).first()
        val freshListArray = arrayListOf<String>()

        // The raw value is parsed only when present; for example, ["a","b"] is copied element by
        // element into the list as a and b.
        freshListString?.let {
            val jSonArray = JSONArray(freshListString)
            for (index in 0 until jSonArray.length()) {
                freshListArray.add(jSonArray.getString(index))
            }
        }

        return when {
            // A null or empty string gives null data, while a stored "[]" is non-empty and so
            // returns an empty list with "Data from local".
            freshListString.isNullOrEmpty() -> NetworkResponse.Success(
                ResponseModel(
                    null,
                    "Can't get data from local"
                )
            )
            else -> NetworkResponse.Success(ResponseModel(freshListArray, "Data from local"))
        }
    }

    override suspend fun saveFreshOrderList(data: List<String>) {
        val result = DefaultUserLocalDataSourceSaveFreshOrderListClosure2(data)
        dataStore.edit(result)
    }

    override suspend fun loadLocation(): NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean> {
        return when (val result = DefaultUserLocalDataSourceLoadLocationInlinedMapClosure(dataStore.data).first()) {
            // The literal "{}" is treated like a missing key, so an empty stored object reads as
            // no location rather than as a default-filled bean.
            null, "{}" -> NetworkResponse.Success(ResponseModel(null, "Default Data from local"))
            else -> {
                val data = Gson().fromJson(result, SaveLocationBean::class.java)
                NetworkResponse.Success(ResponseModel(data, "Data from local"))
            }
        }
    }

    override suspend fun saveLocation(data: SaveLocationBean) {
        val result = DefaultUserLocalDataSourceSaveLocationClosure2(data)
        dataStore.edit(result)
    }

    override suspend fun loadNotification(): NetworkResponse<ResponseModel<LocalNotificationBean>, ErrorBean> {
        return when (val result = DefaultUserLocalDataSourceLoadNotificationInlinedMapClosure(dataStore.data).first()) {
            // As with location, null and "{}" both map to null data before any Gson decoding is
            // attempted.
            null, "{}" -> NetworkResponse.Success(ResponseModel(null, "Default Data from local"))
            else -> {
                val data = Gson().fromJson(result, LocalNotificationBean::class.java)
                NetworkResponse.Success(ResponseModel(data, "Data from local"))
            }
        }
    }

    override suspend fun saveNotification(data: LocalNotificationBean?) {
        val result = DefaultUserLocalDataSourceSaveNotificationClosure2(data)
        dataStore.edit(result)
    }

    override suspend fun loadToken(): NetworkResponse<ResponseModel<String>, ErrorBean> {
        return when (val result = DefaultUserLocalDataSourceLoadTokenInlinedMapClosure(dataStore.data).first()) {
            null -> NetworkResponse.Success(ResponseModel(null, "Default Data from local"))
            else -> {
                // The stored value is decoded as a JSON string through Gson rather than used as
                // is.
                val data = Gson().fromJson(result, String::class.java)
                NetworkResponse.Success(ResponseModel(data, "Data from local"))
            }
        }
    }

    override suspend fun saveToken(data: String) {
        val result = DefaultUserLocalDataSourceSaveTokenClosure2(data)
        dataStore.edit(result)
    }

    override suspend fun logout(): NetworkResponse<ResponseModel<Boolean>, ErrorBean> {
        val result = DefaultUserLocalDataSourceLogoutClosure2()
        // The edit completes before the result is built, and the result is always true once the
        // edit returns without throwing.
        dataStore.edit(result)
        return NetworkResponse.Success(ResponseModel(true, "Data from local"))
    }

    override suspend fun loadPromo(): NetworkResponse<ResponseModel<String?>, ErrorBean> {
        return when (val result = DefaultUserLocalDataSourceLoadPromoInlinedMapClosure(dataStore.data).first()) {
            null -> NetworkResponse.Success(ResponseModel(null, "Default Data from local"))
            else -> {
                // The promo value is decoded as a JSON string in the same way as the token.
                val data = Gson().fromJson(result, String::class.java)
                NetworkResponse.Success(ResponseModel(data, "Data from local"))
            }
        }
    }

    override suspend fun savePromo(data: String?) {
        val result = DefaultUserLocalDataSourceSavePromoClosure2(data)
        dataStore.edit(result)
    }

    override suspend fun loadConfig(): NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean> {
        return when (val result = DefaultUserLocalDataSourceLoadConfigInlinedMapClosure(dataStore.data).first()) {
            // A missing config returns null data with the message "Can't get data from local", the
            // same fallback message that loadAuth uses.
            null -> NetworkResponse.Success(ResponseModel(null, "Can't get data from local"))
            else -> {
                val data = Gson().fromJson(result, ConfigBean::class.java)
                NetworkResponse.Success(ResponseModel(data, "Data from local"))
            }
        }
    }

    override suspend fun saveConfig(data: ConfigBean) {
        val result = DefaultUserLocalDataSourceSaveConfigClosure2(data)
        dataStore.edit(result)
    }

    override suspend fun loadGenderDialog(): NetworkResponse<ResponseModel<GenderBean?>, ErrorBean> {
        return when (val result = DefaultUserLocalDataSourceLoadGenderDialogInlinedMapClosure(dataStore.data).first()) {
            // Unlike the other object loaders, a missing entry yields a freshly constructed
            // GenderBean instead of null, so callers always receive a non-null bean.
            null -> NetworkResponse.Success(ResponseModel(GenderBean(), "Can't get data from local"))
            else -> {
                val data = Gson().fromJson(result, GenderBean::class.java)
                NetworkResponse.Success(ResponseModel(data, "Data from local"))
            }
        }
    }

    override suspend fun saveGenderDialog(data: GenderBean?) {
        // A nullable argument is accepted here; the edit transform receives it as is.
        val result = DefaultUserLocalDataSourceSaveGenderDialogClosure2(data)
        dataStore.edit(result)
    }
}
