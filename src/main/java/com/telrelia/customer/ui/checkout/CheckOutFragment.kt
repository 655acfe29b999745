/*
 * Runs the checkout screen: it shows the cart items, the invoice totals, the delivery options,
 * addresses, payment methods, promo codes and the wallet switch, and places the order. The
 * starting CheckoutBean comes from the fragment arguments. Every user choice is stored in fields
 * such as promo, type, deliveryMethod, deliveryTimeStamp and saveLocationBean, and is then sent in
 * a new CheckOutRequestModel. The ViewModel observers redraw the totals from each reply. Placing
 * an order goes through several steps: load the profile, optionally complete the name and email,
 * optionally verify, then create the order, then open the payment or tracking screen.
 */
package com.telrelia.customer.ui.checkout

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelia.customer.App
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.CheckoutAddressDialogBinding
import com.telrelia.customer.databinding.CompleteInfoDialogBinding
import com.telrelia.customer.databinding.DeliveryTimeDialogBinding
import com.telrelia.customer.databinding.FragmentCheckOutBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.Area
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.DeliveryDay
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.PaymentMethods
import com.telrelia.customer.model.PromoCodes
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.TimeSlot
import com.telrelia.customer.model.request.CheckOutRequestModel
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.model.request.OrderRequest
import com.telrelia.customer.ui.checkout.adapter.CartItemAdapter
import com.telrelia.customer.ui.checkout.adapter.DeliveryTimeAdapter
import com.telrelia.customer.ui.checkout.adapter.InvoiceAdapter
import com.telrelia.customer.ui.checkout.adapter.PaymentMethodAdapter
import com.telrelia.customer.ui.checkout.adapter.UserPromoAdapter
import com.telrelia.customer.ui.shop.adapter.SavedAddressAdapter
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.Event
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.NavigationViewWithFragment
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import com.telrelia.customer.util.ValidatorHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Implements the four adapter callback interfaces, so clicks in the delivery-time, saved-address,
 * payment-method and promo lists come back here and update the selection fields that every later
 * request is built from.
 */
