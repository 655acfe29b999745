/*
 * Declares the suspend contract for values kept on the device, mostly as save/load pairs plus a
 * standalone logout. Saves take a value and return nothing. Loads wrap their value in the same
 * NetworkResponse<ResponseModel<…>, ErrorBean> envelope the remote user calls use, so callers
 * branch on local and remote results the same way. DataSourceModule binds this interface to
 * DefaultUserLocalDataSource over the app's single Preferences DataStore.
 */
package com.telrelia.customer.data.source.user.local

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.model.SaveLocationBean

interface UserLocalDataSource {
    suspend fun loadToken(): NetworkResponse<ResponseModel<String>, ErrorBean>

    suspend fun saveToken(data: String)

    suspend fun loadLang(): NetworkResponse<ResponseModel<String>, ErrorBean>

    suspend fun saveLang(data: String)

    /**
     * The AuthBean inside the envelope is nullable, so a successful load can still carry no auth
     * value and callers must check for null.
     */
    suspend fun loadAuth(): NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>

    suspend fun saveAuth(data: AuthBean)

    suspend fun loadNotification(): NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>

    suspend fun saveNotification(data: LocalNotificationBean?)

    suspend fun loadTutorial(): NetworkResponse<ResponseModel<Boolean?>, ErrorBean>

    suspend fun saveTutorial(data: Boolean)

    suspend fun loadConfig(): NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>

    suspend fun saveConfig(data: ConfigBean)

    suspend fun savePromo(data: String?)

    suspend fun loadPromo(): NetworkResponse<ResponseModel<String?>, ErrorBean>

    suspend fun saveFreshOrderList(data: List<String>)

    suspend fun loadFreshOrderList(): NetworkResponse<ResponseModel<List<String>>, ErrorBean>

    suspend fun saveIsLogout(data: Boolean)

    suspend fun loadIsLogout(): NetworkResponse<ResponseModel<Boolean?>, ErrorBean>

    /**
     * Unlike the other loads, logout has no paired save and takes no argument.
     */
    suspend fun logout(): NetworkResponse<ResponseModel<Boolean?>, ErrorBean>

    suspend fun saveLocation(data: SaveLocationBean)

    suspend fun loadLocation(): NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>

    suspend fun saveGenderDialog(data: GenderBean?)

    suspend fun loadGenderDialog(): NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>
}
