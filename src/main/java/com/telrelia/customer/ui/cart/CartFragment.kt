/*
 * Shows the user's shopping cart and runs the steps from the cart to checkout. User actions from
 * the adapter callbacks, the menu and swipe-to-refresh become CartViewModel requests, and each
 * result arrives through an observed stream to a matching handler. Every successful update, delete
 * or clear calls requestCart, and the reloaded cart redraws the whole list. Checkout is a chain in
 * a fixed order: tapping the total loads auth, a logged-in result loads the saved location, and a
 * current address triggers the checkout request, whose result opens the checkout screen. The
 * fields walletForced, isLogEvent and count carry state between these handlers.
 */
package com.telrelia.customer.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentCartBinding
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.CartBean
import com.telrelia.customer.model.CheckoutBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.CheckOutRequestModel
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.Event
import com.telrelia.customer.util.GridManagerWrapper
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.NavigationViewWithFragment
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import com.useinsider.insider.Insider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartFragment : Hilt_CartFragment(), CartAdapter.AdapterInterface {
    /**
     * Inflated only once per fragment instance and not cleared in onDestroyView, so a recreated
     * view reuses the same views; binding throws if read before onCreateView.
     */
    private var _binding: FragmentCartBinding? = null
    private val binding get() = _binding!!
    private lateinit var navigationViewWithFragment: NavigationViewWithFragment
    /**
     * Set together with itemPosition by the plus, minus and delete callbacks just before the
     * request is sent.
     */
    private var sessionCart: SessionCart? = null
    /**
     * Stays false until a config response carries walletBalanceForced; it is then sent as
     * useWalletBalance in the checkout request.
     */
    private var walletForced = false
    private val viewModel: CartViewModel by viewModels()
    /**
     * Lets logVisitCartPage run only on the first updateUi of this fragment instance; updateUi
     * clears it even when the cart is empty.
     */
    private var isLogEvent = true

    @Inject
    lateinit var cartAdapter: CartAdapter
    private var itemPosition = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding, so returning to this fragment keeps the same views instead
        // of inflating new ones.
        if (_binding == null) {
            _binding = FragmentCartBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers use navigationViewWithFragment, which init assigns; this works because
        // observers are only called once the view lifecycle is started, after onViewCreated has
        // returned.
        observes()
        init()
    }

    private fun init() {
        // Throws ClassCastException if the host activity does not implement
        // NavigationViewWithFragment.
        navigationViewWithFragment = activity as NavigationViewWithFragment
        // A span count of 1 gives a single-column list.
        binding.rvCart.layoutManager = GridManagerWrapper(context, 1)
        binding.rvCart.adapter = cartAdapter
        cartAdapter.adapterInterface = this
        binding.swipeRefresh.setColorSchemeColors(
            resources.getColor(R.color.refresh_progress_1, null),
            resources.getColor(R.color.refresh_progress_2, null),
            resources.getColor(R.color.refresh_progress_3, null)
        )
        // The spinner is stopped in onCartResponse when the reloaded cart arrives.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.requestCart()
        }
        // First step of the checkout chain; onLoadAuthResponse continues it.
        binding.llTotal.setOnClickListener {
            viewModel.requestLoadAuth()
        }
    }

    private fun observes() {
        // The Event-wrapped streams (cart, checkOut, loadAuth, loadLocation) are read through
        // contentIfNotHandled, so a value that was already handled gives null and does nothing.
        // The other streams are handled each time a value is delivered.
        viewModel.cart.observe(viewLifecycleOwner, ::onCartResponse)
        viewModel.checkOut.observe(viewLifecycleOwner, ::onCheckOutResponse)
        viewModel.updateCart.observe(viewLifecycleOwner, ::onUpdateCartResponse)
        viewModel.loadLocation.observe(viewLifecycleOwner, ::onLoadLocationResponse)
        viewModel.deleteCart.observe(viewLifecycleOwner, ::onDeleteCartResponse)
        viewModel.clearCart.observe(viewLifecycleOwner, ::onClearCartResponse)
        viewModel.loadAuth.observe(viewLifecycleOwner, ::onLoadAuthResponse)
        viewModel.loadConfig.observe(viewLifecycleOwner, ::onConfigResponse)
    }

    private fun onCartResponse(data: Event<NetworkResponse<ResponseModel<CartBean>, ErrorBean>>) {
        // Runs on every delivery, including errors and already handled events, so a
        // pull-to-refresh spinner never stays on.
        binding.swipeRefresh.isRefreshing = false
        when (val response = data.contentIfNotHandled) {
            is NetworkResponse.Success -> {
                // The badge changes only when the response has a count; a null count leaves the
                // previous badge.
                response.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }
                // show body content

                response.body.data?.let { updateUi(it) }

            }
            is NetworkResponse.Loading -> {
                loader(response.boolean)
            }

            else -> Unit
        }
    }

    private fun updateUi(data: CartBean) {
        // A null or empty list hides the list and the total and shows the empty view. It also
        // removes the options menu, so clear is offered only when there are items.
        if (data.data.isNullOrEmpty()) {
            binding.rvCart.visibility = View.GONE
            binding.viewEmptyList.root.visibility = View.VISIBLE
            binding.llTotal.visibility = View.GONE
            setHasOptionsMenu(false)
        } else {
            setHasOptionsMenu(true)
            binding.rvCart.visibility = View.VISIBLE
            binding.llTotal.visibility = View.VISIBLE
            binding.viewEmptyList.root.visibility = View.GONE
        }
        // Called even for a null or empty list, so the adapter shows the emptied cart.
        cartAdapter.addData(data.data)
        if (isLogEvent) {
            data.data?.let {
                AnalyticsImp.logVisitCartPage(it, data.subTotal)
            }
        }
        // For example, with subTotal 120 the text is the sub_total string, a space, 120, a space,
        // then SaveConfig.currencyApp.
        binding.tvTotal.text =
            getString(R.string.sub_total) + " " + data.subTotal + " " + SaveConfig.currencyApp
        // Only null hides the cashback line; an empty message still makes it visible.
        if (data.cashbackMessage == null) {
            binding.tvCashback.visibility = View.GONE
        } else {
            binding.tvCashback.visibility = View.VISIBLE
            binding.tvCashback.text = data.cashbackMessage
        }
        isLogEvent = false
    }

    private fun onUpdateCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }
                data.body.data?.let { session ->
                    AnalyticsImp.logUpdateCartEvent(session)
                }

                // The list is reloaded from the server rather than changed in place, so prices and
                // totals come from the new cart.
                viewModel.requestCart()
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {}
        }
    }

    private fun onDeleteCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }
                data.body.data?.let { session -> AnalyticsImp.logRemoveCartEvent(session) }
                // Runs before requestCart refreshes the list, so a current size of 1 means the
                // item just removed was the last one. The minus button at quantity 1 also reaches
                // this path.
                if (cartAdapter.currentList.size == 1) Insider.Instance.cartCleared()
                viewModel.requestCart()
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {}
        }
    }

    private fun onClearCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                data.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }
                // Clearing always empties the cart, so Insider is told on every successful clear.
                Insider.Instance.cartCleared()
                viewModel.requestCart()
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {}
        }
    }

    private fun onLoadAuthResponse(data: Event<NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>>) {
        data.contentIfNotHandled?.let { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    // Null data means no logged-in user. A dialog offers login, and the return
                    // stops the chain before the location step. Non-success results are ignored
                    // here without a loader.
                    if (response.body.data == null) {
                        context?.let {
                            DialogHelper.confirmTitle(it, getString(R.string.alert_login),
                                getString(R.string.login), getString(R.string.cancel),
                                onConfirm = { dialog ->
                                    dialog.dismiss()
                                    findNavController().navigate(R.id.action_to_loginFragment)
                                })
                        }
                        return

                    }
                    viewModel.requestLoadLocation()
                }
                else -> return
            }
        }
    }

    private fun onLoadLocationResponse(data: Event<NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>>) {
        data.contentIfNotHandled?.let { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    // With a current address, checkout is requested using its id. With no location
                    // data or no current address, the user is sent to the choose screen.
                    response.body.data?.currentAddresses?.let { address ->
                        val model = CheckOutRequestModel(
                            address.id, useWalletBalance = walletForced
                        )
                        viewModel.requestCheckOut(model)
                    } ?: findNavController().navigate(R.id.action_cartFragment_to_chooseFragment)
                }
                else -> return
            }
        }
    }

    private fun onConfigResponse(data: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // Only a non-null walletBalanceForced replaces the flag; otherwise the previous
                // value stays.
                data.body.data?.let { it ->
                    it.walletBalanceForced?.let { w ->
                        walletForced = w
                    }
                }
            }
            else -> {}
        }
    }

    private fun onCheckOutResponse(data: Event<NetworkResponse<ResponseModel<CheckoutBean>, ErrorBean>>) {
        when (val response = data.contentIfNotHandled) {
            is NetworkResponse.Success -> {
                // The CheckoutBean travels to the checkout screen serialized under
                // IntentKeys.CHECK. Null data means no navigation.
                response.body.data?.let {
                    val args = Bundle()
                    args.putSerializable(IntentKeys.CHECK, it)
                    findNavController().navigate(
                        R.id.action_cartFragment_to_checkOutFragment, args
                    )
                }
            }
            is NetworkResponse.Loading -> {
                loader(response.boolean)
            }
            else -> {}
        }
    }

    override fun onProductClick(view: View, bean: SessionCart, position: Int) {
        val action = CartFragmentDirections.actionToProductDetailsFragment(bean.product)
        // Sets the destination's label before navigating, so that screen's title is the product
        // name, or null when the product or name is null.
        findNavController().graph.findNode(R.id.productDetailsFragment)?.apply {
            label = bean.product?.name
        }
        findNavController().navigate(action)
    }

    override fun onDeleteCartClick(view: View, bean: SessionCart, position: Int) {
        context?.let {
            // Nothing is sent until the user confirms, and position and bean are stored only on
            // confirmation.
            DialogHelper.confirmTitle(it, getString(R.string.alert_cart), onConfirm = { dialog ->
                dialog.dismiss()
                itemPosition = position
                sessionCart = bean
                viewModel.requestDeleteCart(
                    AddCartFavouriteRequestModel(
                        cart_id = bean.id
                    )
                )
            })
        }
    }

    override fun onPlusCartClick(view: View, bean: SessionCart, position: Int) {
        itemPosition = position
        sessionCart = bean
        // For example, quantity 3 is sent as 4; a null quantity is sent as null.
        val model = AddCartFavouriteRequestModel(
            cart_id = sessionCart?.id, quantity = sessionCart?.quantity?.plus(1)
        )
        viewModel.requestUpdateCart(model)
    }

    override fun onMinusCartClick(view: View, bean: SessionCart, position: Int) {
        itemPosition = position
        sessionCart = bean
        // At quantity 1 the item is deleted at once, without the confirm dialog onDeleteCartClick
        // shows; otherwise, for example, 3 is sent as 2.
        if (bean.quantity == 1) {
            val model = AddCartFavouriteRequestModel(
                cart_id = sessionCart?.id
            )
            viewModel.requestDeleteCart(model)
        } else {
            val model = AddCartFavouriteRequestModel(
                cart_id = sessionCart?.id, quantity = sessionCart?.quantity?.minus(1)
            )
            viewModel.requestUpdateCart(model)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The cart is cleared only after confirmation; the method returns super's result for every
        // item, including clear.
        if (item.itemId == R.id.clear) {
            context?.let {
                DialogHelper.confirmTitle(it,
                    getString(R.string.alert_cart_clear),
                    onConfirm = { dialogInterface ->
                        dialogInterface.dismiss()
                        viewModel.requestClearCart()
                    })
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only called while updateUi has set setHasOptionsMenu(true) for a non-empty cart.
        inflater.inflate(R.menu.clear, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Guards onResume so that the location request there runs at most once per fragment instance.
     */
    private var count = 1

    override fun onResume() {
        super.onResume()
        // A non-null String result under IntentKeys.AUTH resumes checkout at the location step and
        // skips the auth check. The first time, count goes from 1 to 2, so later resumes do
        // nothing even if the result is still there.
        UtilHelper.getNavigationResultLiveData<String>(this, IntentKeys.AUTH)?.value.let {
            if (it != null) {
                if (count == 1) {
                    count += 1
                    viewModel.requestLoadLocation()
                }
            }
        }
    }
}
