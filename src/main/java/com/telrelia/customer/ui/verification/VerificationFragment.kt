/*
 * Drives the code-entry step of phone sign-in. The user types the received code, accepts the terms
 * and taps verify, which sends a login request through VerificationViewModel. Each request's
 * result arrives on a LiveData observed here, and each handler starts the next call: a successful
 * login loads the saved location, that location is validated, the returned addresses are saved,
 * the push token is registered if one was obtained, and the fragment then pops itself. A 30-second
 * countdown gates the resend link. At start the push token is fetched from Huawei or Firebase,
 * depending on the device, and kept in fcmToken for the last step.
 */
package com.telrelia.customer.ui.verification

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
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
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.AddFcmRequest
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.model.request.ValidateRequestModel
import com.telrelia.customer.ui.chat.ChatImp
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.NavigationViewWithFragment
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class VerificationFragment : Hilt_VerificationFragment(){


    /**
     * Set in onCreateView; the binding accessor throws through !! if it is read before that.
     */
    private var _binding: FragmentVerificationBinding? = null
    private val binding get() = _binding!!
    private val viewModel: VerificationViewModel by viewModels()
    /**
     * Holds the running resend countdown; it is replaced by each startCountDownTimer call and
     * cancelled on resend and in onDestroy.
     */
    var countDownTimer : CountDownTimer? = null
    /**
     * True only after the countdown finishes; the timer label's click listener ignores taps while
     * it is false.
     */
    var isEnable = false
    private var phoneNumber : String? = null
    /**
     * Filled asynchronously by the Firebase listener or the HMS thread; if it is still null when
     * the location steps finish, push registration is skipped and the fragment just pops.
     */
    private var fcmToken : String? = null
    /**
     * Sent with the token in AddFcmRequest: init sets 3 on Huawei devices and 1 otherwise.
     */
    private var deviceType : Int? =1
    /**
     * Countdown length is 1 * 30000 = 30000 ms, which gives 30 ticks at the 1000 ms interval used
     * below.
     */
    var timeCountInMilliSeconds = (1 * 30000).toLong()
    private lateinit var navigationViewWithFragment: NavigationViewWithFragment
    /**
     * Collects location state across the load, validate and save responses; it starts empty and is
     * sent whole to requestSaveLocation.
     */
    var saveLocationBean: SaveLocationBean = SaveLocationBean()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentVerificationBinding.inflate(inflater, container, false)
        val root: LinearLayoutCompat = binding.root

        return root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument makes isNew null, and the comparison below then logs login_started.
        val isNew = arguments?.getBoolean((IntentKeys.NEWUSER))
        val params: MutableMap<String, String> = HashMap()
        // Calling toString() on a missing argument yields the text "null" rather than leaving out
        // the key.
        params["phone"] = arguments?.getString(IntentKeys.FORMATPHONE).toString()

        if (isNew ==true){
            AnalyticsImp.logEvent("registration_started", false,params)
        }else{
            AnalyticsImp.logEvent("login_started", false,params)
        }
        // The host activity must implement NavigationViewWithFragment or this cast throws.
        navigationViewWithFragment = activity as NavigationViewWithFragment
        observes()
        init()
    }
    override fun onResume() {
        super.onResume()
    }
    /**
     * Cancels any pending countdown so its callbacks stop once the fragment goes away.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
    /**
     * Each LiveData is tied to viewLifecycleOwner, so its observer is dropped with the view and
     * added again when the view is recreated.
     */
    private fun observes() {

        viewModel.login.observe(viewLifecycleOwner,::onLoginResponse)
        viewModel.fcm.observe(viewLifecycleOwner,::onFcmResponse)
        viewModel.verify.observe(viewLifecycleOwner,::onResendResponse)
        viewModel.loadLocation.observe(viewLifecycleOwner,::onLoadLocationResponse)
        viewModel.saveLocation.observe(viewLifecycleOwner,::onSaveResponse)
        viewModel.validateLocation.observe(viewLifecycleOwner,::onValidateResponse)

    }

    private fun init(){
        phoneNumber = arguments?.getString(IntentKeys.PHONE)
        binding.tvMobile.text =  getString(R.string.send_code)+" "+phoneNumber+" "+getString(R.string.enter_code)
        // The login request carries the phone, the typed code and the country; the three nulls
        // fill fields this step does not use.
        binding.btVerify.setOnClickListener { if (isValid()){
            viewModel.requestLogin(LoginRequestModel(phoneNumber,null,
                null,null,
                binding.etCode.text.toString()
                ,arguments?.getString(IntentKeys.COUNTRY)))
        }  }
        binding.tvTerms.setOnClickListener {   findNavController().navigate(VerificationFragmentDirections.actionAccountFragmentToTermsFragment()) }
        // Resend works only after the countdown has finished. It clears the typed code, drops the
        // old timer, requests a new code with no code field and starts a fresh 30-second
        // countdown.
        binding.tvTimer.setOnClickListener {
            if (isEnable){
                binding.etCode.setText("")
                countDownTimer!!.cancel()
                countDownTimer = null
                viewModel.requestVerify(LoginRequestModel(phoneNumber,null,
                    null,null,null
                    ,arguments?.getString(IntentKeys.COUNTRY)))
                startCountDownTimer()
            }
        }


        // needUpdate lives in the ViewModel, so the first countdown starts once per ViewModel
        // rather than on every view recreation; clearing the flag first makes the start one-shot.
        if (viewModel.needUpdate){
            viewModel.needUpdate = false
            startCountDownTimer()
        }
        if (context?.let { UtilHelper.checkHuaweiMobile(it) } == true) {
            deviceType =3
            getToken()
        } else {
            deviceType =1
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val token = task.result

                ChatImp.setPushNotificationToken(token)
                fcmToken = token

            }

        }
        // isSelected tracks the state so each click flips both flags, which lets the user uncheck
        // the button again; isValid reads isChecked.
        binding.radioTerms.setOnClickListener {
            if (!binding.radioTerms.isSelected){
                binding.radioTerms.isChecked =true
                binding.radioTerms.isSelected =true
            }
            else {
                binding.radioTerms.isChecked =false
                binding.radioTerms.isSelected =false
            }
        }
    }

    /**
     * Each tick keeps resend disabled and shows the seconds left; onFinish puts in the send-again
     * text and enables resend.
     */
    private fun startCountDownTimer() {
        try {
             countDownTimer = object : CountDownTimer(timeCountInMilliSeconds, 1000) {
            override fun onTick(milliSeconds: Long) {
                isEnable = false
                binding.tvTimer.text = hmsTimeFormatter(milliSeconds)
            }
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
     * Shows the seconds within the current minute: 29500 ms gives 29 - 0 = 29, and 65000 ms would
     * give 65 - 60 = 5. With the 30000 ms countdown the minute part is zero.
     */
    private fun hmsTimeFormatter(milliSeconds: Long): String {
        return String.format( "%02d "+getString(R.string.second),
            TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
        )
    }
    /**
     * The checks run in order, so an empty code is reported before unchecked terms; each failure
     * shows one dismissable error dialog and stops the login request.
     */
    private fun isValid(): Boolean {

        if (binding.etCode.text.toString().trim().isEmpty()) {
             getContext()?.let { DialogHelper.confirmError(it,getString(R.string.enter_digit),null,{dialog -> dialog.dismiss()},false)   }
            return false
        }else if (!binding.radioTerms.isChecked){
            getContext()?.let { DialogHelper.confirmError(it,getString(R.string.terms_error),null,{dialog -> dialog.dismiss()},false)   }
            return false
        }
        return true
    }
    /**
     * On success this logs registration or login completion according to isNewUser. It starts the
     * location chain, hands the user data to chat and posts the token back to the previous
     * destination under IntentKeys.AUTH. Loading toggles the loader, and errors fall through
     * silently.
     */
    private fun onLoginResponse(data : NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {

                if (data.body.data != null){
                    data.body.data?.let { if ( it.isNewUser==true){ AnalyticsImp.logCompletedRegistration(it)}else{ AnalyticsImp.logCompletedLogin(it)}
                    }
                }

                viewModel.requestLoadLocation()
                ChatImp.setUserData(data.body.data)
                UtilHelper.setNavigationResult(this, data.body.data?.token, IntentKeys.AUTH)
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {}
        }

    }
    /**
     * Only the loader follows the resend result; the countdown was already restarted when the user
     * tapped.
     */
    private fun onResendResponse(data : NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {}
        }

    }
    /**
     * Resets the toolbar, then pops at once if no push token arrived, or else registers the token
     * and lets onFcmResponse do the pop.
     */
    private fun onSaveResponse(data: NetworkResponse<ResponseModel<SaveLocationBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {

                navigationViewWithFragment.handleToolBar()
                if (fcmToken == null){
                    findNavController().popBackStack()
                }else{
                    viewModel.requestAddFcm(AddFcmRequest(fcmToken,deviceType))
                }


            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {}
        }

    }

    private fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // A null body keeps the previous bean, which may still be the default one. A
                // missing location is validated as 0.0, 0.0 so the chain still goes on. This
                // handler has no Loading branch, so it never toggles the loader.
                data.body.data?.let { saveLocationBean = it  }
                if (saveLocationBean.location!=null){
                    viewModel.requestValidateLocation(ValidateRequestModel(saveLocationBean.location?.latitude,saveLocationBean.location?.longitude))
                }else{
                    viewModel.requestValidateLocation(ValidateRequestModel(0.0,0.0))
                }

            }

            else -> {}
        }
    }

    private fun onValidateResponse(data: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) {
        when (data) {

            is NetworkResponse.Success -> {
                val addresses = data.body.data?.addresses

                // A non-null address list is stored and saved; a null list skips the save and goes
                // straight to the same finishing step as onSaveResponse.
                addresses?.let {
                    saveLocationBean.addresses = it as MutableList<Addresse>
                    if (it.isNotEmpty()){
                        // Only when the first address is flagged as the current location does it
                        // become currentAddresses, together with its area and area id. Both
                        // selected assignments reach the same element, since currentAddresses was
                        // taken from that list.
                        if (it.firstOrNull()?.is_current_location == true){
                            saveLocationBean.currentAddresses = it.firstOrNull()
                            saveLocationBean.areaId = it.firstOrNull()!!.area?.id
                            saveLocationBean.currentArea = it.firstOrNull()!!.area

                            saveLocationBean.addresses?.firstOrNull()?.selected =true
                            saveLocationBean.currentAddresses?.selected =true

                        }
                    }
                    viewModel.requestSaveLocation(saveLocationBean)
                } ?: kotlin.run {
                    navigationViewWithFragment.handleToolBar()
                    if (fcmToken == null){
                        findNavController().popBackStack()
                    }else{
                        viewModel.requestAddFcm(AddFcmRequest(fcmToken,deviceType))
                    }

                }

            }
            is NetworkResponse.Loading -> {loader(data.boolean)}
            else -> {}
        }

    }

    /**
     * Registering the token is the last step, so success pops the verification screen.
     */
    private fun onFcmResponse(data : NetworkResponse<ResponseModel<Int?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                findNavController().popBackStack()
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {}
        }

    }


    // Fetches the HMS push token off the main thread
    private fun getToken(){
        // Runs the blocking HMS getToken call on a plain thread. A non-empty token overwrites
        // fcmToken, and an ApiException leaves it unchanged.
        val thread = object : Thread() {
            override fun run() {
                try {
                    val appId = "YOUR_HMS_APP_ID"
                    val scope = "HCM"

                    val token = HmsInstanceId.getInstance(context).getToken(appId, scope)
                    if (!TextUtils.isEmpty(token)) { fcmToken = token
                    }
                } catch (e: ApiException) {
                }
            }
        }
        thread.start()
    }
}
