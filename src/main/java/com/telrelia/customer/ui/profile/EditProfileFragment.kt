/*
 * Lets a signed-in user change one profile field at a time (name, email, phone or birthday),
 * chosen by the integer passed under IntentKeys.PROFILE, 1 to 4. On creation it subscribes to
 * three view-model LiveData streams; once the view exists it asks for the current account, plus
 * the config for phone edits, and those replies prefill the fields and the country code. Save
 * sends a LoginRequestModel holding only the edited value, and the update reply either opens
 * verification or pops back. profileType is set in init and read by the save handler and the
 * update callback, so both rely on init having run first.
 */
package com.telrelia.customer.ui.profile

import android.app.DatePickerDialog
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
import com.telrelia.customer.databinding.FragmentEditProfileBinding
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.UtilHelper
import com.telrelia.customer.util.ValidatorHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment() {
    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so binding throws a NullPointerException if it is used outside that window.
     */
    private var _binding: FragmentEditProfileBinding? = null
    private val binding get() = _binding!!
    private val viewModel by viewModels<EditProfileViewModel>()
    /**
     * Which field is being edited. It is null when the fragment has no arguments and 0 when the
     * arguments lack the key; in both cases no field is shown and Save does nothing.
     */
    private var profileType: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // The account load runs before any branch, so onAuthResponse fills every field even though
        // only one of them is made visible below.
        viewModel.requestLoadAuth()
        profileType = arguments?.getInt(IntentKeys.PROFILE)
        binding.linBirthday.setOnClickListener { setDate() }
        // Only the field matching profileType is made visible. For example, 3 reveals the phone
        // row and its divider and also fetches the config that supplies the country code, hint and
        // flag.
        if (profileType == 1)
            binding.tiName.visibility = View.VISIBLE
        else if (profileType == 2)
            binding.tiEmail.visibility = View.VISIBLE
        else if (profileType == 3) {
            viewModel.requestLoadConfig()
            binding.linPhone.visibility = View.VISIBLE
            binding.viewPhone.visibility = View.VISIBLE
        } else if (profileType == 4)
            binding.linBirthday.visibility = View.VISIBLE
        // A request is sent only when the check on the visible field passes; otherwise the click
        // does nothing.
        binding.btSave.setOnClickListener {
            if (profileType == 1) {
                if (ValidatorHelper.isNotEmpty(binding.etFullName))
                    viewModel.requestUpdateProfile(
                        LoginRequestModel(
                            name = binding.etFullName.text.toString()
                        )
                    )
            } else if (profileType == 2) {
                if (ValidatorHelper.isNotEmpty(binding.etEmail))
                    viewModel.requestUpdateProfile(
                        LoginRequestModel(
                            email = binding.etEmail.text.toString()
                        )
                    )
            } else if (profileType == 3) {
                // The code comes from tvCode, which onConfigResponse fills, so whatever tvCode
                // shows at click time is sent with the number.
                if (ValidatorHelper.isNotEmpty(binding.etMobile))
                    viewModel.requestUpdateProfile(
                        LoginRequestModel(
                            phone = binding.etMobile.text.toString(),
                            code = binding.tvCode.text.toString()
                        )
                    )
            } else if (profileType == 4) {
                // tvBirthday is a text view filled by the date picker or the account load, so its
                // text is checked directly rather than through ValidatorHelper.
                if (!binding.tvBirthday.text.isNullOrEmpty())
                    viewModel.requestUpdateProfile(
                        LoginRequestModel(
                            birthdate = binding.tvBirthday.text.toString()
                        )
                    )
            }
        }
    }

    /**
     * Observers are attached here with the fragment as lifecycle owner, so they are registered
     * once per fragment instance, not once per created view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observes()
    }

    private fun observes() {
        viewModel.updateProfile.observe(this, ::onUpdateResponse)
        viewModel.loadAuth.observe(this, ::onAuthResponse)
        viewModel.loadConfig.observe(this, ::onConfigResponse)
    }

    /**
     * On a Success with null data, phone edits (3) bundle the number and country code and email
     * edits (2) bundle the address before navigating; name and birthday edits do nothing in that
     * case. Non-null data pops the screen. Loading toggles the loader, and every other state is
     * ignored.
     */
    private fun onUpdateResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // Without returned data, go on to verification; otherwise go back
                if (data.body.data == null) {
                    val bundle = Bundle()
                    if (profileType == 3) {
                        bundle.putString(IntentKeys.PHONE, binding.etMobile.text.toString())
                        bundle.putString(IntentKeys.COUNTRY, binding.tvCode.text.toString())
                        // Phone and email both use the email-verification action id. It is
                        // navigated to directly because the matching directions helper takes no
                        // arguments and cannot carry this bundle.
                        findNavController().navigate(
                            R.id.action_editFragment_to_emailVerificationFragment,
                            bundle
                        )
                    } else if (profileType == 2) {
                        bundle.putString(IntentKeys.EMAIL, binding.etEmail.text.toString())
                        findNavController().navigate(
                            R.id.action_editFragment_to_emailVerificationFragment,
                            bundle
                        )
                    }
                } else findNavController().popBackStack()

            }

            is NetworkResponse.Loading -> loader(data.boolean)

            else -> {}
        }
    }

    private fun onAuthResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // A Success with null data leaves the fields untouched.
                data.body.data?.let {
                    binding.etFullName.setText(it.name)
                    binding.etEmail.setText(it.email)
                    binding.etMobile.setText(it.phone)
                    binding.tvBirthday.text = it.birthdate
                }
            }

            else -> {}
        }
    }

    private fun onConfigResponse(data: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // Only the first country flagged selected is used. With countries
                // [A(selected=false), B(selected=true)], B's hint, code and flag are shown. If
                // none is selected or countries is null, the hint and code become null and the
                // flag load receives null.
                data.body.data?.let { configBean ->
                    val list = configBean.countries?.filter { contact ->
                        contact.selected == true
                    }
                    binding.etMobile.hint = list?.firstOrNull()?.phoneHint
                    binding.tvCode.text = list?.firstOrNull()?.code
                    UtilHelper.load(binding.ivCountry, list?.firstOrNull()?.flag)
                }
            }

            else -> {}
        }
    }

    /**
     * Opens a date picker that starts on today's date and writes the chosen date into tvBirthday.
     */
    private fun setDate() {
        val myCalendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        val year: Int = myCalendar.get(Calendar.YEAR)
        val month: Int = myCalendar.get(Calendar.MONTH)
        val day: Int = myCalendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog =
            DatePickerDialog(
                requireContext(),
                { view1, year1, monthOfYear, dayOfMonth ->
                    val date = "$year1-${monthOfYear.plus(1)}-$dayOfMonth"
                    val dateForm = SimpleDateFormat("yyyy-mm-dd", Locale.ENGLISH)
                    val dateTo = SimpleDateFormat("yyyy-mm-dd", Locale.ENGLISH)
                    val convertedDate = dateForm.parse(date)
                    binding.tvBirthday.text = dateTo.format(convertedDate)
                },
                year,
                month,
                day
            )
        // Caps the picker at the current time, so a future birthday cannot be picked.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    /**
     * Logs the screen event on every resume, then reads the current value stored under
     * IntentKeys.AUTH once, without observing it. Any non-null value pops this screen, so a value
     * set while the screen stays resumed is only acted on at the next resume.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsImp.logEvent("update_profile")
        UtilHelper.getNavigationResultLiveData<String>(this, IntentKeys.AUTH)
            ?.let {
                if (it.value != null)
                    findNavController().popBackStack()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive; the fragment and
        // its LiveData observers outlive it.
        _binding = null
    }
}
