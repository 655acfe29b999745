/*
 * Lets the user enter a code sent to an email or a phone number from the fragment arguments, and
 * submits it through VerificationViewModel. A non-empty email selects the email path in every
 * branch; otherwise phone and country code are sent. A 30-second countdown gates the resend link:
 * ticks keep isEnable false, onFinish sets it true, and each resend cancels the old timer,
 * requests a new code and starts another. A successful verification hands the token back as a
 * navigation result and pops this fragment.
 */
package com.telrelia.customer.ui.verification

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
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
import com.telrelia.customer.databinding.FragmentEmailVerificationBinding
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.UtilHelper
import com.telrelia.customer.util.ValidatorHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class EmailVerificationFragment : Hilt_EmailVerificationFragment() {
    private var email: String? = null
    private var phone: String? = null
    private var name: String? = null
    private var countryCode: String? = null

    private val viewModel: VerificationViewModel by viewModels()

    /**
     * Reading this before onCreateView assigns _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentEmailVerificationBinding? = null

    var saveLocationBean = SaveLocationBean()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observes()
        init()
    }

    override fun onDestroyView() {
        // Cancelling here keeps onTick and onFinish from writing to views after they are
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private fun observes() {
        viewModel.verifyProfile.observe(viewLifecycleOwner) { data -> onVerifyProfileResponse(data) }
        // Results on updateProfile are handled as resend responses; only their Loading state does
        // anything.
        viewModel.updateProfile.observe(viewLifecycleOwner) { data -> onResendResponse(data) }
    }

    private fun init() {
        // With no arguments every field stays null, and the null email selects the phone path.
        email = arguments?.getString(IntentKeys.EMAIL)
        name = arguments?.getString(IntentKeys.NAME)
        phone = arguments?.getString(IntentKeys.PHONE)
        countryCode = arguments?.getString(IntentKeys.COUNTRY)

        // A missing or empty email means phone verification, and only that case logs the analytics
        // event.
        if (email.isNullOrEmpty()) {
            AnalyticsImp.logEvent("update_profile_verification")
            binding.tvMobile.text =
                getString(R.string.send_code) + " " + phone + " " + getString(R.string.enter_code_email)
        } else {
            binding.tvMobile.text =
                getString(R.string.send_code) + " " + email + " " + getString(R.string.enter_code_email)
        }


        binding.btVerify.setOnClickListener {
            if (isValid()) {
                if (email.isNullOrEmpty()) {
                    val code = binding.etCode.text.toString()
                    viewModel.requestVerifyProfile(
                        LoginRequestModel(
                            phone,
                            code = code,
                            country = countryCode
                        )
                    )
                } else {
                    val code = binding.etCode.text.toString()
                    viewModel.requestVerifyProfile(LoginRequestModel(name = name, email = email, code = code))
                }
            }
        }

        binding.linAgain.setOnClickListener {
            // isEnable is false until the running countdown finishes, so taps during the 30
            // seconds are ignored.
            if (isEnable) {
                binding.etCode.setText("")
                //cancel the previous timer
                countDownTimer!!.cancel()
                // The !! above relies on a timer existing: isEnable only becomes true in onFinish
                // of a timer assigned in startCountDownTimer.
                countDownTimer = null
                if (email.isNullOrEmpty()) {
                    viewModel.requestVerify(
                        LoginRequestModel(phone, country = countryCode)
                    )
                } else {
                    viewModel.requestVerify(LoginRequestModel(email = email))
                }

                startCountDownTimer()
            }
        }

        startCountDownTimer()
    }

    /**
     * 30 * 1000 = 30000 ms per countdown, ticked every 1000 ms.
     */
    var timeCountInMilliSeconds: Long = 30 * 1000
    var countDownTimer: CountDownTimer? = null
    var isEnable = false
    private fun startCountDownTimer() {
        try {
            countDownTimer = object : CountDownTimer(timeCountInMilliSeconds, 1000) {
                // Each tick disables resend again and shows the remainder, e.g. 25000 ms left
                // displays 00:25.
                override fun onTick(millisUntilFinished: Long) {
                    isEnable = false
                    binding.tvTimer
                        .text = hmsTimeFormatter(millisUntilFinished)
                }

                // Clears the timer text, shows the send-again label and enables the resend link.
                override fun onFinish() {

                    binding.tvTimer
                        .text = ""
                    binding.tvSendAgain.text =
                        getString(R.string.send_again1)

                    isEnable = true
                }
            }.start()
        } catch (e: Exception) {
            // If the timer fails to start, the error is only printed and countDownTimer is not
            // reassigned.
            e.printStackTrace()
        }
    }

    /**
     * Shows minutes within the hour and seconds within the minute, dropping hours: 90000 ms gives
     * 1 - 0 = 1 minute and 90 - 60 = 30 seconds, so 01:30.
     */
    private fun hmsTimeFormatter(milliSeconds: Long): String {
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(milliSeconds)
            ),
            TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    milliSeconds
                )
            )
        )
    }

    private fun isValid(): Boolean {
        // Only checks that the code field is not empty; its format is not checked here.
        return ValidatorHelper.isNotEmpty(binding.etCode)
    }

    /**
     * Success returns the token and closes the screen, Loading forwards its flag to loader, and
     * any other state changes nothing.
     */
    private fun onVerifyProfileResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // body.data may be null, in which case a null token is stored under
                // IntentKeys.AUTH.
                val bean = data.body.data
                UtilHelper.setNavigationResult(this, bean?.token, IntentKeys.AUTH)
                findNavController().popBackStack()
            }

            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }

            else -> {

            }
        }
    }

    /**
     * A successful resend needs no action because the click handler already cleared the field and
     * restarted the timer.
     */
    private fun onResendResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
            }

            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }

            else -> {

            }
        }
    }


}
