/*
 * Shows one product's detail screen and lets the user change its cart quantity, favourite state
 * and back-in-stock notification. The same actions work for the product itself and for each item
 * in its similar-products list. Product data arrives either as a navigation argument, which is
 * drawn at once and then refreshed from the server, or only as an item id, which is fetched behind
 * a loader. Each user action calls a ProductDetailViewModel request, and a handler observing the
 * matching LiveData updates the session fields and the views. Because main and similar actions
 * share these handlers, fromSimilar, itemPosition and similarProductBean are set before a request
 * and read when its response arrives to choose which product to update.
 */
package com.telrelia.customer.ui.product_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentProductDetailsBinding
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.ProductDetailBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.ProductDetailsRequestModel
import com.telrelia.customer.ui.product_details.adapter.DetailsBannerAdapter
import com.telrelia.customer.ui.product_details.adapter.SimilarProductAdapter
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.NavigationViewWithFragment
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Serves as the listener for both the similar-products adapter and the banner adapter, which call
 * back into the onSim..., onNotifyClick and onBannerClick overrides below.
 */
@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment(), SimilarProductAdapter.AdapterInterface,
    DetailsBannerAdapter.AdapterInterface {
    private var _binding: FragmentProductDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    /**
     * args.productBean may be null, in which case init falls back to the ITEMID argument.
     */
    private val args: ProductDetailsFragmentArgs by navArgs()
    private val viewModel: ProductDetailViewModel by viewModels()
    // true when the pending cart/favourite/notify response belongs to a similar-products item
    private var fromSimilar = false
    /**
     * Adapter position of the similar item whose request is pending; the response handlers notify
     * only this row.
     */
    private var itemPosition = 0
    /**
     * True only when the screen was opened by item id without a product. It then gates both the
     * details loader and the details analytics event, so the argument path, which already drew and
     * logged the product, repeats neither.
     */
    private var isLoading = false
    /**
     * The product on screen. It is replaced by the server copy in onDetailsResponse, and the
     * response handlers edit its cart, favourite and notifiable fields in place.
     */
    private var productBean: Product? = null
    /**
     * Similar-list item targeted by the last similar action; the handlers mutate it when
     * fromSimilar is true.
     */
    private var similarProductBean: Product? = null
    /**
     * Held from onCreateOptionsMenu so the favourite icon can be swapped. It is null until then,
     * and every use is null-safe, so updates before that leave the icon as inflated.
     */
    private var menu: Menu? = null
    private var isIncrease = false
    var dotsCount = 0
    /**
     * Indicator dot views, one per banner image, rebuilt by initIndicator; dotsCount holds their
     * number.
     */
    private var dots: Array<ImageView?>? = null
    /**
     * Host activity, cast in init; used to update the cart count badge.
     */
    private lateinit var navigationViewWithFragment: NavigationViewWithFragment

    @Inject
    lateinit var similarProductAdapter: SimilarProductAdapter

    @Inject
    lateinit var detailsBannerAdapter: DetailsBannerAdapter
    var saveLocationBean: SaveLocationBean = SaveLocationBean()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Observers are attached before init() issues the first details request.
        observes()
        init()
    }

    private fun init() {
        // The cast throws if the host activity does not implement NavigationViewWithFragment.
        navigationViewWithFragment = activity as NavigationViewWithFragment
        binding.rvSimilar.adapter = similarProductAdapter
        similarProductAdapter.adapterInterface = this
        detailsBannerAdapter.adapterInterface = this
        productBean = args.productBean

        // With a product argument, the product is drawn and logged at once, then fresh details are
        // requested by id and fromSearch without showing the loader.
        if (productBean != null) {
            isLoading = false
            AnalyticsImp.logProductDetailsEvent(product = productBean!!)

            updateUi(productBean!!)
            viewModel.requestProductDetails(
                ProductDetailsRequestModel(
                    productBean?.id, productBean?.fromSearch
                )
            )
        } else if (arguments?.getInt(IntentKeys.ITEMID, 0) != 0) {
            isLoading = true

            viewModel.requestProductDetails(
                ProductDetailsRequestModel(
                    arguments?.getInt(IntentKeys.ITEMID, 0), false
                )
            )
        }

        binding.btAddToCart.setOnClickListener {
            fromSimilar = false
            // Request model arguments are positional. Here only the product id is sent; the update
            // and delete calls below send the quantity and cart item id, and favourite removal
            // sends the favourite id in the fourth slot.
            viewModel.requestAddCart(
                AddCartFavouriteRequestModel(
                    productBean?.id, null, null, null
                )
            )
        }
        binding.ivPlus.setOnClickListener {
            fromSimilar = false
            isIncrease = true
            viewModel.requestUpdateCart(
                AddCartFavouriteRequestModel(
                    null, productBean?.sessionCartItem?.quantity?.plus(1),
                    productBean?.sessionCartItem?.id, null
                )
            )
        }
        binding.ivMinus.setOnClickListener {
            fromSimilar = false
            // A quantity of 1 is removed with a delete request rather than updated to 0. For
            // example, quantity 3 sends an update with 2, while quantity 1 sends a delete of that
            // cart item.
            if (productBean?.sessionCartItem?.quantity == 1) {
                viewModel.requestDeleteCart(
                    AddCartFavouriteRequestModel(
                        null, null, productBean?.sessionCartItem?.id, null
                    )
                )
            } else {
                isIncrease = false
                viewModel.requestUpdateCart(
                    AddCartFavouriteRequestModel(
                        null, productBean?.sessionCartItem?.quantity?.minus(1),
                        productBean?.sessionCartItem?.id, null
                    )
                )
            }
        }

        binding.btNotify.setOnClickListener {
            fromSimilar = false
            // Notify first loads the token; onTokenResponse then chooses between a login prompt
            // and toggling the notification.
            viewModel.requestLoadToken()
        }
        binding.tvCategory.setOnClickListener {
            val categoryId = productBean?.category?.id ?: return@setOnClickListener
            // The category id goes in the fourth navigation argument with the other three set to
            // 0; the subcategory handler below puts its id in the third.
            val action = ProductDetailsFragmentDirections.actionToProductFragment(
                0, 0, 0,
                categoryId
            )
            // The target destination's label is set to the category name before navigating, so
            // that node carries the name while it is shown.
            findNavController().graph.findNode(R.id.productFragment)?.label =
                productBean?.category?.name
            findNavController().navigate(action)
        }

        binding.tvSubCategory.setOnClickListener {
            val subCategoryId = productBean?.subCategory?.id ?: return@setOnClickListener
            val action = ProductDetailsFragmentDirections.actionToProductFragment(
                0, 0,
                subCategoryId, 0
            )
            findNavController().graph.findNode(R.id.productFragment)?.label =
                productBean?.subCategory?.name
            findNavController().navigate(action)
        }
    }

    private fun updateUi(productBean: Product) {
        // Relabels this destination with the product name; this runs for the argument copy and
        // again for the server copy.
        findNavController().graph.findNode(R.id.productDetailsFragment)?.label =
            productBean.name
        binding.vpSlider.adapter = detailsBannerAdapter
        detailsBannerAdapter.addData(productBean.images)
        // Dots are built only when there is more than one image; a single image gets no indicator.
        if (detailsBannerAdapter.itemCount > 1) {
            initIndicator()
        }

        if (productBean.sessionFavouriteItem != null) {
            menu?.findItem(R.id.favourite)
                ?.setIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_nav_favourite_on) })
        } else {
            menu?.findItem(R.id.favourite)
                ?.setIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_nav_favourite_off) })
        }
        binding.tvCategory.text = productBean.category?.name
        binding.tvSubCategory.text = productBean.subCategory?.name
        binding.tvProductName.text = productBean.name
        binding.tvAmount.text = productBean.weight
        binding.tvDescription.text = productBean.description
        // With a discount, tvPrice shows the original price and tvPriceDiscount the discounted
        // one, so price 10.0 and discountPrice 8.0 show 10.0 and 8.0, each followed by the
        // currency. Without a discount, tvPrice is hidden and tvPriceDiscount shows the regular
        // price.
        if (productBean.price != null) {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvPrice.text =
                "${productBean.price}" + " ${SaveConfig.currencyApp}"
        }
        if (productBean.discountPrice != null) {
            binding.tvPriceDiscount.text =
                "${productBean.discountPrice} ${SaveConfig.currencyApp}"
        }
        if (productBean.discountPrice == null) {
            binding.tvPrice.setBackgroundResource(0)
            binding.tvPrice.visibility = View.GONE
            binding.tvPriceDiscount.text =
                "${productBean.price} ${SaveConfig.currencyApp}"
        }
        // For a carted product, the line total is quantity times discountPrice when set, else
        // quantity times price; quantity 3 at discountPrice 8.0 shows 24.0 followed by the
        // currency.
        if (productBean.sessionCartItem != null) {
            binding.btAddToCart.visibility = View.GONE
            binding.llAddedCart.visibility = View.VISIBLE
            binding.tvQuantity.text = productBean.sessionCartItem?.quantity.toString()
            if (productBean.discountPrice != null) {
                binding.tvPriceCart.text =
                    "${
                        productBean.sessionCartItem?.quantity?.let { productBean.discountPrice?.times(it) }
                    } ${SaveConfig.currencyApp}"
            } else {
                binding.tvPriceCart.text =
                    "${
                        productBean.sessionCartItem?.quantity?.let { productBean.price?.times(it) }
                    } ${SaveConfig.currencyApp}"
            }
        } else {
            binding.btAddToCart.visibility = View.VISIBLE
            binding.llAddedCart.visibility = View.GONE
            binding.btNotify.visibility = View.GONE
            binding.tvSoldOut.visibility = View.GONE
        }
        // This stock check runs after the cart block and overrides it. Out of stock hides both the
        // add button and the quantity controls even for a carted product, and a null inStock
        // counts as in stock.
        if (productBean.inStock == false) {
            binding.btAddToCart.visibility = View.GONE
            binding.llAddedCart.visibility = View.GONE
            binding.btNotify.visibility = View.VISIBLE
            binding.tvSoldOut.visibility = View.VISIBLE
        } else {
            binding.btNotify.visibility = View.GONE
            binding.tvSoldOut.visibility = View.GONE

        }
        // The notify button label follows the current subscription: notifiable true shows the
        // not_notify_me text.
        if (productBean.notifiable == true) {
            binding.btNotify.text = getString(R.string.not_notify_me)
        } else {
            binding.btNotify.text = getString(R.string.notify_me)
        }
    }


    private fun observes() {

        // All observers use viewLifecycleOwner, so their handlers run only while the view exists.
        viewModel.addCart.observe(viewLifecycleOwner, this::onAddCartResponse)
        viewModel.updateCart.observe(viewLifecycleOwner, this::onUpdateCartResponse)
        viewModel.deleteCart.observe(viewLifecycleOwner, this::onDeleteCartResponse)
        viewModel.addFavourite.observe(viewLifecycleOwner, this::onAddFavouriteResponse)
        viewModel.deleteFavourite.observe(viewLifecycleOwner, this::onDeleteFavouriteResponse)
        viewModel.productDetails.observe(viewLifecycleOwner, this::onDetailsResponse)
        viewModel.loadToken.observe(viewLifecycleOwner, this::onTokenResponse)
        viewModel.notifyProduct.observe(viewLifecycleOwner, this::onNotifyResponse)
        viewModel.deleteNotify.observe(viewLifecycleOwner, this::onDeleteNotifyResponse)
    }

    /**
     * Each cart handler updates the badge from cartItemsCount and logs analytics. It then stores
     * the returned cart item on the product chosen by fromSimilar and refreshes either that row or
     * the main cart controls. Loading toggles the loader, and error states are ignored.
     */
    private fun onAddCartResponse(dataState: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (dataState) {
            is NetworkResponse.Success -> {
                dataState.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(
                        it
                    )
                }
                dataState.body.data?.let {
                    AnalyticsImp.logAddCartEvent(it)
                }
                if (fromSimilar) {
                    similarProductBean?.sessionCartItem = dataState.body.data
                    similarProductAdapter.notifyItemChanged(itemPosition)
                } else {
                    productBean?.sessionCartItem = dataState.body.data
                    updateCartUi()
                }
            }
            is NetworkResponse.Loading -> {
                loader(dataState.boolean)
            }
            else -> {}
        }
    }

    private fun onUpdateCartResponse(dataState: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (dataState) {
            is NetworkResponse.Success -> {
                dataState.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(
                        it
                    )
                }
                dataState.body.data?.let {
                    AnalyticsImp.logUpdateCartEvent(it)
                }
                if (fromSimilar) {
                    similarProductBean?.sessionCartItem = dataState.body.data
                    similarProductAdapter.notifyItemChanged(itemPosition)
                } else {
                    productBean?.sessionCartItem = dataState.body.data
                    updateCartUi()
                }
            }
            is NetworkResponse.Loading -> {
                loader(dataState.boolean)
            }
            else -> {}
        }
    }

    private fun onDeleteCartResponse(dataState: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (dataState) {
            is NetworkResponse.Success -> {
                dataState.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(
                        it
                    )
                }
                dataState.body.data?.let {
                    AnalyticsImp.logRemoveCartEvent(it)
                }

                if (fromSimilar) {
                    // Deletion clears the cart item locally instead of reading it from the
                    // response body.
                    similarProductBean?.sessionCartItem = null
                    similarProductAdapter.notifyItemChanged(itemPosition)
                } else {
                    productBean?.sessionCartItem = null
                    updateCartUi()
                }
            }
            is NetworkResponse.Loading -> {
                loader(dataState.boolean)
            }
            else -> {}
        }
    }

    /**
     * For the main product, favourite changes swap the toolbar icon; similar items are redrawn
     * through their row instead.
     */
    private fun onAddFavouriteResponse(dataState: NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>) {
        when (dataState) {
            is NetworkResponse.Success -> {
                dataState.body.data?.let { AnalyticsImp.logAddFavouriteEvent(it) }
                if (fromSimilar) {
                    similarProductBean?.sessionFavouriteItem = dataState.body.data
                    similarProductAdapter.notifyItemChanged(itemPosition)
                } else {
                    productBean?.sessionFavouriteItem = dataState.body.data
                    menu?.findItem(R.id.favourite)?.setIcon(
                        context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_nav_favourite_on
                            )
                        }
                    )
                }
            }
            is NetworkResponse.Loading -> {
                loader(dataState.boolean)
            }
            else -> {}
        }
    }

    private fun onDeleteFavouriteResponse(dataState: NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>) {
        when (dataState) {
            is NetworkResponse.Success -> {
                dataState.body.data?.let {
                    AnalyticsImp.logRemoveFavouriteEvent(it)
                }
                if (fromSimilar) {
                    similarProductBean?.sessionFavouriteItem = null
                    similarProductAdapter.notifyItemChanged(itemPosition)
                } else {
                    productBean?.sessionFavouriteItem = null
                    menu?.findItem(R.id.favourite)?.setIcon(
                        context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_nav_favourite_off
                            )
                        }
                    )
                }
            }
            is NetworkResponse.Loading -> {
                loader(dataState.boolean)
            }
            else -> {}
        }
    }

    private fun onDetailsResponse(dataState: NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean>) {
        when (dataState) {
            is NetworkResponse.Success -> {
                dataState.body.data?.let {
                    // A response without a product keeps the current one, but its similar products
                    // are still loaded.
                    if (it.product != null) {
                        productBean = it.product
                        productBean?.let { it1 -> updateUi(it1) }
                        if (isLoading) {
                            // Logged here only on the item-id path, because the argument path
                            // already logged in init.
                            AnalyticsImp.logProductDetailsEvent(product = productBean!!)
                        }
                    }
                    similarProductAdapter.addData(it.similarProducts)
                }
            }
            is NetworkResponse.Loading -> {
                // The loader appears only on the item-id path, since the argument path already
                // shows content.
                if (isLoading) {
                    loader(dataState.boolean)
                }
            }
            else -> {}
        }
    }

    private fun onTokenResponse(dataState: NetworkResponse<ResponseModel<String?>, ErrorBean>) {
        when (dataState) {
            is NetworkResponse.Success -> {
                // A null token is treated as signed out. The dialog's confirm action goes to
                // login, and no notify request is sent.
                if (dataState.body.data == null) {
                    context?.let {
                        DialogHelper.confirmTitle(it, getString(R.string.alert_login),
                            null, null, onConfirm = { dialog ->
                                dialog.dismiss()
                                findNavController().navigate(R.id.action_to_loginFragment)
                            }, null)
                    }
                } else {
                    if (fromSimilar) {
                        // The current notifiable flag sets the direction: subscribed items are
                        // unsubscribed and all others are subscribed.
                        if (similarProductBean?.notifiable == true) {
                            viewModel.requestDeleteNotify(similarProductBean?.id)
                        } else {
                            viewModel.requestNotifyProduct(similarProductBean?.id)
                        }

                    } else {
                        if (productBean?.notifiable == true) {
                            viewModel.requestDeleteNotify(productBean?.id)
                        } else {
                            viewModel.requestNotifyProduct(productBean?.id)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private fun onNotifyResponse(dataState: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        when (dataState) {
            is NetworkResponse.Success -> {
                context?.let {
                    // The server message is shown first. notifiable flips and the button or row
                    // updates only when the dialog is confirmed; inside onConfirm, it refers to
                    // the dialog, not the context.
                    DialogHelper.confirmError(it, dataState.body.message.toString(),
                        null, onConfirm = {
                        it.dismiss()
                        if (fromSimilar) {
                            similarProductBean?.notifiable = true
                            similarProductAdapter.notifyItemChanged(itemPosition)
                        } else {
                            productBean?.notifiable = true
                            binding.btNotify.text = getString(R.string.not_notify_me)
                        }
                    })
                }
            }
            is NetworkResponse.Loading -> {
                loader(dataState.boolean)
            }
            else -> {}
        }
    }

    private fun onDeleteNotifyResponse(dataState: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        when (dataState) {
            is NetworkResponse.Success -> {
                context?.let {
                    // Mirrors onNotifyResponse, setting notifiable back to false and restoring the
                    // notify_me label on confirm.
                    DialogHelper.confirmError(it, dataState.body.message.toString(),
                        null, onConfirm = {
                        it.dismiss()
                        if (fromSimilar) {
                            similarProductBean?.notifiable = false
                            similarProductAdapter.notifyItemChanged(itemPosition)
                        } else {
                            productBean?.notifiable = false
                            binding.btNotify.text = getString(R.string.notify_me)
                        }
                    })
                }
            }
            is NetworkResponse.Loading -> {
                loader(dataState.boolean)
            }
            else -> {}
        }
    }

    /**
     * Refreshes only the main product's cart controls after a cart change. Unlike updateUi, it
     * leaves price labels and the stock and notify views untouched. The total uses the same rule,
     * so quantity 2 at price 5.0 shows 10.0.
     */
    private fun updateCartUi() {
        val product = productBean

        if (product?.sessionCartItem != null) {
            binding.btAddToCart.visibility = View.GONE
            binding.llAddedCart.visibility = View.VISIBLE
            binding.tvQuantity.text = product.sessionCartItem?.quantity.toString()
            val totalPrice: Double?

            if (product.discountPrice != null) {
                totalPrice =
                    product.sessionCartItem?.quantity?.let { product.discountPrice?.times(it) }
            } else {
                totalPrice = product.sessionCartItem?.quantity?.let { product.price?.times(it) }
            }
            binding.tvPriceCart.text = "$totalPrice ${SaveConfig.currencyApp}"
        } else {
            binding.btAddToCart.visibility = View.VISIBLE
            binding.llAddedCart.visibility = View.GONE
        }
    }

    private fun initIndicator() {
        dotsCount = detailsBannerAdapter.itemCount
        dots = arrayOfNulls(dotsCount)
        // Clearing old dots lets updateUi run twice, first for the argument copy and then for the
        // server copy, without doubling the indicator.
        binding.linLayoutDots.removeAllViews()
        for (i in 0 until dotsCount) {
            dots!![i] = ImageView(requireActivity())
            dots?.get(i)?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_slider
                )
            )
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins are given in pixels.
            params.setMargins(8, 0, 8, 0)
            binding.linLayoutDots.addView(dots!![i], params)
        }
        dots?.firstOrNull()
            ?.setImageDrawable(resources.getDrawable(R.drawable.ic_slider_selected))
        // The page callback reads the dots field, so it styles the current dot array. On each
        // selection it resets every dot, then highlights the one at the page position.
        binding.vpSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                for (i in 0 until dotsCount) {
                    dots?.get(i)?.setImageResource(R.drawable.ic_slider)
                }
                dots?.get(position)?.setImageResource(R.drawable.ic_slider_selected)
            }
        })

    }

    override fun onSimProductClick(view: View, bean: Product, position: Int) {
        // Opens another instance of this screen for the tapped similar product, labelling the
        // destination with its name first.
        val action = ProductDetailsFragmentDirections.actionToProductDetailsFragment(bean)
        findNavController().graph.findNode(R.id.productDetailsFragment)?.label = bean.name
        findNavController().navigate(action)
    }

    override fun onSimAddCartClick(view: View, bean: Product, position: Int) {
        // Records the row and item that the pending response belongs to, before the request is
        // sent.
        fromSimilar = true
        itemPosition = position
        similarProductBean = bean
        viewModel.requestAddCart(
            AddCartFavouriteRequestModel(bean.id, null, null, null)
        )
    }

    override fun onSimPlusCartClick(view: View, bean: Product, position: Int) {
        fromSimilar = true
        itemPosition = position
        similarProductBean = bean
        isIncrease = true
        // The next quantity comes from the tapped bean, so 2 becomes 3, and the cart item id comes
        // from the same object.
        viewModel.requestUpdateCart(
            AddCartFavouriteRequestModel(
                null, bean.sessionCartItem?.quantity?.plus(1),
                similarProductBean?.sessionCartItem?.id, null
            )
        )
    }

    override fun onSimMinusCartClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        similarProductBean = bean
        fromSimilar = true

        // Uses the same rule as the main minus button: quantity 1 deletes, anything else
        // decrements.
        if (bean.sessionCartItem?.quantity == 1) {
            viewModel.requestDeleteCart(
                AddCartFavouriteRequestModel(
                    null, null,
                    similarProductBean?.sessionCartItem?.id, null
                )
            )
        } else {
            isIncrease = false
            viewModel.requestUpdateCart(
                AddCartFavouriteRequestModel(
                    null, bean.sessionCartItem?.quantity?.minus(1),
                    similarProductBean?.sessionCartItem?.id, null
                )
            )
        }
    }

    override fun onNotifyClick(view: View, bean: Product, position: Int) {
        fromSimilar = true
        itemPosition = position
        similarProductBean = bean
        // After the token check, the same toggle as the main notify button runs on this item.
        viewModel.requestLoadToken()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.favourite -> {
                fromSimilar = false
                // Toggles on the presence of the session favourite: if absent it adds by product
                // id, if present it deletes by favourite id.
                if (productBean?.sessionFavouriteItem == null) {
                    viewModel.requestAddFavourite(
                        AddCartFavouriteRequestModel(
                            productBean?.id, null, null, null
                        )
                    )
                } else {
                    viewModel.requestDeleteFavourite(
                        AddCartFavouriteRequestModel(
                            null, null, null, productBean?.sessionFavouriteItem?.id
                        )
                    )
                }
                // The super result is returned as the handled flag for both menu items.
                super.onOptionsItemSelected(item)
            }

            R.id.share -> {
                // Shares the product's share link without a request, so fromSimilar and the
                // pending state stay unchanged.
                context?.let { UtilHelper.shareText(it, productBean?.shareLink) }
                super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Kept so updateUi and the favourite handlers can swap the favourite icon later.
        this.menu = menu
        inflater.inflate(R.menu.details, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // After this, any binding access throws until the view is created again.
        _binding = null
        super.onDestroyView()
    }

    override fun onBannerClick(view: View, bean: String, position: Int) {
        // Opens the tapped banner's image string in a full view activity.
        context?.let {
            UtilHelper.startFullViewActivity(
                it, false, bean
            )
        }
    }


}
