/*
 * Runs a search screen with two panels: a first panel of recent searches and popular products, and
 * a results panel of matching categories, subcategories and a two-column product grid. A query is
 * sent when the user presses the keyboard's search action or taps a recent search; either way the
 * page resets to 1, the grid is cleared and the view model is asked to search, and Cancel sends an
 * empty SearchRequest instead. Which panel a search response fills depends only on whether
 * searchText is set when the response arrives. A cart tap on either product list stores the list,
 * position and product in shared fields, and the later add, update or delete response writes the
 * returned cart item onto that product and redraws that row. Taps on products, categories and
 * subcategories set the target destination's label and then navigate.
 */
package com.telrelia.customer.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentSearchBinding
import com.telrelia.customer.model.Category
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.SearchBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SubCategory
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.SearchRequest
import com.telrelia.customer.ui.product_details.adapter.SimilarProductAdapter
import com.telrelia.customer.ui.shop.adapter.SubCategoryAdapter
import com.telrelia.customer.util.GridManagerWrapper
import com.telrelia.customer.util.NavigationViewWithFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Every adapter points its adapterInterface at this fragment in init, so all list taps and cart
 * buttons come back through the overrides below.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), RecentSearchAdapter.AdapterInterface,
    SimilarProductAdapter.AdapterInterface,
    SearchCategoryAdapter.AdapterInterface,
    SubCategoryAdapter.AdapterInterface,
    SearchProductAdapter.AdapterInterface {
    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable once onCreateView has run.
     */
    private val binding get() = _binding!!

    private val viewModel: SearchViewModel by viewModels()
    /**
     * Null or empty sends the next search response to the first panel, and any other value sends
     * it to the results panel, so it must be set before the request whose response it should
     * route.
     */
    private var searchText: String? = null

    /**
     * Picks which adapter the cart responses refresh: true for the popular list
     * (similarProductAdapter) and false for the product grid (productAdapter).
     */
    private var fromPopular: Boolean = false
    /**
     * Set once the page just shown reaches totalPages.
     */
    private var isLastPage: Boolean = false
    private var isLoading: Boolean = false
    /**
     * Holds the row position of the latest cart tap only, so a response redraws the row of
     * whichever tap came last.
     */
    private var itemPosition: Int = 0
    /**
     * The product whose sessionCartItem the next cart response overwrites or clears.
     */
    private var productBean: Product? = null
    private lateinit var navigationViewWithFragment: NavigationViewWithFragment
    /**
     * Taken from products.lastPage of the first page of a query; it stays 1 if that field is null.
     */
    private var totalPages: Int = 1
    /**
     * Reset to 1 whenever a new query is sent, which makes the next response take the first-page
     * branch.
     */
    private var currentPage: Int = 1

    @Inject
    lateinit var recentSearchAdapter: RecentSearchAdapter

    @Inject
    lateinit var similarProductAdapter: SimilarProductAdapter

    @Inject
    lateinit var categoryAdapter: SearchCategoryAdapter

    @Inject
    lateinit var subCategoryAdapter: SubCategoryAdapter

    @Inject
    lateinit var productAdapter: SearchProductAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation and only inflated once
        if (_binding == null) {
            _binding = FragmentSearchBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered on viewLifecycleOwner before init wires the listeners, so every
        // request a tap sends already has a subscriber for its response.
        observes()

        init()

    }

    override fun onResume() {
        super.onResume()
        AnalyticsImp.logEvent("search")
    }

    private fun init() {

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // searchText is nulled before the empty request is sent, so its response goes to
        // updateFirstOpenSearch and the first panel comes back.
        binding.tvCancel.setOnClickListener {
            searchText = null
            binding.editSearch.setText("")
            viewModel.requestSearch(SearchRequest())
        }

        // The host activity must implement NavigationViewWithFragment, because the cast fails
        // otherwise and !! throws if there is no activity. Cart responses use it to call setPadge.
        navigationViewWithFragment = (activity as NavigationViewWithFragment?)!!

        binding.rvHistory.adapter = recentSearchAdapter

        binding.rvProduct.layoutManager = GridManagerWrapper(
            context,
            2,
        )
        binding.rvProduct.adapter = productAdapter

        binding.rvCategory.adapter = categoryAdapter
        binding.rvSubCategory.adapter = subCategoryAdapter
        binding.rvPopular.adapter = similarProductAdapter

        recentSearchAdapter.adapterInterface = this
        similarProductAdapter.adapterInterface = this
        categoryAdapter.adapterInterface = this
        subCategoryAdapter.adapterInterface = this
        productAdapter.adapterInterface = this

        // Only IME_ACTION_SEARCH is handled and consumed, even when the box is empty. Any other
        // action returns false, so the widget's default handling runs.
        binding.editSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText = binding.editSearch.text.toString()

                // Blank input sends nothing, and whatever panel is showing stays as it is.
                if (!(searchText.isNullOrEmpty())) {
                    AnalyticsImp.logSearchEvent(searchText.toString())

                    // The grid is cleared and the page reset before the request because the page-1
                    // branch of updateProductSearch appends to the grid rather than replacing it.
                    currentPage = 1
                    productAdapter.submitList(emptyList())
                    viewModel.requestSearch(SearchRequest(searchText))
                }
                return@OnEditorActionListener true
            }
            false
        })
    }

    private fun observes() {
        viewModel.getSearch.observe(viewLifecycleOwner, ::onSearchResponse)
        viewModel.addCart.observe(viewLifecycleOwner, ::onAddCartResponse)
        viewModel.updateCart.observe(viewLifecycleOwner, ::onUpdateCartResponse)
        viewModel.deleteCart.observe(viewLifecycleOwner, ::onDeleteCartResponse)
    }


    /**
     * Loading toggles the loader. Other states, and a success with null data, leave the screen
     * unchanged.
     */
    private fun onSearchResponse(data: NetworkResponse<ResponseModel<SearchBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Loading -> loader(data.boolean)

            is NetworkResponse.Success -> {
                data.body.data?.let {

                    // The check uses searchText as it is when the response arrives, not the query
                    // that was sent.
                    if (searchText.isNullOrEmpty())
                        updateFirstOpenSearch(it)
                    else
                        updateProductSearch(it)

                }
            }
            else -> {}
        }
    }

    private fun updateFirstOpenSearch(bean: SearchBean) {
        binding.linFirstSearch.visibility = View.VISIBLE
        binding.linProductSearch.visibility = View.GONE

        // With no recent searches, tvResult is shown in place of the history list.
        if (bean.recentSearches.isNullOrEmpty()) {
            binding.tvResult.visibility = View.VISIBLE
            binding.rvHistory.visibility = View.GONE
        } else {
            binding.tvResult.visibility = View.GONE
            binding.rvHistory.visibility = View.VISIBLE

            recentSearchAdapter.addData(bean.recentSearches)
        }

        // Both the popular heading and its list are hidden when there are no popular products.
        if (bean.popularProducts.isNullOrEmpty()) {
            binding.tvPopular.visibility = View.GONE
            binding.rvPopular.visibility = View.GONE
        } else {
            binding.tvPopular.visibility = View.VISIBLE
            binding.rvPopular.visibility = View.VISIBLE

            similarProductAdapter.addData(bean.popularProducts)
        }
    }


    private fun updateProductSearch(bean: SearchBean) {
        binding.linFirstSearch.visibility = View.GONE
        binding.linProductSearch.visibility = View.VISIBLE

        // For the query milk, this shows the show_result string followed by "  'milk' ".
        binding.tvShowResult.text = getString(R.string.show_result) + "  '" + searchText + "' "

        // If there are no products, all three result sections are hidden, even when categories or
        // subcategories matched.
        if (!bean.products?.data.isNullOrEmpty()) {

            if (bean.categories.isNullOrEmpty()) {
                binding.linCategory.visibility = View.GONE
                binding.rvCategory.visibility = View.GONE
            } else {
                binding.linCategory.visibility = View.VISIBLE
                binding.rvCategory.visibility = View.VISIBLE
            }

            if (bean.subCategories.isNullOrEmpty()) {
                binding.linSubCategory.visibility = View.GONE
                binding.rvSubCategory.visibility = View.GONE
            } else {
                binding.linSubCategory.visibility = View.VISIBLE
                binding.rvSubCategory.visibility = View.VISIBLE
            }

            binding.linProduct.visibility = View.VISIBLE

            // For example, three categories give "( 3 " + the result string + " )".
            binding.tvCategoryResult.text =
                "( " + bean.categories?.size + " " + getString(R.string.result) + " )"
            binding.tvSubCategoryResult.text =
                "( " + bean.subCategories?.size + " " + getString(R.string.result) + " )"


            categoryAdapter.addData(bean.categories)

            subCategoryAdapter.addData(bean.subCategories)

            // On page 1, totalPages comes from lastPage: a lastPage of 1 sets isLastPage at once,
            // while a lastPage of 4 leaves it false. On any other page, isLoading is cleared, the
            // products are appended, and isLastPage is set when the page equals totalPages.
            if (currentPage == 1) {
                bean.products?.data?.let { productAdapter.appendList(it) }
                bean.products?.lastPage?.let { totalPages = it }
                if (currentPage >= totalPages) isLastPage = true
            } else {
                isLoading = false
                bean.products?.data?.let { productAdapter.appendList(it) }
                if (currentPage == totalPages) isLastPage = true
            }

            // Uses products.total, the count the server reports, not the number of items appended
            // on this page.
            binding.tvProductResult.text =
                "( " + bean.products?.total + " " + getString(R.string.result) + " )"

        } else {
            binding.linCategory.visibility = View.GONE
            binding.linSubCategory.visibility = View.GONE
            binding.linProduct.visibility = View.GONE
        }


    }

    /**
     * Loading toggles the loader, and a success updates the cart count through setPadge, logs the
     * returned cart item and stores it on the tapped product.
     */
    private fun onAddCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Loading -> loader(data.boolean)
            is NetworkResponse.Success -> {

                data.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }

                data.body.data?.let { AnalyticsImp.logAddCartEvent(it) }

                // Both branches store the same cart item, and only the adapter that is redrawn
                // differs, as chosen by fromPopular.
                if (fromPopular) {
                    productBean?.sessionCartItem = data.body.data
                    similarProductAdapter.notifyItemChanged(itemPosition)
                } else {
                    productBean?.sessionCartItem = data.body.data
                    productAdapter.notifyItemChanged(itemPosition)
                }
            }


            else -> {}
        }
    }

    /**
     * Works like onAddCartResponse but logs an update event, so the row shows the new quantity
     * returned in data.body.data.
     */
    private fun onUpdateCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Loading -> loader(data.boolean)
            is NetworkResponse.Success -> {
                data.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }

                data.body.data?.let { AnalyticsImp.logUpdateCartEvent(it) }

                if (fromPopular) {
                    productBean?.sessionCartItem = data.body.data
                    similarProductAdapter.notifyItemChanged(itemPosition)
                } else {
                    productBean?.sessionCartItem = data.body.data
                    productAdapter.notifyItemChanged(itemPosition)
                }
            }


            else -> {}
        }
    }

    /**
     * On success the tapped product's sessionCartItem is set to null, so its row redraws with no
     * cart item.
     */
    private fun onDeleteCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Loading -> loader(data.boolean)
            is NetworkResponse.Success -> {
                data.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }

                data.body.data?.let { AnalyticsImp.logRemoveCartEvent(it) }

                if (fromPopular) {
                    productBean?.sessionCartItem = null
                    similarProductAdapter.notifyItemChanged(itemPosition)
                } else {
                    productBean?.sessionCartItem = null
                    productAdapter.notifyItemChanged(itemPosition)
                }
            }


            else -> {}
        }
    }


    /**
     * Left empty, so notify taps from the adapters do nothing.
     */
    override fun onNotifyClick(view: View, bean: Product, position: Int) {

    }


    /**
     * Works like a typed search: the text is put in the box, the page is reset and the grid is
     * cleared. The search event is logged before the emptiness check, so an empty entry is logged
     * but sends no request.
     */
    override fun onRecentClick(view: View, bean: String, position: Int) {
        searchText = bean
        binding.editSearch.setText(searchText)

        AnalyticsImp.logSearchEvent(searchText.toString())

        currentPage = 1
        productAdapter.submitList(emptyList())

        if (!searchText.isNullOrEmpty())
            viewModel.requestSearch(SearchRequest(searchText))
    }

    /**
     * Marks the product with fromSearch and sets the details destination's label to the product
     * name before navigating with it.
     */
    override fun onSimProductClick(view: View, bean: Product, position: Int) {
        bean.fromSearch = true

        val action = SearchFragmentDirections.actionToProductDetailsFragment(bean)
        findNavController().graph.findNode(R.id.productDetailsFragment)?.label = bean.name

        findNavController().navigate(action)
    }

    override fun onSimAddCartClick(view: View, bean: Product, position: Int) {
        fromPopular = true
        itemPosition = position
        productBean = bean

        viewModel.requestAddCart(
            AddCartFavouriteRequestModel(
                product_id = bean.id
            )
        )
    }

    /**
     * Asks for the current quantity plus one, so a quantity of 2 is sent as 3. With no
     * sessionCartItem, both quantity and cart_id are sent as null.
     */
    override fun onSimPlusCartClick(view: View, bean: Product, position: Int) {
        fromPopular = true
        itemPosition = position
        productBean = bean

        val quantity = productBean?.sessionCartItem?.quantity?.plus(1)
        val itemId = productBean?.sessionCartItem?.id

        viewModel.requestUpdateCart(
            AddCartFavouriteRequestModel(
                quantity = quantity,
                cart_id = itemId
            )
        )
    }

    /**
     * A quantity of exactly 1 deletes the cart item. Any other quantity, including null, goes to
     * update, so 3 is sent as 2.
     */
    override fun onSimMinusCartClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        fromPopular = true

        if (productBean?.sessionCartItem?.quantity == 1) {
            val itemId = productBean?.sessionCartItem?.id
            viewModel.requestDeleteCart(
                AddCartFavouriteRequestModel(
                    cart_id = itemId
                )
            )
        } else {
            val quantity = productBean?.sessionCartItem?.quantity?.minus(1)
            val itemId = productBean?.sessionCartItem?.id

            viewModel.requestUpdateCart(
                AddCartFavouriteRequestModel(
                    quantity = quantity,
                    cart_id = itemId
                )
            )
        }
    }

    /**
     * Same navigation as onSimProductClick, for a product in the result grid.
     */
    override fun onProductClick(view: View, bean: Product, position: Int) {

        bean.fromSearch = true

        val action = SearchFragmentDirections.actionToProductDetailsFragment(bean)
        findNavController().graph.findNode(R.id.productDetailsFragment)?.label = bean.name
        findNavController().navigate(action)

    }

    /**
     * Grid counterpart of onSimAddCartClick, with fromPopular false so productAdapter is the one
     * redrawn.
     */
    override fun onAddCartClick(view: View, bean: Product, position: Int) {
        fromPopular = false
        itemPosition = position
        productBean = bean

        viewModel.requestAddCart(
            AddCartFavouriteRequestModel(
                product_id = bean.id
            )
        )
    }

    /**
     * Grid counterpart of onSimPlusCartClick: a quantity of 2 is sent as 3.
     */
    override fun onPlusCartClick(view: View, bean: Product, position: Int) {
        fromPopular = false
        itemPosition = position
        productBean = bean

        val quantity = productBean?.sessionCartItem?.quantity?.plus(1)
        val itemId = productBean?.sessionCartItem?.id
        viewModel.requestUpdateCart(
            AddCartFavouriteRequestModel(
                quantity = quantity,
                cart_id = itemId
            )
        )
    }

    /**
     * Grid counterpart of onSimMinusCartClick: a quantity of 1 deletes the item and any other
     * quantity is decremented.
     */
    override fun onMinusCartClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        fromPopular = false

        if (productBean?.sessionCartItem?.quantity == 1) {
            val itemId = productBean?.sessionCartItem?.id
            viewModel.requestDeleteCart(
                AddCartFavouriteRequestModel(
                    cart_id = itemId
                )
            )
        } else {
            val quantity = productBean?.sessionCartItem?.quantity?.minus(1)
            val itemId = productBean?.sessionCartItem?.id

            viewModel.requestUpdateCart(
                AddCartFavouriteRequestModel(
                    quantity = quantity,
                    cart_id = itemId
                )
            )
        }
    }

    /**
     * The event is logged first, with id and defaultName turned into strings, where a null becomes
     * "null". Navigation happens only if the id is non-null.
     */
    override fun onCategoryClick(view: View, bean: Category, position: Int) {
        val map = hashMapOf<String, String>()
        map["category_id"] = bean.id.toString()
        map["category_name"] = bean.defaultName.toString()
        AnalyticsImp.logEvent("search_category_clicked", false, map)

        bean.id?.let {
            val action = SearchFragmentDirections.actionToProductFragment(categoryId = it)
            findNavController().graph.findNode(R.id.productFragment)?.label = bean.name
            findNavController().navigate(action)
        }
    }

    /**
     * Logged under the same category_id and category_name keys as categories, but the id is passed
     * to the product list as subId.
     */
    override fun onSubCategoryClick(view: View, bean: SubCategory, position: Int) {
        val map = hashMapOf<String, String>()
        map["category_id"] = bean.id.toString()
        map["category_name"] = bean.defaultName.toString()
        AnalyticsImp.logEvent("search_sub_category_clicked", false, map)

        bean.id?.let {
            val action = SearchFragmentDirections.actionToProductFragment(subId = it)
            findNavController().graph.findNode(R.id.productFragment)?.label = bean.name
            findNavController().navigate(action)
        }

    }

    /**
     * Leaves _binding set, which is what lets onCreateView reuse the same binding when the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
