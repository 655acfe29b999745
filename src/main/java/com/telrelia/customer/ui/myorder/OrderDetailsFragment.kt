/*
 * Shows one order, loaded by the integer ID in the fragment arguments, and lets the user act on it
 * through bottom sheets: cancel with a reason, reschedule delivery, edit notes, change payment,
 * rate, reorder, view shipment steps and open a support chat. onViewCreated registers the LiveData
 * observers before init wires the clicks and before the order is requested, so every ViewModel
 * result reaches a handler. Each handler passes a Loading state's flag to loader and reacts to
 * Success; other states fall into an empty branch. updateUi caches the order and copies its
 * payment methods and shipment steps into lists that the dialogs later hand to the injected
 * adapters. Adapter click callbacks write the chosen day, slot or payment method into fields that
 * the dialogs' save buttons read when they build an EditOrderRequest.
 */
package com.telrelia.customer.ui.myorder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.AddNoteDialogBinding
import com.telrelia.customer.databinding.CancelOrderLayoutBinding
import com.telrelia.customer.databinding.DeliveryTimeDialogBinding
import com.telrelia.customer.databinding.FragmentOrderDetailsBinding
import com.telrelia.customer.databinding.ItemAddRateBinding
import com.telrelia.customer.databinding.OrderStatusDialogBinding
import com.telrelia.customer.databinding.PaymentDialogBinding
import com.telrelia.customer.model.DeliveryDay
import com.telrelia.customer.model.DeliveryDayBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.PaymentMethods
import com.telrelia.customer.model.ReasonBean
import com.telrelia.customer.model.ShipmentStatuse
import com.telrelia.customer.model.TimeSlot
import com.telrelia.customer.model.request.AddRateRequest
import com.telrelia.customer.model.request.CancelOrderRequest
import com.telrelia.customer.model.request.EditOrderRequest
import com.telrelia.customer.model.request.GetOrderRequest
import com.telrelia.customer.ui.chat.ChatImp
import com.telrelia.customer.ui.checkout.adapter.CartItemAdapter
import com.telrelia.customer.ui.checkout.adapter.DeliveryTimeAdapter
import com.telrelia.customer.ui.checkout.adapter.PaymentMethodAdapter
import com.telrelia.customer.ui.myorder.adapter.InvoiceOrderAdapter
import com.telrelia.customer.ui.myorder.adapter.OrderStepsAdapter
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.NavigationViewWithFragment
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import com.telrelia.customer.util.ValidatorHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the adapters below; the two adapter interfaces let the delivery-time and payment
 * lists report taps back to this fragment.
 */
