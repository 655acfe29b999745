/*
 * Collects a new delivery address, saves it, and moves checkout on to the next screen. On view
 * creation the fragment registers observers on four CheckOutViewModel streams. Unless the Huawei
 * check matches, it also requests the saved location so the map can be centred on it. Pressing add
 * validates the form and sends an AddAddressRequest, and each success triggers the next request in
 * a fixed chain: add address, save location with that address as current, request checkout, then
 * navigate with the returned CheckoutBean. saveLocationBean is the state shared along that chain;
 * the location load fills it and the add step updates it.
 */
package com.telrelia.customer.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import com.telrelia.customer.databinding.FragmentChooseAddressBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.request.AddAddressRequest
import com.telrelia.customer.model.request.CheckOutRequestModel
import com.telrelia.customer.util.Event
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.UtilHelper
import com.telrelia.customer.util.ValidatorHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap

@AndroidEntryPoint
class ChooseAddressFragment : Hilt_ChooseAddressFragment(), OnMapReadyCallback {

    /**
     * Scoped to the fragment by viewModels(), so it survives view recreation but not the fragment
     * itself.
     */
    private val viewModel: CheckOutViewModel by viewModels()
    private var _binding: FragmentChooseAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Starts empty, is replaced by the loaded location, then is mutated when an address is added.
     * Its location supplies the request coordinates, and its currentAddresses id is used for the
     * checkout request.
     */
    private var saveLocationBean: SaveLocationBean = SaveLocationBean()
    /**
     * The add-address response handled last, compared by identity so that the same object is never
     * processed twice.
     */
    private var lastAddAddressResponse: NetworkResponse<ResponseModel<Addresse>, ErrorBean>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChooseAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observes()
        initView()
        // Forwards the saved state to the MapView so it can restore itself.
        binding.map.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume with no parameters; logEvent sends the same event name with
        // address details after a successful add.
        AnalyticsImp.logEvent("complete_address")
    }

    private fun initView() {
        // Huawei devices without Google services get no map
        val context = context
        // A null context falls to the else branch, so the map is shown and the location requested.
        if (context != null && UtilHelper.checkHuaweiMobile(context)) {
            binding.relMap.visibility = View.GONE
        } else {
            binding.relMap.visibility = View.VISIBLE
            viewModel.requestLoadLocation()
        }

        binding.btAdd.setOnClickListener {
            UtilHelper.hideKeyboard(requireContext(), binding.root)
            // Nothing is sent unless all five required fields are non-empty; landmark is optional.
            if (isValid()) {
                val title = binding.etAddTitle.text.toString()
                val address = binding.etAddress.text.toString()
                val building = binding.etBuilding.text.toString()
                val floor = binding.etFloor.text.toString()
                val appartment = binding.etApartment.text.toString()
                val landmark = binding.etLand.text.toString()

                // Null when no location was loaded, as on the Huawei branch, so the request then
                // carries null coordinates.
                val lat = saveLocationBean.location?.latitude
                val lng = saveLocationBean.location?.longitude
                viewModel.requestAddAddress(
                    AddAddressRequest(
                        address,
                        appartment,
                        building,
                        floor,
                        landmark,
                        lat,
                        lng,
                        title
                    )
                )
            }
        }
    }

    private fun observes() {
        viewModel.loadLocation.observe(viewLifecycleOwner, ::onLoadLocationResponse)
        viewModel.saveLocation.observe(viewLifecycleOwner, ::onSaveResponse)
        viewModel.addAddress.observe(viewLifecycleOwner, ::onAddAddressResponse)
        viewModel.checkOut.observe(viewLifecycleOwner, ::onCheckOutResponse)
    }

    private fun onLoadLocationResponse(data: Event<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>) {
        data.getContentIfNotHandled()?.let {
            if (it is NetworkResponse.Success)
                // Failed and loading responses are ignored here, and a null body leaves the
                // previous saveLocationBean and map untouched.
                it.body.data.let {
                    if (it != null) {
                        saveLocationBean = it
                        // Each successful load requests the map again, and onMapReady then moves
                        // the camera.
                        binding.map.getMapAsync(this@ChooseAddressFragment)
                    }
                }
        }
    }

    private fun onSaveResponse(data: Event<NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>>) {
        data.getContentIfNotHandled()?.let {
            if (it is NetworkResponse.Success) {
                // The returned body is only checked for null. The checkout uses the id from the
                // local saveLocationBean, which onAddAddressResponse set as current.
                if (it.body.data != null) {
                    val request =
                        CheckOutRequestModel(saveLocationBean.currentAddresses?.id)
                    viewModel.requestCheckOut(request)
                }
            }
        }
    }

    private fun onCheckOutResponse(data: Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>) {
        data.getContentIfNotHandled()?.let {
            if (it is NetworkResponse.Success)
                it.body.data.let {
                    if (it != null) {
                        val bundle = Bundle().apply {
                            // putSerializable needs CheckoutBean to be Serializable for the bundle
                            // to hold it.
                            putSerializable(IntentKeys.CHECK, it)
                        }
                        // Navigates by raw action id with the bundle rather than through the
                        // Directions helpers.
                        findNavController().navigate(
                            R.id.action_cartFragment_to_checkOutFragment,
                            bundle
                        )
                    }
                }
            else if (it is NetworkResponse.Loading) {
                // Loading responses pass their flag to loader; error responses have no branch and
                // are dropped.
                loader(it.boolean)
            }
        }
    }

    private fun onAddAddressResponse(data: NetworkResponse<ResponseModel<Addresse>, ErrorBean>) {
        // LiveData hands its current value to a new observer, so the last response would arrive
        // again after the view is recreated; this identity check stops a second add, log and save.
        if (data === lastAddAddressResponse) return
        lastAddAddressResponse = data
        if (data is NetworkResponse.Success) {
            val result = data.body.data
            result?.let {
                logEvent(it)
                // When addresses is null the safe call skips the append, but the address still
                // becomes current.
                saveLocationBean.addresses?.add(it)
                saveLocationBean.currentAddresses = it
                // Starts the next step: onSaveResponse requests checkout once this save succeeds.
                viewModel.requestSaveLocation(saveLocationBean)
            }
        } else if (data is NetworkResponse.Loading) {
            loader(data.boolean)
        }
    }

    private fun logEvent(addresse: Addresse) {
        val param = HashMap<String, String>()
        // A nullable value becomes the text "null" through toString, so these keys are always
        // present; building and area keys are added only when non-null.
        param["latitude"] = addresse.latitude.toString()
        param["longitude"] = addresse.longitude.toString()
        param["address_name"] = addresse.name.toString()
        param["street"] = addresse.address.toString()
        param["floor"] = addresse.floor.toString()
        param["apartment"] = addresse.apartment.toString()
        addresse.building?.let {
            param["building"] = it
        }
        addresse.area?.let {
            param["area_id"] = it.id.toString()
            param["area_name"] = it.defaultName.toString()
        }
        AnalyticsImp.logEvent("complete_address", false, param)
    }

    private fun isValid(): Boolean {
        // The && chain stops at the first empty field, so the fields after it are not checked.
        return ValidatorHelper.isNotEmpty(binding.etAddTitle) && ValidatorHelper.isNotEmpty(binding.etAddress) && ValidatorHelper.isNotEmpty(binding.etBuilding) && ValidatorHelper.isNotEmpty(binding.etFloor) && ValidatorHelper.isNotEmpty(binding.etApartment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onMapReady(mMap: GoogleMap) {
        binding.map.onResume()
        // With no location the camera stays where the map starts; otherwise it animates to that
        // point at zoom 14.
        saveLocationBean.location?.let { location ->
            val currentLatLong =
                LatLng(location.latitude!!, location.longitude!!)
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLong, 14f))
        }
    }

}
