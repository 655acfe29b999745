/*
 * Lets the user pick a point on a map, checks through SplashViewModel whether that point is
 * covered, and saves it as the customer's location. onCreate registers the LiveData observers
 * first and then calls init, which sets up either a Huawei MapView or a Google map fragment with
 * Places autocomplete and asks for the saved location. When that load answers, the map is
 * requested asynchronously and centred on the saved current address or, if there is none, on the
 * device position. Camera-idle listeners keep currentLat/currentLon at the map centre; Confirm
 * sends those for validation, and the FROMHOME and FROMLOCATIOMMAP extras decide how the result is
 * saved. A successful save ends the screen with RESULT_OK.
 */
package com.telrelia.customer.ui.validate_location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapsInitializer
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.ActivityValidateLocationBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.Location
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.ValidateRequestModel
import com.telrelia.customer.ui.splash.SplashViewModel
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.HuaweiLocation
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.LocationHelper
import com.telrelia.customer.util.PermissionsUtils
import com.telrelia.customer.util.UtilHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements the ready callbacks of both map SDKs and two location listener interfaces, but each
 * device uses one path only, chosen by UtilHelper.checkHuaweiMobile.
 */
@AndroidEntryPoint
class ValidateLocationActivity : Hilt_ValidateLocationActivity(), OnMapReadyCallback, com.huawei.hms.maps.OnMapReadyCallback,
    HuaweiLocation.OnHuaweiLocationListener, LocationHelper.LocationListner {
    /**
     * One view model supplies three streams (load, validate, save), and this screen drives all of
     * them.
     */
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Nullable because the Google map arrives asynchronously and is never set on the Huawei path;
     * getLocation checks it for that reason.
     */
    private var mMap: GoogleMap? = null
    /**
     * Assigned only in the Huawei onMapReady, before HuaweiLocation is created there, so
     * onLocationHuawei can rely on it.
     */
    private lateinit var hMap: HuaweiMap
    /**
     * Created only on the Google path in init.
     */
    private lateinit var locationHelper: LocationHelper
    private lateinit var huaweiLocation: HuaweiLocation


    @Inject
    lateinit var progressDialog: Dialog
    private lateinit var mBinding: ActivityValidateLocationBinding
    /**
     * Starts empty, is replaced by the loaded location, then changed by the validate flows before
     * it is passed to requestSaveLocation.
     */
    private var saveLocationBean: SaveLocationBean = SaveLocationBean()
    /**
     * Taken from the validate response and used to decide whether changing area needs a cart
     * warning.
     */
    private var cartItemsCount: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityValidateLocationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Observers must be registered before init, because init fires requestLoadLocation.
        observes()
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        // When neither entry extra is true, an optional MESSAGE extra is shown as an error dialog
        // and the header layout is hidden.
        if (!intent.getBooleanExtra(IntentKeys.FROMHOME, false) && !intent.getBooleanExtra(
                IntentKeys.FROMLOCATIOMMAP,
                false
            )
        ) {
            var message = intent.getStringExtra(IntentKeys.MESSAGE)
            if (message != null) {
                DialogHelper.confirmError(
                    this, message, null, ValidateLocationActivityInitClosure1x1, false, 0
                )
            }
            mBinding.layHeader.visibility = View.GONE
        }

        if (UtilHelper.checkHuaweiMobile(this)) {
            mBinding.linMap.visibility = View.GONE
            mBinding.linSearch.visibility = View.GONE
            mBinding.mapView.visibility = View.VISIBLE

            // The MapView gets the bundle stored under "MapViewBundleKey" from the saved instance
            // state, or null on a fresh start.
            savedState = savedInstanceState
            MapsInitializer.initialize(this)
            mapViewBundle = savedState?.getBundle("MapViewBundleKey")
            mBinding.mapView.onCreate(mapViewBundle)

        } else {
            mBinding.linMap.visibility = View.VISIBLE
            mBinding.linSearch.visibility = View.VISIBLE
            mBinding.mapView.visibility = View.GONE
            // Autocomplete fetches only ID, NAME and LAT_LNG; picking a place animates the map to
            // it at zoom 14, and the idle listener then moves the confirm coordinates there too.
            val autocompleteFragment =
                supportFragmentManager.findFragmentById(R.id.place_autocomplete) as AutocompleteSupportFragment
            autocompleteFragment.setPlaceFields(
                listOf(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.LAT_LNG
                )
            )
            autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
                override fun onPlaceSelected(place: Place) {
                    mMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                place.latLng.latitude,
                                place.latLng.longitude
                            ), 14f
                        )
                    )
                }

                override fun onError(status: Status) {
                    Timber.e(status.statusMessage)
                }
            })
            locationHelper = LocationHelper(this, this)

        }
        // Sends the last camera centre; if the camera has never gone idle, both values are still
        // 0.0.
        mBinding.btConfirm.setOnClickListener {
            viewModel.requestValidateLocation(
                ValidateRequestModel(
                    currentLat,
                    currentLon
                )
            )
        }
        mBinding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // Map setup waits for this load's response, so the saved current address is known before
        // centring.
        viewModel.requestLoadLocation()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsImp.logEvent("choose_location")
    }

    private fun observes() {
        viewModel.validateLocation.observe(this, ::onValidateResponse)
        viewModel.loadLocation.observe(this, ::onLoadLocationResponse)
        viewModel.saveLocation.observe(this, ::onSaveResponse)
    }

    override fun showLoading() {
    }

    /**
     * Any non-loading result goes on, failures included; after a failure saveLocationBean keeps
     * its earlier value, so with no current address the device location is looked up instead.
     */
    private fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        when (data) {
            !is NetworkResponse.Loading -> {
                run {
                    (data as? NetworkResponse.Success)?.body?.data?.let {
                        saveLocationBean = it
                    }
                    if (UtilHelper.checkHuaweiMobile(this)) {
                        mBinding.mapView.getMapAsync(this)
                    } else {
                        val mapFragment =
                            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                        mapFragment.getMapAsync(this)
                    }

                    // On Google the device position is fetched here only without a saved current
                    // address; the Huawei path makes that choice in its own onMapReady.
                    if (saveLocationBean.currentAddresses == null) {
                        if (!UtilHelper.checkHuaweiMobile(this))
                            locationHelper.init()
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * A null is_location_covered is ignored; true saves by entry mode and false shows the server
     * message.
     */
    private fun onValidateResponse(data: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> run {
                data.body?.cartItemsCount?.let {
                    cartItemsCount = it
                }
                data.body?.data?.let { validateBean ->
                    when (validateBean.is_location_covered) {
                        true -> {
                            validLocation(validateBean)
                        }
                        false -> {
                            notValidLocation(data.body.message.toString())

                        }
                        else -> {}
                    }
                }
            }

            is NetworkResponse.Loading -> run {
                // Loading carries a flag that shows or hides the progress dialog.
                loader(data.boolean)
            }

            else -> {

            }
        }

    }

    /**
     * Only a success whose data is non-null closes the screen; the caller gets RESULT_OK with an
     * empty Intent.
     */
    private fun onSaveResponse(data: NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> run {
                data.body?.data?.let {
                    setResult(Activity.RESULT_OK, Intent())
                    onBackPressed()
                }
            }

            is NetworkResponse.Loading -> run {
                loader(data.boolean)
            }

            else -> {}
        }
    }

    /**
     * FROMHOME is checked first, so it wins when both extras are true.
     */
    private fun validLocation(validateBean: ValidateBean) {

        when {
            intent.getBooleanExtra(IntentKeys.FROMHOME, false) -> {
                saveData(validateBean)
            }
            intent.getBooleanExtra(IntentKeys.FROMLOCATIOMMAP, false) -> {
                // Warns only when the inventory changes and the cart is not empty. Example:
                // inventoryId 5 to 7 with cartItemsCount 2 shows the dialog; 5 to 5, or a count of
                // 0, saves at once.
                if (saveLocationBean.currentArea?.inventoryId != validateBean.area?.inventoryId && cartItemsCount > 0) {
                    showAlertDialogValidateCart(validateBean)
                } else {
                    saveData(validateBean)
                }
            }
            else -> {
                // Builds a full location; if the first returned address has is_current_location
                // set, it becomes the current address and its area replaces the validated area.
                saveLocationBean.apply {
                    validateBean.area?.id.also { areaId = it }
                    currentArea = validateBean.area
                    addresses = validateBean.addresses as MutableList<Addresse>?
                    location = Location(currentLat, currentLon)
                    validateBean.addresses?.let {
                        if (it.isNotEmpty()) {
                            if (it.firstOrNull()?.is_current_location == true) {
                                currentAddresses = it.firstOrNull()
                                areaId = it.firstOrNull()!!.area?.id
                                currentArea = it.firstOrNull()!!.area
                                // addresses is the same list object as validateBean.addresses (a
                                // cast, not a copy), so both apply blocks mark the same first
                                // element.
                                addresses?.firstOrNull()?.apply {
                                    selected = true
                                }
                                currentAddresses?.apply {
                                    selected = true
                                }
                            }
                        }
                    }

                }

                // The main activity starts right after the save request, without waiting for
                // onSaveResponse.
                viewModel.requestSaveLocation(saveLocationBean)
                UtilHelper.startMainActivity(this, true)
            }
        }

    }

    /**
     * Clears currentAddresses, so home and map-screen saves keep only the area, the address list
     * and the coordinates.
     */
    private fun saveData(validateBean: ValidateBean) {
        saveLocationBean.apply {
            validateBean.area?.id.also { areaId = it }
            currentArea = validateBean.area
            addresses = validateBean.addresses as MutableList<Addresse>?
            currentAddresses = null
            location = Location(currentLat, currentLon)
        }
        viewModel.requestSaveLocation(saveLocationBean)
    }

    private fun notValidLocation(data: String) {
        DialogHelper.confirmError(
            this, data, null, ValidateLocationActivityNotValidLocationClosure, false, 0
        )
    }

    /**
     * On confirm it saves the new area and coordinates but, unlike saveData, keeps the existing
     * address list; there is no cancel action.
     */
    private fun showAlertDialogValidateCart(validateBean: ValidateBean) {
        val message = getString(R.string.alert_message)
        DialogHelper.confirmTitle(
            this, message, null, null, { alert ->
                alert.dismiss()
                saveLocationBean.apply {
                    currentAddresses = null
                    currentArea = validateBean.area
                    areaId = validateBean.area?.id
                    location = Location(currentLat, currentLon)
                }
                viewModel.requestSaveLocation(saveLocationBean)

            }, null, false, 0
        )
    }


    /**
     * Written by the camera-idle listener of whichever map is active and read by Confirm and every
     * save path.
     */
    var currentLat: Double = 0.0
    var currentLon: Double = 0.0
    /**
     * Centres on the saved current address at zoom 14, then asks for location permission with code
     * 3 on API 23 and above, or turns on the my-location layer if it is already granted.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        saveLocationBean.currentAddresses?.let {
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        it.latitude!!,
                        it.longitude!!
                    ), 14f
                )
            )
        }

        if (!PermissionsUtils.hasPermissions(this, *PermissionsUtils.LOCATION_PERMISSIONS)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    PermissionsUtils.LOCATION_PERMISSIONS,
                    3
                )
            }
        } else mMap?.setMyLocationEnabled(true)

        // Each time the camera stops, its target becomes the coordinates that Confirm will send.
        mMap?.setOnCameraIdleListener {
            val cameraPosition = mMap?.cameraPosition
            cameraPosition?.let {
                currentLat = it.target.latitude
                currentLon = it.target.longitude
            }
        }
    }

    /**
     * Turns on the toolbar and zoom controls, then centres on the saved current address; without
     * one, a HuaweiLocation is created to find the device position, which arrives in
     * onLocationHuawei.
     */
    override fun onMapReady(huaweiMap: HuaweiMap) {
        hMap = huaweiMap
        hMap.uiSettings.isMapToolbarEnabled = true
        hMap.uiSettings.isZoomControlsEnabled = true
        hMap.setWatermarkEnabled(false)

        saveLocationBean.currentAddresses?.let {
            hMap.moveCamera(
                com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                    com.huawei.hms.maps.model.LatLng(
                        it.latitude!!,
                        it.longitude!!
                    ), 14f
                )
            )
            hMap.animateCamera(
                com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                    com.huawei.hms.maps.model.LatLng(
                        it.latitude!!,
                        it.longitude!!
                    ), 14f
                )
            )
        }
            ?: kotlin.run {
                huaweiLocation = HuaweiLocation(this, this)
            }

        hMap.setOnCameraIdleListener {
            val cameraPosition = hMap.cameraPosition
            currentLat = cameraPosition.target.latitude
            currentLon = cameraPosition.target.longitude
        }

    }


    /**
     * Holds the MapView bundle read in init.
     */
    var mapViewBundle: Bundle? = null
    /**
     * A latitude of 0.0 counts as no fix; the first real fix stops updates, so later fixes do not
     * move the camera after the user pans.
     */
    override fun onLocationHuawei(lat: Double, lon: Double) {
        if (lat != 0.0) {
            huaweiLocation.removeLocationUpdatesWithCallback()
            hMap.animateCamera(
                com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                    com.huawei.hms.maps.model.LatLng(
                        lat,
                        lon
                    ), 14f
                )
            )
        }
    }


    /**
     * Shows or hides the injected progress dialog, shared by the validate and save streams.
     */
    private fun loader(boolean: Boolean) {
        if (boolean) progressDialog.show()
        else progressDialog.dismiss()
    }


    /**
     * Set in init on the Huawei path from onCreate's bundle.
     */
    var savedState: Bundle? = null
    /**
     * Updates stop only once the Google map exists, so a fix that arrives before onMapReady is
     * dropped and updates continue.
     */
    override fun getLocation(location: android.location.Location?) {
        if (mMap != null && location != null) {
            locationHelper.stopLocationUpdate(this)
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ), 14f
                )
            )
        }
    }

    /**
     * Uses request code 3, the same as onMapReady, so onRequestPermissionsResult handles both
     * requests.
     */
    override fun sendRequsestPermission() {
        requestPermissions(PermissionsUtils.LOCATION_PERMISSIONS, 3)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Restarts the location lookup only when both coarse and fine location are granted; a
        // partial grant does nothing.
        when (requestCode) {
            3 -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    locationHelper.init()
                }
            }

            else -> {}

        }

    }

    /**
     * For request code 100, an OK result restarts the location lookup; other codes and results are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                if (resultCode == RESULT_OK) {
                    locationHelper.init()
                }
            }

        }

    }


}
