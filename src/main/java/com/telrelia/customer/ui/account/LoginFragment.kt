/*
 * Lets a user pick a country code, enter a phone number and request verification; on success it
 * moves to the verify screen with both values. On view creation it subscribes to the view model's
 * verify and loadConfig results, then asks for config. The config reply fills the country list,
 * the shown code and the phone hint. That list is shared by the config handler, the bottom-sheet
 * picker and the item click handler, which keeps one entry marked selected. On resume, a pending
 * AUTH navigation result is handed on and this screen is popped.
 */
package com.telrelia.customer.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelia.customer.R
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.CountryDialogBinding
import com.telrelia.customer.databinding.FragmentLoginBinding
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.Country
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.UtilHelper
import com.telrelia.customer.util.ValidatorHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(), CountryAdapter.AdapterInterface {

    /**
     * Throws if read while _binding is still null, that is before onCreateView has set it.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<AuthViewModel>()
    private var _binding: FragmentLoginBinding? = null
    private var bottomSheetCountry: BottomSheetDialog? = null
    /**
     * Starts empty and is replaced by the config's countries; it becomes null if that list is not
     * an ArrayList, and the safe calls below then skip it.
     */
    private var countryArrayList:ArrayList<Country>? = ArrayList()
    @Inject
    lateinit var countryAdapter: CountryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observes()
        initView()
        viewModel.requestLoadConfig()

    }

    private fun initView() {
        binding.tvLater.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tvCode.setOnClickListener {
            openCountryDialog()
        }

        binding.btLogin.setOnClickListener {
            UtilHelper.hideKeyboard(requireContext(), binding.root)
            // Only the phone field is checked; the country sent is whatever text tvCode currently
            // shows.
            if (isValid())
                viewModel.requestVerify(LoginRequestModel(
                    phone = binding.etMobile.text.toString(),
                    country = binding.tvCode.text.toString()
                ))
        }
    }

    private fun observes() {
        // Bound to viewLifecycleOwner, so both observers stop with the view and are added again on
        // the next onViewCreated.
        viewModel.verify.observe(viewLifecycleOwner, ::onVerifyResponse)
        viewModel.loadConfig.observe(viewLifecycleOwner,::onConfigResponse)
    }

    private fun isValid(): Boolean {
        return ValidatorHelper.isNotEmpty(binding.etMobile)
    }

    private fun onConfigResponse(data: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>){
        if (data is NetworkResponse.Success){
            data.body.data?.let {config->
                countryArrayList = config.countries as? ArrayList<Country>
                // With no entry flagged selected, firstOrNull gives null and both hint and code
                // are cleared; with several, the first in list order wins.
                val country = countryArrayList?.filter { it.selected == true }
                binding.etMobile.hint = country?.firstOrNull()?.phoneHint
                binding.tvCode.text = country?.firstOrNull()?.code
            }
        }
    }

    /**
     * Only Success and Loading are acted on; any other outcome leaves the screen unchanged.
     */
    private fun onVerifyResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>){
        if (data is NetworkResponse.Success){
            val bundle = Bundle()
            // The fields are read when the response arrives, so edits made while the request ran
            // are what the verify screen receives.
            bundle.putString(IntentKeys.PHONE, binding.etMobile.text.toString())
            bundle.putString(IntentKeys.COUNTRY, binding.tvCode.text.toString())

            findNavController().navigate(R.id.action_to_verifyFragment,bundle)
        }else if (data is NetworkResponse.Loading){
            loader(data.boolean)
        }
    }

    override fun onResume() {
        super.onResume()
        // If a value under AUTH is present, it is passed to setNavigationResult under the same key
        // and this screen is popped, so the login screen does not stay on the back stack.
        UtilHelper.getNavigationResultLiveData<String>(this, key = IntentKeys.AUTH).let { liveData ->
            liveData?.value?.let {
                UtilHelper.setNavigationResult(this, result = liveData.value, IntentKeys.AUTH)
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Each call builds a new dialog and overwrites bottomSheetCountry, while the same injected
     * adapter is reused and refilled with the current list.
     */
    private fun openCountryDialog() {
        val binding: CountryDialogBinding = CountryDialogBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetCountry = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetCountry!!.setContentView(binding.root)

        binding.ivClose.setOnClickListener {
            bottomSheetCountry!!.dismiss()
        }

        binding.rvCountry.adapter = countryAdapter
        countryAdapter.adapterInterface = this
        countryAdapter.addData(countryArrayList)

        bottomSheetCountry!!.show()
    }

    /**
     * Clears every flag, then sets the one at position, so exactly one country stays selected;
     * position must index countryArrayList, and an out-of-range value makes get throw.
     */
    override fun onItemCountryClick(view: View, bean: Country, position: Int) {
        countryArrayList?.forEach {
            it.selected = false
        }
        countryArrayList?.get(position)?.selected = true
        countryAdapter.notifyDataSetChanged()
        bottomSheetCountry?.dismiss()
        // Updates the text the login request reads, so the next verify call sends the chosen code.
        binding.tvCode.text = bean.code
        binding.etMobile.hint = bean.phoneHint

    }
}