@AndroidEntryPoint
class CheckOutFragment : Hilt_CheckOutFragment(), DeliveryTimeAdapter.AdapterInterface,
    SavedAddressAdapter.AdapterInterface, PaymentMethodAdapter.AdapterInterface,
    UserPromoAdapter.AdapterInterface {

    /**
     * Backing field for the view binding; onCreateView inflates it only while it is still null, so
     * a recreated view gets the same binding object back.
     */
    private var _binding: FragmentCheckOutBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView has assigned _binding.
     */
    private val binding: FragmentCheckOutBinding
        get() = _binding!!

    private lateinit var navigationViewWithFragment: NavigationViewWithFragment
    /**
     * Starts as the bean from the navigation arguments and is replaced by each successful checkOut
     * reply; generateOrderBean reads its cart and invoice items.
     */
    private var checkoutBean: CheckoutBean? = null
    private var currentAddresses: Addresse? = null
    /**
     * Display name of the chosen delivery day; it is joined with deliveryTimeSlot into the
     * schedule text as "day ( slot )".
     */
    private var deliveryTime: String? = null
    private var deliveryTimeSlot: String? = null
    /**
     * Promo code currently applied or being tried. It goes into every checkout and order request
     * and is set back to null when the server answers with ApiError or ApiError2.
     */
    private var promo: String? = null
    /**
     * Id of the selected payment method; isValidOrder blocks order creation while it is null.
     */
    private var type: Int? = null
    private var paymentName: String? = null
    /**
     * Timestamp of the chosen slot, sent as scheduledAt. It is null while instant delivery is
     * active, and onItemTimeSlotClick uses that null to detect a switch away from instant.
     */
    private var deliveryTimeStamp: Long? = null
    /**
     * Set to 1 when instant delivery is chosen and to 2 when a delivery is scheduled.
     */
    private var deliveryMethod: Int? = null
    /**
     * Taken from the checkout bean in updateUi. It decides whether updateUi starts in instant or
     * scheduled mode, and whether picking a slot must re-price.
     */
    private var instantDeliveryEnabled = false
    /**
     * Set from the config reply; when true, the complete-info dialog shows the email field.
     */
    private var emailForced = false
    /**
     * Mirrors the wallet switch. The switch listener sends a request only when the new checked
     * state differs from this value.
     */
    private var walletForced = false
    /**
     * True while the item list is collapsed, so the next tap on tvShowItem expands it.
     */
    private var isOpenItems = true
    /**
     * Makes openAddressesDialog preselect the current-location address only the first time the
     * dialog opens.
     */
    private var isFirstTimeOben = true
    /**
     * The bottom sheets are kept in fields so that click callbacks and network replies can dismiss
     * them later.
     */
    private var bottomSheetDate: BottomSheetDialog? = null
    private var bottomSheetAddress: BottomSheetDialog? = null
    private var bottomSheetInfo: BottomSheetDialog? = null
    private val viewModel: CheckOutViewModel by viewModels()
    /**
     * Delivery days shown in the date dialog. updateUi refills it, and onItemDeliveryDayClick
     * indexes into it by adapter position.
     */
    private val deliveryTimeArrayList: ArrayList<DeliveryDay> = arrayListOf()
    /**
     * Slot list of the day whose slot was picked last. onItemTimeSlotClick clears the selection in
     * this list and then switches it to the clicked day's slots.
     */
    private var timeSlotArrayList: ArrayList<TimeSlot> = arrayListOf()
    private val addressesArrayList: ArrayList<Addresse> = arrayListOf()
    private val paymentArrayList: ArrayList<PaymentMethods> = arrayListOf()
    private val userPromoArrayList: ArrayList<PromoCodes> = arrayListOf()
    /**
     * Holds the current address, whose id is sent with every request. It is replaced by the
     * loadLocation reply and saved back when the user picks another address.
     */
    private var saveLocationBean = SaveLocationBean()
    /**
     * Notification id from the loadNotification reply, passed on in every OrderRequest.
     */
    private var notificationId: Int? = null
    /**
     * Email and name typed into the complete-info dialog, handed to the verification screen when
     * the profile update returns no data.
     */
    private var email: String? = null
    private var name: String? = null
    var selected = false

    @Inject
    lateinit var cartItemAdapter: CartItemAdapter

    @Inject
    lateinit var invoiceAdapter: InvoiceAdapter

    @Inject
    lateinit var paymentMethodAdapter: PaymentMethodAdapter

    @Inject
    lateinit var savedAddressAdapter: SavedAddressAdapter

    @Inject
    lateinit var deliveryTimeAdapter: DeliveryTimeAdapter

    @Inject
    lateinit var userPromoAdapter: UserPromoAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only once; later calls return the existing root.
        if (_binding == null) _binding = FragmentCheckOutBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached first; initView then wires the listeners and reads the
        // CheckoutBean from the arguments.
        observes()
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The host activity must implement NavigationViewWithFragment, or this cast throws; it is
        // used to update the cart badge after an order.
        navigationViewWithFragment = activity as NavigationViewWithFragment
        binding.rvOrderItem.adapter = cartItemAdapter
        binding.rvInvoice.adapter = invoiceAdapter
        binding.rvPromo.adapter = userPromoAdapter
        binding.rvPaymentMethod.adapter = paymentMethodAdapter
        // The payment and promo adapters report their clicks back to this fragment through these
        // interfaces.
        paymentMethodAdapter.adapterInterface = this
        userPromoAdapter.adapterInterface = this
        // Re-prices through requestWallet only when instant delivery was not already chosen,
        // passing 1 as the second argument. The UI is then marked instant in every case.
        binding.linInstantDelivery.setOnClickListener {
            if (deliveryMethod != 1) {
                viewModel.requestWallet(
                    CheckOutRequestModel(
                        saveLocationBean.currentAddresses?.id,
                        1,
                        promo,
                        type,
                        binding.swWallet.isChecked
                    )
                )
            }
            binding.ivInstant.setImageResource(R.drawable.ic_checkout_payment_check_on)
            binding.ivSchedule.setImageResource(R.drawable.ic_checkout_check_off)
            // Clearing the timestamp means the next order carries no scheduledAt, and it lets
            // onItemTimeSlotClick see that the user is leaving instant mode.
            deliveryTimeStamp = null
            deliveryMethod = 1
            // Unselects the slot that was marked in the current slot list, so the date dialog
            // shows no active slot.
            timeSlotArrayList.firstOrNull { it.selected }?.selected = false
            binding.tvSchedule.text = getString(R.string.schedule)
            binding.tvSchedule.setTextColor(resources.getColor(R.color.secondery, null))
            binding.tvFast.setTextColor(resources.getColor(R.color.text_main_color, null))
        }
        binding.linScheduleDelivery.setOnClickListener {
            // The schedule option only opens the date dialog; scheduled mode is entered when a
            // slot is picked in onItemTimeSlotClick.
            openDeliveryDayDialog()
        }
        binding.tvAddMoreItem.setOnClickListener {
            findNavController().navigateUp()
        }
        // Removing the promo re-prices without a code; because promo is then null, onPromoResponse
        // shows the input field again.
        binding.itemPromo.ivClear.setOnClickListener {
            App.fromPromoLocal = false
            promo = null
            viewModel.requestPromo(
                CheckOutRequestModel(
                    saveLocationBean.currentAddresses?.id,
                    promo = null,
                    paymentMethodId = type,
                    deliveryMethod = deliveryMethod,
                    useWalletBalance = binding.swWallet.isChecked
                )
            )
        }
        binding.tvApplyPromo.setOnClickListener {
            // Blank input is ignored. Otherwise the typed code is stored in promo before the
            // request, so onPromoResponse can show it once the server accepts it.
            if (ValidatorHelper.isNotEmpty(binding.etPromo)) {
                App.fromPromoLocal = false
                promo = binding.etPromo.text.toString()
                viewModel.requestPromo(
                    CheckOutRequestModel(
                        saveLocationBean.currentAddresses?.id,
                        deliveryMethod = deliveryMethod,
                        promo = promo,
                        paymentMethodId = type,
                        useWalletBalance = binding.swWallet.isChecked
                    )
                )
            }
        }
        binding.tvChangeAddress.setOnClickListener {
            openAddressesDialog()
        }
        binding.btPlaceOrder.setOnClickListener {
            // Placing an order starts by loading the user profile; the loadAuth observer then
            // either asks for a name or creates the order.
            viewModel.requestLoadAuth()
        }
        binding.tvShowItem.setOnClickListener {
            // The tap toggles between the expanded item list with the add-more link and the
            // collapsed items-total card.
            if (isOpenItems) {
                binding.rvOrderItem.visibility = View.VISIBLE
                binding.tvAddMoreItem.visibility = View.VISIBLE
                binding.cardItemsTotal.visibility = View.GONE
                binding.tvShowItem.text = getString(R.string.hide_items)
                binding.tvShowItem.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_checkout_arrow_up,
                    0
                )
            } else {
                binding.rvOrderItem.visibility = View.GONE
                binding.tvAddMoreItem.visibility = View.GONE
                binding.cardItemsTotal.visibility = View.VISIBLE
                binding.tvShowItem.text = getString(R.string.show_items)
                binding.tvShowItem.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_checkout_arrow_down,
                    0
                )
            }
            isOpenItems = !isOpenItems
        }
        // The argument bean is stored here, but the screen is only drawn from it when the saved
        // location arrives in onLoadLocationResponse.
        checkoutBean = arguments?.getSerializable(IntentKeys.CHECK) as CheckoutBean?
        checkoutBean?.let { AnalyticsImp.logInitCheckOut(it) }
        // Setting the switch from code also fires this listener. When onConfigResponse sets it to
        // a value different from walletForced, a wallet request is sent here before walletForced
        // is reassigned there.
        binding.swWallet.setOnCheckedChangeListener { buttonView, isChecked ->
            if (walletForced != isChecked) {
                walletForced = isChecked
                viewModel.requestWallet(
                    CheckOutRequestModel(
                        saveLocationBean.currentAddresses?.id,
                        promo = promo,
                        paymentMethodId = type,
                        deliveryMethod = deliveryMethod,
                        useWalletBalance = walletForced
                    )
                )
            }
        }
    }

    /**
     * The Event-wrapped streams are read through contentIfNotHandled, while loadNotification,
     * loadConfig and createOrder deliver plain NetworkResponse values.
     */
    private fun observes() {
        viewModel.loadLocation.observe(viewLifecycleOwner, ::onLoadLocationResponse)
        viewModel.checkOut.observe(viewLifecycleOwner, ::onCheckOutResponse)
        viewModel.promo.observe(viewLifecycleOwner, ::onPromoResponse)
        viewModel.loadPromo.observe(viewLifecycleOwner, ::onLoadPromoResponse)
        viewModel.changeAddress.observe(viewLifecycleOwner, ::onChangeResponse)
        viewModel.walletBalance.observe(viewLifecycleOwner, ::onWalletResponse)
        viewModel.loadAuth.observe(viewLifecycleOwner, ::onLoadAuthResponse)
        viewModel.updateProfile.observe(viewLifecycleOwner, ::onUpdateResponse)
        viewModel.createOrder.observe(viewLifecycleOwner, ::onOrderResponse)
        viewModel.loadNotification.observe(viewLifecycleOwner, ::onNotificationResponse)
        viewModel.loadConfig.observe(viewLifecycleOwner, ::onConfigResponse)
    }

    /**
     * Only a success that carries a notificationId changes the field; the value is converted with
     * toInt.
     */
    private fun onNotificationResponse(data: NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            data.body.data?.notificationId?.let { notificationId = it.toInt() }
        }
    }

    /**
     * A non-null walletBalanceForced sets the switch and walletForced, then asks for a stored
     * promo; requestLoadPromo is called only on that path. emailForced only changes the
     * complete-info dialog.
     */
    private fun onConfigResponse(data: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>?) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.data?.walletBalanceForced?.let {
                    binding.swWallet.isChecked = it
                    walletForced = it
                    viewModel.requestLoadPromo()
                }
                data.body.data?.emailForced?.let {
                    emailForced = it
                }
            }

            else -> {}
        }
    }

    /**
     * Stores the saved location. If a checkout bean is already held, it redraws the whole screen
     * with updateUi, which reads the address from saveLocationBean.
     */
    private fun onLoadLocationResponse(data: Event<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>) {
        data.contentIfNotHandled?.let { handler ->
            if (handler is NetworkResponse.Success) {
                handler.body.data?.let {
                    saveLocationBean = it
                    checkoutBean?.let { it1 -> updateUi(it1) }
                }
            }
        }
    }

    /**
     * A stored promo code is applied again. If none is stored, a promo is applied automatically
     * only when the user promo list holds exactly one entry: with one code, its name becomes promo
     * and is requested; with two or more, nothing happens. Both paths set App.fromPromoLocal to
     * true until the promo reply resets it.
     */
    private fun onLoadPromoResponse(data: Event<NetworkResponse<ResponseModel<String?>, ErrorBean>>) {
        data.contentIfNotHandled?.let { handler ->
            if (handler is NetworkResponse.Success) {
                if (handler.body.data != null) {
                    App.fromPromoLocal = true
                    promo = handler.body.data
                    viewModel.requestPromo(
                        CheckOutRequestModel(
                            saveLocationBean.currentAddresses?.id,
                            deliveryMethod = deliveryMethod,
                            promo = promo,
                            paymentMethodId = type,
                            useWalletBalance = binding.swWallet.isChecked
                        )
                    )
                } else if (userPromoAdapter.data?.isNotEmpty() == true && userPromoAdapter.data?.size == 1) {
                    promo = userPromoAdapter.data?.firstOrNull()?.name
                    App.fromPromoLocal = true
                    viewModel.requestPromo(
                        CheckOutRequestModel(
                            saveLocationBean.currentAddresses?.id,
                            deliveryMethod = deliveryMethod,
                            promo = promo,
                            paymentMethodId = type,
                            useWalletBalance = binding.swWallet.isChecked
                        )
                    )
                }
            }
        }
    }

    /**
     * A success with data shows the checkout container and redraws the screen from the new bean;
     * Loading only toggles the loader.
     */
    private fun onCheckOutResponse(data: Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>) {

        data.contentIfNotHandled?.let { handler ->
            if (handler is NetworkResponse.Success) {
                handler.body.data?.let { body ->
                    binding.linContainerCheckout.visibility = View.VISIBLE
                    this.checkoutBean = body
                    // The non-null assertion holds because the field was assigned on the line
                    // before.
                    updateUi(checkoutBean!!)
                }
            } else if (handler is NetworkResponse.Loading) {
                loader(handler.boolean)
            }
        }
    }

    /**
     * On success the current promo, which may be null, is saved, the chip or the input is shown,
     * the totals, items and hint are refreshed, and the matching promo entry is marked. On
     * ApiError or ApiError2 the code is dropped locally and the screen is left as it is.
     */
    private fun onPromoResponse(data: Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>) {
        data.contentIfNotHandled?.let { handler ->
            if (handler is NetworkResponse.Success) {
                App.fromPromoLocal = false
                // The save runs before the data check, so a success without data still stores
                // promo.
                viewModel.requestSavePromo(promo)
                handler.body.data?.let { body ->
                    if (promo != null) {
                        binding.itemPromo.root.visibility = View.VISIBLE
                        binding.tvApplyPromo.visibility = View.GONE
                        binding.etPromo.visibility = View.GONE
                        binding.itemPromo.tvName.text = promo

                    } else {
                        binding.etPromo.visibility = View.VISIBLE
                        binding.tvApplyPromo.visibility = View.VISIBLE
                        binding.itemPromo.root.visibility = View.GONE
                    }
                    // The input box is emptied after every accepted reply, whether a promo is now
                    // set or not.
                    binding.etPromo.setText("")
                    body.invoiceItems?.let {
                        // Sub-total and total are looked up by key in the full invoice list, and a
                        // copy without its last entry goes to the adapter; for example, four
                        // invoice entries give three adapter rows.
                        binding.tvSubTotal.text =
                            it.find { key -> key.key == "sub_total" }?.value + " " + SaveConfig.currencyApp
                        binding.tvTotalPrice.text =
                            it.find { key -> key.key == "total" }?.value + " " + SaveConfig.currencyApp
                        val data = it.toMutableList()
                        data.removeLastOrNull()
                        invoiceAdapter.addData(data)
                    }
                    // At most one promo stays marked: the previous selection is cleared, then the
                    // first entry whose name equals promo is set.
                    userPromoArrayList.firstOrNull { it.selected }?.selected = false
                    userPromoArrayList.firstOrNull { it.name == promo }?.selected = true
                    userPromoAdapter.notifyDataSetChanged()
                    cartItemAdapter.addData(body.cartItems)
                    if (body.promoHint != null) {
                        binding.tvPromoHint.visibility = View.VISIBLE
                        binding.tvPromoHint.text = body.promoHint
                    } else {
                        binding.tvPromoHint.visibility = View.GONE
                    }
                }
            } else if (handler is NetworkResponse.Loading) {
                loader(handler.boolean)
            } else if (handler is NetworkResponse.ApiError) {
                App.fromPromoLocal = false
                promo = null
            } else if (handler is NetworkResponse.ApiError2) {
                App.fromPromoLocal = false
                promo = null
            }
        }
    }

    /**
     * Redraws the address texts, items, totals and instant-delivery row. Unlike updateUi, it
     * leaves deliveryMethod, instantDeliveryEnabled and the payment selection unchanged.
     */
    private fun onChangeResponse(data: Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>) {
        data.contentIfNotHandled?.let { handler ->
            if (handler is NetworkResponse.Success) {
                handler.body.data?.let { body ->
                    binding.tvAddressFormat.text = saveLocationBean.currentAddresses?.formattedAddress
                    binding.tvAddressName.text = saveLocationBean.currentAddresses?.name
                    cartItemAdapter.addData(body.cartItems)
                    body.invoiceItems?.let {
                        binding.tvSubTotal.text =
                            it.find { key -> key.key == "sub_total" }?.value + " " + SaveConfig.currencyApp
                        binding.tvTotalPrice.text =
                            it.find { key -> key.key == "total" }?.value + " " + SaveConfig.currencyApp
                        val data = it.toMutableList()
                        data.removeLastOrNull()
                        invoiceAdapter.addData(data)
                    }
                    // When instant delivery is reported available, its row and promise are shown
                    // and the schedule icon is unchecked; when it is reported unavailable, the row
                    // is hidden.
                    body.instantDeliveryEnabled?.let {
                        if (it) {
                            binding.linInstantDelivery.visibility = View.VISIBLE
                            binding.tvInstantPromise.visibility = View.VISIBLE
                            binding.ivSchedule.setImageResource(R.drawable.ic_checkout_check_off)
                            binding.tvInstantPromise.text = body.instantDeliveryPromise
                        } else {
                            binding.linInstantDelivery.visibility = View.GONE
                            binding.tvInstantPromise.visibility = View.GONE
                        }
                    }
                }
            } else if (handler is NetworkResponse.Loading) {
                loader(handler.boolean)
            }
        }
    }

    /**
     * A wallet reply only refreshes the sub-total, the total and the invoice rows.
     */
    private fun onWalletResponse(data: Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>) {
        data.contentIfNotHandled?.let { handler ->
            if (handler is NetworkResponse.Success) {
                handler.body.data?.let { body ->
                    body.invoiceItems?.let {
                        binding.tvSubTotal.text =
                            it.find { key -> key.key == "sub_total" }?.value + " " + SaveConfig.currencyApp
                        binding.tvTotalPrice.text =
                            it.find { key -> key.key == "total" }?.value + " " + SaveConfig.currencyApp
                        val data = it.toMutableList()
                        data.removeLastOrNull()
                        invoiceAdapter.addData(data)
                    }
                }
            } else if (handler is NetworkResponse.Loading) {
                loader(handler.boolean)
            }
        }
    }

    /**
     * Redraws the whole screen from a CheckoutBean and resets the selections to the first delivery
     * day, that day's first slot and the first payment method, so any earlier picks are replaced.
     */
    @SuppressLint("SetTextI18n")
    private fun updateUi(checkoutBean: CheckoutBean) {
        checkoutBean.cartItems?.let {
            cartItemAdapter.addData(it)
            // The item count is the number of cart lines; for example, 3 lines show "3 " followed
            // by the items_one string.
            binding.tvTotalItems.text = it.size.toString() + " " + getString(R.string.items_one)
        }
        checkoutBean.invoiceItems?.let {
            binding.tvSubTotal.text =
                it.find { key -> key.key == "sub_total" }?.value + " " + SaveConfig.currencyApp
            binding.tvTotalPrice.text =
                it.find { key -> key.key == "total" }?.value + " " + SaveConfig.currencyApp
            val data = it.toMutableList()
            data.removeLastOrNull()
            invoiceAdapter.addData(data)
        }
        checkoutBean.promoCodes?.let {
            // A copy of the promo list is kept so that onPromoResponse can mark the applied code
            // by name.
            userPromoArrayList.clear()
            userPromoArrayList.addAll(it)
            userPromoAdapter.addData(it)
        }
        binding.tvAddressFormat.text = saveLocationBean.currentAddresses?.formattedAddress
        binding.tvAddressName.text = saveLocationBean.currentAddresses?.name
        checkoutBean.instantDeliveryEnabled?.let { instantDeliveryEnabled = it }
        if (checkoutBean.promoHint != null) {
            binding.tvPromoHint.visibility = View.VISIBLE
            binding.tvPromoHint.text = checkoutBean.promoHint
        } else {
            binding.tvPromoHint.visibility = View.GONE
        }
        // Selects the first day and takes its name and first slot for the schedule text. The slot
        // is marked only when instant delivery is off. deliveryTimeStamp ends up as the first
        // slot's timestamp, or null when there are no slots.
        checkoutBean.deliveryDays?.let {
            it.firstOrNull()?.selected = true
            deliveryTimeStamp = it.firstOrNull()?.timestamp
            deliveryTime = it.firstOrNull()?.name
            deliveryTimeSlot = it.firstOrNull()?.timeSlots?.firstOrNull()?.name
            if (!instantDeliveryEnabled)
                it.firstOrNull()?.timeSlots?.firstOrNull()?.selected = true
            deliveryTimeStamp = it.firstOrNull()?.timeSlots?.firstOrNull()?.timestamp
            // The safe cast yields an empty list when the slots are missing or are not an
            // ArrayList.
            timeSlotArrayList = (it.firstOrNull()?.timeSlots as? ArrayList<TimeSlot>) ?: arrayListOf()
            deliveryTimeArrayList.clear()
            deliveryTimeArrayList.addAll(it)
        }
        // Instant delivery wins when enabled: deliveryMethod becomes 1 and the timestamp is
        // cleared. Otherwise the mode is scheduled with method 2; for example, day "Mon" and slot
        // "9-11" show "Mon ( 9-11 )".
        if (instantDeliveryEnabled) {
            binding.linInstantDelivery.visibility = View.VISIBLE
            binding.tvInstantPromise.visibility = View.VISIBLE
            binding.ivInstant.setImageResource(R.drawable.ic_checkout_payment_check_on)
            binding.ivSchedule.setImageResource(R.drawable.ic_checkout_check_off)
            binding.tvInstantPromise.text = checkoutBean.instantDeliveryPromise
            deliveryTimeStamp = null
            deliveryMethod = 1
            binding.tvSchedule.setTextColor(resources.getColor(R.color.secondery, null))
            binding.tvFast.setTextColor(resources.getColor(R.color.text_main_color, null))
        } else {
            binding.linInstantDelivery.visibility = View.GONE
            binding.tvInstantPromise.visibility = View.GONE
            binding.ivSchedule.setImageResource(R.drawable.ic_checkout_payment_check_on)
            binding.tvSchedule.text = deliveryTime + " ( " + deliveryTimeSlot + " )"
            deliveryMethod = 2
            binding.tvSchedule.setTextColor(resources.getColor(R.color.text_main_color, null))
            binding.tvFast.setTextColor(resources.getColor(R.color.secondery, null))
        }
        // The first payment method is preselected, so type is non-null whenever the list has at
        // least one entry, and isValidOrder then passes.
        checkoutBean.paymentMethods?.let {
            it.firstOrNull()?.selected = true
            type = it.firstOrNull()?.id
            paymentName = it.firstOrNull()?.defaultName
            paymentArrayList.clear()
            paymentArrayList.addAll(it)
            paymentMethodAdapter.addData(paymentArrayList)
        }
        // A missing address list hides the change-address link; an empty list still shows it.
        checkoutBean.availableAddresses?.let {
            binding.tvChangeAddress.visibility = View.VISIBLE
            addressesArrayList.clear()
            addressesArrayList.addAll(it)
        } ?: run {
            binding.tvChangeAddress.visibility = View.GONE
        }
        // A held promo is shown as a chip with the input hidden; without one, the input and the
        // apply button are shown.
        if (promo != null) {
            binding.itemPromo.root.visibility = View.VISIBLE
            binding.tvApplyPromo.visibility = View.GONE
            binding.etPromo.visibility = View.GONE
            binding.itemPromo.tvName.text = promo

        } else {
            binding.etPromo.visibility = View.VISIBLE
            binding.tvApplyPromo.visibility = View.VISIBLE
            binding.itemPromo.root.visibility = View.GONE
        }
        binding.tvWalletBalance.text = getString(R.string.wallet) + " ( " + checkoutBean.userWalletBalance + " )"
    }

    /**
     * A missing or empty name opens the complete-info dialog. Otherwise the order is created,
     * provided a payment method is selected, using the current selections and notes;
     * deliveryMethod is passed as the last positional argument.
     */
    private fun onLoadAuthResponse(data: Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>) {
        data.contentIfNotHandled?.let { handler ->
            if (handler is NetworkResponse.Success) {
                val name = handler.body.data?.name
                if (name.isNullOrEmpty()) {
                    openCompleteInfoDialog()
                } else {
                    if (isValidOrder())
                        viewModel.requestCreateOrder(
                            OrderRequest(
                                addressId = saveLocationBean.currentAddresses?.id,
                                paymentMethodId = type,
                                promo = promo,
                                scheduledAt = deliveryTimeStamp,
                                notes = binding.etNotes.text.toString(),
                                notificationId = notificationId,
                                useWalletBalance = binding.swWallet.isChecked,
                                deliveryMethod
                            )
                        )
                }
            }
        }
    }

    /**
     * Dismisses the info dialog. A success without user data opens the verification screen with
     * the typed email and name. Otherwise the order is created directly.
     */
    private fun onUpdateResponse(data: Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>) {
        data.contentIfNotHandled?.let { handler ->
            if (handler is NetworkResponse.Success) {
                bottomSheetInfo?.dismiss()
                if (handler.body.data == null) {
                    val bundle = Bundle()
                    bundle.putString(IntentKeys.EMAIL, email)
                    bundle.putString(IntentKeys.NAME, name)
                    findNavController().navigate(
                        R.id.action_checkFragment_to_verificationFragment,
                        bundle
                    )
                } else {
                    if (isValidOrder())
                        viewModel.requestCreateOrder(
                            OrderRequest(
                                addressId = saveLocationBean.currentAddresses?.id,
                                paymentMethodId = type,
                                promo = promo,
                                scheduledAt = deliveryTimeStamp,
                                notes = binding.etNotes.text.toString(),
                                notificationId = notificationId,
                                useWalletBalance = binding.swWallet.isChecked,
                                deliveryMethod
                            )
                        )
                }
            } else if (handler is NetworkResponse.Loading) {
                loader(handler.boolean)
            }
        }
    }

    /**
     * On success the cart badge takes the server's count and the saved notification is cleared.
     * With a payUrl, a locally built OrderBean goes to the payment screen. Without one, the
     * purchase is logged, the stored promo is cleared and the tracking screen opens.
     */
    private fun onOrderResponse(data: NetworkResponse<ResponseModel<OrderBean>, ErrorBean>?) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.data?.let { body ->
                    data.body.cartItemsCount?.let { navigationViewWithFragment.setPadge(it) }
                    viewModel.requestSaveNotification(null)
                    if (body.payUrl != null) {
                        val bundle = Bundle()
                        val bean = generateOrderBean()
                        bean.payUrl = body.payUrl
                        bundle.putSerializable(
                            IntentKeys.ORDER,
                            bean
                        )
                        findNavController().navigate(
                            R.id.action_checkFragment_to_paymentFragment,
                            bundle
                        )
                    } else {
                        AnalyticsImp.logPurchaseEvent(body)
                        // The stored promo is cleared only on this path; the payment path leaves
                        // it saved.
                        viewModel.requestSavePromo(null)
                        findNavController().navigate(R.id.action_checkFragment_to_trackOrderFragment)
                    }
                }
            }

            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }

            else -> {}
        }
    }

    /**
     * Builds the order summary from the fragment's own selections rather than the server reply;
     * the address carries only its id, name and area fields, and the caller adds payUrl.
     */
    private fun generateOrderBean(): OrderBean {
        return OrderBean(
            address = Addresse(
                id = saveLocationBean.currentAddresses?.id,
                area = Area(
                    id = saveLocationBean.currentAddresses?.area?.id,
                    inventoryId = saveLocationBean.currentAddresses?.area?.inventoryId,
                    inventoryName = saveLocationBean.currentAddresses?.area?.inventoryName,
                    name = saveLocationBean.currentAddresses?.area?.name
                ),
                name = saveLocationBean.currentAddresses?.name
            ),
            paymentMethod = PaymentMethods(
                defaultName = paymentName,
                id = type
            ),
            scheduledDate = deliveryTime,
            notes = binding.etNotes.text.toString(),
            promo = promo,
            orderItems = checkoutBean?.cartItems,
            invoiceItems = checkoutBean?.invoiceItems
        )
    }

    /**
     * A new sheet is built on each opening, but the injected adapter is reused and refilled with
     * the same day list, so earlier selections stay marked. Save and close only dismiss the sheet;
     * choices take effect in the click callbacks.
     */
    @SuppressLint("InflateParams")
    private fun openDeliveryDayDialog() {
        val dialogBinding = DeliveryTimeDialogBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDate = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetDate!!.setContentView(dialogBinding.root)
        AnalyticsImp.logEvent("delivery_dates")
        dialogBinding.ivClose.setOnClickListener {
            bottomSheetDate!!.dismiss()
        }
        dialogBinding.btSave.setOnClickListener {
            bottomSheetDate!!.dismiss()
        }
        dialogBinding.rvTime.adapter = deliveryTimeAdapter
        deliveryTimeAdapter.adapterInterface = this
        deliveryTimeAdapter.addData(deliveryTimeArrayList)
        bottomSheetDate!!.show()
    }

    /**
     * Builds a new address sheet each time and fills the shared adapter with addressesArrayList;
     * picking an entry is handled in onItemClick.
     */
    private fun openAddressesDialog() {
        val dialogBinding = CheckoutAddressDialogBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetAddress = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetAddress!!.setContentView(dialogBinding.root)
        bottomSheetAddress!!.setCancelable(true)
        AnalyticsImp.logEvent("checkout_addresses")
        if (isFirstTimeOben) {
            isFirstTimeOben = false
            // On the first opening only, the address flagged as the current location is marked;
            // after that, the selection made in onItemClick is kept.
            addressesArrayList.firstOrNull { it.is_current_location == true }?.selected = true
        }
        dialogBinding.rvAddresses.adapter = savedAddressAdapter
        savedAddressAdapter.adapterInterface = this
        savedAddressAdapter.addData(addressesArrayList)
        dialogBinding.ivClose.setOnClickListener {
            bottomSheetAddress!!.dismiss()
        }
        bottomSheetAddress!!.show()
    }

    /**
     * Builds the profile sheet; the email field is visible only when the config forces it.
     */
    @SuppressLint("InflateParams")
    private fun openCompleteInfoDialog() {
        val dialogBinding = CompleteInfoDialogBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetInfo = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetInfo!!.setContentView(dialogBinding.root)
        AnalyticsImp.logEvent("complete_profile_info")
        dialogBinding.ivClose.setOnClickListener {
            bottomSheetInfo!!.dismiss()
        }
        if (emailForced)
            dialogBinding.etEmail.visibility = View.VISIBLE
        else
            dialogBinding.etEmail.visibility = View.GONE
        dialogBinding.btPlaceOrder.setOnClickListener {
            // The full name is required. The email is stored only when non-empty, so an earlier
            // value stays in the field. Both values are sent to requestUpdateProfile.
            if (ValidatorHelper.isNotEmpty(dialogBinding.etFullName)) {
                if (dialogBinding.etEmail.text.toString().isNotEmpty())
                    email = dialogBinding.etEmail.text.toString()
                name = dialogBinding.etFullName.text.toString()
                viewModel.requestUpdateProfile(
                    LoginRequestModel(
                        email = email,
                        name = dialogBinding.etFullName.text.toString()
                    )
                )
            }
        }
        bottomSheetInfo!!.show()
    }

    /**
     * Blocks order creation while no payment method is selected, showing an error dialog when the
     * fragment still has a context.
     */
    private fun isValidOrder(): Boolean {
        if (type == null) {
            context?.let {
                DialogHelper.confirmError(it,
                    getString(R.string.payment_error), null,
                    { }
                )
            }
            return false
        }
        return true
    }

    /**
     * Only marks the tapped day and records its name; the schedule text and the timestamp change
     * when a slot is picked.
     */
    override fun onItemDeliveryDayClick(view: View, bean: DeliveryDay, position: Int) {
        deliveryTimeArrayList.forEach { it.selected = false }
        deliveryTimeArrayList[position].selected = true
        deliveryTimeAdapter.notifyDataSetChanged()
        deliveryTime = bean.name
    }

    override fun onItemTimeSlotClick(
        view: View,
        bean: TimeSlot,
        position: Int,
        deliveryDay: DeliveryDay
    ) {
        // Clears the selection in the previously tracked slot list, then switches to the tapped
        // day's list, clears it and marks the slot at position. The cast throws if the slots are
        // not an ArrayList.
        timeSlotArrayList.forEach { it.selected = false }
        timeSlotArrayList = deliveryDay.timeSlots as ArrayList<TimeSlot>
        timeSlotArrayList.forEach { it.selected = false }
        timeSlotArrayList[position].selected = true
        deliveryTimeAdapter.notifyDataSetChanged()
        deliveryMethod = 2
        // A null timestamp with instant enabled means instant was active, so the price is
        // requested again with deliveryMethod 2 before the new timestamp is stored.
        if (instantDeliveryEnabled && deliveryTimeStamp == null) {
            viewModel.requestWallet(
                CheckOutRequestModel(
                    saveLocationBean.currentAddresses?.id,
                    promo = promo,
                    paymentMethodId = type,
                    deliveryMethod = deliveryMethod,
                    useWalletBalance = binding.swWallet.isChecked
                )
            )
        }
        deliveryTimeStamp = bean.timestamp
        deliveryTimeSlot = bean.name
        binding.tvSchedule.text = deliveryTime + " ( " + deliveryTimeSlot + " )"
        binding.ivSchedule.setImageResource(R.drawable.ic_checkout_payment_check_on)
        binding.ivInstant.setImageResource(R.drawable.ic_checkout_check_off)
        binding.tvSchedule.setTextColor(resources.getColor(R.color.text_main_color, null))
        binding.tvFast.setTextColor(resources.getColor(R.color.secondery, null))
        bottomSheetDate?.dismiss()
    }

    /**
     * Marks the tapped address, saves it as the current location, re-prices with its id through
     * requestChangeAddress and closes the sheet.
     */
    override fun onItemClick(view: View, bean: Addresse, position: Int) {
        addressesArrayList.forEach { it.selected = false }
        addressesArrayList[position].selected = true
        savedAddressAdapter.notifyDataSetChanged()
        currentAddresses = bean
        saveLocationBean.currentAddresses = bean
        viewModel.requestSaveLocation(saveLocationBean)
        viewModel.requestChangeAddress(
            CheckOutRequestModel(
                saveLocationBean.currentAddresses?.id,
                promo = promo,
                paymentMethodId = type,
                deliveryMethod = deliveryMethod,
                useWalletBalance = binding.swWallet.isChecked
            )
        )
        bottomSheetAddress?.dismiss()
    }

    /**
     * Marks the method, records its id and name, and re-prices through requestChangeAddress, whose
     * reply also refreshes the address texts and the instant-delivery row.
     */
    override fun onItemMethodClick(view: View, bean: PaymentMethods, position: Int) {
        paymentArrayList.forEach { it.selected = false }
        paymentArrayList[position].selected = true
        paymentMethodAdapter.notifyDataSetChanged()
        type = bean.id
        paymentName = bean.defaultName
        viewModel.requestChangeAddress(
            CheckOutRequestModel(
                saveLocationBean.currentAddresses?.id,
                promo = promo,
                paymentMethodId = type,
                deliveryMethod = deliveryMethod,
                useWalletBalance = binding.swWallet.isChecked
            )
        )
    }

    /**
     * Tapping the promo that is already selected does nothing. Otherwise its name becomes promo
     * and is requested; the mark moves only when onPromoResponse succeeds.
     */
    override fun onPromoClick(view: View, bean: PromoCodes, position: Int) {
        if (!bean.selected) {
            promo = bean.name
            App.fromPromoLocal = false
            viewModel.requestPromo(
                CheckOutRequestModel(
                    saveLocationBean.currentAddresses?.id,
                    deliveryMethod = deliveryMethod,
                    promo = promo,
                    paymentMethodId = type,
                    useWalletBalance = binding.swWallet.isChecked
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the AUTH navigation result. It is reset to null before ordering, so coming back to
        // this screen does not create the order a second time.
        val result = UtilHelper.getNavigationResultLiveData<String>(
            this@CheckOutFragment,
            IntentKeys.AUTH
        )
        val data = result?.value
        if (data != null) {
            result.value = null
            if (isValidOrder())
                viewModel.requestCreateOrder(
                    OrderRequest(
                        addressId = saveLocationBean.currentAddresses?.id,
                        paymentMethodId = type,
                        promo = promo,
                        scheduledAt = deliveryTimeStamp,
                        notes = binding.etNotes.text.toString(),
                        notificationId = notificationId,
                        useWalletBalance = binding.swWallet.isChecked,
                        deliveryMethod
                    )
                )
        }
    }


    /**
     * Resets the app-wide promo flag so it does not carry over past this screen.
     */
    override fun onDestroy() {
        App.fromPromoLocal = false
        super.onDestroy()
    }

}
