/*
 * Shows the terms and privacy policy text from HelpViewModel's help response, hiding each section
 * and its title when that text is null or empty. The binding is created in onCreateView and
 * cleared in onDestroyView, and observation is tied to viewLifecycleOwner, so responses only reach
 * the binding while the view exists.
 */
package com.telrelia.customer.ui.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.TermsFragmentBinding
import com.telrelia.customer.model.HelpBean

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsFragment : Hilt_TermsFragment() {

    private var _binding: TermsFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val viewModel: HelpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = TermsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so the event is logged again after a view is
        // recreated, not once per fragment instance.
        AnalyticsImp.logEvent("terms_privacy_policy")
        observes()

    }

    private fun observes() {

        // LiveData hands its latest value to a new observer, so a recreated view is filled from
        // the cached response without a new request.
        viewModel.getHelp.observe(viewLifecycleOwner) {
            onHelpResponse(it)
        }
    }

    private fun onHelpResponse(data: NetworkResponse<ResponseModel<HelpBean>, ErrorBean>) {

        when (data) {
            is NetworkResponse.Success -> {


                // A success with null data changes neither section, leaving whatever visibility
                // and text the views already had.
                data.body.data?.let {
                    if (it.terms.isNullOrEmpty()) {
                        binding.tvTermsTitle.visibility = View.GONE
                        binding.tvTerms.visibility = View.GONE
                    } else {
                        binding.tvTerms.visibility = View.VISIBLE
                        binding.tvTermsTitle.visibility = View.VISIBLE
                        binding.tvTerms.text = it.terms

                    }

                    if (it.privacyPolicy.isNullOrEmpty()) {
                        binding.tvPolicy.visibility = View.GONE
                        binding.tvPrivecyTitle.visibility = View.GONE
                    } else {

                        binding.tvPolicy.visibility = View.VISIBLE
                        binding.tvPrivecyTitle.visibility = View.VISIBLE
                        binding.tvPolicy.text = it.privacyPolicy
                    }
                }

            }
            is NetworkResponse.Error -> {

            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }

            else -> {}
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the old view hierarchy; binding throws if read after
        // this point.
        _binding = null
    }
}
