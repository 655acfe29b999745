/*
 * Shows the account screen and switches it between a login form for guests and a profile view for
 * signed-in users, based on what AuthViewModel returns. onViewCreated registers the LiveData
 * observers before it wires the click listeners, and every onResume asks the view model again for
 * config, language and auth. Each response handler writes its part of the screen. The auth handler
 * also starts a profile fetch that refreshes the wallet balance. Bottom-sheet dialogs change the
 * language or log out, and both end by restarting the splash activity.
 */
package com.telrelia.customer.ui.account

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentAccountBinding
import com.telrelia.customer.databinding.LanguageDialogLayoutBinding
import com.telrelia.customer.databinding.LogoutDialogLayoutBinding
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.Country
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.ui.BaseFragment
import com.telrelia.customer.ui.chat.ChatImp
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import com.telrelia.customer.util.ValidatorHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentAccountBinding? = null

    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so
     * observers and listeners must only touch it while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: AuthViewModel by viewModels()
    /**
     * Defaults to false until a config response carries a non-null flag; updateUi reads it, so its
     * value is whatever the most recent config response set.
     */
    private var isReferralEnabled: Boolean = false
    /**
     * Replaced on each config response through a safe cast, so it becomes null if the countries
     * value is not an ArrayList.
     */
    private var countryArrayList: ArrayList<Country>? = arrayListOf()
    /**
     * Current language code from the view model; it picks the label and the preselected radio
     * button, and decides whether saving changes anything.
     */
    private var lang = "en"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        // The root must be focusable in touch mode and hold focus for the key listener below to
        // receive events.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        // Returning true marks each key event that reaches the root as handled, so it is not
        // passed further up.
        binding.root.setOnKeyListener { _, _, _ ->
            true  // consume every key event
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before listeners so responses triggered from onResume find them
        // already attached.
        observes()
        initView()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsImp.logEvent("account")
        // isOrderCreated is cleared before navigating so that coming back to this screen does not
        // redirect to the orders screen again.
        if (isOrderCreated) {
            isOrderCreated = false
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToMyOrderFragment())
        }

        // These run on every resume, so the screen reloads after returning from profile, address
        // or other screens. The config request is sent before auth because updateUi depends on
        // isReferralEnabled, which the config response sets.
        viewModel.requestLoadConfig()
        viewModel.loadLang()
        viewModel.requestLoadAuth()
    }

    private fun initView() {
        binding.llLogin.ivLogin.setOnClickListener() {
            UtilHelper.hideKeyboard(requireContext(), binding.root)
            // Verification is requested only when the phone field is not empty; the country code
            // is sent as shown in tvCode.
            if (isValid()) {
                viewModel.requestVerify(
                    LoginRequestModel(
                        phone = binding.llLogin.etMobile.text.toString(),
                        code = binding.llLogin.tvCode.text.toString()
                    )
                )
            }
        }
        binding.llTerms.setOnClickListener() {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToTermsFragment())
        }

        binding.tvEditProfile.setOnClickListener() {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToProfileFragment())
        }

        binding.llWallet.setOnClickListener() {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToLogsFragment())
        }
        binding.ivNotification.setOnClickListener() {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToNotificationFragment())
        }

        binding.tvFavourite.setOnClickListener() {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToFavouriteFragment())
        }
        binding.llFaq.setOnClickListener() {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToFaqsFragment())
        }
        binding.llNotificationSetting.setOnClickListener() {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToNotificationSettingFragment())
        }

        binding.ivChat.setOnClickListener {
            AnalyticsImp.logEvent("chat")
            ChatImp.launchChatActivity(activity)
        }

        binding.llLanguage.setOnClickListener {
            openLanguageDialog()
        }

        binding.llLogout.setOnClickListener {
            openLogoutDialog()
        }


    }

    private fun observes() {
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, when binding would
        // throw.
        viewModel.loadAuth.observe(viewLifecycleOwner, ::onAuthResponse)
        viewModel.loadConfig.observe(viewLifecycleOwner, ::onConfigResponse)
        viewModel.verify.observe(viewLifecycleOwner, ::onVerifyResponse)
        viewModel.getProfile.observe(viewLifecycleOwner, ::onProfileResponse)
        viewModel.loadLang.observe(viewLifecycleOwner, ::onLangResponse)
    }

    private fun isValid(): Boolean {
        // Only the phone field is checked; the country code comes from the config response.
        return ValidatorHelper.isNotEmpty(binding.llLogin.etMobile)

    }

    private fun onVerifyResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // The phone and country code are read from the form again here, not taken from the
                // response, so the verification screen gets what the user typed. isNewUser and
                // formattedPhone are put in the bundle only when the response has them.
                val bundle = Bundle().apply {
                    putString(IntentKeys.PHONE, binding.llLogin.etMobile.text.toString())
                    putString(IntentKeys.COUNTRY, binding.llLogin.tvCode.text.toString())
                    data.body.data?.isNewUser?.let { putBoolean(IntentKeys.NEWUSER, it) }
                    data.body.data?.formattedPhone?.let { putString(IntentKeys.FORMATPHONE, it) }
                }
                findNavController().navigate(R.id.action_accountFragment_to_verificationFragment,bundle)
            }

            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
    }

    private fun onAuthResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // A non-null user means a signed-in session, so the profile is fetched to get a
                // fresh wallet balance; a null user skips the fetch.
                if (data.body.data != null) {
                    viewModel.requestGetProfile()
                }
                // Called for both cases so a null user switches the screen back to the login form.
                updateUi(data.body.data)
            }

            else -> {

            }
        }
    }

    private fun onLangResponse(data: NetworkResponse<ResponseModel<String>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                lang = data.body.data.toString()
                // Only "en" and "fr" are matched exactly; any other value, "ar" for example, shows
                // the Arabic label.
                if (lang == "en") {
                    binding.tvLanguage.text = getString(R.string.english)
                } else if (lang == "fr") {
                    binding.tvLanguage.text = getString(R.string.france)
                } else {
                    binding.tvLanguage.text = getString(R.string.arabic)
                }
            }

            else -> {

            }
        }
    }

    private fun onProfileResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {

            is NetworkResponse.Success -> {

                // Overwrites the balance shown by updateUi; a balance of 25 with currency text
                // "EUR" reads "25 EUR". A null profile leaves the old text.
                data.body.data?.let { binding.tvWallet.text = "${it.walletBalance} ${SaveConfig.currencyApp}" }

            }

            else -> {

            }
        }
    }

    private fun onConfigResponse(data: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) {

        when (data) {

            is NetworkResponse.Success -> {
                data.body.data?.let { config ->
                    countryArrayList = config.countries as? ArrayList<Country>
                    val selectedCountries = countryArrayList?.filter { it.selected }
                    binding.llLogin.etMobile.hint = selectedCountries?.firstOrNull()?.phoneHint
                    binding.llLogin.tvCode.text = selectedCountries?.firstOrNull()?.code
                    // A null flag keeps the previous value instead of resetting it to false.
                    config.isReferralEnabled?.let {
                        isReferralEnabled = it

                    }
                    binding.tvWelcome.text = config.welcomeDefaultMessage
                }

            }

            else -> {

            }
        }
    }

    private fun updateUi(data: AuthBean?) {
        // Both are shown first. In the guest branch the wallet card is then hidden again unless
        // referrals are enabled.
        binding.linContainer.visibility = View.VISIBLE
        binding.cardWallet.visibility = View.VISIBLE

        // Non-null data is the signed-in layout: profile, wallet and logout are shown and the
        // login form is hidden. Null data reverses this, and tvEditProfile becomes INVISIBLE
        // rather than GONE, so it still takes up space.
        if (data != null) {
            binding.tvName.text = data.name
            binding.tvWallet.text = "${data.walletBalance} ${SaveConfig.currencyApp}"
            binding.llLogin.root.visibility = View.GONE
            binding.tvEditProfile.visibility = View.VISIBLE
            binding.llWallet.visibility = View.VISIBLE
            binding.llLogout.visibility = View.VISIBLE
            binding.llNotificationSetting.visibility = View.VISIBLE
            binding.ivNotification.visibility = View.VISIBLE
            binding.tvWalletTitle.visibility = View.VISIBLE
            binding.tvWelcome.visibility = View.VISIBLE
            binding.tvName.visibility = View.VISIBLE
            if (isReferralEnabled) {
                binding.llReferrals.visibility = View.VISIBLE
            } else {
                binding.llReferrals.visibility = View.GONE
            }
        } else {
            binding.llLogin.root.visibility = View.VISIBLE
            binding.tvEditProfile.visibility = View.INVISIBLE
            binding.llWallet.visibility = View.GONE
            binding.ivNotification.visibility = View.GONE
            binding.llLogout.visibility = View.GONE
            binding.llNotificationSetting.visibility = View.GONE
            binding.tvWalletTitle.visibility = View.GONE
            binding.tvWelcome.visibility = View.GONE
            binding.tvName.visibility = View.GONE
            if (isReferralEnabled) {
                binding.cardWallet.visibility = View.VISIBLE
            } else {
                binding.cardWallet.visibility = View.GONE
            }

        }

        // These listeners are rebound on each call and capture this call's data, so the login
        // check uses the latest auth response. A guest gets the login alert instead of navigation.
        binding.llReferrals.setOnClickListener {
            when {
                data != null -> {
                    findNavController().navigate(AccountFragmentDirections.actionToReferralFragment())
                }
                else -> {
                    context?.let {
                        DialogHelper.confirmError(
                            it,
                            message = getString(R.string.alert_login),
                            onConfirm = {}
                        )
                    }
                }
            }
        }
        binding.tvOrders.setOnClickListener {
            when {
                data != null -> {
                    findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToMyOrderFragment())
                }
                else -> {
                    context?.let {
                        DialogHelper.confirmError(
                            it,
                            message = getString(R.string.alert_login),
                            onConfirm = {}
                        )
                    }
                }
            }
        }

        binding.tvAddress.setOnClickListener {
            when {
                data != null -> {
                    findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToAddressFragment())
                }
                else -> {
                    context?.let {
                        DialogHelper.confirmError(
                            it,
                            message = getString(R.string.alert_login),
                            onConfirm = {}
                        )
                    }
                }
            }
        }

    }

    private fun openLanguageDialog() {
        // This local binding shadows the fragment's binding inside the dialog, so every binding
        // reference below means the dialog layout.
        val binding: LanguageDialogLayoutBinding =
            LanguageDialogLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(binding.root)
        AnalyticsImp.logEvent("language")
        // The radio button for the current language is preselected and highlighted, with the same
        // fallback to Arabic for any code other than "en" or "fr".
        if (lang == "en") {
            binding.rbEnglish.isChecked = true
            binding.rbEnglish.setTextColor(resources.getColor(R.color.colorPrimary, null))
        } else if (lang == "fr") {
            binding.rbFrance.isChecked = true
            binding.rbFrance.setTextColor(resources.getColor(R.color.colorPrimary, null))
        } else {
            binding.rbArabic.isChecked = true
            binding.rbArabic.setTextColor(resources.getColor(R.color.colorPrimary, null))
        }

        // These click handlers only move the highlight colour; the radio checked state itself
        // decides what Save applies.
        binding.rbEnglish.setOnClickListener() {
            binding.rbArabic.setTextColor(resources.getColor(R.color.black, null))
            binding.rbFrance.setTextColor(resources.getColor(R.color.black, null))
            binding.rbEnglish.setTextColor(resources.getColor(R.color.colorPrimary, null))
        }


        binding.rbArabic.setOnClickListener(){
            binding.rbArabic.setTextColor(resources.getColor(R.color.colorPrimary, null))
            binding.rbEnglish.setTextColor(resources.getColor(R.color.black, null))
            binding.rbFrance.setTextColor(resources.getColor(R.color.black, null))
        }

        binding.rbFrance.setOnClickListener(){
            binding.rbArabic.setTextColor(resources.getColor(R.color.black, null))
            binding.rbEnglish.setTextColor(resources.getColor(R.color.black, null))
            binding.rbFrance.setTextColor(resources.getColor(R.color.colorPrimary, null))
        }

        binding.ivClose.setOnClickListener() {
            dialog.dismiss()
        }

        binding.btSave.setOnClickListener {
            when {
                // A language is applied only if it differs from the current one; re-saving the
                // current language just closes the dialog. Because the first matching branch wins,
                // at most one change happens.
                binding.rbEnglish.isChecked == true && lang != "en" -> {
                    changeLang("en")
                }
                binding.rbArabic.isChecked == true && lang != "ar" -> {
                    changeLang("ar")
                }
                binding.rbFrance.isChecked == true && lang != "fr" -> {
                    changeLang("fr")
                }
            }
            dialog.dismiss()
        }

        dialog.show()

    }

    private fun openLogoutDialog() {
        val binding: LogoutDialogLayoutBinding =
            LogoutDialogLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(binding.root)
        AnalyticsImp.logEvent("logout")
        binding.ivClose.setOnClickListener() {
            dialog.dismiss()
        }

        binding.tvCancel.setOnClickListener() {
            dialog.dismiss()
        }

        // The order is server logout request, local logout, then analytics and chat reset, and
        // finally a splash restart that rebuilds the app as a guest. The dialog is dismissed last.
        binding.btLogout.setOnClickListener() {
            AnalyticsImp.logEvent("logout", false)
            viewModel.requestLogout()
            viewModel.logout()
            AnalyticsImp.reset()
            ChatImp.resetChatSession(requireContext())
            context?.let { it1 -> UtilHelper.startSplashActivity(it1, true) }
            dialog.dismiss()

        }

        dialog.show()

    }


    private fun changeLang(lang: String) {
        // An empty code returns early, so nothing is saved or restarted.
        if (lang.equals("", true)) return
        val locale = Locale(lang)
        Locale.setDefault(locale)
        // A fresh Configuration carries only the new locale into updateConfiguration, and
        // Locale.setDefault makes the locale apply to code that reads the default.
        val config = Configuration()
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
        // The code is saved before restarting so the view model's loadLang returns it on the next
        // launch; saving "fr" means the language row later reads the French label.
        viewModel.saveLang(lang)
        val map = HashMap<String, String>()
        map["language"] = lang
        AnalyticsImp.logEvent("language", false, map)
        // Restarting the splash activity rebuilds the screens, so existing views show text in the
        // new locale.
        UtilHelper.startSplashActivity(requireContext(), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept by the fragment. The fragment can
        // outlive its view, for example on the back stack.
        _binding = null
    }


}
