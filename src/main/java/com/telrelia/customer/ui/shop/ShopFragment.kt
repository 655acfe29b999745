/*
 * Drives the shop home screen: a banner pager with a dot indicator and timed auto-advance,
 * category and section lists, the current delivery location and an optional announcement card.
 * Data arrives through ShopViewModel LiveData that observes() subscribes to, and init() wires the
 * injected adapters back to this fragment as their click interface. Cart and notify taps first
 * record the tapped product, its inner list and its index in fields; the matching response handler
 * later updates that product and refreshes only that item. A successful auth response chains into
 * profile, then gender, which may open a gender sheet. Location changes come from
 * ValidateLocationActivity or the saved-address sheet and end by reloading home.
 */
package com.telrelia.customer.ui.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.DialogUserAddressesBinding
import com.telrelia.customer.databinding.FragmentShopBinding
import com.telrelia.customer.databinding.GenderInfoDialogBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.Banner
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.HomeBean
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.Section
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SubCategory
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.ui.chat.ChatImp
import com.telrelia.customer.ui.shop.adapter.BannerAdapter
import com.telrelia.customer.ui.shop.adapter.CategoryAdapter
import com.telrelia.customer.ui.shop.adapter.SavedAddressAdapter
import com.telrelia.customer.ui.shop.adapter.SectionAdapter
import com.telrelia.customer.ui.validate_location.ValidateLocationActivity
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.Event
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.NavigationViewWithFragment
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class ShopFragment :Hilt_ShopFragment(), SavedAddressAdapter.AdapterInterface, BannerAdapter.AdapterInterface,
    SectionAdapter.AdapterInterface, CategoryAdapter.AdapterInterface {

    /**
     * Only onCreateView assigns this, and only while it is null; nothing here sets it back to
     * null, so later view creations reuse the same inflated hierarchy.
     */
    private var _binding : FragmentShopBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView has
     * inflated it.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Assigned in onViewCreated by casting the host activity, so a host that does not implement
     * NavigationViewWithFragment fails there with ClassCastException; used for setPadge and the
     * post-login navigation in onResume.
     */
    lateinit var navigationViewWithFragment: NavigationViewWithFragment
    private val viewModel: ShopViewModel by viewModels()

    /**
     * Hilt supplies the four adapters; init() sets each one's adapterInterface to this fragment so
     * their clicks land in the override methods below.
     */
    @Inject
    lateinit var bannerAdapter: BannerAdapter
    @Inject
    lateinit var savedAddressAdapter: SavedAddressAdapter
    @Inject
    lateinit var sectionAdapter: SectionAdapter
    @Inject
    lateinit var categoryAdapter: CategoryAdapter

    /**
     * Index of the tapped product inside its section's inner list, set by the tap handlers and
     * used by the response handlers for notifyItemChanged; productBean and recProduct below
     * complete this pending-tap state, and a newer tap overwrites all three before an older
     * response arrives.
     */
    private var itemPosition = 0
    /**
     * Last cart count reported by any cart or home response; onItemClick only asks for
     * confirmation of an inventory change when this is above zero.
     */
    private var cartItemsCount = 0
    /**
     * Mirror of saveLocationBean.addresses, refilled on every location response; the selected
     * flags shown by the address sheet are set on these objects.
     */
    private val addressesArrayList = ArrayList<Addresse>()
    /**
     * Starts empty, so the location click sees no addresses until the first location response
     * replaces it.
     */
    private var saveLocationBean = SaveLocationBean()
    /**
     * Stays null until openAddressesDialog first runs; the force-unwraps in the address handlers
     * rely on address clicks only coming from that sheet.
     */
    private var bottomSheetSavedAddress : BottomSheetDialog? = null
    /**
     * Initialised only in openGenderDialog, which is the only place that reads it.
     */
    private lateinit var bottomSheetGender : BottomSheetDialog
    /**
     * One ImageView per banner, rebuilt by initIndicator whenever home data arrives.
     */
    private var dots: Array<ImageView?>? = null;
    var dotsCount = 0;
    private var currentPage = 0;
    private var numPages = 0;
    /**
     * 0 means no choice yet, 1 is the male tile and 2 the female tile; it is not reset between
     * dialog openings.
     */
    private var gender = 0
    private var productBean : Product? = null
    private var recProduct : RecyclerView? = null
    /**
     * Gender from the profile response; the gender sheet is only considered while this is still
     * null.
     */
    private var genderResponse : Int? = null
    /**
     * Becomes true on a successful auth response with data and gates the referral banner.
     */
    private var isLogin: Boolean = false

    /**
     * Registered as a property initialiser so the launcher exists before the fragment starts, as
     * registerForActivityResult requires. On RESULT_OK it clears every address selection, closes
     * the address sheet if open, and reloads location then home; any other result code changes
     * nothing.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            for ( addresse in addressesArrayList){
                addresse.selected = false
            }
            bottomSheetSavedAddress?.dismiss()
            savedAddressAdapter.notifyDataSetChanged()
            viewModel.requestLoadLocation()
            viewModel.requestHome()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host cast must happen before observes(), because home and cart responses call
        // setPadge on it.
        navigationViewWithFragment = getActivity() as NavigationViewWithFragment
        // Observers are attached before init() issues requestLoadLocation, so its response has a
        // listener.
        observes()
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("jjnbb")
        super.onCreate(savedInstanceState)
    }

    /**
     * Every observer is bound to viewLifecycleOwner and is removed when the view is destroyed.
     * LiveData hands its latest value to a new observer, so on view recreation the plain streams
     * replay their last response, while auth, profile and gender arrive wrapped in Event and are
     * read through contentIfNotHandled.
     */
    private fun observes() {
        viewModel.loadLocation.observe(viewLifecycleOwner, this::onLoadLocationResponse)
        viewModel.home.observe(viewLifecycleOwner, this::onHomeResponse)
        viewModel.addCart.observe(viewLifecycleOwner, this::onAddCartResponse)
        viewModel.updateCart.observe(viewLifecycleOwner, this::onUpdateCartResponse)
        viewModel.deleteCart.observe(viewLifecycleOwner, this::onDeleteCartResponse)
        viewModel.loadToken.observe(viewLifecycleOwner, this::onTokenResponse)
        viewModel.loadAuth.observe(viewLifecycleOwner, this::onLoadAuthResponse)
        viewModel.loadGender.observe(viewLifecycleOwner, this::onLoadGenderResponse)
        viewModel.getProfile.observe(viewLifecycleOwner, this::onProfileResponse)
        viewModel.notifyProduct.observe(viewLifecycleOwner, this::onNotifyResponse)
        viewModel.deleteNotify.observe(viewLifecycleOwner, this::onDeleteNotifyResponse)
    }

    private fun init() {

        // The event is logged before the chat screen is launched, with the possibly null activity
        // passed straight to ChatImp.
        binding.ivChat.setOnClickListener {
            AnalyticsImp.logEvent("chat")
            ChatImp.launchChatActivity(activity)
        }
        binding.vpAds.adapter = bannerAdapter
        bannerAdapter.adapterInterface = this
        savedAddressAdapter.adapterInterface = this
        sectionAdapter.adapterInterface = this
        categoryAdapter.adapterInterface = this

        binding.rvCategory.adapter = categoryAdapter
        binding.rvSection.adapter = sectionAdapter

        // isNullOrEmpty treats a null and an empty address list alike: with no saved addresses the
        // user goes straight to ValidateLocationActivity flagged FROMHOME, otherwise the
        // saved-address sheet opens.
        binding.linLocation.setOnClickListener {
            val addresses = saveLocationBean.addresses
            if (addresses.isNullOrEmpty()){
                val intent = Intent(context, ValidateLocationActivity::class.java)
                intent.putExtra(IntentKeys.FROMHOME, true)
                resultLauncher.launch(intent)
            } else{
                openAddressesDialog()
            }
        }

        // First location request; its response fills tvLocation and addressesArrayList.
        viewModel.requestLoadLocation()

        // The null theme argument resolves the colours without theme attributes.
        binding.swipeRefresh.setColorSchemeColors(
            resources.getColor(R.color.refresh_progress_1, null),
            resources.getColor(R.color.refresh_progress_2, null),
            resources.getColor(R.color.refresh_progress_3, null)
        )

        // Pull-to-refresh reloads only home, not location; onHomeResponse stops the spinner for
        // every response state.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.requestHome()
        }
    }

    /**
     * Runs only for unhandled Success content with non-null data: marks the user logged in, passes
     * the user to analytics and chat, and requests the profile, which leads on to
     * onProfileResponse and then onLoadGenderResponse.
     */
    private fun onLoadAuthResponse(data: Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>){
        val content = data.contentIfNotHandled
        if (content is NetworkResponse.Success) {
            val loginResponse =   content.body.data
            if (loginResponse != null){
                isLogin = true
                AnalyticsImp.setUserData(loginResponse)
                viewModel.requestGetProfile()
                ChatImp.setUserData(loginResponse)
            }
        }
    }

    /**
     * Stores the profile gender, possibly null, before requesting the gender state, so
     * onLoadGenderResponse can compare against it.
     */
    private fun onProfileResponse(data: Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>){
        val content = data.contentIfNotHandled
        if (content is NetworkResponse.Success) {
            val profileResponse =   content.body.data
            if (profileResponse != null){
                genderResponse = profileResponse.gender
                viewModel.requestLoadGender()
            }
        }
    }
    /**
     * The local genderResponse shadows the field; this.genderResponse is the profile value. The
     * sheet opens only when the profile has no gender and shouldShowGenderDialog is true, and the
     * flag is set false and saved before showing, so this path does not fire twice for the same
     * state.
     */
    private fun onLoadGenderResponse(data: Event<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>){
        val content = data.contentIfNotHandled
        if (content is NetworkResponse.Success) {
            val genderResponse =   content.body.data
            if (genderResponse != null && this.genderResponse == null){
                if (genderResponse.shouldShowGenderDialog ==true){
                    genderResponse.shouldShowGenderDialog =false
                    viewModel.requestSaveGender(genderResponse)
                    openGenderDialog()
                }
            }

        }
    }

    /**
     * Stops the refresh spinner first, whatever the state, including Loading.
     */
    private fun onHomeResponse(data: NetworkResponse<ResponseModel<HomeBean>, ErrorBean>) {
        binding.swipeRefresh.isRefreshing = false
        when (data) {
            is NetworkResponse.Success -> {
                // The badge and cartItemsCount change only when the response carries a count.
                data.body.cartItemsCount?.let { cartItemsCount = it; navigationViewWithFragment.setPadge(it) }
                data.body.data?.let {
                    // A null or empty banner list hides the pager, but addData still receives that
                    // same value so the adapter is updated either way.
                    if (it.banners.isNullOrEmpty()){
                        binding.vpAds.visibility = GONE
                    }else{
                        binding.vpAds.visibility = VISIBLE
                    }
                    bannerAdapter.addData(it.banners)
                    sectionAdapter.addData(it.sections)
                    // Runs after addData so itemCount reflects the new banners when the dots are
                    // rebuilt.
                    initIndicator()
                }
                data.body.data?.announcement?.let { announcement ->
                    binding.cardAnnouncement.visibility = VISIBLE
                    binding.tvAnnouncement.text = announcement
                    // Tapping hides the card only until the next home response that carries an
                    // announcement.
                    binding.cardAnnouncement.setOnClickListener{
                        AnalyticsImp.logEvent("skip_announcement" ,false)
                        binding.cardAnnouncement.visibility = GONE
                    }
                } ?: run {
                    binding.cardAnnouncement.visibility = GONE
                }
            }
            is NetworkResponse.Loading -> {

                // A true flag shows the loader at once; a false flag hides it on the main thread
                // after 1000 ms.
                if (data.boolean){
                    loader(data.boolean)
                }else{
                    GlobalScope.launch {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            loader(data.boolean)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
    /**
     * Attaches the returned cart item to the stored productBean and refreshes item itemPosition in
     * recProduct; if the section row was not laid out at tap time recProduct is null and only the
     * badge and analytics change.
     */
    private fun onAddCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.cartItemsCount?.let { cartItemsCount = it; navigationViewWithFragment.setPadge(it) }
                data.body.data?.let { AnalyticsImp.logAddCartEvent(it) }
                productBean?.sessionCartItem = data.body.data
                recProduct?.adapter?.notifyItemChanged(itemPosition)
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {
            }
        }
    }

    /**
     * Same as the add path, with the response's cart item replacing the product's previous one.
     */
    private fun onUpdateCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.cartItemsCount?.let { cartItemsCount = it; navigationViewWithFragment.setPadge(it) }
                data.body.data?.let { AnalyticsImp.logUpdateCartEvent(it) }
                productBean?.sessionCartItem = data.body.data
                recProduct?.adapter?.notifyItemChanged(itemPosition)
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {
            }
        }
    }

    private fun onDeleteCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.cartItemsCount?.let { cartItemsCount = it; navigationViewWithFragment.setPadge(it) }
                data.body.data?.let { AnalyticsImp.logRemoveCartEvent(it) }
                // Deleting clears the product's cart item locally instead of using the response
                // body.
                productBean?.sessionCartItem = null
                recProduct?.adapter?.notifyItemChanged(itemPosition)
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {
            }
        }
    }

    /**
     * A null token shows the login prompt; a present token toggles the stored product's alert, so
     * notifiable true asks to delete the notification and false or null asks to create it.
     */
    private fun onTokenResponse(data: NetworkResponse<ResponseModel<String?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                if (data.body.data == null) {
                    context?.let { ctx ->
                        DialogHelper.confirmTitle(
                            ctx, getString(R.string.alert_login),
                            onConfirm = {
                                it.dismiss()
                                findNavController().navigate(R.id.action_to_loginFragment)
                            }
                        )
                    }
                } else {
                    if (productBean?.notifiable == true){
                        viewModel.requestDeleteNotify(productBean?.id)
                    }else{
                        viewModel.requestNotifyProduct(productBean?.id)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun onNotifyResponse(data: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // The product's notifiable flag and its row refresh happen only inside onConfirm
                // of the message dialog.
                context?.let { ctx ->
                    DialogHelper.confirmError(
                        ctx,
                        data.body.message.toString(),
                        onConfirm = {
                            it.dismiss()
                            productBean?.notifiable = true
                            recProduct?.adapter?.notifyItemChanged(itemPosition)
                        }
                    )
                }
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {
            }
        }
    }

    private fun onDeleteNotifyResponse(data: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // Mirror of onNotifyResponse, setting notifiable back to false on confirm.
                context?.let { ctx ->
                    DialogHelper.confirmError(
                        ctx,
                        data.body.message.toString(),
                        onConfirm = {
                            it.dismiss()
                            productBean?.notifiable = false
                            recProduct?.adapter?.notifyItemChanged(itemPosition)
                        }
                    )
                }
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {
            }
        }
    }

    /**
     * Non-null data replaces saveLocationBean and logs the home event, with area fields when a
     * current area exists. Everything after that runs even when data is null, rebuilding the
     * address list and label from whatever bean is held.
     */
    private fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>){
        if (data is NetworkResponse.Success){
            val locationBean = data.body.data
            if (locationBean != null){
                saveLocationBean = locationBean
                if (saveLocationBean.currentArea != null){
                    val hashMap: HashMap<String, String> = HashMap()

                    // toString on a null id or name stores the text "null" in the event map.
                    hashMap["area_id"] = saveLocationBean.currentArea?.id.toString()
                    hashMap["area_name"] = saveLocationBean.currentArea?.defaultName.toString()

                    AnalyticsImp.logEvent("home" , false , hashMap)

                }else{
                    AnalyticsImp.logEvent("home")
                }
            }
            addressesArrayList.clear()
            saveLocationBean.addresses?.let { addressesArrayList.addAll(it) }
            if (saveLocationBean.currentAddresses != null){
                // Label format is name followed by the formatted address in parentheses, e.g. name
                // "Home" and address "12 Main St" give "Home ( 12 Main St )".
                binding.tvLocation.text = saveLocationBean.currentAddresses?.name+" ( "+saveLocationBean.currentAddresses?.formattedAddress+" )"
            }else{
                // Without a chosen address the label falls back to reverse-geocoding the saved
                // coordinates through UtilHelper, and without coordinates to the not_support
                // string.
                if (saveLocationBean.location != null) {
                    binding.tvLocation.text = saveLocationBean.location?.let {
                        // If the fragment has no context the label is set to null.
                        context?.let { it1 ->
                            UtilHelper.getCompleteAddressString(
                                it1,
                                it.latitude,
                                it.longitude
                            )
                        }
                    }
                }else{
                    binding.tvLocation.text = getString(R.string.not_support)
                }
            }
        }
    }


    private fun openAddressesDialog() {
        // This local binding shadows the fragment's own binding inside the method.
        val binding = DialogUserAddressesBinding.inflate(LayoutInflater.from(requireContext()))
        // A new sheet and view are built on every call, while the adapter and address list are
        // shared with earlier sheets.
        bottomSheetSavedAddress = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetSavedAddress!!.setContentView(binding.root)
        bottomSheetSavedAddress!!.setCancelable(true)
        AnalyticsImp.logEvent("home_addresses")
        binding.rvAddresses.adapter = savedAddressAdapter
        // The sheet shows addressesArrayList, so adapter positions reported to onItemClick are
        // used as indexes into this list.
        savedAddressAdapter.addData(addressesArrayList)
        binding.linMap.setOnClickListener {
            openValidateLocationActivityForResult()
        }
        bottomSheetSavedAddress!!.show()
    }

    /**
     * FROMLOCATIOMMAP marks entry from the sheet's map button, unlike FROMHOME from the location
     * bar; both results return through resultLauncher.
     */
    private fun openValidateLocationActivityForResult() {
        val intent = Intent(context, ValidateLocationActivity::class.java)
        intent.putExtra(IntentKeys.FROMLOCATIOMMAP, true)
        resultLauncher.launch(intent)
    }

    /**
     * Asks before switching to an address in another inventory while the cart has items. On
     * confirm it applies the same steps as onItemClick's direct branch, without the address
     * analytics event; cancelling leaves the current address untouched.
     */
    private fun showAlertDialogValidateCart(bean: Addresse, position: Int) {
        context?.let { ctx ->
            DialogHelper.confirmTitle(
                ctx, getString(R.string.alert_message),
                onConfirm = {
                    it.dismiss()
                    saveLocationBean.currentAddresses = bean
                    saveLocationBean.currentArea = bean.area
                    saveLocationBean.areaId = bean.area?.id
                    viewModel.requestSaveLocation(saveLocationBean)
                    bottomSheetSavedAddress!!.dismiss()
                    for ( addresse in addressesArrayList){
                        addresse.selected = false
                    }
                    addressesArrayList[position].selected = true
                    binding.tvLocation.text = bean.name+" ( "+bean.formattedAddress+" )"
                    savedAddressAdapter.notifyDataSetChanged()
                    bottomSheetSavedAddress!!.dismiss()
                    viewModel.requestHome()
                }
            )
        }
    }

    /**
     * Each tile sets gender and moves the highlight drawable to itself; Save with gender still 0
     * does nothing and leaves the sheet open.
     */
    private fun openGenderDialog() {
        val binding = GenderInfoDialogBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetGender = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetGender.setContentView(binding.root)

        binding.linMale.setOnClickListener {
            this.gender = 1
            binding.linMale.setBackgroundResource(R.drawable.gender_select)
            binding.linFemale.setBackgroundResource(0)
        }
        binding.linFemale.setOnClickListener {
            this.gender = 2
            binding.linMale.setBackgroundResource(0)
            binding.linFemale.setBackgroundResource(R.drawable.gender_select)
        }

        binding.btSave.setOnClickListener {
            if (gender != 0){
                // Only the gender is filled in the profile update request.
                viewModel.requestUpdateProfile(LoginRequestModel(gender = gender))
                bottomSheetGender.dismiss()
            }
        }
        bottomSheetGender.show()
    }

    /**
     * Tapping the current address only closes the sheet. A different address needs confirmation
     * when its area's inventoryId differs and the cart is non-empty; e.g. inventory 3 to 5 with
     * cartItemsCount 2 opens the dialog, with cartItemsCount 0 it switches at once. Two addresses
     * with no area compare null to null and switch directly.
     */
    override fun onItemClick(view: View, bean: Addresse, position: Int) {
        if (saveLocationBean.currentAddresses?.id == bean.id){
            bottomSheetSavedAddress!!.dismiss()
        }else{
            if (saveLocationBean.currentArea?.inventoryId != bean.area?.inventoryId && cartItemsCount > 0){
                showAlertDialogValidateCart(bean, position)
            }else{
                for ( addresse in addressesArrayList){
                    addresse.selected = false
                }
                logAddressEvent(bean)
                addressesArrayList[position].selected = true
                saveLocationBean.currentAddresses = bean
                saveLocationBean.currentArea = bean.area
                saveLocationBean.areaId = bean.area?.id
                // The updated bean is saved through the view model before home is reloaded for the
                // new area.
                viewModel.requestSaveLocation(saveLocationBean)
                binding.tvLocation.text = bean.name+" ( "+bean.formattedAddress+" )"
                savedAddressAdapter.notifyDataSetChanged()
                bottomSheetSavedAddress!!.dismiss()
                viewModel.requestHome()
            }
        }
    }

    /**
     * Area keys are added only when the address has an area; address_id is always present.
     */
    private fun logAddressEvent(it: Addresse) {
        val hashMap: HashMap<String, String> = HashMap()

        hashMap["address_id"] = "${it.id}"

        it.area?.let { area ->

            hashMap["area_id"] = area.id.toString()
            hashMap["area_name"] = area.defaultName.toString()
        }

        AnalyticsImp.logEvent("address_selected", false,  hashMap)
    }

    /**
     * Each link field is checked in turn: subCategory, category, brand, list, product, referral.
     * Every non-null one acts, so a banner with several set logs and navigates more than once.
     * actionToProductFragment takes list id first, brand second, sub-category third and category
     * fourth, with 0 in unused slots.
     */
    override fun onBannerClick(view: View, bean: Banner, position: Int) {
       bean.subCategory?.let {
           val hashMap: HashMap<String, String> = HashMap()

           hashMap["category_id"] = it.id.toString()
           hashMap["category_name"] = it.name.toString()
           hashMap["type"] = "Sub Category"

           AnalyticsImp.logEvent("banner_click" , false , hashMap)

           it.id?.let { id ->
               val direction = ShopFragmentDirections.actionToProductFragment(0,0,
                   id, 0, it.defaultName.toString())
               // The destination node's label is set to the item's name on the shared graph before
               // navigating, and keeps that value until the next change.
               val destination = findNavController().graph.findNode(R.id.productFragment)
               if (destination != null) {destination.label = it.name
               }
               findNavController().navigate(direction)
           }
       }
        bean.category?.let {
            val hashMap: HashMap<String, String> = HashMap()

            hashMap["category_id"] = it.id.toString()
            hashMap["category_name"] = it.defaultName.toString()
            hashMap["type"] = "Category"

            AnalyticsImp.logEvent("banner_click" , false , hashMap)


            it.id?.let { id ->
                val direction = ShopFragmentDirections.actionToProductFragment(0,0,
                    0,id, it.defaultName.toString())
                val destination = findNavController().graph.findNode(R.id.productFragment)
                if (destination != null) {destination.label = it.name
                }
                findNavController().navigate(direction)
            }
        }
        bean.brand?.let {
            val hashMap: HashMap<String, String> = HashMap()
            hashMap["brand_id"] = it.id.toString()
            hashMap["brand_name"] = it.name.toString()
            hashMap["type"] = "Brand"
            AnalyticsImp.logEvent("banner_click" , false , hashMap)

            it.id?.let { id ->
                val direction = ShopFragmentDirections.actionToProductFragment(0,
                   id,
                    0,0, it.defaultName.toString())
                val destination = findNavController().graph.findNode(R.id.productFragment)
                if (destination != null) {destination.label = it.name
                }
                findNavController().navigate(direction)
            }
        }
       bean.list?.let {
           val hashMap: HashMap<String, String> = HashMap()

           hashMap["list_id"] = it.id.toString()
           hashMap["list_name"] = it.name.toString()
           hashMap["type"] = "List"

           AnalyticsImp.logEvent("banner_click" , false , hashMap)

           it.id?.let { id ->
               val direction = ShopFragmentDirections.actionToProductFragment(
                   id, 0,0,
               0, it.defaultName.toString())
               val destination = findNavController().graph.findNode(R.id.productFragment)
               if (destination != null) {destination.label = it.name
               }
               findNavController().navigate(direction)
           }
       }
        // Product banners skip analytics and pass the whole Product to the details screen.
        bean.product?.let {
            val direction = ShopFragmentDirections.actionToProductDetailsFragment(it)
            val destination = findNavController().graph.findNode(R.id.productDetailsFragment)
            if (destination != null){destination.label = it.name
            }
            findNavController().navigate(direction)
        }
        // Referral needs isLogin; otherwise the login prompt is shown instead.
        bean.referral?.let {
            if (isLogin) {
                findNavController().navigate(ShopFragmentDirections.actionToReferralFragment())
            } else {
                context?.let { ctx ->
                    DialogHelper.confirmTitle(
                        ctx, getString(R.string.alert_login),
                        onConfirm = {
                            it.dismiss()
                            findNavController().navigate(R.id.action_to_loginFragment)
                        }
                    )
                }
            }
        }
    }

    /**
     * Always logs the click; navigation happens only when listId is non-null, placed in the list
     * slot.
     */
    override fun onSectionClick(view: View, bean: Section, position: Int) {
        val hashMap: HashMap<String, String> = HashMap()

        hashMap["list_id"] = bean.id.toString()
        hashMap["list_name"] = bean.name.toString()

        AnalyticsImp.logEvent("home_section_clicked" , false , hashMap)

        bean.listId?.let { listId ->
            val direction = ShopFragmentDirections.actionToProductFragment(listId, 0,0,
            0, bean.defaultName.toString())
            val destination = findNavController().graph.findNode(R.id.productFragment)
            if (destination != null) {destination.label = bean.name
            }
            findNavController().navigate(direction)
        }
    }

    override fun onSectionProductClick(view: View, bean: Product, position: Int) {

        val hashMap: HashMap<String, String> = HashMap()

        hashMap["product_id"] = bean.id.toString()
        hashMap["product_name"] = bean.defaultName.toString()

        AnalyticsImp.logEvent("home_product_clicked" , false , hashMap)

        // Passes the Product object itself as the navigation argument.
        val direction = ShopFragmentDirections.actionToProductDetailsFragment(bean)
        val destination = findNavController().graph.findNode(R.id.productDetailsFragment)
        if (destination != null){destination.label = bean.name
        }
        findNavController().navigate(direction)
    }

    /**
     * position is the section row in rvSection and prodPosition the product inside that row's
     * rv_content list. findViewHolderForAdapterPosition returns null for a row not currently laid
     * out, leaving recProduct null. State is stored before the request so onAddCartResponse
     * updates this product.
     */
    override fun onAddCartClick(view: View, bean: Product, position: Int, prodPosition: Int) {
        itemPosition = prodPosition
        this.productBean = bean
        val viewHolder = binding.rvSection.findViewHolderForAdapterPosition(position)
        recProduct  = viewHolder?.itemView?.findViewById<RecyclerView>(R.id.rv_content)
        viewModel.requestAddCart(AddCartFavouriteRequestModel(product_id = bean.id))
    }

    override fun onPlusCartClick(view: View, bean: Product, position: Int, prodPosition: Int) {
        itemPosition = prodPosition
        this.productBean = bean
        val viewHolder = binding.rvSection.findViewHolderForAdapterPosition(position)
        recProduct  = viewHolder?.itemView?.findViewById(R.id.rv_content)
        // Example: cart quantity 2 sends 3; with no cart item both quantity and cart_id are null.
        val quantity: Int? = productBean?.sessionCartItem?.quantity?.plus(1)
        val id : Int? = productBean?.sessionCartItem?.id
        viewModel.requestUpdateCart(AddCartFavouriteRequestModel(quantity = quantity, cart_id = id))
    }

    override fun onMinusCartClick(view: View, bean: Product, position: Int, prodPosition: Int) {
        itemPosition = prodPosition
        this.productBean = bean
        val viewHolder = binding.rvSection.findViewHolderForAdapterPosition(position)
        recProduct  = viewHolder?.itemView?.findViewById(R.id.rv_content)
        val id : Int? = productBean?.sessionCartItem?.id
        // Quantity 1 deletes the cart line; anything else, including null, goes to update with
        // quantity minus one, e.g. 3 sends 2.
        if (productBean?.sessionCartItem?.quantity == 1){
            viewModel.requestDeleteCart(AddCartFavouriteRequestModel(cart_id = id))
        }
        else{
            val quantity: Int? = productBean?.sessionCartItem?.quantity?.minus(1)
            viewModel.requestUpdateCart(AddCartFavouriteRequestModel(quantity = quantity, cart_id = id))
        }
    }

    /**
     * The single position serves as both the rvSection row and the item index for the later
     * refresh; the work continues in onTokenResponse once the token loads.
     */
    override fun onNotifyClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        this.productBean = bean
        val viewHolder = binding.rvSection.findViewHolderForAdapterPosition(position)
        recProduct  = viewHolder?.itemView?.findViewById(R.id.rv_content)
        viewModel.requestLoadToken()
    }

    override fun onSubCategoryClick(view: View, bean: SubCategory, position: Int) {
        val hashMap: HashMap<String, String> = HashMap()

        hashMap["category_id"] = bean.id.toString()
        hashMap["category_name"] = bean.defaultName.toString()

        AnalyticsImp.logEvent("category_clicked", false,hashMap)

        // Sub-category id goes in the third slot; nothing happens after logging if the id is null.
        bean.id?.let { id ->
            val direction = ShopFragmentDirections.actionToProductFragment(0,0,
                id, 0, bean.defaultName.toString())
            val destination = findNavController().graph.findNode(R.id.productFragment)
            if (destination != null) {destination.label = bean.name
            }
            findNavController().navigate(direction)
        }

    }

    /**
     * Sizes the dots to the banner count, marks the first selected, and registers a page callback
     * on each call that resets all dots and highlights the new page. The auto-advance loop starts
     * only while viewModel.needUpdate is true and clears it, so the loop is started at most once
     * per view model state.
     */
    private fun initIndicator() {
        dotsCount = bannerAdapter.itemCount
        numPages = bannerAdapter.itemCount
        dots = arrayOfNulls(dotsCount)
        binding.linLayoutDots.removeAllViews()
        for (i in 0 until dotsCount) {
            dots?.set(i, ImageView(activity))
            // The chained lets load the normal dot drawable only when the ImageView exists.
            dots?.get(i)?.let { resources.getDrawable(R.drawable.ic_slider, null) }
                ?.let { dots?.get(i)?.setImageDrawable(it) }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixel values.
            params.setMargins(8, 0, 8, 0)
            binding.linLayoutDots.addView(dots?.get(i), params)
        }
        dots?.firstOrNull()?.let {
            resources.getDrawable(R.drawable.ic_slider_selected, null)
        }?.let {
            dots?.firstOrNull()?.setImageDrawable(
                it
            )
        }

        binding.vpAds.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                for (i in 0 until dotsCount) {
                    dots?.get(i)?.setImageResource(R.drawable.ic_slider)
                }
                dots?.get(position)?.setImageResource(R.drawable.ic_slider_selected)
                currentPage = position
            }
        })
        if (viewModel.needUpdate){
            viewModel.needUpdate = false
            // Auto-advances the banner pager at the configured slider speed
            lifecycleScope.launch(Dispatchers.Main) {
                // sliderSpeed is scaled by 1000 for delay in milliseconds, e.g. 5 gives a 5000 ms
                // wait; the loop runs in the fragment's lifecycleScope.
                delay(SaveConfig.sliderSpeed.times(1000))
                while (true){
                    // When currentPage is the last index it is reset to 0 before the
                    // pre-increment; otherwise it advances by one, e.g. with 3 pages page 0 moves
                    // to 1.
                    if (currentPage == numPages-1){
                        currentPage = 0
                    }
                    binding.vpAds.setCurrentItem(++currentPage, true)
                    delay(SaveConfig.sliderSpeed.times(1000))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused rather than inflated again.
        if (_binding == null) {
            _binding = FragmentShopBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A navigation result under IntentKeys.AUTH is cleared before acting, so the host's gift
        // or notification navigation runs once per result.
        val bundleLiveData = UtilHelper.getNavigationResultLiveData<String>(this, IntentKeys.AUTH)
        if (bundleLiveData?.value != null) {
            bundleLiveData.value = null
            navigationViewWithFragment.navigateToGiftOrNotificationScreen()
        }
    }

}
