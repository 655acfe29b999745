/*
 * Collects a new address through a form, previews the spot on a Google map centred on the latitude
 * and longitude passed in the fragment arguments, and submits the address through
 * AddressesViewModel. The saved-location bundle is requested when the view is created and kept in
 * saveLocationBean. When the add succeeds, the returned address is appended to that bundle, the
 * whole bundle is sent back through requestSaveLocation, and the screen moves to the address list.
 * Each lifecycle callback is passed on to the MapView by hand, and binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.telrelia.customer.ui.addresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentAddAddressBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.request.AddAddressRequest
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.UtilHelper
import com.telrelia.customer.util.ValidatorHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAddressFragment : Hilt_AddAddressFragment(), OnMapReadyCallback {
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAddAddressBinding? = null
    private val viewModel by viewModels<AddressesViewModel>()
    /**
     * The load response replaces this whole object. If the add succeeds before that response
     * arrives, the new address goes into this default instance instead, and the append is skipped
     * if its address list is null.
     */
    private var saveLocationBean = SaveLocationBean()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so responses stop reaching the handlers
        // once the view is destroyed.
        observes()
        initView()
        viewModel.requestLoadLocation()
        // MapView must receive onCreate with the saved state before the onStart and onResume calls
        // passed on below.
        binding.map.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
        // Logged with no parameters on every resume; the detailed add_address event is sent
        // separately, and only after a successful add.
        AnalyticsImp.logEvent("add_address")

    }

    override fun onPause() {
        // Teardown calls reach the map before super, mirroring the start path where super runs
        // first.
        binding.map.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    private fun initView() {
        // Huawei devices without Google services get no map preview
        if (context != null && UtilHelper.checkHuaweiMobile(context!!))
            binding.relMap.visibility = View.GONE
        else {
            binding.relMap.visibility = View.VISIBLE
            binding.map.getMapAsync(this)
        }
        binding.btAdd.setOnClickListener {
            UtilHelper.hideKeyboard(requireContext(), binding.root)
            // Only title, address, building, floor and apartment are required; the land field may
            // be left empty.
            if (isValid()) {
                val tag = binding.etAddTitle.text.toString()
                val address = binding.etAddress.text.toString()
                val building = binding.etBuilding.text.toString()
                val floor = binding.etFloor.text.toString()
                val apartment = binding.etApartment.text.toString()
                val land = binding.etLand.text.toString()
                // Bundle.getDouble returns 0.0 when the key is absent, so these values are null
                // only if the fragment has no arguments at all.
                val lat = arguments?.getDouble(IntentKeys.LAT)
                val lng = arguments?.getDouble(IntentKeys.LON)
                viewModel.requestAddAddress(
                    AddAddressRequest(
                        address,
                        apartment,
                        building,
                        floor,
                        land,
                        lat,
                        lng,
                        tag
                    )
                )
            }
        }
    }

    private fun observes() {
        viewModel.addAddress.observe(viewLifecycleOwner, ::onAddAddressResponse)
        viewModel.loadLocation.observe(viewLifecycleOwner, ::onLoadLocationResponse)
    }

    /**
     * Only Success is handled. Loading and error states are ignored, and a null data payload keeps
     * the previous bean.
     */
    private fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            data.body.data?.let { addresses ->
                saveLocationBean = addresses
            }
        }
    }

    /**
     * On a Success with non-null data the steps run in order: log, append, save, navigate.
     * Navigation does not wait for the save request to finish. A Success with null data does
     * nothing, and an error response shows nothing.
     */
    private fun onAddAddressResponse(data: NetworkResponse<ResponseModel<Addresse>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            data.body.data?.let { addresses ->
                logEvent(addresses)
                saveLocationBean.addresses?.add(addresses)
                viewModel.requestSaveLocation(saveLocationBean)
                findNavController().navigate(R.id.action_addFragment_to_myAddressFragment)
            }
        } else if (data is NetworkResponse.Loading) {
            // The Loading state carries a flag that is passed straight to loader.
            loader(data.boolean)
        }
    }

    private fun logEvent(addresses: Addresse) {
        val params = hashMapOf<String, String>()

        // Calling toString on a null field gives the text "null", so these six keys are always
        // present; building and area are added only when they are non-null.
        params["latitude"] = addresses.latitude.toString()
        params["longitude"] = addresses.longitude.toString()
        params["address_name"] = addresses.name.toString()
        params["street"] = addresses.address.toString()
        params["floor"] = addresses.floor.toString()
        params["apartment"] = addresses.apartment.toString()
        addresses.building?.let {
            params["building"] = it
        }
        addresses.area?.let {
            params["area_id"] = it.id.toString()
            params["area_name"] = it.defaultName.toString()
        }
        AnalyticsImp.logEvent("add_address", false, params)
    }

    private fun isValid(): Boolean {
        return ValidatorHelper.isNotEmpty(binding.etAddTitle) &&
                ValidatorHelper.isNotEmpty(binding.etAddress) &&
                ValidatorHelper.isNotEmpty(binding.etBuilding) &&
                ValidatorHelper.isNotEmpty(binding.etFloor) &&
                ValidatorHelper.isNotEmpty(binding.etApartment)
    }

    override fun onMapReady(mMap: GoogleMap) {
        binding.map.onResume()
        // The !! fails only when arguments is null. A missing key still gives 0.0, which would
        // centre the camera at latitude 0, longitude 0, at zoom 14.
        val lat = arguments?.getDouble(IntentKeys.LAT)!!
        val lng = arguments?.getDouble(IntentKeys.LON)!!
        mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lng),
                14f
            )
        )
    }

    override fun onDestroyView() {
        // The map is destroyed before super and before _binding is cleared, because binding throws
        // once _binding is null.
        binding.map.onDestroy()
        super.onDestroyView()
        _binding = null
    }
}