@AndroidEntryPoint
class OrderDetailsFragment : Hilt_OrderDetailsFragment(), DeliveryTimeAdapter.AdapterInterface,
    PaymentMethodAdapter.AdapterInterface {

    /**
     * Holds the view binding only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentOrderDetailsBinding? = null
    /**
     * The !! throws if a callback touches views after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in init by casting the host activity, so the host must implement
     * NavigationViewWithFragment. It is used to refresh the cart badge after a reorder.
     */
    private lateinit var navigationViewWithFragment: NavigationViewWithFragment

    /**
     * Each sheet reference is kept so that a response handler can dismiss the sheet once the
     * server accepts the change. Opening a dialog again replaces the reference with a new sheet.
     */
    private var bottomSheetReason: BottomSheetDialog? = null
    /**
     * Set by the reason spinner and sent in the cancel request; it stays null until the spinner
     * reports a selection.
     */
    private var reasonId: Int? = null
    private var bottomSheetDate: BottomSheetDialog? = null
    private var bottomSheetNotes: BottomSheetDialog? = null
    private var bottomSheetPayment: BottomSheetDialog? = null
    private var bottomSheetRate: BottomSheetDialog? = null
    /**
     * Last non-empty note seen from the server, used to prefill the notes dialog.
     */
    private var orderNote: String? = null
    /**
     * Payment method picked in the dialog, while currentPaymentMethodId is the method the server
     * reports. Save sends a request only when the two differ, and both start at 0 until an order
     * arrives.
     */
    private var paymentMethodId: Int? = 0
    private var currentPaymentMethodId: Int? = 0
    /**
     * Last order drawn by updateUi; its uniqueId feeds the copy action and the chat message.
     */
    private var orderBean: OrderBean? = null
    private var menu: Menu? = null

    private val viewModel: MyOrderViewModel by viewModels()

    @Inject
    lateinit var orderItemAdapter: CartItemAdapter

    @Inject
    lateinit var paymentAdapter: PaymentMethodAdapter

    @Inject
    lateinit var invoiceAdapter: InvoiceOrderAdapter

    @Inject
    lateinit var orderStateAdapter: OrderStepsAdapter

    @Inject
    lateinit var deliveryTimeAdapter: DeliveryTimeAdapter

    /**
     * True means the next tap on tvShowItem expands the item list.
     */
    private var isOpenItems = true

    /**
     * Days shown in the reschedule sheet; their selected flags carry the user's choice between
     * taps.
     */
    private val deliveryTimeArrayList = ArrayList<DeliveryDay>()
    private val paymentArrayList = ArrayList<PaymentMethods>()
    /**
     * A var because onItemTimeSlotClick swaps it for the tapped day's own slot list.
     */
    private var timeSlotArrayList = ArrayList<TimeSlot>()
    private val stepsArrayList = ArrayList<ShipmentStatuse>()
    private var deliveryTime: String? = null
    private var deliveryTimeSlot: String? = null
    /**
     * Timestamp sent when rescheduling. Null means no slot is chosen, and Save then does nothing.
     */
    private var deliveryTimeStamp: Long? = null
    var reasonName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOrderDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the key is absent, and with no arguments at all the value logged
        // is the string "null".
        val bundle = hashMapOf(
            "order_id" to arguments?.getInt(IntentKeys.ID).toString()
        )
        AnalyticsImp.logEvent("order_details", properties = bundle)
        // Observers go in before the request so the handlers are already attached when the
        // ViewModel publishes Loading and the result.
        observes()
        init()
        // The same argument ID is reused by reorder, cancel, rate and every edit request.
        viewModel.requestGetOrderDetails(
            GetOrderRequest(
                id = arguments?.getInt(IntentKeys.ID)
            )
        )
    }

    private fun init() {
        // The cast throws ClassCastException if the host activity does not implement
        // NavigationViewWithFragment.
        navigationViewWithFragment = (activity as NavigationViewWithFragment)
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }

        // Each tap swaps the item list with the totals card and then flips the flag. The first tap
        // shows the list with an up arrow, and the second tap restores the totals card with a down
        // arrow.
        binding.tvShowItem.setOnClickListener {
            if (isOpenItems) {
                binding.rvOrderItem.visibility = View.VISIBLE
                binding.cardItemsTotal.visibility = View.GONE
                binding.tvShowItem.text = getString(R.string.hide_items)
                binding.tvShowItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkout_arrow_up,0)
            } else {
                binding.rvOrderItem.visibility = View.GONE
                binding.cardItemsTotal.visibility = View.VISIBLE
                binding.tvShowItem.text = getString(R.string.show_items)
                binding.tvShowItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkout_arrow_down,0)
            }
            isOpenItems = !isOpenItems

        }

        binding.tvChangeNotes.setOnClickListener { openAddNotesDialog() }
        binding.tvChangePayment.setOnClickListener { openPaymentDialog() }
        binding.ivOrderMenu.setOnClickListener { openStatusDayDialog() }
        // Reorder uses the ID from the arguments rather than the loaded order, so it works before
        // the details arrive.
        binding.llReOrder.setOnClickListener {
            arguments?.let {
                viewModel.requestReOrder(it.getInt(IntentKeys.ID))
            }
        }
        // Copies the order-ID label followed by uniqueId; before any order loads, the copied text
        // ends in "null".
        binding.tvOrderId.setOnClickListener {
            setClipboard("${getString(R.string.order_id)} ${orderBean?.uniqueId}")
            UtilHelper.showSnackBar(binding.tvOrderId, getString(R.string.order_copy))
        }
        // Chat starts by fetching the list of orders already sent to chat; onFreshOrderResponse
        // decides whether to send a message.
        binding.ivChat.setOnClickListener { viewModel.requestLoadFreshOrder() }
        // Cancelling first fetches the cancellation reasons, and the sheet opens only when
        // onReasonResponse receives them.
        binding.llCancelOrder.setOnClickListener { viewModel.requestReason() }
        binding.llAddRate.setOnClickListener { openAddRateDialog() }
    }

    private fun observes() {
        viewModel.getOrderDetails.observe(viewLifecycleOwner, ::onOrderResponse)
        viewModel.updateOrder.observe(viewLifecycleOwner, ::onUpdateResponse)
        viewModel.rateOrder.observe(viewLifecycleOwner, ::onRateResponse)
        viewModel.cancelOrder.observe(viewLifecycleOwner, ::onCancelResponse)
        viewModel.reOrder.observe(viewLifecycleOwner, ::onReOrderResponse)
        viewModel.reason.observe(viewLifecycleOwner, ::onReasonResponse)
        viewModel.deliveryDay.observe(viewLifecycleOwner, ::onDeliveryDayResponse)
        viewModel.loadFreshOrder.observe(viewLifecycleOwner, ::onFreshOrderResponse)
    }

    /**
     * The server keeps a list of order unique IDs that were already posted to chat. With no list,
     * a new list holding only this order is saved and the message is sent. If the list holds this
     * order, chat just opens without resending. Otherwise this order is appended and saved, then
     * the message is sent. For example, saved ["A1"] with current "B2" saves ["A1","B2"] and
     * sends; a second tap then only opens chat.
     */
    private fun onFreshOrderResponse(data: NetworkResponse<ResponseModel<List<String>>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                if (data.body.data == null) {
                    val arrayList = ArrayList<String>()
                    arrayList.add(orderBean?.uniqueId.toString())
                    viewModel.requestSaveFreshOrder(arrayList)
                    sendMessage()
                } else {
                    if (data.body.data.isNotEmpty() && data.body.data.contains(orderBean?.uniqueId)) {
                        ChatImp.launchChatActivity(activity)
                    } else {
                        // Append this order to the already saved list
                        val arrayList = data.body.data as ArrayList<String>
                        arrayList.add(orderBean?.uniqueId.toString())
                        viewModel.requestSaveFreshOrder(arrayList)
                        sendMessage()
                    }
                }

            }

            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
    }

    /**
     * Builds the order-ID label plus uniqueId, tags it with SaveConfig.countryId, and sends it
     * through Freshchat when the activity is attached. The chat screen is opened either way.
     */
    private fun sendMessage() {
        val message = "${getString(R.string.order_id)} ${orderBean?.uniqueId}"
        //Fresh chat
        val freshchatMessage =
            FreshchatMessage().setTag(SaveConfig.countryId).setMessage(message)
        activity?.let { Freshchat.sendMessage(it, freshchatMessage) }
        ChatImp.launchChatActivity(activity)
    }

    /**
     * A Success without data leaves the views as they were.
     */
    private fun onOrderResponse(data: NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.data?.let { updateUi(it) }
            }

            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
    }

    /**
     * The order on screen is not redrawn. Only the cart badge takes the returned item count, and
     * the server message is shown in a dialog.
     */
    private fun onReOrderResponse(data: NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.cartItemsCount?.let { navigationViewWithFragment.setPadge(it) }
                data.body.message?.let {
                    context?.let { con ->
                        DialogHelper.confirmError(con, it, null, { }, false, 0)
                    }
                }
            }

            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
    }

    /**
     * Shared by the reschedule, notes and payment edits. It refreshes only the date, notes and
     * payment views instead of calling updateUi, and then dismisses all three edit sheets, since
     * the response does not say which sheet sent the request.
     */
    private fun onUpdateResponse(data: NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.message?.let {
                    context?.let { con ->
                        DialogHelper.confirmError(con, it, null, { }, false, 0)
                    }
                }
                data.body.data?.let {

                    it.scheduledDate?.let { day ->
                        binding.tvOrderDate.text = day
                    }

                    if (it.notes.isNullOrEmpty()) {
                        binding.tvOrderNotes.text = getString(R.string.no_notes)
                        binding.tvChangeNotes.text = getString(R.string.add)
                    } else {
                        binding.tvOrderNotes.text = it.notes
                        binding.tvChangeNotes.text = getString(R.string.change)
                        orderNote = it.notes

                    }

                    // Updating currentPaymentMethodId makes the next Save in the payment dialog
                    // compare against the method the server now holds.
                    it.paymentMethod?.let { payment ->
                        currentPaymentMethodId = payment.id
                        binding.tvPaymentMethod.text = payment.name
                        UtilHelper.load(binding.ivPayment, payment.image)
                    }
                    bottomSheetDate?.dismiss()
                    bottomSheetNotes?.dismiss()
                    bottomSheetPayment?.dismiss()

                }

            }

            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
    }

    /**
     * Logs the stored rating and comment; either one becomes the string "null" when missing. The
     * full redraw then reveals the rate card because rate is now set.
     */
    private fun onRateResponse(data: NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.data?.let {
                    val bundle = hashMapOf(
                        "order_id" to it.id.toString(),
                        "rate" to it.rate?.rate.toString(),
                        "feedback" to it.rate?.comment.toString()
                    )
                    AnalyticsImp.logEvent("rate_order", false, bundle)
                    updateUi(it)
                    bottomSheetRate?.dismiss()
                }
            }

            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
    }

    /**
     * Closes the reason sheet and hands the cancelled order back through
     * UtilHelper.setNavigationResult under IntentKeys.ORDER, tagged with the list position from
     * the arguments. It then redraws the screen with the new flags.
     */
    private fun onCancelResponse(data: NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.data?.let {
                    bottomSheetReason?.dismiss()
                    it.position = arguments?.getInt(IntentKeys.POSITION)
                    UtilHelper.setNavigationResult(this, it, IntentKeys.ORDER)
                    updateUi(it)
                }
            }

            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
    }

    private fun onReasonResponse(data: NetworkResponse<ResponseModel<List<ReasonBean>>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.data?.let { openReasonDialog(it) }
            }

            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
    }

    /**
     * Reloads the reschedule choices and preselects the first day. It clears the timestamp so Save
     * stays inert until a slot is tapped.
     */
    private fun onDeliveryDayResponse(data: NetworkResponse<ResponseModel<DeliveryDayBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {

                data.body.data?.let {
                    it.deliveryDays?.let { days ->
                        deliveryTimeArrayList.clear()
                        timeSlotArrayList.clear()
                        deliveryTimeArrayList.addAll(days)
                        // addAll copied references, so flagging the first day also flags the
                        // object held in deliveryTimeArrayList that the adapter will show.
                        days.firstOrNull()?.selected = true
                        deliveryTime = days.firstOrNull()?.name
                        deliveryTimeStamp = null
                        openDeliveryDayDialog()
                    }

                }
            }

            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
    }

    /**
     * Full redraw from an order. It also caches the order and sets both payment IDs to the
     * server's method, so the payment dialog starts with no pending change.
     */
    private fun updateUi(data: OrderBean) {
        binding.apply {
            linContainer.visibility = View.VISIBLE
            linStatus.visibility = View.VISIBLE
            tvOrderId.text = "#${data.uniqueId}"
            orderBean = data

            data.address?.let { address ->
                tvAddressFormat.text = address.formattedAddress
                tvAddressName.text = address.name
            }

            data.paymentMethod?.let { payment ->
                currentPaymentMethodId = payment.id
                paymentMethodId = payment.id
                binding.tvPaymentMethod.text = payment.name
                UtilHelper.load(binding.ivPayment, payment.image)
            }

            data.scheduledDate?.let { day ->
                binding.tvOrderDate.text = day
            }

            data.orderItems?.let { item ->
                rvOrderItem.adapter = orderItemAdapter
                // Passes data.orderItems rather than item, the same list already checked for null
                // by the let.
                orderItemAdapter.addData(data.orderItems)
                binding.tvTotalItems.text = "${item.size} ${getString(R.string.items_one)}"
            }

            data.invoiceItems?.let { invoice ->
                binding.tvSubTotal.text = "${invoice.find { e -> e.key == "sub_total" }?.value} ${SaveConfig.currencyApp}"
                rvInvoice.adapter = invoiceAdapter
                invoiceAdapter.addData(data.invoiceItems)
            }

            data.availablePaymentMethods?.let {
                // Flags the order's current method inside the server list before copying it, so
                // the payment dialog opens with that method highlighted.
                val payment = it.find { id -> id.id == data.paymentMethod?.id }
                payment?.selected = true
                paymentArrayList.clear()
                paymentArrayList.addAll(it)
            }

            data.shipmentStatuses?.let {
                stepsArrayList.clear()
                stepsArrayList.addAll(it)
            }

            // The rate card appears whenever a rate object exists, but the bar is set only when it
            // carries a value.
            if (data.rate == null) {
                binding.tvOrderRateTitle.visibility = View.GONE
                binding.cardRate.visibility = View.GONE
            } else {
                binding.tvOrderRateTitle.visibility = View.VISIBLE
                binding.cardRate.visibility = View.VISIBLE
                data.rate?.rate?.let {
                    binding.rateBar.rating = it
                }
            }

            // Flags are compared with true or false, so null counts as neither. A row container
            // hides only when both of its flags are explicitly false: canBeReordered=false with
            // canBeRated=null hides both buttons but keeps llActionRateReorder visible. The
            // separator needs both flags to be true.
            if (data.canCancel == true) binding.llCancelOrder.visibility = View.VISIBLE else binding.llCancelOrder.visibility = View.GONE
            if (data.canBeReordered == true) binding.llReOrder.visibility = View.VISIBLE else binding.llReOrder.visibility = View.GONE
            if (data.canBeRated == true) binding.llAddRate.visibility = View.VISIBLE else binding.llAddRate.visibility = View.GONE
            if (data.canBeReordered == false && data.canBeRated == false) binding.llActionRateReorder.visibility =
                View.GONE else binding.llActionRateReorder.visibility = View.VISIBLE
            if (data.canCancel == false && data.canBeEdited == false) binding.llActionCancelEdit.visibility = View.GONE else binding.llActionCancelEdit.visibility = View.VISIBLE
            if (data.canBeRated == true && data.canBeReordered == true) binding.linSperator.visibility = View.VISIBLE else binding.linSperator.visibility = View.GONE

            if (data.canBeEdited == true) {
                binding.tvReschedule.visibility = View.VISIBLE
                binding.tvChangeNotes.visibility = View.VISIBLE
                // The listener is replaced on each redraw and captures this order's id for the
                // delivery-day request.
                binding.tvReschedule.setOnClickListener {
                    data.id?.let { it -> viewModel.requestDeliveryDay(it) }
                }
            } else {
                binding.tvReschedule.visibility = View.GONE
                binding.tvChangeNotes.visibility = View.GONE
            }

            // An empty note resets the text but leaves orderNote at its previous value.
            if (data.notes.isNullOrEmpty()) {
                binding.tvOrderNotes.text = getString(R.string.no_notes)
                binding.tvChangeNotes.text = getString(R.string.add)
            } else {
                binding.tvOrderNotes.text = data.notes
                binding.tvChangeNotes.text = getString(R.string.change)
                orderNote = data.notes

            }

            // Changing payment needs an editable order and at least one available method.
            if (data.canBeEdited == true) {
                if (data.availablePaymentMethods.isNullOrEmpty()) {
                    binding.tvChangePayment.visibility = View.GONE
                } else {
                    binding.tvChangePayment.visibility = View.VISIBLE
                }

            } else {
                binding.tvChangePayment.visibility = View.GONE
            }

            data.status?.let {
                binding.tvOrderStatus.text = it.name
                UtilHelper.load(binding.ivStatus, it.image)
                // Status 6 hides the order steps menu
                if (it.id == 6) {
                    binding.ivOrderMenu.visibility = View.GONE
                } else {
                    binding.ivOrderMenu.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds a fresh sheet for each fetch of reasons. Reasons with a null name are left out of the
     * spinner list.
     */
    private fun openReasonDialog(data: List<ReasonBean>) {
        val dialogBinding = CancelOrderLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetReason = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetReason?.setContentView(dialogBinding.root)
        // Logged on opening; a second "cancel_order" event with details is logged on confirm.
        AnalyticsImp.logEvent("cancel_order")

        val category: ArrayList<String> = arrayListOf()
        data.forEach {
            it.name?.let { text ->
                category.add(text)
            }
        }

        context?.let {
            UtilHelper.setSpinnerAdapter(
                it, dialogBinding.spReason,
                category, R.layout.custom_spinner_item
            )
        }

        dialogBinding.spReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reads the reason at the spinner position from the full data list, and reasonName
                // goes into the analytics event.
                reasonId = data[position].id
                reasonName = data[position].name
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

        }

        dialogBinding.ivClose.setOnClickListener { bottomSheetReason?.dismiss() }
        dialogBinding.tvNeed.setOnClickListener { bottomSheetReason?.dismiss() }

        // Sends the reason ID and the free-text comment. The sheet stays open until
        // onCancelResponse dismisses it.
        dialogBinding.btCancel.setOnClickListener {
            val bundle = hashMapOf(
                "order_id" to arguments?.getInt(IntentKeys.ID).toString(),
                "cancellation_reason_id" to reasonId.toString(),
                "cancellation_reason" to reasonName.toString(),
                "comment" to dialogBinding.etOthers.text.toString()
            )

            AnalyticsImp.logEvent("cancel_order", false, bundle)

            viewModel.requestCancelOrder(
                CancelOrderRequest(
                    id = arguments?.getInt(
                        IntentKeys.ID
                    ), cancellation_reasons_id = reasonId, cancellation_reasons_comment = dialogBinding.etOthers.text.toString()
                )
            )
        }
        bottomSheetReason?.show()
    }

    /**
     * Save sends a reschedule only after a slot has set deliveryTimeStamp; the sheet closes in
     * onUpdateResponse.
     */
    private fun openDeliveryDayDialog() {
        val dialogBinding = DeliveryTimeDialogBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDate = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetDate?.setContentView(dialogBinding.root)
        dialogBinding.btSave.visibility = View.VISIBLE
        dialogBinding.ivClose.setOnClickListener { bottomSheetDate?.dismiss() }

        dialogBinding.btSave.setOnClickListener {
            if (deliveryTimeStamp != null) {
                viewModel.requestUpdateOrder(
                    EditOrderRequest(
                        deliveryTimeStamp, arguments?.getInt(IntentKeys.ID)
                    )
                )
            }
        }

        dialogBinding.rvTime.adapter = deliveryTimeAdapter
        // The fragment becomes the adapter's callback so that day and slot taps land in
        // onItemDeliveryDayClick and onItemTimeSlotClick.
        deliveryTimeAdapter.adapterInterface = this
        deliveryTimeAdapter.addData(deliveryTimeArrayList)

        bottomSheetDate?.show()
    }

    /**
     * Prefills the last known note. Submit is ignored unless ValidatorHelper.isNotEmpty accepts
     * the field, and the request carries only the ID and the notes, with the timestamp and payment
     * left null.
     */
    private fun openAddNotesDialog() {
        val dialogBinding = AddNoteDialogBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetNotes = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetNotes?.setContentView(dialogBinding.root)
        AnalyticsImp.logEvent("order_notes")

        dialogBinding.ivClose.setOnClickListener { bottomSheetNotes?.dismiss() }
        dialogBinding.etNotes.setText(orderNote)
        dialogBinding.btAddNotes.setOnClickListener {
            if (ValidatorHelper.isNotEmpty(dialogBinding.etNotes)) {
                viewModel.requestUpdateOrder(
                    EditOrderRequest(
                        null, arguments?.getInt(IntentKeys.ID), null, dialogBinding.etNotes.text.toString()
                    )
                )
            }
        }

        bottomSheetNotes?.show()
    }

    /**
     * Save with the method already on the order just closes the sheet. For example, with server
     * method 3, tapping 3 closes without a request, while tapping 5 sends 5 and the sheet closes
     * in onUpdateResponse.
     */
    private fun openPaymentDialog() {
        val dialogBinding = PaymentDialogBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetPayment = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetPayment?.setContentView(dialogBinding.root)

        dialogBinding.ivClose.setOnClickListener { bottomSheetPayment?.dismiss() }
        dialogBinding.btSave.setOnClickListener {
            if (paymentMethodId != currentPaymentMethodId) {
                viewModel.requestUpdateOrder(
                    EditOrderRequest(
                        null, arguments?.getInt(IntentKeys.ID), paymentMethodId
                    )
                )
            } else {
                bottomSheetPayment?.dismiss()
            }
        }

        dialogBinding.rvPayment.adapter = paymentAdapter
        paymentAdapter.adapterInterface = this
        // The list already has the order's current method flagged by updateUi.
        paymentAdapter.addData(paymentArrayList)

        bottomSheetPayment?.show()
    }

    /**
     * The sheet is kept local because no response handler needs to dismiss it. It shows the
     * shipment steps copied in updateUi.
     */
    private fun openStatusDayDialog() {
        val dialogBinding = OrderStatusDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val bottomSheet = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheet.setContentView(dialogBinding.root)

        dialogBinding.ivClose.setOnClickListener { bottomSheet.dismiss() }
        dialogBinding.rvOrderSteps.adapter = orderStateAdapter
        orderStateAdapter.addData(stepsArrayList)

        bottomSheet.show()
    }

    /**
     * A rating of 0 shows an error dialog instead of sending. Otherwise the rating and comment go
     * out, and onRateResponse closes the sheet.
     */
    private fun openAddRateDialog() {
        val dialogBinding = ItemAddRateBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetRate = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetRate?.setContentView(dialogBinding.root)

        dialogBinding.ivClose.setOnClickListener { bottomSheetRate?.dismiss() }
        dialogBinding.llAddRate.setOnClickListener {
            if (dialogBinding.rateBar.rating != 0f) {
                viewModel.requestRateOrder(
                    AddRateRequest(
                        id = arguments?.getInt(IntentKeys.ID),
                        rate = dialogBinding.rateBar.rating,
                        feedback = dialogBinding.etComment.text.toString(),
                    )
                )
            } else {
                context?.let { con ->
                    DialogHelper.confirmError(
                        con, getString(R.string.choose_rate), null, { }, false, 0
                    )
                }
            }
        }
        bottomSheetRate?.show()
    }

    /**
     * Keeps exactly one day selected. The timestamp comes from whichever slot of the new day is
     * already flagged, or becomes null, which disables Save until a slot is picked.
     */
    override fun onItemDeliveryDayClick(view: View, bean: DeliveryDay, position: Int) {
        deliveryTimeArrayList.forEach { it.selected = false }
        deliveryTimeArrayList[position].selected = true
        deliveryTimeAdapter.notifyDataSetChanged()
        deliveryTime = bean.name
        deliveryTimeStamp = bean.timeSlots?.find { it.selected }?.timestamp
    }

    override fun onItemTimeSlotClick(view: View, bean: TimeSlot, position: Int, deliveryDay: DeliveryDay) {
        timeSlotArrayList.forEach { it.selected = false }
        // The cast reuses the day's own list, so selection flags are written straight into the
        // objects the adapter draws.
        timeSlotArrayList = deliveryDay.timeSlots as ArrayList<TimeSlot>
        timeSlotArrayList.forEach { it.selected = false }
        timeSlotArrayList[position].selected = true
        deliveryTimeAdapter.notifyDataSetChanged()
        deliveryTimeStamp = bean.timestamp
        deliveryTimeSlot = bean.name
    }

    /**
     * Single selection: the previously flagged method is cleared. The new ID is compared with
     * currentPaymentMethodId on Save.
     */
    override fun onItemMethodClick(view: View, bean: PaymentMethods, position: Int) {
        paymentArrayList.find { it.selected }?.selected = false
        paymentArrayList[position].selected = true
        paymentAdapter.notifyDataSetChanged()
        paymentMethodId = bean.id
    }

    override fun onDestroyView() {
        // After this line the binding getter throws, so late LiveData or dialog callbacks must not
        // reach views.
        _binding = null
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    private fun setClipboard(text: String) {
        // HONEYCOMB is API 11. From there on the content ClipboardManager takes a plain-text
        // ClipData with an empty label, and older releases use the text-only
        // android.text.ClipboardManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", text)
            clipboard.setPrimaryClip(clip)
        } else {
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager
            clipboard.text = text
        }
    }

}
