/*
 * Lets the user edit a saved address passed in through the fragment arguments. It prefills the
 * form, centres a map on the address where the map is shown, and sends the edited fields through
 * AddressesViewModel. View setup attaches both LiveData observers before requesting the
 * saved-location data, and that response replaces the empty SaveLocationBean default. When the
 * update succeeds, the returned address replaces the entry with the same id in that bean, the bean
 * is saved again, an analytics event is logged, and the address is passed back to the previous
 * screen before it is popped. The binding is valid only between onCreateView and onDestroyView.
 */
package com.telrelia.customer.ui.addresses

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
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentEditAddressBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.request.AddAddressRequest
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.UtilHelper
import com.telrelia.customer.util.ValidatorHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditAddressFragment : Hilt_EditAddressFragment(), OnMapReadyCallback {

    /**
     * Scoped to this fragment; it supplies both the update stream and the saved-location stream
     * observed in observes().
     */
    private val viewModel: AddressesViewModel by viewModels()
    /**
     * Read from the arguments in initView; its id, latitude and longitude go into the update
     * request, and its coordinates drive the map camera.
     */
    private var address: Addresse? = null
    /**
     * Starts empty so the id check in the edit click handler and the list search in the result
     * handler always have an object; onLoadLocationResponse replaces it as a whole.
     */
    private var saveLocationBean: SaveLocationBean = SaveLocationBean()


    /**
     * Copied from the incoming address and later set on the address returned by the server, so the
     * caller gets the same list position back.
     */
    private var position: Int? = null

    /**
     * Non-null only while the view exists.
     */
    private var _binding: FragmentEditAddressBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentEditAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached first, so the load requested below is delivered to
        // onLoadLocationResponse.
        observes()
        initView()

        // Forwards the saved state to the MapView.
        binding.map.onCreate(savedInstanceState)

        // The loaded bean decides whether the area id is sent and which list gets the updated
        // address.
        viewModel.requestLoadLocation()


    }

    override fun onResume() {
        super.onResume()
        // Logs the screen event on every resume, separately from the detailed event logged after a
        // successful update.
        AnalyticsImp.logEvent("update_address")

    }

    private fun initView() {
        // If the argument is missing this is null, and the form is left empty by updateUi.
        address = arguments?.getSerializable(IntentKeys.ADDRESS) as Addresse?

        position = address?.position

        // The map is hidden on Huawei devices
        if (context?.let { UtilHelper.checkHuaweiMobile(it) } == true) {
            binding.relMap.visibility = View.GONE
        } else {
            binding.relMap.visibility = View.VISIBLE
            // onMapReady runs later, once the map is available.
            binding.map.getMapAsync(this)
        }

        updateUi(address)


        // Hides the keyboard first, and sends nothing unless every required field passes isValid.
        binding.btEdit.setOnClickListener {
            UtilHelper.hideKeyboard(requireContext(), binding.root)
            if (isValid()) {
                // Only the current address carries its area id along
                if (saveLocationBean.currentAddresses?.id == address?.id) {

                    // This branch passes the current address's area id as a tenth argument; the
                    // other branch omits it. Latitude, longitude and id always come from the
                    // original address, not from the form.
                    viewModel.requestUpdateAddress(
                        AddAddressRequest(
                            binding.etAddress.text.toString(),
                            binding.etApartment.text.toString(),
                            binding.etBuilding.text.toString(),
                            binding.etFloor.text.toString(),
                            binding.etLand.text.toString(),
                            address?.latitude,
                            address?.longitude,
                            binding.etAddTitle.text.toString(),
                            address?.id,
                            saveLocationBean.currentAddresses?.area?.id
                        )
                    )
                } else
                    viewModel.requestUpdateAddress(
                        AddAddressRequest(
                            binding.etAddress.text.toString(),
                            binding.etApartment.text.toString(),
                            binding.etBuilding.text.toString(),
                            binding.etFloor.text.toString(),
                            binding.etLand.text.toString(),
                            address?.latitude,
                            address?.longitude,
                            binding.etAddTitle.text.toString(),
                            address?.id
                        )
                    )
            }

        }

    }

    /**
     * A null address sets every field to null text, which clears the form.
     */
    private fun updateUi(address: Addresse?) {
        binding.etAddTitle.setText(address?.name)
        binding.etAddress.setText(address?.address)
        binding.etApartment.setText(address?.apartment)
        binding.etFloor.setText(address?.floor)
        binding.etLand.setText(address?.landmark)
        binding.etBuilding.setText(address?.building)

    }

    private fun observes() {
        viewModel.updateAddress.observe(viewLifecycleOwner, ::onUpdateAddressResponse)
        viewModel.loadLocation.observe(viewLifecycleOwner, ::onLoadLocationResponse)

    }

    /**
     * Only Success and Loading are handled; any other response leaves the screen open with no
     * message.
     */
    private fun onUpdateAddressResponse(data: NetworkResponse<ResponseModel<Addresse>, ErrorBean>) =
        when (data) {
            is NetworkResponse.Success<ResponseModel<Addresse>> -> {
                // If the body has no data, nothing further happens and the user stays on this
                // screen.
                data.body.data?.let { it ->
                    saveLocationBean.addresses?.let { addresses ->
                        for (index in addresses.indices) {
                            // Linear search by id: the first matching entry is replaced and saved,
                            // and the loop stops. If no entry matches, nothing is saved, but the
                            // result is still returned below.
                            if (addresses[index].id == it.id) {

                                saveLocationBean.addresses?.set(index, it)

                                // Saves the whole bean, including the replaced list entry.
                                viewModel.requestSaveLocation(saveLocationBean)
                                break
                            }
                        }
                    }
                    logEvent(it)
                    // The server copy does not carry the list position, so it is restored from the
                    // value captured in initView.
                    it.position = position
                    UtilHelper.setNavigationResult(this, it, IntentKeys.ADDRESS)
                    // Leaves this screen right after handing the result back.
                    findNavController().popBackStack()
                }
            }

            is NetworkResponse.Loading -> {
                // Passes the loading flag carried by the response to loader.
                loader(data.boolean)
            }
            else -> {}
        }

    private fun logEvent(it: Addresse) {
        // Null values become the text "null" through toString, for example a missing floor gives
        // "null".
        val params: HashMap<String, String> = HashMap()
        params["latitude"] = it.latitude.toString()
        params["longitude"] = it.longitude.toString()
        params["address_name"] = it.name.toString()
        params["street"] = it.address.toString()
        params["floor"] = it.floor.toString()
        params["apartment"] = it.apartment.toString()
        // Building and area fields are added only when present, so those keys may be absent from
        // the event.
        it.building?.let { it1 ->
            params["building"] = it1
        }
        it.area?.let { area ->
            params["area_id"] = area.id.toString()
            params["area_name"] = area.defaultName.toString()

        }

        AnalyticsImp.logEvent("update_address", false, params)

    }

    private fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success<ResponseModel<SaveLocationBean?>> -> {
                data.body.data?.let {
                    // A response without data keeps the previously held bean.
                    saveLocationBean = it
                }

            }
            else -> {}

        }

    }

    private fun isValid(): Boolean {
        // All five fields except the landmark are required; the && chain stops at the first empty
        // field.
        return ValidatorHelper.isNotEmpty(binding.etAddTitle) && ValidatorHelper.isNotEmpty(
            binding.etAddress
        ) && ValidatorHelper.isNotEmpty(
            binding.etBuilding
        ) && ValidatorHelper.isNotEmpty(binding.etFloor) && ValidatorHelper.isNotEmpty(binding.etApartment)
    }

    override fun onMapReady(mMap: GoogleMap) {
        // Resumes the MapView once the map is ready.
        binding.map.onResume()
        // Zoom level 14 centres the camera on the stored coordinates.
        val position = LatLng(address?.latitude!!, address?.longitude!!)
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14f))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held after this point.
        _binding = null
    }

}
