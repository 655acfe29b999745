/*
 * Shows a referral offer. The fragment inflates its binding, observes the view model's referral
 * data, then requests it, and fills the container only when a successful response carries a
 * non-null bean.
 */
package com.telrelia.customer.ui.referrals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentReferralsBinding
import com.telrelia.customer.model.ReferralBean
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferralsFragment : Hilt_ReferralsFragment() {

    private var _binding: FragmentReferralsBinding? = null

    private val viewModel: ReferralsViewModel by viewModels()

    /**
     * This non-null accessor is valid only between onCreateView and onDestroyView; after _binding
     * is cleared it throws NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentReferralsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner and registered before the request below, so
        // it receives the response and is dropped with the view.
        observes()
        init()
        viewModel.requestGetReferral()
    }

    private fun observes() {
        viewModel.getReferral.observe(viewLifecycleOwner, ::onReferralResponse)
    }

    private fun onReferralResponse(data: NetworkResponse<ResponseModel<ReferralBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Loading -> loader(data.boolean)
            is NetworkResponse.Success -> {
                // A success whose data is null leaves the UI untouched, and every state other than
                // Loading and Success is ignored.
                data.body.data?.let(::updateUi)
            }
            else -> {}
        }
    }

    private fun updateUi(bean: ReferralBean) {
        binding.linContainer.visibility = View.VISIBLE
        UtilHelper.load(binding.ivBanner, bean.image)
        binding.tvTitle.text = bean.title
        binding.tvDescription.text = bean.description
        binding.tvQuote.text = bean.quote
        binding.tvCode.text = bean.code
        binding.tvMax.text = bean.maxReferrals.toString()
        binding.btShare.setOnClickListener {
            // context is null once the fragment is detached, so a late tap does nothing.
            context?.let { UtilHelper.shareText(it, bean.shareText) }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun init() {

    }
}
