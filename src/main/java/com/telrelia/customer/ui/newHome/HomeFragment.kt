/*
 * Builds the home screen and reacts to the view model's responses. The screen covers location,
 * home components, categories, cart changes, auth, profile and gender. onViewCreated registers the
 * observers before init() requests the saved location, so the first location result is observed.
 * Adapter callbacks either navigate or send cart and location requests; the result comes back
 * through the matching observer. Cart callbacks record the tapped product and row in shared
 * fields, and the add, update and delete handlers write the returned cart item into that product.
 * Auth leads to the profile request, the profile leads to the gender request, and the gender
 * result may open the gender prompt.
 */
package com.telrelia.customer.ui.newHome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.CategoryDialogBinding
import com.telrelia.customer.databinding.DialogUserAddressesBinding
import com.telrelia.customer.databinding.FragmentHomeBinding
import com.telrelia.customer.databinding.GenderInfoDialogBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.AllCategoryBean
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.NewHomeBean
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SubCategory
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.LoginRequestModel
import com.telrelia.customer.ui.chat.ChatImp
import com.telrelia.customer.ui.newHome.adapter.CategoryDialogAdapter
import com.telrelia.customer.ui.newHome.adapter.HomeAdapter
import com.telrelia.customer.ui.shop.adapter.SavedAddressAdapter
import com.telrelia.customer.ui.validate_location.ValidateLocationActivity
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.Event
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.NavigationViewWithFragment
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), SavedAddressAdapter.AdapterInterface, HomeAdapter.AdapterInterface,
  CategoryDialogAdapter.AdapterInterface {

  //region Variables
  //Inject
  @Inject
  lateinit var homeAdapter: HomeAdapter

  @Inject
  lateinit var newCategoryAdapter: CategoryDialogAdapter

  @Inject
  lateinit var savedAddressAdapter: SavedAddressAdapter

  //Other
  lateinit var navigationViewWithFragment: NavigationViewWithFragment
  /**
   * Backing field for the view binding; binding below force-unwraps it, so it may only be read
   * between onCreateView and the view's teardown.
   */
  private var _binding: FragmentHomeBinding? = null
  private val viewModel: HomeViewModel by viewModels()
  private val binding get() = _binding!!
  /**
   * Mirror of the saved addresses from the last location response; selection flags are toggled on
   * these objects and the address adapter is fed this list.
   */
  private val addressesArrayList = ArrayList<Addresse>()
  /**
   * Cache of all categories: empty means the next "view all" click fetches them, otherwise the
   * dialog opens from this copy.
   */
  private val categoryArrayList = ArrayList<AllCategoryBean>()
  private var saveLocationBean = SaveLocationBean()
  /**
   * Row index and product of the last cart tap; cart responses are applied to whichever product
   * was tapped last, and that row is refreshed.
   */
  private var itemPosition = 0
  private var productBean: Product? = null
  private var bottomSheetSavedAddress: BottomSheetDialog? = null
  private var bottomSheetCategory: BottomSheetDialog? = null
  /**
   * Last cart count reported by any home or cart response; onItemClick uses it to decide whether
   * switching area needs confirmation.
   */
  private var cartItemsCount = 0
  //endregion

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is inflated only once, and the same root is returned if the view is created
    // again.
    if (_binding == null) {
      _binding = FragmentHomeBinding.inflate(inflater, container, false)
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The hosting activity must implement NavigationViewWithFragment, otherwise this cast throws;
    // it is used to update the cart badge.
    navigationViewWithFragment = activity as NavigationViewWithFragment
    // Observers are registered before init() fires requestLoadLocation, so the resulting emissions
    // reach onLoadLocationResponse.
    observes()
    init()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    Timber.d("jjnbb")
    super.onCreate(savedInstanceState)
  }

  private fun observes() {
    viewModel.loadLocation.observe(viewLifecycleOwner, ::onLoadLocationResponse)
    viewModel.home.observe(viewLifecycleOwner, ::onHomeResponse)
    viewModel.allCategory.observe(viewLifecycleOwner, ::onCategoryResponse)
    viewModel.addCart.observe(viewLifecycleOwner, ::onAddCartResponse)
    viewModel.updateCart.observe(viewLifecycleOwner, ::onUpdateCartResponse)
    viewModel.deleteCart.observe(viewLifecycleOwner, ::onDeleteCartResponse)
    viewModel.loadAuth.observe(viewLifecycleOwner, ::onLoadAuthResponse)
    viewModel.loadGender.observe(viewLifecycleOwner, ::onLoadGenderResponse)
    viewModel.getProfile.observe(viewLifecycleOwner, ::onProfileResponse)
  }

  private fun init() {
    viewModel.requestLoadLocation()

    binding.ivChat.setOnClickListener {
      AnalyticsImp.logEvent("chat")
      ChatImp.launchChatActivity(activity)
    }
    // This fragment is the callback target for all three injected adapters, so their clicks land
    // in the override methods below.
    homeAdapter.adapterInterface = this
    savedAddressAdapter.adapterInterface = this
    newCategoryAdapter.adapterInterface = this
    binding.linLocation.setOnClickListener{
      // With no saved addresses the user is sent to pick a location through resultLauncher;
      // otherwise the saved-address sheet opens.
      if (saveLocationBean.addresses.isNullOrEmpty()){
        val intent=Intent(context,ValidateLocationActivity::class.java)
        intent.putExtra(IntentKeys.FROMHOME,true)
        resultLauncher.launch(intent)
      } else {
        openAddressesDialog()
      }
    }

    binding.swipeRefresh.setColorSchemeColors(
      resources.getColor(R.color.refresh_progress_1, null),
      resources.getColor(R.color.refresh_progress_2, null),
      resources.getColor(R.color.refresh_progress_3, null))
    binding.swipeRefresh.setOnRefreshListener {
      // Pull-to-refresh only re-requests home; onHomeResponse stops the spinner on any emission.
      viewModel.requestHome()
    }
  }

  private fun onLoadAuthResponse(data: Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>) {
    // A null from contentIfNotHandled falls into the else branch, so already handled events are
    // ignored.
    when (val it = data.contentIfNotHandled) {
      is NetworkResponse.Loading -> {
      }

      is NetworkResponse.Success -> {
        it.body.data?.let { authBean ->
          isLogin = true
          AnalyticsImp.setUserData(authBean)
          // Starts the chain auth, then profile, then gender: the profile response stores the
          // gender and then requests the gender settings.
          viewModel.requestGetProfile()
          ChatImp.setUserData(authBean)

        }
      }

      else -> {}
    }
  }

  private var isLogin = false
  /**
   * Choice in the gender prompt: 0 means nothing picked (Save does nothing), 1 is set by the male
   * row, 2 by the female row.
   */
  private var gender:Int = 0
  private fun onProfileResponse(data: Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>) {
    when (val it = data.contentIfNotHandled) {
      is NetworkResponse.Loading -> {
      }

      is NetworkResponse.Success -> {
        it.body.data?.let { authBean ->
          genderResponse = authBean.gender
          viewModel.requestLoadGender()
        }
      }

      else -> {}
    }
  }

  /**
   * Null until a profile response with data arrives, and stays null when the profile has no
   * gender.
   */
  private var genderResponse: Int? = null

  private fun onLoadGenderResponse(data: Event<NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>>) {
    when (val it = data.contentIfNotHandled) {
      is NetworkResponse.Loading -> {
      }

      is NetworkResponse.Success -> {
        it.body.data?.let { gender ->
          if (genderResponse == null) {
            // The flag is cleared and saved before the sheet opens, so the prompt is shown once
            // even if the user closes it without saving.
            if (gender.shouldShowGenderDialog) {
              gender.shouldShowGenderDialog = false
              viewModel.requestSaveGender(gender)
              openGenderDialog()
            }
          }
        }
      }

      else -> {}
    }
  }

  private fun onHomeResponse(data: Event<NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>>) {
    // Runs before the when, so the refresh spinner stops on Loading, Success, errors and already
    // handled events alike.
    binding.swipeRefresh.isRefreshing = false
    when (val it = data.contentIfNotHandled) {
      is NetworkResponse.Loading -> {
        // A true loading flag shows the loader at once; false launches a coroutine on the
        // lifecycle scope that waits one second, then runs the given closure on the main
        // dispatcher.
        if(it.boolean) loader(true) else {
          lifecycleScope.launch {
            delay(1000)
            withContext(Dispatchers.Main, HomeFragmentOnHomeResponseClosure1x5x1(this@HomeFragment))
          }
        }
      }


      is NetworkResponse.Success -> {
        it.body.cartItemsCount?.let { cartItemsCount ->
          this.cartItemsCount = cartItemsCount
          // The badge is updated whenever the response carries a count, even if data is null.
          navigationViewWithFragment.setPadge(cartItemsCount)
        }
        it.body.data?.let { homeBean ->
          // Only components that carry items are shown
          val components = homeBean.components?.filter { component -> !component.data.isNullOrEmpty() }
          // The container is assigned before removeAll/addAll so the adapter has its target; the
          // old components are cleared, then only the non-empty ones are added. For example, of
          // components with 3, 0 and null items, only the first is kept.
          homeAdapter.container = binding.llContainer
          homeAdapter.removeAll()
          components?.let { list -> homeAdapter.addAll(list) }
          homeAdapter.notifyItemDataSetChange()
        }
        // A non-null announcement shows the card, and tapping the card hides it; a null
        // announcement hides the card on every successful response.
        it.body.data?.announcement?.let { str ->
          binding.cardAnnouncement.visibility = View.VISIBLE
          binding.tvAnnouncement.text=str
          binding.cardAnnouncement.setOnClickListener {
            AnalyticsImp.logEvent("skip_announcement", false)
            binding.cardAnnouncement.visibility = View.GONE
          }
        }?:kotlin.run {
          binding.cardAnnouncement.visibility = View.GONE
        }
      }

      else -> {}
    }

  }


  private fun onCategoryResponse(data: Event<NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>>) {
    when (val it = data.contentIfNotHandled) {
      is NetworkResponse.Loading -> {
        // Unlike the home response, category loading toggles the loader directly for both true and
        // false.
        loader(it.boolean)
      }

      is NetworkResponse.Success -> {
        it.body.data?.let { allCategoryBeanList ->
          categoryArrayList.clear()
          categoryArrayList.addAll(allCategoryBeanList)
          // Each successful fetch replaces the cache and opens the dialog, which is how the first
          // "view all" click ends up showing it.
          openCategoryDialog(categoryArrayList)
        }
      }

      else -> {}
    }
  }

  /**
   * The cart handlers take a plain NetworkResponse rather than an Event; on success each one
   * updates the badge, logs, changes productBean and refreshes row itemPosition.
   */
  private fun onAddCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
    when (data) {
      is NetworkResponse.Loading -> {
        loader(data.boolean)
      }

      is NetworkResponse.Success -> {
        data.body.cartItemsCount?.let { cartItemsCount ->
          this.cartItemsCount = cartItemsCount
          navigationViewWithFragment.setPadge(cartItemsCount)
        }
        data.body.data?.let {
          AnalyticsImp.logAddCartEvent(it)
        }
        // The returned cart item is attached to the product from the last tap, so its quantity
        // becomes the base for the next plus or minus click.
        productBean?.sessionCartItem = data.body.data
        homeAdapter.notifyItemChange(itemPosition)
      }

      else -> {}
    }
  }

  private fun onUpdateCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
    when (data) {
      is NetworkResponse.Loading -> {
        loader(data.boolean)
      }

      is NetworkResponse.Success -> {
        data.body.cartItemsCount?.let { cartItemsCount ->
          this.cartItemsCount = cartItemsCount
          navigationViewWithFragment.setPadge(cartItemsCount)
        }
        data.body.data?.let {
          AnalyticsImp.logUpdateCartEvent(it)
        }
        productBean?.sessionCartItem = data.body.data
        homeAdapter.notifyItemChange(itemPosition)
      }

      else -> {}
    }
  }

  private fun onDeleteCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
    when (data) {
      is NetworkResponse.Loading -> {
        loader(data.boolean)
      }

      is NetworkResponse.Success -> {
        data.body.cartItemsCount?.let { cartItemsCount ->
          this.cartItemsCount = cartItemsCount
          navigationViewWithFragment.setPadge(cartItemsCount)
        }
        data.body.data?.let {
          AnalyticsImp.logRemoveCartEvent(it)
        }
        // After a delete the product has no cart item, so the row goes back to its add state and
        // the next tap goes through onAddCartClick.
        productBean?.sessionCartItem = null
        homeAdapter.notifyItemChange(itemPosition)
      }

      else -> {}
    }
  }

  private fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
    when (data) {
      is NetworkResponse.Loading -> {
      }

      is NetworkResponse.Success -> {
        data.body.data?.let { saveLocationBean1 ->
          this.saveLocationBean = saveLocationBean1
          // The "home" event carries area_id and area_name only when a current area exists.
          if (saveLocationBean1.currentArea != null) {
            val bundle = HashMap<String, String>()
            bundle["area_id"] = saveLocationBean.currentArea?.id.toString()
            bundle["area_name"] = saveLocationBean.currentArea?.defaultName.toString()
            AnalyticsImp.logEvent("home", false, bundle)
          } else {
            AnalyticsImp.logEvent("home")
          }
        }
        this.addressesArrayList.clear()
        this.saveLocationBean.addresses?.let {
          this.addressesArrayList.addAll(it)
        }

        // Label fallback: the current address as "A ( B )" for name A and formatted address B,
        // else the address from geocoding the saved location, else the not_support text. With a
        // null context the label is set to null.
        saveLocationBean.currentAddresses?.let {
          binding.tvLocation.text = "${it.name} ( ${it.formattedAddress} )"
        }?: kotlin.run {
          saveLocationBean.location?.let { addLoc ->
            binding.tvLocation.text = context?.let { ctx ->
              UtilHelper.getCompleteAddressString(ctx, addLoc.latitude, addLoc.longitude)
            }
          } ?: kotlin.run {
            binding.tvLocation.text = getString(R.string.not_support)
          }
        }
      }

      else -> {}
    }
  }

  private fun openAddressesDialog() {
    // Each call inflates a new sheet but reuses the injected address adapter, re-feeding it the
    // current addresses.
    val dialogBinding = DialogUserAddressesBinding.inflate(LayoutInflater.from(requireContext()))
    this.bottomSheetSavedAddress = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
    this.bottomSheetSavedAddress?.setContentView(dialogBinding.root)
    this.bottomSheetSavedAddress?.setCancelable(true)

    AnalyticsImp.logEvent("home_addresses")
    dialogBinding.rvAddresses.adapter = savedAddressAdapter
    savedAddressAdapter.addData(addressesArrayList)

    dialogBinding.linMap.setOnClickListener {
      this.openValidateLocationActivityForResult()
    }

    dialogBinding.ivClose.setOnClickListener {
      this.bottomSheetSavedAddress?.dismiss()
    }

    this.bottomSheetSavedAddress?.show()
  }
  /**
   * Registered as a field initializer, so registration happens while the fragment is being
   * created, as the Activity Result API requires.
   */
  private val resultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
          // On RESULT_OK every selection is cleared, and location and home are reloaded so the
          // label and content follow the newly chosen place; other result codes change nothing.
          addressesArrayList.forEach {
            it.selected=false
          }
          bottomSheetSavedAddress?.dismiss()
          savedAddressAdapter.notifyDataSetChanged()
          viewModel.requestLoadLocation()
          viewModel.requestHome()
        }
    }
  private fun openValidateLocationActivityForResult() {
    val intent = Intent(context,ValidateLocationActivity::class.java)
    intent.putExtra(IntentKeys.FROMLOCATIOMMAP, true)
    resultLauncher.launch(intent)
  }
  /**
   * Runs when the new address is in a different inventory and the cart is not empty; only after
   * the user confirms does it switch address, area and areaId, save them, mark the row selected
   * and reload home.
   */
  private fun showAlertDialogValidateCart(bean: Addresse, position: Int) {
    context?.let { ctx ->
      DialogHelper.confirmTitle(ctx,
        getString(R.string.alert_message), onConfirm = {
        it.dismiss()
        this.saveLocationBean.currentAddresses = bean
        this.saveLocationBean.currentArea = bean.area
        this.saveLocationBean.areaId = bean.area?.id
        viewModel.requestSaveLocation(this.saveLocationBean)
        this.bottomSheetSavedAddress?.dismiss()

        this@HomeFragment.addressesArrayList.forEach {
          it.selected = false
        }
        this@HomeFragment.addressesArrayList[position].selected = true
        binding.tvLocation.text = "${bean.name} ( ${bean.formattedAddress} )"
        savedAddressAdapter.notifyDataSetChanged()
        this@HomeFragment.bottomSheetSavedAddress?.dismiss()

        viewModel.requestHome()
      })
    }
  }

  private fun openGenderDialog() {
    val genderBinding = GenderInfoDialogBinding.inflate(LayoutInflater.from(requireContext()))
    // bottomSheetGender is lateinit and first assigned here, so the close and save handlers can
    // only run after this call.
    this.bottomSheetGender = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
    this.bottomSheetGender.setContentView(genderBinding.root)
    genderBinding.linMale.setOnClickListener {
      gender = 1
      genderBinding.linMale.setBackgroundResource(R.drawable.gender_select)
      genderBinding.linFemale.setBackgroundResource(0)
    }
    genderBinding.linFemale.setOnClickListener {
      gender = 2
      genderBinding.linMale.setBackgroundResource(0)
      genderBinding.linFemale.setBackgroundResource(R.drawable.gender_select)
    }
    genderBinding.ivClose.setOnClickListener {
      this.bottomSheetGender.dismiss()
    }
    genderBinding.btSave.setOnClickListener {
      // Save is ignored until a gender row has been tapped; the choice is sent as a profile update
      // and the sheet closes.
      if (gender != 0) {
        viewModel.requestUpdateProfile(LoginRequestModel(gender = gender))
        this.bottomSheetGender.dismiss()
      }
    }
    this.bottomSheetGender.show()
  }

  private lateinit var bottomSheetGender: BottomSheetDialog


  private fun openCategoryDialog(list: List<AllCategoryBean>) {
    val categoryBinding = CategoryDialogBinding.inflate(LayoutInflater.from(requireContext()))
    this.bottomSheetCategory = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
    this.bottomSheetCategory?.setContentView(categoryBinding.root)
    this.bottomSheetCategory?.setCancelable(true)

    categoryBinding.rvCategory.adapter = newCategoryAdapter
    // The same injected adapter is used every time, and clicks on its items go to
    // onCategoryClick(AllCategoryBean).
    newCategoryAdapter.addData(list)

    categoryBinding.ivClose.setOnClickListener {
      this.bottomSheetCategory?.dismiss()
    }

    this.bottomSheetCategory?.show()
  }

  override fun onItemClick(view: View, bean: Addresse, position: Int) {
    // Tapping the address already in use only closes the sheet.
    if (saveLocationBean.currentAddresses?.id == bean.id) {
      this.bottomSheetSavedAddress?.dismiss()
      return
    }
    // Confirmation is needed only when both hold: the inventory differs and the cart has items.
    // With 2 items and a different inventoryId the dialog appears; with 0 items the switch happens
    // directly.
    if (saveLocationBean.currentArea?.inventoryId != bean.area?.inventoryId && cartItemsCount > 0) {
      showAlertDialogValidateCart(bean, position)
    } else {
      this.addressesArrayList.forEach {
        it.selected = false
      }
      this.logAddressEvent(bean)
      this.addressesArrayList[position].selected = true
      this.saveLocationBean.currentAddresses = bean
      this.saveLocationBean.currentArea = bean.area
      this.saveLocationBean.areaId = bean.area?.id
      // The updated bean is saved through the view model, the label is updated locally, and home
      // is reloaded for the new area.
      viewModel.requestSaveLocation(saveLocationBean)
      binding.tvLocation.text = "${bean.name} ( ${bean.formattedAddress} )"
      savedAddressAdapter.notifyDataSetChanged()
      this.bottomSheetSavedAddress?.dismiss()

      viewModel.requestHome()
    }
  }

  /**
   * Logs address_selected with address_id, plus area_id and area_name when the address has an
   * area.
   */
  private fun logAddressEvent(it: Addresse) {
    val bundle = HashMap<String, String>()
    bundle["address_id"] = it.id.toString()
    it.area?.let { addressArea ->
      bundle["area_id"] = addressArea.id.toString()
      bundle["area_name"] = addressArea.defaultName.toString()
    }
    AnalyticsImp.logEvent("address_selected", false, bundle)
  }

  //region Adapter Interface
  override fun onBannerClick(view: View, bean: ComponentList, position: Int) {
    //Sub Category
    bean.subCategory?.let {
      // Each target field (sub category, category, brand, list, product, referral) is checked on
      // its own rather than as else-if, so every non-null one is logged and handled in turn; a
      // null id logs without navigating.
      val bundle = HashMap<String, String>()
      bundle["category_id"] = it.id.toString()
      bundle["category_name"] = it.name.toString()
      bundle["type"] = "Sub Category"
      AnalyticsImp.logEvent("banner_click", false, bundle)
      if (it.id != null) {
        val action = HomeFragmentDirections.actionToProductFragment(subId = it.id, name = it.defaultName.toString())
        // The destination's label is set on the nav graph node before navigating, so the product
        // screen's title uses the item's name.
        findNavController().graph.findNode(R.id.productFragment)?.label = it.name
        findNavController().navigate(action)
      }
    }

    //Category
    bean.category?.let {
      val bundle = HashMap<String, String>()
      bundle["category_id"] = it.id.toString()
      bundle["category_name"] = it.defaultName.toString()
      bundle["type"] = "Category"
      AnalyticsImp.logEvent("banner_click", false, bundle)
      if (it.id != null) {
        val action = HomeFragmentDirections.actionToProductFragment(categoryId = it.id, name = it.defaultName.toString())
        findNavController().graph.findNode(R.id.productFragment)?.label = it.name
        findNavController().navigate(action)
      }
    }

    //Brand
    bean.brand?.let {
      val bundle = HashMap<String, String>()
      bundle["brand_id"] = it.id.toString()
      bundle["brand_name"] = it.name.toString()
      bundle["type"] = "Brand"
      AnalyticsImp.logEvent("banner_click", false, bundle)
      if (it.id != null) {
        val action = HomeFragmentDirections.actionToProductFragment(brandId = it.id, name = it.defaultName.toString())
        findNavController().graph.findNode(R.id.productFragment)?.label = it.name
        findNavController().navigate(action)
      }
    }

    //List
    bean.list?.let {
      val bundle = HashMap<String, String>()
      bundle["list_id"] = it.id.toString()
      bundle["list_name"] = it.name.toString()
      bundle["type"] = "List"
      AnalyticsImp.logEvent("banner_click", false, bundle)
      if (it.id != null) {
        val action = HomeFragmentDirections.actionToProductFragment(listId = it.id, name = it.defaultName.toString())
        findNavController().graph.findNode(R.id.productFragment)?.label = it.name
        findNavController().navigate(action)
      }
    }

    //Product
    if (bean.product != null) {
      val action = HomeFragmentDirections.actionToProductDetailsFragment(bean.product)
      findNavController().graph.findNode(R.id.productDetailsFragment)?.label = bean.product.name
      findNavController().navigate(action)
    }

    //Referral
    if (bean.referral != null) {
      // A referral banner opens the referral screen only after auth succeeded; otherwise a
      // confirmation offers to go to login.
      if (isLogin) {
        val action = HomeFragmentDirections.actionToReferralFragment()
        findNavController().navigate(action)
      } else {
        context?.let { context ->
          DialogHelper.confirmTitle(context, getString(R.string.alert_login), onConfirm = {
            it.dismiss()
            findNavController().navigate(R.id.action_to_loginFragment)
          })
        }
      }

    }
  }

  override fun onStoryClick(view: View, bean: ComponentList, position: Int, list: List<ComponentList>?) {
    val bundle = HashMap<String, String>()
    bundle["story_id"] = bean.id.toString()
    AnalyticsImp.logEvent("story_clicked", false, bundle)
    list?.let{
      // The story screen gets the tapped position and the whole list as an array; a null list logs
      // the click only.
      val action = HomeFragmentDirections.actionToStoryFragment(position, list.toTypedArray())
      findNavController().navigate(action)
    }
  }
  override fun onCategoryViewAllClick(view: View, list: List<ComponentList>) {
    AnalyticsImp.logEvent("view_all_categories_clicked")

    // The first click fetches categories, and onCategoryResponse then opens the dialog; later
    // clicks reuse the cached list.
    if (categoryArrayList.isEmpty()) viewModel.requestAllCategory() else openCategoryDialog(categoryArrayList)
  }

  override fun onSectionProductClick(view: View, bean: Product, position: Int) {

    val bundle = HashMap<String, String>()
    bundle["product_id"] = bean.id.toString()
    bundle["product_name"] = bean.defaultName.toString()
    AnalyticsImp.logEvent("home_product_clicked", false, bundle)

    val action = HomeFragmentDirections.actionToProductDetailsFragment(bean)
    findNavController().graph.findNode(R.id.productDetailsFragment)?.label = bean.name
    findNavController().navigate(action)
  }

  override fun onAddCartClick(view: View, bean: Product, position: Int, index: Int) {
    // index, not position, is stored and later passed to notifyItemChange when the response
    // arrives.
    itemPosition = index
    productBean = bean
    viewModel.requestAddCart(AddCartFavouriteRequestModel(product_id = bean.id))
  }

  override fun onPlusCartClick(view: View, bean: Product, position: Int, index: Int) {

    itemPosition = index
    productBean = bean
    // The new quantity is the current cart quantity plus one, for example 3 becomes 4; with no
    // cart item, both quantity and cart id are null.
    val quantity = productBean?.sessionCartItem?.quantity?.plus(1)
    val cartId = productBean?.sessionCartItem?.id
    viewModel.requestUpdateCart(AddCartFavouriteRequestModel(quantity = quantity, cart_id = cartId))
  }

  override fun onMinusCartClick(view: View, bean: Product, position: Int, index: Int) {

    itemPosition = index
    productBean = bean
    val quantity = productBean?.sessionCartItem?.quantity
    // A quantity of 1 deletes the cart item instead of sending 0; any other value, including null,
    // is sent as an update, for example 3 becomes 2.
    if (quantity == 1) {
      val cartId = productBean?.sessionCartItem?.id
      viewModel.requestDeleteCart(AddCartFavouriteRequestModel(cart_id = cartId))
    } else {
      val mQuantity = bean.sessionCartItem?.quantity?.minus(1)
      val cartId = productBean?.sessionCartItem?.id
      viewModel.requestUpdateCart(AddCartFavouriteRequestModel(quantity = mQuantity, cart_id = cartId))
    }
  }

  override fun onSectionClick(view: View, bean: ComponentList) {

    val bundle = HashMap<String, String>()
    bundle["list_id"] = bean.id.toString()
    bundle["list_name"] = bean.name.toString()
    AnalyticsImp.logEvent("home_section_clicked", false, bundle)

    // Sections navigate only when they carry a listId; the analytics event uses the section's own
    // id.
    if (bean.listId != null) {
      val action = HomeFragmentDirections.actionToProductFragment(listId = bean.listId, name = bean.defaultName.toString())
      findNavController().graph.findNode(R.id.productFragment)?.label = bean.name
      findNavController().navigate(action)
    }

  }

  /**
   * This overload takes a ComponentList bean and the next takes an AllCategoryBean; both close the
   * category sheet if it is open and open products for the category id.
   */
  override fun onCategoryClick(view: View, bean: ComponentList, position: Int) {
    bean.id?.let {
      bottomSheetCategory?.dismiss()
      val action = HomeFragmentDirections.actionToProductFragment(name = bean.defaultName.toString(), categoryId = it)
      findNavController().graph.findNode(R.id.productFragment)?.label = bean.name
      findNavController().navigate(action)
    }
  }

  override fun onCategoryClick(view: View, bean: AllCategoryBean, position: Int) {
    bean.id?.let {
      bottomSheetCategory?.dismiss()
      val action = HomeFragmentDirections.actionToProductFragment(name = bean.defaultName.toString(), categoryId = it)
      findNavController().graph.findNode(R.id.productFragment)?.label = bean.name
      findNavController().navigate(action)
    }
  }

  override fun onSubCategoryClick(view: View, bean: SubCategory, position: Int) {
    val bundle = HashMap<String, String>()
    bundle["category_id"] = bean.id.toString()
    bundle["category_name"] = bean.defaultName.toString()
    AnalyticsImp.logEvent("category_clicked", false, bundle)

    // Sub categories navigate by subId, and a null id only logs the click.
    if (bean.id != null) {
      val action = HomeFragmentDirections.actionToProductFragment(subId = bean.id, name = bean.defaultName.toString())
      findNavController().graph.findNode(R.id.productFragment)?.label = bean.name
      findNavController().navigate(action)
    }
  }

  //endregion

}
