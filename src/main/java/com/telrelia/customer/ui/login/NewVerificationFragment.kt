/*
 * Drives the SMS-code verification screen: the user enters the code sent to the phone number from
 * the arguments, accepts the terms, and submits a login request, or resends the code once a
 * 30-second countdown has run out. The ViewModel's LiveData results are chained through the
 * observers registered in observes(). A successful login loads the saved location, the location is
 * validated, the result is saved when addresses come back, and a config request follows. A
 * successful config opens the main activity. A push token is fetched on start from Huawei or
 * Firebase and is registered after login only if it has arrived by then.
 */
package com.telrelia.customer.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentVerificationBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.AddFcmRequest
import com.telrelia.customer.model.request.ConfigRequestBean
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.model.request.ValidateRequestModel
import com.telrelia.customer.ui.chat.ChatImp
import com.telrelia.customer.ui.verification.VerificationViewModel
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class NewVerificationFragment  : Hilt_NewVerificationFragment() {

    private var _binding: FragmentVerificationBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: VerificationViewModel by viewModels()
    private var phoneNumber: String? = null
    private var fcmToken: String?=null
    /**
     * 1 when the token comes from Firebase, 3 when it comes from Huawei; it is sent with the token
     * in AddFcmRequest.
     */
    private var deviceType :Int ?=1
    /**
     * False while the countdown runs and true after it finishes; the timer text only resends a
     * code when this is true.
     */
    var isEnable = false
    var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length: 30000 ms, ticking each 1000 ms, so the timer shows 29 down to 0 seconds.
     */
    var timeCountInMilliSeconds = 30000L
    /**
     * Starts empty and is filled by the load-location response, then enriched by validation before
     * it is saved.
     */
    var  saveLocationBean = SaveLocationBean()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = FragmentVerificationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves this null, which takes the login_started branch below.
        val isNewUser = arguments?.getBoolean(IntentKeys.NEWUSER)

        val properties: MutableMap<String, String> = HashMap()
        // The string template turns a missing FORMATPHONE into the text "null" rather than leaving
        // the property out.
        properties["phone"] = "${arguments?.getString(IntentKeys.FORMATPHONE)}"
        if (isNewUser == true) {
            AnalyticsImp.logEvent("registration_started", false, properties)
        } else {
            AnalyticsImp.logEvent("login_started", false, properties)
        }
        // Observers are registered before init() so that no response from requests made there is
        // missed.
        observes()
        init()
    }

    private fun observes() {
        viewModel.login.observe(viewLifecycleOwner, ::onLoginResponse)
        viewModel.config.observe(viewLifecycleOwner, ::onConfigResponse)
        viewModel.verify.observe(viewLifecycleOwner, ::onResendResponse)
        viewModel.loadLocation.observe(viewLifecycleOwner, ::onLoadLocationResponse)
        viewModel.saveLocation.observe(viewLifecycleOwner, ::onSaveResponse)
        viewModel.validateLocation.observe(viewLifecycleOwner, ::onValidateResponse)
    }

    private fun init() {
        // The raw PHONE argument is used both in the on-screen message and in every login or
        // resend request.
        phoneNumber = arguments?.getString(IntentKeys.PHONE)
        (getString(R.string.send_code) + " " + phoneNumber + " " + getString(R.string.enter_code)).also { binding.tvMobile.text = it }
        // Submits the code together with the phone number and country; the response continues in
        // onLoginResponse.
        binding.btVerify.setOnClickListener {
            if (isValid()) {
                val country = arguments?.getString(IntentKeys.COUNTRY)
                val code = binding.etCode.text.toString()
                viewModel.requestLogin(
                    LoginRequestModel(
                    phone = phoneNumber,
                    code = code,
                    country = country))
            }
        }

        binding.tvTerms.setOnClickListener {
            findNavController().navigate(R.id.action_verifyFragment_to_termsFragment)
        }

        // Resend clears the typed code, stops the current timer and starts a new 30-second one
        // right after the request.
        binding.tvTimer.setOnClickListener {
            if (isEnable) {
                binding.etCode.setText("")
                countDownTimer!!.cancel()
                countDownTimer = null
                val country = arguments?.getString(IntentKeys.COUNTRY)
                viewModel.requestVerify(
                    LoginRequestModel(
                    phone = phoneNumber,
                    country = country
                )
                )
                startCountDownTimer()
            }
        }
        // The flag lives in the ViewModel and is cleared here, so the countdown starts only once
        // per time it is set, not on each view creation.
        if (viewModel.needUpdate){
            viewModel.needUpdate = false
            startCountDownTimer()
        }
        // Huawei devices fetch their token on a background thread; all others use Firebase, and
        // the token is also handed to ChatImp.
        if (context != null && UtilHelper.checkHuaweiMobile(requireContext())) {
            deviceType = 3
            getToken()
        }
        else {
            deviceType = 1
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // On failure fcmToken stays null, so no AddFcm request is made after login.
                    return@addOnCompleteListener
                }
                val token = task.result
                ChatImp.setPushNotificationToken(token)
                fcmToken = token
            }
        }

        // isSelected tracks the toggle state and isChecked mirrors it, so a second tap unchecks
        // the button.
        binding.radioTerms.setOnClickListener {
            if (!binding.radioTerms.isSelected) {
                binding.radioTerms.isChecked = true
                binding.radioTerms.isSelected = true
            } else {
                binding.radioTerms.isChecked = false
                binding.radioTerms.isSelected = false
            }
        }

    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun startCountDownTimer() {
        try {
            // Each call creates a new timer and replaces the reference; the resend click cancels
            // the old one first.
            countDownTimer = object : CountDownTimer(timeCountInMilliSeconds, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    isEnable = false
                    binding.tvTimer.text = hmsTimeFormatter(millisUntilFinished)

                }

                // Sets isEnable so the next tap on tvTimer triggers a resend.
                override fun onFinish() {
                    binding.tvTimer.text = getString(R.string.send_again1)
                    isEnable = true
                }
            }
            countDownTimer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the whole seconds left after removing whole minutes; for example, 29500 ms gives 29 s
     * minus 0 minutes, which is "29 " plus the seconds label. Because the timer is 30 s, the
     * minutes part is always 0 here.
     */
    private fun hmsTimeFormatter(milliSeconds: Long): String {
        return java.lang.String.format(
            "%02d " + getString(R.string.second), TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
        )
    }

    /**
     * Checks run in order, and only the first failure shows its dialog: an empty or
     * whitespace-only code comes before unchecked terms.
     */
    private fun isValid() = when {

        binding.etCode.text.toString().trim().isEmpty() -> {
            context?.let {
                DialogHelper.confirmError(
                    it,
                    getString(R.string.enter_digit),
                    onConfirm = { d -> d.dismiss() })
            }
            false
        }

        !binding.radioTerms.isChecked -> {
            context?.let {
                DialogHelper.confirmError(
                    it,
                    getString(R.string.terms_error),
                    onConfirm = { d -> d.dismiss() })
            }
            false
        }

        else -> {
            true
        }
    }

    /**
     * Runs the post-login chain: analytics by user type, then loading the location, storing chat
     * user data and registering the push token.
     */
    private fun onLoginResponse(response: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) { when (response) {
        is NetworkResponse.Success -> {
            response.body.data?.let {
                if(it.isNewUser == true){
                    AnalyticsImp.logCompletedRegistration(it)
                }else{
                    AnalyticsImp.logCompletedLogin(it)
                }

            }
            // Starts the location chain, which ends with a config request and the opening of the
            // main activity.
            viewModel.requestLoadLocation()
            ChatImp.setUserData(response.body.data)
            // The token arrives asynchronously, so it is registered only if it came in before
            // login succeeded.
            if(fcmToken != null){
                viewModel.requestAddFcm(AddFcmRequest(fcmToken,deviceType))
            }
        }
        is NetworkResponse.Loading -> {
            loader(response.boolean)
        }
        is NetworkResponse.Error -> {}


        else -> {}
    } }

    /**
     * Result of the resend request; only the loading state is shown.
     */
    private fun onResendResponse(response: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) = when (response) {
        is NetworkResponse.Success -> {}
        is NetworkResponse.Loading -> {
            loader(response.boolean)
        }
        is NetworkResponse.Error -> {}

        else -> {}
    }

    private fun onConfigResponse(response: NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>) = when (response) {
        is NetworkResponse.Success -> {

            // End of the chain: a successful config opens the main activity; the call passes true.
            context?.let { UtilHelper.startMainActivity(it, true) }
        }
        is NetworkResponse.Loading -> {
            loader(response.boolean)
        }
        is NetworkResponse.Error -> {}

        else -> {}
    }

    /**
     * After the location is saved, the flow moves on to the config request.
     */
    private fun onSaveResponse(response: NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>) = when (response) {
        is NetworkResponse.Success -> {
            viewModel.requestConfig(ConfigRequestBean())
        }
        is NetworkResponse.Loading -> {
            loader(response.boolean)
        }
        is NetworkResponse.Error -> {}


        else -> {}
    }

    /**
     * Keeps the previous saveLocationBean when the body has no data, then always asks for
     * validation, even without a location.
     */
    private fun onLoadLocationResponse(response: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) = when (response) {
        is NetworkResponse.Success -> {
            response.body.data?.let {
                saveLocationBean = it
            }

            if(saveLocationBean.location != null){
                val currentLocation = saveLocationBean.location
                viewModel.requestValidateLocation(
                    ValidateRequestModel(
                        currentLocation?.latitude,
                        currentLocation?.longitude
                    ))
            }else{
                // Without a stored location, validation is requested with both coordinates set to
                // 0.0.
                viewModel.requestValidateLocation(
                    ValidateRequestModel(
                        0.0,
                        0.0
                    ))
            }

        }
        is NetworkResponse.Loading -> {
        }
        is NetworkResponse.Error -> {}
        else -> {}
    }

    /**
     * When addresses come back, they are stored, the first one may be marked current, and the bean
     * is saved; without them, the save is skipped and config is requested directly.
     */
    private fun onValidateResponse(response: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) = when (response) {
        is NetworkResponse.Success -> {
            response.body.data?.addresses?.let {
                saveLocationBean.addresses = it as MutableList<Addresse>?
                if(saveLocationBean.addresses?.isNotEmpty() == true){

                    // Only the first address is checked; when it is flagged as the current
                    // location, it becomes the current address and area, and it is marked
                    // selected.
                    if(it.firstOrNull()?.is_current_location == true){

                        saveLocationBean.currentAddresses = it.firstOrNull()
                        saveLocationBean.areaId = saveLocationBean.currentAddresses?.area?.id
                        saveLocationBean.currentArea = saveLocationBean.currentAddresses
                            ?.area
                        saveLocationBean.addresses?.firstOrNull()?.selected = true
                        saveLocationBean.currentAddresses?.selected = true
                    }
                }
                viewModel.requestSaveLocation(saveLocationBean)
            }?:run {
                // Reached when the data or its addresses list is null; an empty list still goes
                // through the save path above.
                viewModel.requestConfig(ConfigRequestBean())
            }
        }
        is NetworkResponse.Loading -> {
            loader(response.boolean)
        }
        is NetworkResponse.Error -> {}

        else -> {}
    }

    // Getting Huawei notification token
    private fun getToken() {
        // The token call runs off the main thread, and its result is written to fcmToken from this
        // thread.
        Thread {
            try {
                // App ID from the agconnect-services.json file in the HMS console.
                val appId = "YOUR_HMS_APP_ID"
                val tokenScope = "HCM"
                val token = HmsInstanceId.getInstance(context).getToken(appId, tokenScope)

                // An empty or null token leaves fcmToken unchanged, and ApiException is swallowed,
                // so the token stays null on failure.
                if (!TextUtils.isEmpty(token)) {
                    fcmToken = token
                }
            } catch (e: ApiException) {
            }
        }.start()
    }
}
