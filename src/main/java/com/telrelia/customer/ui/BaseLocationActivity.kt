/*
 * Runs the startup location flow. A load-location response either asks for a fresh device fix,
 * when the cart count is zero, or validates the stored current address or location. Each fix is
 * saved and validated through SplashViewModel. A covered validation result stores the area and
 * addresses and then navigates. An uncovered one either falls back once to a live fix, when the
 * coordinates came from storage, or clears area data and navigates. saveLocationBean is shared by
 * every step and re-saved after each change, and fromAddress records where the pending
 * validation's coordinates came from.
 */
package com.telrelia.customer.ui

import androidx.activity.viewModels
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.ValidateRequestModel
import com.telrelia.customer.ui.splash.SplashViewModel
import com.telrelia.customer.util.HuaweiLocation
import com.telrelia.customer.util.LocationHelper
import com.telrelia.customer.util.UtilHelper

open class BaseLocationActivity : BaseActivity(), HuaweiLocation.OnHuaweiLocationListener,
    LocationHelper.LocationListner {

    /**
     * True while the pending validation used stored coordinates; notValidLocation reads it to
     * choose between retrying with a live fix and clearing the area.
     */
    private var fromAddress = false
    /**
     * Created only on branches where checkHuaweiMobile returns true, in onLoadLocationResponse or
     * notValidLocation.
     */
    private lateinit var huaweiLocation: HuaweiLocation
    /**
     * Zero sends onLoadLocationResponse down the live-fix path and ignores stored coordinates.
     */
    protected var cartItemsCount = 0
    protected var isLogin = false
    protected var isLogOut = false
    /**
     * The login screen opens only when showLogin is true and both isLogin and isLogOut are false.
     */
    protected var showLogin = false
    protected val viewModel: SplashViewModel by viewModels()
    /**
     * Lazy, so LocationHelper is built only when a non-Huawei branch first needs it.
     */
    private val locationHelper by lazy { LocationHelper(this, this) }

    override fun onResume() {
        super.onResume()
        UtilHelper.checkHuaweiMobile(this)
    }

    protected open fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        // Non-Success responses do nothing, so the flow stops here with no navigation.
        when (data) {

            is NetworkResponse.Success -> {
                // A null payload keeps the previous bean instead of replacing it.
                data.body.data?.let {
                    saveLocationBean = it
                }
                // The fix callbacks (onLocationHuawei or getLocation) later save and validate the
                // new coordinates.
                if (cartItemsCount == 0) {
                    fromAddress = false
                    if (UtilHelper.checkHuaweiMobile(this)) {
                        huaweiLocation = HuaweiLocation(this, this)
                        huaweiLocation.requestLocationUpdatesWithCallback()
                    } else {
                        locationHelper.init()
                    }
                } else {
                    // A stored current address takes priority over a stored location.
                    if (data.body.data?.currentAddresses != null) {
                        data.body.data?.currentAddresses?.let {
                            fromAddress = true
                            viewModel.requestValidateLocation(
                                ValidateRequestModel(
                                    it.latitude,
                                    it.longitude
                                )
                            )
                            // Cleared and saved before the validation reply arrives, so the saved
                            // state has no current address until validLocation sets one again.
                            saveLocationBean.currentAddresses = null
                            viewModel.requestSaveLocation(saveLocationBean)
                        }
                    } else if (data.body.data?.location != null) {
                        fromAddress = true
                        data.body.data?.location?.let {
                            viewModel.requestValidateLocation(
                                ValidateRequestModel(
                                    it.latitude,
                                    it.longitude
                                )
                            )
                        }

                    }
                }

            }
            else -> {

            }

        }
    }

    protected open fun onValidateResponse(data: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) {
        when (data) {

            is NetworkResponse.Success -> {
                data.body.data?.let {
                    // A null is_location_covered matches neither true nor false and does nothing.
                    when (it.is_location_covered) {
                        true -> {
                            //valid location
                            validLocation(it)
                        }
                        false -> {
                            //not valid location
                            notValidLocation(it)
                        }
                        else -> {

                        }
                    }
                }


            }
            else -> {

            }

        }


    }

    private fun validLocation(data: ValidateBean) {
        // Taken from data.area first; lines below override it when the first address is marked
        // current.
        saveLocationBean.areaId = data.area?.id
        saveLocationBean.currentArea = data.area
        //update addresses that came from server + is_current_location

        saveLocationBean.addresses = data.addresses as MutableList<Addresse>?

        if (data.addresses?.isNotEmpty() == true && data.addresses?.firstOrNull()?.is_current_location == true) {
            saveLocationBean.currentAddresses = data.addresses?.firstOrNull()

            saveLocationBean.areaId = data.addresses?.firstOrNull()?.area?.id

            saveLocationBean.currentArea = data.addresses?.firstOrNull()?.area

            saveLocationBean.addresses?.firstOrNull()?.selected = true

            saveLocationBean.currentAddresses?.selected = true

        }

        // Saved before navigation starts.
        viewModel.requestSaveLocation(saveLocationBean)

        if (showLogin && !isLogin && !isLogOut) {
            UtilHelper.startLoginActivity(this, cleanTop = true)
        } else {
            // The logout flag is reset only on the path to the main screen.
            viewModel.requestSaveIsLogout(false)
            UtilHelper.startMainActivity(this, cleanTop = true)
        }

    }

    private fun notValidLocation(data: ValidateBean) {
        // Reset before retrying, so an uncovered result from the live fix takes the clearing
        // branch instead of looping.
        if (fromAddress) {
            fromAddress = false
            if (UtilHelper.checkHuaweiMobile(this)) {
                // the saved-address path never created the Huawei client
                if (!::huaweiLocation.isInitialized) {
                    huaweiLocation = HuaweiLocation(this, this)
                }
                huaweiLocation.requestLocationUpdatesWithCallback()
            } else {
                locationHelper.init()
            }
        } else {
            // Drops the area, current address and location but keeps the server's address list.
            saveLocationBean.areaId = null

            saveLocationBean.currentArea = null

            saveLocationBean.currentAddresses = null

            saveLocationBean.location = null

            saveLocationBean.addresses = data.addresses as MutableList<Addresse>?

            viewModel.requestSaveLocation(saveLocationBean)

            if (showLogin && !isLogin && !isLogOut) {
                UtilHelper.startLoginActivity(this, cleanTop = true)
            } else {
                viewModel.requestSaveIsLogout(false)
                UtilHelper.startMainActivity(this, cleanTop = true)
            }

        }
    }

    /**
     * Mutated in place by every handler and passed to requestSaveLocation after each change.
     */
    protected var saveLocationBean: SaveLocationBean = SaveLocationBean()


    override fun onLocationHuawei(latitude: Double, longitude: Double) {
        // A latitude of exactly 0.0 is skipped and updates keep running until another value
        // arrives.
        if (latitude != 0.0) {
            // Stopping updates first means one fix produces a single save and validate pair;
            // fromAddress stays false, so an uncovered result clears the area.
            huaweiLocation.removeLocationUpdatesWithCallback()
            saveLocationBean.location = com.telrelia.customer.model.Location(latitude, longitude)
            viewModel.requestSaveLocation(saveLocationBean)
            viewModel.requestValidateLocation(ValidateRequestModel(latitude, longitude))
        }
    }

    override fun sendRequsestPermission() {

    }

    override fun getLocation(location: android.location.Location?) {
        // A null location is ignored and updates continue.
        location?.let {
            locationHelper.stopLocationUpdate(this)
            saveLocationBean.location =
                com.telrelia.customer.model.Location(it.latitude, it.longitude)
            viewModel.requestSaveLocation(saveLocationBean)
            viewModel.requestValidateLocation(
                ValidateRequestModel(
                    it.latitude,
                    it.longitude
                )
            )
        }

    }

    override fun showLoading() {
    }
}
