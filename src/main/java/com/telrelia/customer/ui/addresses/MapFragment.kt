/*
 * Lets the user pick a point by panning a map, asks the server whether that point is covered, and
 * then opens the add-address or edit-address screen. When UtilHelper.checkHuaweiMobile is true it
 * uses a Huawei MapView. Otherwise it uses a Google SupportMapFragment with a Places autocomplete
 * box. Both paths write the camera target into currentLat and currentLon whenever the camera stops
 * moving, and the confirm button sends those values for validation. An address passed in the
 * arguments centres the map on itself. Without one, the device location is fetched until the first
 * fix clears viewModel.needUpdate.
 */
package com.telrelia.customer.ui.addresses

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.telrelia.customer.R
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentMapBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.ValidateRequestModel
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.HuaweiLocation
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.LocationHelper
import com.telrelia.customer.util.PermissionsUtils
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Implements the location-helper listener, the Huawei map-ready callback and the Huawei location
 * listener. Google map readiness is handled by the separate callback property, because the
 * imported OnMapReadyCallback is the Huawei one.
 */
@AndroidEntryPoint
class MapFragment : Hilt_MapFragment(), LocationHelper.LocationListner, OnMapReadyCallback,
    HuaweiLocation.OnHuaweiLocationListener {
    /**
     * Saved state of the Huawei MapView. init reads it from "MapViewBundleKey" and passes it to
     * mapView.onCreate, and onSaveInstanceState writes it back under the same key.
     */
    var mapViewBundle: Bundle? = null

    private var _binding: FragmentMapBinding? = null
    private val viewModel: AddressesViewModel by viewModels()

    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding
        get() = _binding!!
    /**
     * Root view of the Google map child fragment. It is set only on the Google path and is
     * searched in callback to reposition a map control.
     */
    private lateinit var mapView: View
    private lateinit var hMap: HuaweiMap
    private lateinit var huaweiLocation: HuaweiLocation
    private lateinit var locationHelper: LocationHelper
    var savedState: Bundle? = null
    /**
     * Camera target at the last camera-idle event. Both values stay 0.0 until the camera first
     * settles, so confirming earlier sends (0.0, 0.0).
     */
    var currentLat: Double = .0
    var currentLon: Double = .0
    /**
     * Non-null when an existing address is being edited. A successful validation overwrites its
     * coordinates before it is passed on.
     */
    private var address: Addresse? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The validation observer is registered before init wires the confirm button that triggers
        // the request.
        observes()
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        // A missing argument leaves address null, which selects the add-new-address flow
        // everywhere below.
        address = arguments?.getSerializable(IntentKeys.ADDRESS) as Addresse?
        if (context != null && (UtilHelper.checkHuaweiMobile(requireContext()))) {
            binding.linMap.visibility = View.GONE
            binding.mapView.visibility = View.VISIBLE
            binding.linSearch.visibility = View.GONE
            savedState = savedInstanceState
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
            }
            // The MapView has to receive onCreate before getMapAsync. Its later lifecycle calls
            // are forwarded by the overrides at the end of this class.
            binding.mapView.onCreate(mapViewBundle)
            // Besides fetching location, an initialized huaweiLocation is what the lifecycle
            // overrides check to detect that the Huawei MapView is in use.
            huaweiLocation = HuaweiLocation(requireActivity(), this)
            binding.mapView.getMapAsync(this)
        } else {
            binding.linMap.visibility = View.VISIBLE
            binding.linSearch.visibility = View.VISIBLE
            binding.mapView.visibility = View.GONE
            locationHelper = LocationHelper(requireActivity(), this)
            val supportMapFragment =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            supportMapFragment?.let { mapView = it.requireView() }
            supportMapFragment?.getMapAsync(callback)
            val autocompleteFragment =
                childFragmentManager.findFragmentById(R.id.place_autocomplete) as AutocompleteSupportFragment
            // Only these fields are fetched for a selected place. onPlaceSelected relies on
            // LAT_LNG.
            autocompleteFragment.setPlaceFields(
                listOf(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.LAT_LNG
                )
            )


            autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
                override fun onPlaceSelected(place: Place) {
                    // Centres the chosen place at zoom 14. The camera-idle listener then stores
                    // that centre, so it becomes the point that confirm validates.
                    mMap.animateCamera(
                        com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                            LatLng(place.latLng!!.latitude, place.latLng!!.longitude), 14f
                        )
                    )
                }

                override fun onError(status: Status) {
                    Timber.e(status.statusMessage)
                }
            })


        }

        // Sends whatever target the camera last settled on. The result arrives through the
        // validateLocation observer, not as a return value.
        binding.btConfirm.setOnClickListener {
            viewModel.requestValidateLocation(ValidateRequestModel(currentLat, currentLon))
        }
    }

    /**
     * Request code 3 is the one onRequestPermissionsResult and callback both use.
     */
    override fun sendRequsestPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), 3
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // This ignores grantResults and re-queries the current state instead. Location updates
        // start only when both coarse and fine permissions are granted, no fix has been taken yet,
        // and no address is being edited.
        if (requestCode == 3) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (viewModel.needUpdate && address == null) locationHelper.init()
                }

            }
        }
    }

    /**
     * Runs once the Google map is ready. It stores the map, starts location or centres on the
     * address, sets up the my-location layer, and installs the camera-idle listener.
     */
    private val callback = com.google.android.gms.maps.OnMapReadyCallback { googleMap ->
        mMap = googleMap

        if (viewModel.needUpdate && address == null) locationHelper.init()
        // For an edited address this jumps straight to it at zoom 16 and then issues an animation
        // to the same target.
        if (address != null) mMap.moveCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    address!!.latitude!!,
                    address!!.longitude!!
                ), 16f
            )
        )
        if (address != null) mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    address!!.latitude!!,
                    address!!.longitude!!
                ), 16f
            )
        )

        // Without location permission it asks for it. The my-location layer and button are enabled
        // only when permission is already held.
        if (!PermissionsUtils.hasPermissions(requireContext(), *PermissionsUtils.LOCATION_PERMISSIONS)) {
            requestPermissions(PermissionsUtils.LOCATION_PERMISSIONS, 3)
        } else {
            mMap.isMyLocationEnabled = true
            mMap.uiSettings.isMyLocationButtonEnabled = true
        }
        if (mapView.findViewById<View?>(Integer.parseInt("1")) != null) {
            // Get the button view
            val locationButton = (mapView.findViewById<View>(Integer.parseInt("1")).parent as View).findViewById<View>(
                Integer.parseInt("2")
            )
            // and next place it, on bottom right (as Google Maps app)
            val layoutParams = locationButton.layoutParams as RelativeLayout.LayoutParams
            // position on right bottom
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            // Anchors the found view to the bottom of its RelativeLayout parent with pixel margins
            // of 30 on the right and 230 on the bottom. The cast requires that parent to be a
            // RelativeLayout.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            layoutParams.setMargins(0, 0, 30, 230)
        }

        // Every time the camera stops, its target becomes the coordinates that confirm will send.
        mMap.setOnCameraIdleListener {
            val cameraPos = mMap.cameraPosition // get camera location
            currentLat = cameraPos.target.latitude
            currentLon = cameraPos.target.longitude


        }
    }

    private lateinit var mMap: GoogleMap




    /**
     * Huawei counterpart of callback. It stores the map, starts location updates if needed,
     * enables the map controls and the my-location layer, and centres an edited address at zoom
     * 14.
     */
    override fun onMapReady(huaweiMap: HuaweiMap) {
        hMap = huaweiMap

        if (viewModel.needUpdate && address == null) huaweiLocation.requestLocationUpdatesWithCallback()

        hMap.getUiSettings().setMapToolbarEnabled(true)
        hMap.getUiSettings().setZoomControlsEnabled(true)
        hMap.isMyLocationEnabled = true
        hMap.uiSettings.isMyLocationButtonEnabled = true
        hMap.setWatermarkEnabled(false)
        if (address != null) hMap.animateCamera(
            com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                com.huawei.hms.maps.model.LatLng(
                    address!!.latitude!!,
                    address!!.longitude!!
                ), 14f
            )
        )
        // Same role as the Google camera-idle listener: it keeps currentLat and currentLon equal
        // to the settled target.
        hMap.setOnCameraIdleListener {
            val cameraPos = hMap.getCameraPosition(); // get camera location
            currentLat = cameraPos.target.latitude
            currentLon = cameraPos.target.longitude


        }
    }

    override fun showLoading() {
    }

    /**
     * Recentres on the first usable Huawei fix, then stops updates so later fixes do not pull the
     * camera away from where the user panned.
     */
    override fun onLocationHuawei(lat: Double, lon: Double) {
        // A latitude of exactly 0.0 counts as no fix, so updates keep running until a non-zero
        // latitude arrives.
        if (lat != .0) {
            // needUpdate lives in the view model, so once it is cleared, a rebuilt view does not
            // restart location updates.
            viewModel.needUpdate = false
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

    override fun getLocation(location: Location?) {

        // A null location is ignored and updates continue. The first non-null one recentres the
        // map at zoom 14 and stops further updates.
        if (location != null) {
            viewModel.needUpdate = false
            locationHelper.stopLocationUpdate(requireContext())
            mMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ), 14f
                )
            )
        }
    }

    private fun observes() {
        viewModel.validateLocation.observe(viewLifecycleOwner, this::onValidateResponse)
    }

    /**
     * Only Success and Loading are acted on. Every other response state falls into the empty
     * branch and shows nothing.
     */
    private fun onValidateResponse(data: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>?) {
        when (data) {
            is NetworkResponse.Success -> {
                // A missing coverage flag leaves the screen unchanged, with no navigation and no
                // dialog.
                if (data.body.data?.is_location_covered != null) {
                    if (data.body.data?.is_location_covered!!) {
                        val bundle = Bundle()
                        // When editing, the existing address object carries the new coordinates to
                        // the edit screen. A new address sends only the bare coordinates to the
                        // add screen.
                        if (address != null) {
                            address!!.latitude = currentLat
                            address!!.longitude = currentLon
                            bundle.putSerializable(IntentKeys.ADDRESS, address)
                            findNavController().navigate(
                                R.id.action_mapFragment_to_editAddressesFragment,
                                bundle
                            )
                        } else {
                            bundle.putDouble(IntentKeys.LAT, currentLat)
                            bundle.putDouble(IntentKeys.LON, currentLon)
                            findNavController().navigate(
                                R.id.action_mapFragment_to_addAddressesFragment,
                                bundle
                            )
                        }

                    } else {
                        // For an uncovered location, the server's message is shown in a dialog
                        // that closes when dismissed.
                        if (context != null) {
                            DialogHelper.confirmError(
                                requireContext(),
                                data.body.message.toString(),
                                null,
                                { it.dismiss() },
                                false
                            )

                        }
                    }
                }


            }
            is NetworkResponse.Loading -> {
                // Shows the loader while a request is running and hides it when the Loading state
                // reports false.
                if (data.boolean) {
                    loader(true)
                } else {
                    loader(false)
                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // The lifecycle forwarding in these overrides applies only on the Huawei path. The Google
        // map fragment follows the fragment lifecycle by itself.
        if (::huaweiLocation.isInitialized) binding.mapView.onStart()
    }

    override fun onPause() {
        if (::huaweiLocation.isInitialized) binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        if (::huaweiLocation.isInitialized) binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        if (::huaweiLocation.isInitialized) binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The view check keeps binding from being read when this fragment currently has no view.
        if (::huaweiLocation.isInitialized && view != null) binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::huaweiLocation.isInitialized && view != null) {
            // Reuses a bundle already stored under the key, or creates and attaches a new one. The
            // MapView then writes its state into it, and init reads it back on recreation.
            var bundle = outState.getBundle("MapViewBundleKey")
            if (bundle == null) {
                bundle = Bundle()
                outState.putBundle("MapViewBundleKey", bundle)
            }
            binding.mapView.onSaveInstanceState(bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        if (::huaweiLocation.isInitialized) binding.mapView.onResume()
        // When the next screen has returned an address, the same result is passed on to the
        // previous destination and this screen is popped. The flow therefore skips the map on the
        // way back.
        UtilHelper.getNavigationResultLiveData<Addresse>(this, IntentKeys.ADDRESS)
            ?.let { liveData ->
                if (liveData.value != null) {
                    liveData.observe(viewLifecycleOwner) { result ->
                        UtilHelper.setNavigationResult(
                            this,
                            result,
                            IntentKeys.ADDRESS
                        )
                        findNavController().popBackStack()
                    }
                }
            }

    }


}
