/*
 * Shows a paged, two-column grid of products for the category, subcategory, brand or list passed
 * as navigation arguments, with category tabs, a subcategory strip, search, a bottom-sheet filter,
 * and cart and notify actions on each item. Startup is a chain: onCreate asks the view model for
 * the language, the language reply requests the categories, and the category reply builds the tabs
 * and makes the first product request. Each product request is built by getData or getDataSearch
 * from the fragment's mutable fields: ids, search text, sort, price range and page. User actions
 * that change the listing reset currentPage to 1 and empty the adapter before requesting again.
 * Cart and notify clicks save the tapped product and its position in shared fields, and the later
 * response handlers read those fields to redraw that one row.
 */
package com.telrelia.customer.ui.product

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FilterDialogLayoutBinding
import com.telrelia.customer.databinding.FragmentProductBinding
import com.telrelia.customer.model.AllCategoryBean
import com.telrelia.customer.model.BrandSort
import com.telrelia.customer.model.FilterBean
import com.telrelia.customer.model.PriceRange
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.Sort
import com.telrelia.customer.model.SubCategory
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.ProductRequestModel
import com.telrelia.customer.ui.product.adapter.BrandFilterAdapter
import com.telrelia.customer.ui.product.adapter.PriceFilterAdapter
import com.telrelia.customer.ui.product.adapter.ProductAdapter
import com.telrelia.customer.ui.product.adapter.SortFilterAdapter
import com.telrelia.customer.ui.product.adapter.SubCatProductAdapter
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.Event
import com.telrelia.customer.util.NavigationViewWithFragment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as the callback target for all five adapters. The product and subcategory adapters are
 * wired in init, and the three filter adapters are wired each time the filter dialog opens.
 */
