/*
 * Shows three notification switches (general, SMS, email), loads their values through
 * NotificationViewModel and sends each user change back as one request that carries all three
 * flags. Three nullable fields mirror the last value seen for each switch, and a listener sends an
 * update only when the new state differs from its mirror. Fetch and update responses share one
 * handler, which writes each field before its switch, so those programmatic changes do not echo
 * back as requests.
 */
package com.telrelia.customer.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentNotificationSettingBinding
import com.telrelia.customer.model.NotificationSettingBean
import com.telrelia.customer.model.request.NotificationSettingRequest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingFragment : Hilt_NotificationSettingFragment() {

    /**
     * The binding exists only between onCreateView and onDestroyView, and reading binding outside
     * that window throws.
     */
    private var _binding: FragmentNotificationSettingBinding? = null
    private val binding get ()= _binding!!
    private val viewModel: NotificationViewModel by viewModels()

    /**
     * Null means no value is known yet, so a tap before the first response sends nulls for the
     * other two flags.
     */
    private var generalSwitch: Boolean? = null
    private var emailSwitch: Boolean? = null
    private var smsSwitch :Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsImp.logEvent("notifications_settings")
        observes()
        init()
    }

    private fun init(){
        binding.smNotification.setOnCheckedChangeListener { _, b ->
            if (generalSwitch != b){
                generalSwitch = b
                // The request takes its arguments in the order email, general, sms, which differs
                // from the order of the switches; keep it when editing. Example: if the user turns
                // general off, the request sends (email, false, sms).
                viewModel.requestUpdateSetting(NotificationSettingRequest(emailSwitch, generalSwitch, smsSwitch))
            }

        }
        binding.smSms.setOnCheckedChangeListener { _, b ->
            if (smsSwitch != b){
                smsSwitch = b
                viewModel.requestUpdateSetting(NotificationSettingRequest(emailSwitch, generalSwitch, smsSwitch))
            }
        }
        binding.smEmail.setOnCheckedChangeListener { _, b ->
            if (emailSwitch != b){
                emailSwitch = b
                viewModel.requestUpdateSetting(NotificationSettingRequest(emailSwitch, generalSwitch, smsSwitch))
            }
        }
        // The fetch runs after observes() and after the listeners are attached, so its result
        // reaches both.
        viewModel.requestGetSetting()
    }

    private fun observes(){
        viewModel.getSetting.observe(viewLifecycleOwner, ::onSettingResponse)
        // A successful update also runs through onSettingResponse, which syncs the switches with
        // what the server returned.
        viewModel.updateSetting.observe(viewLifecycleOwner, ::onSettingResponse)
    }

    private fun onSettingResponse(data: NetworkResponse<ResponseModel<NotificationSettingBean>, ErrorBean>){
        when(data){
            is NetworkResponse.Loading -> loader(data.boolean)
            is NetworkResponse.Success -> {
                // Null data or a null flag leaves that switch and its field unchanged. Results
                // other than Loading and Success change nothing.
                data.body.data?.apply {
                    emailNotifications?.let {
                        emailSwitch = it
                        binding.smEmail.isChecked = it
                    }
                    smsNotifications?.let {
                        smsSwitch = it
                        binding.smSms.isChecked = it
                    }
                    notifyGeneral?.let {
                        generalSwitch = it
                        binding.smNotification.isChecked = it
                    }
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
