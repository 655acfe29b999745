/*
 * Login screen that first asks the view model for configuration, then prefills the phone hint and
 * country code from the first selected country. The login button hides the keyboard, checks that
 * the phone field is not empty and requests verification with the phone number and code. A
 * successful verification navigates to the verify destination, passing the phone and country code
 * in a bundle. The "later" control skips login and starts the main activity instead.
 */
package com.telrelia.customer.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telrelia.customer.R
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentLoginBinding
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.ui.account.AuthViewModel
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.UtilHelper
import com.telrelia.customer.util.ValidatorHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint class NewLoginFragment : Hilt_NewLoginFragment() {

  private val viewModel by viewModels<AuthViewModel>()
  private var _binding: FragmentLoginBinding? = null

  /**
   * This throws if it is read while _binding is null, so it is only usable after onCreateView has
   * assigned _binding.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentLoginBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The observers are attached to viewLifecycleOwner before the config request is made, so
    // updates stop being delivered once the view is destroyed.
    observes()
    initView()
    viewModel.requestLoadConfig()
  }

  private fun initView() {
    binding.tvLater.setOnClickListener { context?.let { UtilHelper.startMainActivity(it, true) } }
    binding.btLogin.setOnClickListener {
      UtilHelper.hideKeyboard(requireContext(), binding.root)
      // The phone and code are read from the views at click time, so the request uses whatever the
      // config response placed in tvCode.
      if (isValid()) viewModel.requestVerify(LoginRequestModel(
          phone = binding.etMobile.text.toString(), code = binding.tvCode.text.toString()))
    }
  }

  private fun observes() {
    viewModel.verify.observe(viewLifecycleOwner, ::onVerifyResponse)
    viewModel.loadConfig.observe(viewLifecycleOwner, ::onConfigResponse)
  }

  /**
   * Only the mobile field is checked; an empty tvCode still passes.
   */
  private fun isValid() = ValidatorHelper.isNotEmpty(binding.etMobile)

  private fun onConfigResponse(data: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) {
    if (data is NetworkResponse.Success) {
      // If the body's data is null or no country has selected set, firstOrNull gives null, and
      // both the hint and the code are then set to null.
      val countries = data.body.data?.countries?.filter { x -> x.selected }
      binding.etMobile.hint = countries?.firstOrNull()?.phoneHint
      binding.tvCode.text = countries?.firstOrNull()?.code
    }
  }

  private fun onVerifyResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
    // Only Success and Loading are handled; every other response type is ignored here.
    when (data) {
      is NetworkResponse.Success -> {
        val bundle = Bundle()
        // The phone and country are read again from the views when the response arrives, not taken
        // from the request that was sent.
        bundle.putString(IntentKeys.PHONE, binding.etMobile.text.toString())
        bundle.putString(IntentKeys.COUNTRY, binding.tvCode.text.toString())
        findNavController().navigate(R.id.action_loginFragment_to_verifyFragment, bundle)
      }
      is NetworkResponse.Loading -> loader(data.boolean)
      else -> Unit
    }
  }
}