@AndroidEntryPoint
class ProductFragment : Hilt_ProductFragment(), ProductAdapter.AdapterInterface,
    PriceFilterAdapter.AdapterInterface, BrandFilterAdapter.AdapterInterface,
    SortFilterAdapter.AdapterInterface, SubCatProductAdapter.AdapterInterface {

    /**
     * Inflated only while null, so later onCreateView calls return the same view hierarchy.
     */
    private var _binding: FragmentProductBinding? = null
    private val binding get() = _binding!!
    /**
     * Binding of the filter bottom sheet, replaced on each openFilterDialog call. The price, sort
     * and brand click callbacks write to it, so they must only run after the dialog has been
     * opened once.
     */
    lateinit var bind: FilterDialogLayoutBinding

    @Inject
    lateinit var productAdapter: ProductAdapter

    @Inject
    lateinit var priceFilterAdapter: PriceFilterAdapter

    @Inject
    lateinit var brandFilterAdapter: BrandFilterAdapter

    @Inject
    lateinit var sortFilterAdapter: SortFilterAdapter

    @Inject
    lateinit var subCatProductAdapter: SubCatProductAdapter

    private lateinit var navigationViewWithFragment: NavigationViewWithFragment
    /**
     * Carries the initial category, subcategory, brand and list ids and the name used in the first
     * analytics event.
     */
    private val args: ProductFragmentArgs by navArgs()

    /**
     * Null means the listing is not a search. Refresh and the filter button check it to choose
     * between getDataSearch and getData.
     */
    private var searchText: String? = null
    /**
     * For these four ids, 0 means "not set". Switching tabs or subcategories zeroes the others, so
     * usually only one is non-zero.
     */
    private var brandId = 0
    private var listId = 0
    private var subCategoryId = 0
    private var categoryId = 0
    /**
     * Language code from the view model; "ar" switches the category tabs to a mirrored layout.
     */
    private var lang: String = ""
    /**
     * Position of the adapter row whose cart or notify action is pending; the response handlers
     * redraw this row.
     */
    private var itemPosition = 0

    /**
     * Product whose cart or notify action is pending. The response handlers write the new cart
     * item or notify flag into this object.
     */
    private var productBean: Product? = null
    internal val viewModel: ProductViewModel by viewModels()
    /**
     * Filter choices backing the dialog adapters. They are refilled on each filter response and
     * mutated in place through their selected flags.
     */
    private val priceArrayList = arrayListOf<PriceRange>()
    private val brandArrayList = arrayListOf<BrandSort>()
    private val sortArrayList = arrayListOf<Sort>()
    /**
     * Subcategories of the current category. It backs the horizontal strip, and at most one entry
     * is marked selected.
     */
    private val subCategoryArrayList = arrayListOf<SubCategory>()
    var saveLocationBean = SaveLocationBean()

    /**
     * Null means no price or sort filter is active. These fields go into every request and decide
     * the filter icon and the Clear color.
     */
    private var priceFrom: Double? = null
    private var priceTo: Double? = null
    private var sort: String? = null

    /**
     * Paging state. totalPages comes from last_page of the first page's response, and currentPage
     * is the page the next request asks for.
     */
    var isLoading = false
    var isLastPage = false
    var totalPages = 1
    var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Skips inflation when a binding already exists, keeping the list and tabs as they were.
        if (_binding == null) _binding = FragmentProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * False while a programmatic tab selection is still expected after loading categories, so that
     * first onTabSelected does not reset the listing. It is set true after the first selection, or
     * at once when no tab will be preselected.
     */
    private var isTabSelected = false

    /**
     * init must run before observes, because the observers and listeners use
     * navigationViewWithFragment and the ids copied from args.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        observes()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before init copies the ids from args, so the id fields still hold their initial
        // values here.
        logEvent(args.name)
        // Starts the startup chain; the result arrives through the loadLang observer in
        // onLangResponse.
        viewModel.loadLang()
    }

    private fun init() {
        // The host activity must implement NavigationViewWithFragment; otherwise the cast or the
        // non-null assertion fails here.
        navigationViewWithFragment = (activity as NavigationViewWithFragment?)!!
        binding.ivFilter.setOnClickListener {
            // Asks for the filter options for the current request; the reply opens the dialog in
            // onFilterResponse.
            viewModel.requestFilter(getData())
        }

        binding.rvProduct.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = productAdapter
            setHasFixedSize(true)
            // With no item animator, the frequent notifyItemChanged calls from cart and notify
            // replies redraw rows without change animations.
            itemAnimator = null
            // Pagination is handled by this scroll listener, which is given the fragment and the
            // grid layout manager.
            addOnScrollListener(ProductFragmentInitClosure3(this@ProductFragment, layoutManager))
        }

        // Copies the navigation arguments into mutable fields, which later tab, subcategory and
        // search actions overwrite.
        categoryId = args.categoryId
        subCategoryId = args.subId
        brandId = args.brandId
        listId = args.listId

        binding.rvSubCategory.adapter = subCatProductAdapter
        subCatProductAdapter.adapterInterface = this
        productAdapter.adapterInterface = this


    }

    private fun observes() {
        // Product replies are unwrapped with getContentIfNotHandled, and only a non-null result
        // reaches onProductResponse. The cart, filter and category observers pass the raw value
        // on.
        viewModel.product.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { it1 ->
                onProductResponse(it1)
            }
        }
        viewModel.addCart.observe(viewLifecycleOwner) {
            onAddCartResponse(it)
        }

        viewModel.updateCart.observe(viewLifecycleOwner) {
            onUpdateCartResponse(it)
        }

        viewModel.deleteCart.observe(viewLifecycleOwner) {
            onDeleteCartResponse(it)
        }

        viewModel.filter.observe(viewLifecycleOwner) {
            onFilterResponse(it)
        }

        viewModel.loadToken.observe(viewLifecycleOwner) {
            onTokenResponse(it)
        }

        viewModel.notifyProduct.observe(viewLifecycleOwner) {
            onNotifyResponse(it)
        }

        viewModel.deleteNotify.observe(viewLifecycleOwner) {
            onDeleteNotifyResponse(it)
        }

        viewModel.allCategory
            .observe(viewLifecycleOwner) {
                onCategoryResponse(it)
            }

        viewModel.loadLang.observe(viewLifecycleOwner) {
            onLangResponse(it)
        }

        binding.swipeRefresh.apply {
            setColorSchemeColors(
                resources.getColor(
                    R.color.refresh_progress_1,
                    null
                ),
                resources.getColor(
                    R.color.refresh_progress_2,
                    null
                ),
                resources.getColor(
                    R.color.refresh_progress_3,
                    null
                )
            )
            // A pull to refresh restarts from page 1 with an empty grid and keeps the active
            // search or category context and filters.
            setOnRefreshListener {
                currentPage = 1
                productAdapter.submitList(listOf())
                if (searchText != null) {
                    viewModel.requestProduct(getDataSearch())
                } else {
                    viewModel.requestProduct(getData())
                }
            }
        }

        // Submitting a search replaces the listing with results for the query alone.
        binding.editSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchText = query
                currentPage = 1
                AnalyticsImp.logSearchEvent(searchText.toString())
                productAdapter.submitList(listOf())
                // Only the query is sent, so the current sort, price and brand filters and the
                // category ids are not applied to the first search page.
                viewModel.requestProduct(ProductRequestModel(q = searchText))
                binding.editSearch.clearFocus()
                // Returning false lets the SearchView keep its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })

        // The close button and text field are looked up by their ids inside the SearchView, so a
        // custom click handler can replace the default clear action.
        val searchCloseButton: View? =
            binding.editSearch.findViewById(R.id.search_close_btn)
        val editText: EditText? =
            binding.editSearch.findViewById(R.id.search_src_text)
        // Clearing the search returns to the category listing: searchText is nulled, both the
        // field and the query are emptied, and getData reloads page 1.
        searchCloseButton?.setOnClickListener {
            searchText = null
            currentPage = 1
            productAdapter.submitList(listOf())
            binding.editSearch.clearFocus()
            editText?.setText("")
            binding.editSearch.setQuery("", false)
            viewModel.requestProduct(getData())
        }

        // Back pops this fragment off the navigation stack.
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

    }

    /**
     * Second step of startup. lang must be stored before the categories are requested, because
     * onCategoryResponse uses it to decide on mirroring.
     */
    private fun onLangResponse(data: Event<NetworkResponse<ResponseModel<String>, ErrorBean>>) {
        when (val response = data.getContentIfNotHandled()) {
            is NetworkResponse.Success -> {
                // toString on a null data value gives the text "null", which simply does not match
                // "ar".
                lang = response.body.data.toString()
                viewModel.requestAllCategory()
            }
            else -> {}
        }
    }

    /**
     * Builds one tab per category, then preselects from the starting ids in priority order:
     * subcategory first, then category. With neither set, no tab is preselected. It makes the
     * first product request and then registers the tab listener.
     */
    private fun onCategoryResponse(data: Event<NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>>) {
        when (val response = data.getContentIfNotHandled()) {
            is NetworkResponse.Success -> {
                val childCategoryList = response.body.data
                // A Success with null data adds no tabs and makes no product request.
                if (childCategoryList != null) {
                    // Mirror the tab strip for right-to-left layout
                    if (lang == "ar") {
                        binding.tabLayoutCategory.scaleX = -1f
                    }
                    var index = 0
                    var selectedCategory: AllCategoryBean? = null
                    var selectedSubCategory: SubCategory? = null
                    // Subcategory start: each category gets a tab while all of them are searched
                    // for the subcategory id.
                    if (subCategoryId != 0) {
                        for (category in childCategoryList) {

                            binding.tabLayoutCategory.addTab(
                                binding.tabLayoutCategory.newTab().setText(category.name), false
                            )

                            val subCategories = category.subCategories
                            if (subCategories != null) {
                                // The break only leaves the inner loop. Later categories are still
                                // scanned, so if two categories contain the same id, the last one
                                // wins.
                                for (subCat in subCategories) {
                                    if (subCat.id == subCategoryId) {
                                        selectedSubCategory = subCat
                                        selectedCategory = category
                                        break

                                    }
                                }
                            }
                        }

                        // Flip each tab label back so its text stays readable
                        if (lang == "ar") {
                            for (category in childCategoryList) {
                                // Assumes the TabLayout's first child holds one view per tab, in
                                // the same order as childCategoryList, and that each tab view's
                                // second child is its label.
                                val root = binding.tabLayoutCategory.getChildAt(0) as LinearLayout
                                val tabView =
                                    root.getChildAt(childCategoryList.indexOf(category)) as LinearLayout
                                val textView = tabView.getChildAt(1) as TextView
                                textView.scaleX = -1f
                            }
                        }

                        binding.tabLayoutCategory.setSmoothScrollingEnabled(true)

                        // The selection is posted 100 ms later, after the tab listener below has
                        // been added. isTabSelected is still false then, so that first
                        // onTabSelected only flips the flag. If no category matched, indexOf gives
                        // -1, getTabAt returns null and nothing is selected.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                val selectedTab = binding.tabLayoutCategory.getTabAt(
                                    childCategoryList.indexOf(selectedCategory)
                                )
                                selectedTab?.select()
                            },
                            100
                        )

                        // Fills the strip with the matched category's subcategories and marks the
                        // starting one. For example, if the id sits at index 4, entry 4 gets
                        // selected = true and the strip scrolls to position 4. If it is not found,
                        // the adapter is not given the list.
                        selectedCategory?.subCategories?.let {
                            subCategoryArrayList.addAll(it)
                            index =
                                subCategoryArrayList.indexOfFirst { it1 -> it1.id == selectedSubCategory?.id }

                            if (index != -1) {
                                subCategoryArrayList[index].apply {
                                    selected = true
                                }
                                subCatProductAdapter.addData(subCategoryArrayList)
                                val layoutManager =
                                    binding.rvSubCategory
                                        .layoutManager
                                layoutManager?.scrollToPosition(index)
                            }
                        }
                    } else {

                        // Category start: the matching tab is selected the same delayed way and
                        // its subcategories fill the strip with none marked.
                        if (categoryId != 0) {
                            for (category in childCategoryList) {
                                binding.tabLayoutCategory.addTab(
                                    binding.tabLayoutCategory.newTab().setText(category.name),
                                    false
                                )
                            }
                            if (lang == "ar") {
                                for (category in childCategoryList) {
                                    val root = binding.tabLayoutCategory.getChildAt(0) as LinearLayout
                                    val tabView =
                                        root.getChildAt(childCategoryList.indexOf(category)) as LinearLayout
                                    val textView = tabView.getChildAt(1) as TextView
                                    textView.scaleX = -1f

                                }
                            }

                            // For example, with categories of ids 7, 9 and 12 and categoryId 9,
                            // indexOfFirst is 1, so tab 1 is selected after 100 ms.
                            val indexOfFirst =
                                childCategoryList.toMutableList().indexOfFirst { category -> category.id == categoryId }

                            binding.tabLayoutCategory.setSmoothScrollingEnabled(true)
                            if (indexOfFirst != -1) {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    {
                                        val selectedTab =
                                            binding.tabLayoutCategory.getTabAt(
                                                childCategoryList.indexOf(
                                                    childCategoryList[indexOfFirst]
                                                )
                                            )
                                        selectedTab?.select()
                                    },
                                    100
                                )
                                childCategoryList[indexOfFirst].subCategories?.let {
                                    subCategoryArrayList.addAll(it)
                                }
                                subCatProductAdapter.addData(subCategoryArrayList)
                            } else {
                                // An unknown category id is dropped, so the first request and
                                // later events do not carry it.
                                categoryId = 0
                            }
                        } else {
                            // No tab will be selected programmatically, so the first real tab tap
                            // must load products immediately.
                            isTabSelected = true
                            for (category in childCategoryList) {
                                binding.tabLayoutCategory.addTab(
                                    binding.tabLayoutCategory.newTab().setText(category.name),
                                    false
                                )
                            }
                            if (lang == "ar") {
                                for (category in childCategoryList) {

                                    val root = binding.tabLayoutCategory.getChildAt(0) as LinearLayout
                                    val tabView =
                                        root.getChildAt(childCategoryList.indexOf(category)) as LinearLayout
                                    val textView = tabView.getChildAt(1) as TextView
                                    textView.scaleX = -1f

                                }
                            }
                        }
                    }

                    // First product request, sent before any tab is selected, using the ids taken
                    // from args.
                    viewModel.requestProduct(getData())
                    // Registered right after the first request. Both handlers replace the context
                    // with the tapped category: they zero the other ids, clear the search, restart
                    // at page 1, reset the strip's selection and reload.
                    binding.tabLayoutCategory.addOnTabSelectedListener(object :
                        TabLayout.OnTabSelectedListener {
                        // Tab positions match indexes in childCategoryList because each category
                        // added exactly one tab, in order.
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            // The guard makes the programmatic preselection after startup leave
                            // the first request's results in place.
                            if (isTabSelected) {
                                subCategoryId = 0
                                listId = 0
                                brandId = 0
                                currentPage = 1
                                searchText = null
                                productAdapter.submitList(listOf())
                                tab?.position?.let {
                                    // A category with a null id leaves categoryId unchanged.
                                    childCategoryList[it].id?.let { it1 -> categoryId = it1 }
                                    val subCategories = childCategoryList[it].subCategories
                                    if (subCategories != null) {
                                        // The list is replaced only when the category has
                                        // subcategories. Otherwise the previous category's
                                        // subcategories stay in the strip.
                                        subCategoryArrayList.clear()
                                        subCategoryArrayList.addAll(subCategories)
                                        // Clears a leftover selected flag, since entries may be
                                        // shared objects marked during an earlier visit.
                                        val find =
                                            subCategoryArrayList.find { it.selected == true }
                                        if (find != null) find.selected = false
                                    }

                                    subCatProductAdapter.addData(subCategoryArrayList)

                                    binding.rvSubCategory.scrollToPosition(0)

                                    logEvent(childCategoryList[it].defaultName.toString())
                                    viewModel.requestProduct(getData())
                                }
                            }
                            // Set after every selection, so every later tab change goes through
                            // the reset above.
                            isTabSelected = true
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }

                        // Tapping the current tab again always resets and reloads, with no guard
                        // flag, which also returns from a subcategory to the full category.
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                            subCategoryId = 0
                            listId = 0
                            brandId = 0
                            currentPage = 1
                            searchText = null
                            productAdapter.submitList(listOf())
                            tab?.position?.let {
                                childCategoryList[it].id?.let { it1 -> categoryId = it1 }
                                val subCategories = childCategoryList[it].subCategories
                                if (subCategories != null) {
                                    subCategoryArrayList.clear()
                                    subCategoryArrayList.addAll(subCategories)
                                    val find = subCategoryArrayList.find { it.selected == true }
                                    if (find != null) find.selected = false
                                }

                                subCatProductAdapter.addData(subCategoryArrayList)

                                binding.rvSubCategory.scrollToPosition(0)
                                logEvent(childCategoryList[it].defaultName.toString())
                                viewModel.requestProduct(getData())
                            }

                        }
                    })

                }

            }
            is NetworkResponse.Loading -> {
                loader(response.boolean)
            }

            else -> {}
        }
    }

    /**
     * Handles both first and later pages. Page 1 sets totalPages, and later pages clear isLoading.
     * Each page is appended through appendList together with the current subcategory and category
     * ids.
     */
    private fun onProductResponse(response: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        // Stops the refresh spinner for every response kind, including Loading and errors.
        binding.swipeRefresh.isRefreshing = false
        when (response) {
            is NetworkResponse.Success -> {
                // The cart count sent with product pages is passed to setPadge on the host.
                response.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }
                // A Success with null data changes neither the list nor the paging state.
                response.body.data?.let { response ->

                    if (response.data.isNullOrEmpty()) {
                        binding.viewEmptyList.content.visibility = View.VISIBLE
                        binding.rvProduct.visibility = View.GONE
                        binding.ivFilter.visibility = View.GONE
                    } else {
                        binding.viewEmptyList.content.visibility = View.GONE
                        binding.rvProduct.visibility = View.VISIBLE
                        binding.ivFilter.visibility = View.VISIBLE

                    }
                    // For example, with last_page 3, page 1 gives isLastPage false and page 3 sets
                    // it true. With last_page 1 or missing, isLastPage becomes true at once
                    // because totalPages stays 1.
                    if (currentPage == 1) {

                        response.data?.let {
                            productAdapter.appendList(
                                it,
                                subCategoryId,
                                categoryId
                            )
                        }
                        response.last_page?.let { totalPages = it }

                        isLastPage = currentPage >= totalPages
                    } else {
                        // Clears the flag so the next page can be requested.
                        isLoading = false
                        response.data?.let {
                            productAdapter.appendList(
                                it,
                                subCategoryId,
                                categoryId
                            )
                        }

                        if (currentPage == totalPages) isLastPage = true
                    }
                    // Switches the filter icon on when sort, price or brand filters are active.
                    if (sort != null || priceFrom != null) {
                        binding.ivFilter.setImageResource(R.drawable.ic_filter_on)
                    } else if (brandFilterAdapter.getSelected().isNotEmpty()) {
                        binding.ivFilter.setImageResource(R.drawable.ic_filter_on)

                    }
                }
            }
            is NetworkResponse.Loading -> {
                // The full-screen loader is only shown for page 1; later pages load without it.
                if (currentPage == 1) loader(response.boolean)
            }
            else -> {
                // On failure of a later page, currentPage steps back by one so the next attempt
                // asks for the same page again. For example, a failed page 3 leaves currentPage at
                // 2.
                if (isLoading && currentPage > 1) currentPage -= 1
                isLoading = false
            }
        }
    }

    /**
     * The added cart item is stored on productBean and row itemPosition is redrawn. Both were set
     * in onAddCartClick before the request.
     */
    private fun onAddCartResponse(response: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (response) {
            is NetworkResponse.Success -> {
                response.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }

                response.body.data?.let {
                    AnalyticsImp.logAddCartEvent(it)
                }

                // Because the mutation and the redraw rely on the shared fields, a second cart
                // click before this reply arrives changes which row gets updated.
                productBean?.sessionCartItem = response.body.data
                productAdapter.notifyItemChanged(itemPosition)
            }
            is NetworkResponse.Loading -> {
                loader(response.boolean)
            }
            else -> {

            }
        }
    }

    /**
     * Same flow as adding: the returned cart item replaces the product's previous one and the
     * saved row is redrawn.
     */
    private fun onUpdateCartResponse(response: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (response) {
            is NetworkResponse.Success -> {
                response.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }

                response.body.data?.let {
                    AnalyticsImp.logUpdateCartEvent(it)
                }

                productBean?.sessionCartItem = response.body.data
                productAdapter.notifyItemChanged(itemPosition)
            }
            is NetworkResponse.Loading -> {
                loader(response.boolean)
            }
            else -> {

            }
        }
    }

    /**
     * Removing sets the product's cart item to null, so the row can show its add state again.
     */
    private fun onDeleteCartResponse(response: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (response) {
            is NetworkResponse.Success -> {
                response.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }

                response.body.data?.let {
                    AnalyticsImp.logRemoveCartEvent(it)
                }

                productBean?.sessionCartItem = null
                productAdapter.notifyItemChanged(itemPosition)
            }

            is NetworkResponse.Loading -> {
                loader(response.boolean)
            }
            else -> {

            }
        }
    }

    /**
     * loadToken decides the notify action. A null token shows a login prompt that navigates to the
     * login screen. Otherwise the notify state of productBean is toggled.
     */
    private fun onTokenResponse(response: NetworkResponse<ResponseModel<String?>, ErrorBean>) {
        when (response) {
            is NetworkResponse.Success -> {
                if (response.body.data == null) {
                    context?.let { it1 ->
                        DialogHelper.confirmTitle(
                            it1,
                            getString(R.string.alert_login),
                            onConfirm = {
                                it.dismiss()
                                findNavController().navigate(R.id.action_to_loginFragment)
                            },
                        )
                    }
                } else {
                    // notifiable true means a notification is already registered, so it is
                    // removed; otherwise one is requested.
                    if (productBean?.notifiable == true) {
                        viewModel.requestDeleteNotify(productId = productBean?.id)
                    } else {
                        viewModel.requestNotifyProduct(productId = productBean?.id)
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * The notify flag only changes when the user confirms the message dialog. Until then the row
     * keeps its old state.
     */
    private fun onNotifyResponse(response: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        when (response) {
            is NetworkResponse.Success -> {
                context?.let { it1 ->
                    DialogHelper.confirmError(
                        it1,
                        message = response.body.message.toString(),
                        onConfirm = {
                            it.dismiss()
                            productBean?.notifiable = true
                            productAdapter.notifyItemChanged(itemPosition)
                        },
                    )
                }
            }

            is NetworkResponse.Loading -> {
                loader(response.boolean)
            }
            else -> {

            }
        }
    }

    /**
     * Mirror of onNotifyResponse: notifiable is cleared only after the dialog is confirmed.
     */
    private fun onDeleteNotifyResponse(response: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        when (response) {
            is NetworkResponse.Success -> {
                context?.let { it1 ->
                    DialogHelper.confirmError(
                        it1,
                        message = response.body.message.toString(),
                        onConfirm = {
                            it.dismiss()
                            productBean?.notifiable = false
                            productAdapter.notifyItemChanged(itemPosition)
                        },
                    )
                }
            }

            is NetworkResponse.Loading -> {
                loader(response.boolean)
            }
            else -> {

            }
        }
    }

    /**
     * Sets the details destination's label to the product name before navigating, so that screen
     * is labeled with it.
     */
    override fun onProductClick(view: View, bean: Product, position: Int) {
        val action = ProductFragmentDirections.actionToProductDetailsFragment(bean)
        findNavController().graph
            .findNode(R.id.productDetailsFragment)?.label = bean.name
        findNavController().navigate(action)
    }

    /**
     * Each cart and notify click saves the product and position first, because the response
     * handlers have no other way to find the row.
     */
    override fun onAddCartClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        viewModel.requestAddCart(AddCartFavouriteRequestModel(bean.id))
    }

    /**
     * If the product has no cart item, qty and cartId are null and the request is sent with nulls.
     */
    override fun onPlusCartClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        // For example, a cart quantity of 2 sends quantity 3 with the same cart id.
        val qty = productBean?.sessionCartItem?.quantity?.plus(1)
        val cartId = productBean?.sessionCartItem?.id
        viewModel.requestUpdateCart(AddCartFavouriteRequestModel(quantity = qty, cart_id = cartId))
    }

    /**
     * Decrements the quantity, or deletes the cart entry when it would drop from 1 to 0.
     */
    override fun onMinusCartClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        // At quantity 1 the cart entry is deleted instead of being set to 0; for example, quantity
        // 3 sends an update to 2.
        if (bean.sessionCartItem?.quantity == 1) {
            val cartId = productBean?.sessionCartItem?.id
            viewModel.requestDeleteCart(AddCartFavouriteRequestModel(cart_id = cartId))
        } else {
            val qty = productBean?.sessionCartItem?.quantity?.minus(1)
            val cartId = productBean?.sessionCartItem?.id
            viewModel.requestUpdateCart(AddCartFavouriteRequestModel(quantity = qty, cart_id = cartId))
        }
    }

    override fun onNotifyClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        // Notify first requires a login token; onTokenResponse continues with notify or un-notify.
        viewModel.requestLoadToken()
    }


    /**
     * Logs a "products" analytics event. Only the first non-zero id is sent, checked in the order
     * category, subcategory, brand, list, and name goes under the matching label key.
     */
    private fun logEvent(name: String) {
        var parameters = HashMap<String, String>()
        if (categoryId != 0) {
            parameters?.put("category_id", categoryId.toString())
            parameters?.put("category_name", name)
        } else if (subCategoryId != 0) {
            parameters?.put("category_id", subCategoryId.toString())
            parameters?.put("category_name", name)
        } else if (brandId != 0) {
            parameters?.put("brand_id", brandId.toString())
            parameters?.put("brand_name", name)
        } else if (listId != 0) {
            parameters?.put("list_id", listId.toString())
            parameters?.put("list_name", name)
        }

        // Active filters are added whichever id was chosen; default_name is always sent.
        sort?.let { parameters.put("sort", it) }
        priceFrom?.let { parameters.put("price_from", it.toString()) }
        priceTo?.let { parameters.put("price_to", it.toString()) }
        parameters.put("default_name", name)
        AnalyticsImp.logEvent("products", true, parameters)
    }

    /**
     * Replaces all filter options with the server's lists, marks the first price and sort entries
     * as selected, and opens the dialog.
     */
    private fun onFilterResponse(data: Event<NetworkResponse<ResponseModel<FilterBean>, ErrorBean>>) {
        when (val response = data.getContentIfNotHandled()) {
            is NetworkResponse.Success -> {
                response.body.data?.let { filter ->
                    sortArrayList.clear()
                    brandArrayList.clear()
                    priceArrayList.clear()

                    filter.sorts?.let { it1 -> sortArrayList.addAll(it1) }
                    filter.brands?.let { it1 -> brandArrayList.addAll(it1) }
                    filter.priceRanges?.let { it1 -> priceArrayList.addAll(it1) }

                    // The first entry of each list is selected by default every time options load,
                    // whatever sort or price is currently active.
                    priceArrayList.firstOrNull()?.selected = true
                    sortArrayList.firstOrNull()?.selected = true

                    openFilterDialog()
                }
            }

            is NetworkResponse.Loading -> {
                loader(response.boolean)
            }
            else -> {

            }
        }
    }

    /**
     * Builds a new bottom sheet each time and assigns it to bind, which the filter callbacks use
     * to recolor the Clear text.
     */
    private fun openFilterDialog() {
        bind = FilterDialogLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog =
            BottomSheetDialog(
                requireContext(),
                R.style.AppBottomSheetDialogTheme
            )
        dialog.setContentView(bind.root)

        // Not cancelable, so the sheet only closes through the close icon or the apply button.
        dialog.setCancelable(false)

        bind.rvSort.apply {
            adapter = sortFilterAdapter
            layoutManager = FlowLayoutManager().apply {
                setAutoMeasureEnabled(true)
            }.maxItemsPerLine(3)
            setHasFixedSize(true)
        }

        bind.rvPrice.apply {
            adapter = priceFilterAdapter
            layoutManager = FlowLayoutManager().apply {
                setAutoMeasureEnabled(true)
            }.maxItemsPerLine(3)
            setHasFixedSize(true)
        }
        bind.rvBrand.adapter = brandFilterAdapter
        sortFilterAdapter.adapterInterface = this
        brandFilterAdapter.adapterInterface = this
        priceFilterAdapter.adapterInterface = this

        // The brand section is shown only when the server sent brands.
        if (brandArrayList.isNotEmpty()) {
            bind.tvBrand.visibility = View.VISIBLE
            bind.rvBrand.visibility = View.VISIBLE
        }

        // Clear is drawn in the primary color while any filter is active, and in the date color
        // otherwise. The item callbacks repeat this check after each change.
        if (priceFrom != null || sort != null || brandFilterAdapter.getSelected().isNotEmpty()) {
            bind.tvClear.setTextColor(resources.getColor(R.color.colorPrimary, null))
        } else {
            bind.tvClear.setTextColor(resources.getColor(R.color.date, null))

        }

        sortFilterAdapter.addData(sortArrayList)
        priceFilterAdapter.addData(priceArrayList)
        brandFilterAdapter.addData(brandArrayList)

        bind.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        bind.tvClear.setOnClickListener {
            clearAllData()
        }

        // Item clicks have already written sort and price into the fields. Apply restarts at page
        // 1 and reloads with the search or category request builder.
        bind.btnFilter.setOnClickListener {
            currentPage = 1
            productAdapter.submitList(listOf())
            if (searchText != null) {
                viewModel.requestProduct(getDataSearch())
            } else {
                viewModel.requestProduct(getData())
            }
            dialog.dismiss()
        }


        dialog.show()
    }

    /**
     * Resets the lists to their defaults (first price, first sort, no brands) and nulls the filter
     * fields only if something is active. It does not reload products; that happens on apply.
     */
    private fun clearAllData() {
        if (priceFrom != null || sort != null || brandFilterAdapter.getSelected().isNotEmpty()) {
            priceArrayList.forEach { it.selected = false }
            // Matches the default selection made in onFilterResponse.
            priceArrayList.firstOrNull()?.selected = true
            priceFilterAdapter.notifyDataSetChanged()

            sortArrayList.forEach { it.selected = false }
            sortArrayList.firstOrNull()?.selected = true
            sortFilterAdapter.notifyDataSetChanged()

            brandArrayList.forEach { it.selected = false }
            brandFilterAdapter.notifyDataSetChanged()

            bind.tvClear.setTextColor(resources.getColor(R.color.date, null))
            sort = null
            priceFrom = null
            priceTo = null

        }
    }

    /**
     * Builds a request from every field, including all four ids and the page. Brand ids are added
     * only when at least one brand is selected.
     */
    internal fun getData(): ProductRequestModel {
        return if (brandFilterAdapter.getSelected().isNotEmpty()) {
            ProductRequestModel(
                sort, searchText,
                categoryId,
                subCategoryId,
                priceFrom,
                priceTo,
                listId,
                brandId, page = currentPage,
                ids = brandFilterAdapter.getSelected()
            )

        } else {
            ProductRequestModel(
                sort, searchText,
                categoryId,
                subCategoryId,
                priceFrom,
                priceTo,
                listId,
                brandId, page = currentPage
            )
        }
    }

    /**
     * Search variant: sends the query, sort, price, page and selected brands, but none of the
     * category, subcategory, list or brand ids.
     */
    private fun getDataSearch(): ProductRequestModel {
        return ProductRequestModel(
            sort, searchText,
            priceFrom = priceFrom,
            priceTo = priceTo, page = currentPage,
            ids = brandFilterAdapter.getSelected()
        )
    }

    /**
     * Selects only the tapped price range and stores its bounds. They apply immediately to later
     * requests, even if the sheet is then closed without Apply.
     */
    override fun onItemPriceClick(view: View, bean: PriceRange, position: Int) {
        priceArrayList.forEach {
            it.selected = false
        }
        priceArrayList[position].selected = true
        priceFilterAdapter.notifyDataSetChanged()
        // A range with null min leaves priceFrom null, so it counts as no price filter in the
        // active checks.
        priceFrom = bean.min
        priceTo = bean.max

        if (priceFrom != null || sort != null || brandFilterAdapter.getSelected().isNotEmpty()) {
            bind.tvClear.setTextColor(resources.getColor(R.color.colorPrimary, null))
        } else {
            bind.tvClear.setTextColor(resources.getColor(R.color.date, null))

        }
    }

    /**
     * Brand selection lives in the adapter and is read with getSelected, so this handler only
     * recolors Clear.
     */
    override fun onItemBrandClick(view: View, bean: BrandSort, position: Int) {
        if (priceFrom != null || sort != null || brandFilterAdapter.getSelected().isNotEmpty()) {
            bind.tvClear.setTextColor(resources.getColor(R.color.colorPrimary, null))
        } else {
            bind.tvClear.setTextColor(resources.getColor(R.color.date, null))

        }
    }

    /**
     * Selects only the tapped sort option and stores its value for the next request.
     */
    override fun onItemSortClick(view: View, bean: Sort, position: Int) {
        sortArrayList.forEach {
            it.selected = false
        }
        sortArrayList[position].selected = true
        sortFilterAdapter.notifyDataSetChanged()
        sort = bean.value
        if (priceFrom != null || sort != null || brandFilterAdapter.getSelected().isNotEmpty()) {
            bind.tvClear.setTextColor(resources.getColor(R.color.colorPrimary, null))
        } else {
            bind.tvClear.setTextColor(resources.getColor(R.color.date, null))

        }
    }

    /**
     * Narrows the listing to the tapped subcategory: the other ids and the search are cleared,
     * page 1 is reloaded, and the strip highlight moves.
     */
    override fun onSubCategoryClick(view: View, bean: SubCategory, position: Int) {
        categoryId = 0
        listId = 0
        brandId = 0
        currentPage = 1
        searchText = null
        productAdapter.submitList(listOf())
        // A null id keeps the previous subCategoryId.
        bean.id?.let {
            subCategoryId = it
        }

        // Unmarks the previously selected entry so only the tapped one stays highlighted.
        val find = subCategoryArrayList.find { it.selected == true }
        if (find != null) find.selected = false

        subCategoryArrayList[position].apply {
            selected = true
        }
        subCatProductAdapter.notifyDataSetChanged()

        logEvent(bean.defaultName.toString())
        // categoryId is now 0, so the request and the event carry only the subcategory id.
        viewModel.requestProduct(getData())
    }


}
