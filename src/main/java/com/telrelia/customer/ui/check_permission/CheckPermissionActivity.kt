/*
 * Gets the device location, asks the backend whether it is served, stores the result and moves on
 * to login or the main screen. On creation it asks SplashViewModel for stored config, auth and
 * location, whose observers fill showLogin, isLogin and saveLocationBean. The button then starts
 * either the Huawei or the standard location provider. Each location callback picks which
 * coordinates to validate: a saved current address first, then a saved location when the cart has
 * items, otherwise the fresh fix. The validation observer saves the covered area and navigates,
 * or, when not covered, retries once with the saved location before clearing it.
 */
package com.telrelia.customer.ui.check_permission

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.ActivityCheckPermissionBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.Location
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.ValidateRequestModel
import com.telrelia.customer.ui.splash.SplashViewModel
import com.telrelia.customer.util.HuaweiLocation
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.LocationHelper
import com.telrelia.customer.util.PermissionsUtils
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Implements both location listener interfaces, but init creates only the helper matching the
 * device type, so the other lateinit field stays unset.
 */
@AndroidEntryPoint
class CheckPermissionActivity : Hilt_CheckPermissionActivity(), HuaweiLocation.OnHuaweiLocationListener,
    LocationHelper.LocationListner {
    private lateinit var mBinding: ActivityCheckPermissionBinding
    private val viewModel: SplashViewModel by viewModels()
    private lateinit var huaweiLocation: HuaweiLocation
    private lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var progressDialog: Dialog
    /**
     * Working copy of the stored location state, replaced by the loaded value and changed before
     * each requestSaveLocation.
     */
    private var saveLocationBean = SaveLocationBean()
    /**
     * True while a validation is for a saved address or saved location rather than a fresh fix;
     * notValidLocation uses it to choose between retrying and clearing.
     */
    private var fromAddress = false
    /**
     * Cart item count from the intent, 0 when absent; above 0 a saved location is validated
     * instead of the new fix.
     */
    private var cartItemsCount = 0
    /**
     * showLogin comes from config and isLogin from stored auth; at every exit, login opens only
     * when showLogin is true and isLogin is false.
     */
    var showLogin = false
    var isLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCheckPermissionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        AnalyticsImp.logEvent("location_permission", false)
        observes()
        init()
    }


    private fun init() {
        cartItemsCount = intent.getIntExtra(IntentKeys.CART, 0)
        viewModel.requestLoadConfig()
        viewModel.requestLoadAuth()
        viewModel.requestLoadLocation()
        // Huawei devices use HuaweiLocation and others LocationHelper; the same check is repeated
        // wherever the helper is used.
        if (UtilHelper.checkHuaweiMobile(this@CheckPermissionActivity)) {
            huaweiLocation = HuaweiLocation(this, this)
        } else {
            locationHelper = LocationHelper(this, this)
        }
        mBinding.btCheck.setOnClickListener {
            if (UtilHelper.checkHuaweiMobile(this@CheckPermissionActivity)) {
                huaweiLocation.requestLocationUpdatesWithCallback()
            } else {
                locationHelper.init()
            }
        }
        // Skipping leaves the stored location untouched and navigates with the same login rule as
        // after validation.
        mBinding.tvSkip.setOnClickListener {
            if (showLogin && !isLogin) {
                UtilHelper.startLoginActivity(this, true)
            } else
                UtilHelper.startMainActivity(this, true)
        }
    }

    private fun observes() {
        viewModel.validateLocation.observe(this, ::onValidateResponse)
        viewModel.loadLocation.observe(this, ::onLoadLocationResponse)
        viewModel.loadConfig.observe(this, ::onConfigResponse)
        viewModel.loadAuth.observe(this, ::onAuthResponse)
    }

    private fun onConfigResponse(data: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            // A null flag keeps the default false.
            data.body.data?.showLoginAtStart?.let {
                showLogin = it
            }
        }
    }

    private fun onAuthResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            // Any stored auth data counts as logged in.
            isLogin = data.body.data != null
        }
    }

    private fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            // A null body keeps the empty default bean.
            data.body.data?.let {
                saveLocationBean = it
            }
        }
    }

    private fun onValidateResponse(data: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            data.body.data?.let {
                // A null body or a null coverage flag leaves the screen where it is.
                it.is_location_covered?.let {
                    if (it) validLocation(data.body.data) else notValidLocation(data.body.message.toString())
                }
            }
        } else if (data is NetworkResponse.Loading) {
            // Loading carries the flag that shows or hides the progress dialog.
            loader(data.boolean)
        }

    }

    private fun validLocation(data: ValidateBean) {
        // The area from the response is used by default.
        saveLocationBean.areaId = data.area?.id
        saveLocationBean.currentArea = data.area
        saveLocationBean.addresses = data.addresses as MutableList<Addresse>?
        if (!data.addresses.isNullOrEmpty() && data.addresses.firstOrNull()
                ?.is_current_location == true
        ) {
            // Reached only when the first returned address is marked as the current location: its
            // area replaces the response area, e.g. response area 5 with a first address in area 7
            // gives areaId 7.
            saveLocationBean.currentAddresses = data.addresses.firstOrNull()
            saveLocationBean.areaId = data.addresses.firstOrNull()!!.area?.id
            saveLocationBean.currentArea = data.addresses.firstOrNull()!!.area
            saveLocationBean.addresses?.firstOrNull()?.selected = true
            saveLocationBean.currentAddresses?.selected = true
        }
        // Saved before navigating so the next screen can read the chosen area.
        viewModel.requestSaveLocation(saveLocationBean)
        if (showLogin && !isLogin) {
            UtilHelper.startLoginActivity(this, true)
        } else
            UtilHelper.startMainActivity(this, true)
    }

    private fun notValidLocation(data: String) {
        // First failure after validating a saved address or location: the flag is cleared and the
        // stored location is validated instead, so a second failure falls to the else branch.
        if (fromAddress) {
            fromAddress = false
            viewModel.requestValidateLocation(
                ValidateRequestModel(
                    saveLocationBean.location?.latitude,
                    saveLocationBean.location?.longitude
                )
            )
        } else {
            // Location, addresses and area are cleared and saved so the stored state no longer
            // points at an uncovered place; navigation proceeds anyway.
            saveLocationBean.location = null
            saveLocationBean.addresses = null
            saveLocationBean.areaId = null
            saveLocationBean.currentArea = null
            viewModel.requestSaveLocation(saveLocationBean)
            if (showLogin && !isLogin) {
                UtilHelper.startLoginActivity(this, true)
            } else
                UtilHelper.startMainActivity(this, true)
        }

    }

    override fun onLocationHuawei(lat: Double, lon: Double) {
        // A latitude of exactly 0.0 counts as no fix, and the next update is awaited.
        if (lat != 0.0) {
            // Updates stop so that only one fix triggers validation.
            huaweiLocation.removeLocationUpdatesWithCallback()

            // Priority: saved current address, then the saved location when the cart has items,
            // else the new fix.
            if (saveLocationBean.currentAddresses != null) {
                saveLocationBean.currentAddresses?.let {
                    fromAddress = true
                    viewModel.requestValidateLocation(
                        ValidateRequestModel(
                            it.latitude, it.longitude
                        )
                    )
                    // The address is cleared and saved right after its validation is requested, so
                    // the next pass does not pick it again.
                    saveLocationBean.currentAddresses = null
                    viewModel.requestSaveLocation(saveLocationBean)
                }
            } else if (saveLocationBean.location != null && cartItemsCount > 0) {
                fromAddress = true
                saveLocationBean.location?.let {
                    viewModel.requestValidateLocation(
                        ValidateRequestModel(it.latitude, it.longitude)
                    )
                }
            } else {
                fromAddress = false
                // The new fix is stored and saved before validation, so a not-covered answer can
                // clear it.
                saveLocationBean.location = Location(lat, lon)
                viewModel.requestSaveLocation(saveLocationBean)
                viewModel.requestValidateLocation(ValidateRequestModel(lat, lon))
            }
        }

    }

    /**
     * Same selection as onLocationHuawei for the standard provider; a null location is ignored and
     * there is no 0.0 check.
     */
    override fun getLocation(location: android.location.Location?) {
        location?.let {
            // Hides the dialog opened by showLoading; validation shows its own through Loading.
            loader(false)
            locationHelper.stopLocationUpdate(this)
            if (saveLocationBean.currentAddresses != null) {
                saveLocationBean.currentAddresses?.let {
                    fromAddress = true
                    viewModel.requestValidateLocation(
                        ValidateRequestModel(
                            it.latitude, it.longitude
                        )
                    )
                    saveLocationBean.currentAddresses = null
                    viewModel.requestSaveLocation(saveLocationBean)
                }
            } else if (saveLocationBean.location != null && cartItemsCount > 0) {
                fromAddress = true
                saveLocationBean.location?.let {
                    viewModel.requestValidateLocation(
                        ValidateRequestModel(it.latitude, it.longitude)
                    )
                }
            } else {
                fromAddress = false
                saveLocationBean.location = Location(location.latitude, location.longitude)
                viewModel.requestSaveLocation(saveLocationBean)
                viewModel.requestValidateLocation(
                    ValidateRequestModel(
                        it.latitude, it.longitude
                    )
                )
            }
        }
    }

    override fun showLoading() {
        loader(true)
    }

    /**
     * Request code 3 is matched in onRequestPermissionsResult.
     */
    override fun sendRequsestPermission() {
        requestPermissions(
            PermissionsUtils.LOCATION_PERMISSIONS,
            3
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3) {
            // Lookup starts only when both coarse and fine permissions are held, checked directly
            // rather than from grantResults; otherwise the screen waits for another tap or a skip.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (UtilHelper.checkHuaweiMobile(this)) huaweiLocation.requestLocationUpdatesWithCallback() else locationHelper.init()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With request code 100 and RESULT_OK, the lookup restarts through LocationHelper.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            locationHelper.init()
        }
    }

    /**
     * One injected dialog serves Loading states, showLoading and the first standard-provider fix.
     */
    private fun loader(boolean: Boolean) {
        if (boolean)
            progressDialog.show()
        else
            progressDialog.dismiss()
    }


}
