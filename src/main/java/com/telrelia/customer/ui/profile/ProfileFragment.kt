/*
 * Shows the signed-in user's name, email, phone and birthday, and sends each edit icon to the
 * edit-profile screen. The auth LiveData is observed on the view lifecycle in onCreateView before
 * the load is requested, so results reach the UI only while the view exists. Each click passes a
 * number that tells the edit screen which field to edit. The binding is cleared in onDestroyView.
 */
package com.telrelia.customer.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentProfileBinding
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.ui.account.AuthViewModel
import com.telrelia.customer.util.IntentKeys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentProfileBinding? = null
    private val viewModel: AuthViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        observes()
        viewModel.requestLoadAuth()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the edit screen.
        AnalyticsImp.logEvent("account_details")
    }

    private fun observes() {
        viewModel.loadAuth.observe(viewLifecycleOwner, ::onAuthResponse)
        binding.ivEditName.setOnClickListener {
            val bundle  = Bundle()
            // The codes are 1 for name, 2 for email, 3 for phone and 4 for birthday, and all four
            // clicks use the same navigation action.
            bundle.putInt(IntentKeys.PROFILE, 1)
            findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment,bundle)
        }
        binding.ivEditEmail.setOnClickListener {
            val bundle  = Bundle()
            bundle.putInt(IntentKeys.PROFILE, 2)
            findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment,bundle)
        }
        binding.ivEditPhone.setOnClickListener {
            val bundle  = Bundle()
            bundle.putInt(IntentKeys.PROFILE, 3)
            findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment,bundle)
        }
        binding.ivEditBirthday.setOnClickListener {
            val bundle  = Bundle()
            bundle.putInt(IntentKeys.PROFILE, 4)
            findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment,bundle)
        }
    }

    /**
     * Only a Success with non-null data updates the text; failures and null data leave whatever
     * was shown before.
     */
    private fun onAuthResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            data.body.data?.let {
                binding.tvFullName.text = it.name
                binding.tvEmail.text = it.email
                binding.tvPhone.text = it.phone
                binding.tvBirthday.text = it.birthdate
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not keep it while on the back stack.
        _binding = null
    }
}
