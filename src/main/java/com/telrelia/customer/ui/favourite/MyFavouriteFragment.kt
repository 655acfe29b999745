/*
 * Shows the user's favourite products as a paged two-column grid and turns row taps into cart,
 * favourite and notify requests on FavouriteViewModel. Each adapter callback first stores the
 * tapped row's position and Product in itemPosition and productBean, then calls the view model;
 * the matching LiveData observer later uses those two fields to patch and redraw that row. Cart
 * responses also pass the cart item count to the host activity's setPadge. Paging state lives in
 * four public fields that onProductResponse advances and that the refresh and add-all-to-cart
 * paths reset to page one.
 */
package com.telrelia.customer.ui.favourite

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
import com.telrelia.customer.databinding.FragmentMyFavouriteBinding
import com.telrelia.customer.model.FavouriteBean
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.ProductBean
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.model.SessionFavourite
import com.telrelia.customer.model.request.AddCartFavouriteRequestModel
import com.telrelia.customer.model.request.ProductRequestModel
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.GridManagerWrapper
import com.telrelia.customer.util.NavigationViewWithFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MyFavouriteFragment : Hilt_MyFavouriteFragment(), FavouriteAdapter.AdapterInterface {

    private var _binding: FragmentMyFavouriteBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used between onCreateView and the
     * end of the fragment's life.
     */
    private val binding get() = _binding!!
    val viewModel: FavouriteViewModel by viewModels()
    /**
     * Shared by every click handler and response observer: whichever row was tapped last is the
     * row a response is applied to.
     */
    private var itemPosition: Int = 0
    private lateinit var navigationViewWithFragment: NavigationViewWithFragment

    @Inject
    lateinit var productAdapter: FavouriteAdapter
    private var productBean: Product? = null

    /**
     * Paging fields are public; in this class currentPage is only set to 1 or stepped back by one,
     * never moved forward.
     */
    var totalPages = 1
    var currentPage = 1
    var isLoading = false
    var isLastPage = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding is never cleared in onDestroyView, so when the view is recreated the earlier
        // inflated hierarchy is returned instead of a new one.
        if (_binding == null)
            _binding = FragmentMyFavouriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        observes()
    }

    private fun init() {
        // Throws ClassCastException if the host activity does not implement
        // NavigationViewWithFragment, which the badge updates depend on.
        navigationViewWithFragment = activity as NavigationViewWithFragment

        binding.rvProduct.layoutManager = GridManagerWrapper(context, 2)
        binding.rvProduct.adapter = productAdapter
        // Routes the adapter's row callbacks to the override methods below.
        productAdapter.adapterInterface = this
        // The scroll listener receives this fragment and the grid's layout manager.
        binding.rvProduct.addOnScrollListener(MyFavouriteFragmentInitClosure(this, binding.rvProduct.layoutManager))
    }

    private fun observes() {
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.favourite.observe(viewLifecycleOwner, ::onProductResponse)
        viewModel.addCart.observe(viewLifecycleOwner, ::onAddCartResponse)
        viewModel.updateCart.observe(viewLifecycleOwner, ::onUpdateCartResponse)
        viewModel.deleteCart.observe(viewLifecycleOwner, ::onDeleteCartResponse)
        viewModel.deleteFavourite.observe(viewLifecycleOwner, ::onDeleteFavouriteResponse)
        viewModel.addFavToCart.observe(viewLifecycleOwner, ::onAddFavToCartResponse)
        viewModel.loadToken.observe(viewLifecycleOwner, ::onTokenResponse)
        viewModel.notifyProduct.observe(viewLifecycleOwner, ::onNotifyResponse)
        viewModel.deleteNotify.observe(viewLifecycleOwner, ::onDeleteNotifyResponse)

        binding.swipeRefresh.setColorSchemeColors(
            resources.getColor(R.color.refresh_progress_1, null),
            resources.getColor(R.color.refresh_progress_2, null),
            resources.getColor(R.color.refresh_progress_3, null)
        )
        // Paging is reset before the request so that onProductResponse treats the reply as page
        // one, sets totalPages again and replaces the cleared list.
        binding.swipeRefresh.setOnRefreshListener {
            currentPage = 1
            isLastPage = false
            isLoading = false
            productAdapter.submitList(emptyList())
            viewModel.requestFavourite(ProductRequestModel(page = currentPage))
        }
    }

    private fun request() {
        viewModel.requestFavourite(ProductRequestModel(page = currentPage))
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from product details, not just on first
        // display.
        AnalyticsImp.logEvent("favorites")
    }

    private fun onProductResponse(data: NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>) {
        // Runs for every emission, Loading included, so the swipe spinner stops as soon as any
        // state arrives.
        binding.swipeRefresh.isRefreshing=false
        if (data is NetworkResponse.Success) {
            data.body.cartItemsCount?.let {
                navigationViewWithFragment.setPadge(
                    it
                )
            }
            data.body.data?.let {
                // Visibility and the options menu follow only the page just received; a page with
                // null or empty data shows the empty view and hides the add-all menu.
                if (it.data.isNullOrEmpty()) {
                    binding.viewEmptyList.content.visibility = View.VISIBLE
                    binding.rvProduct.visibility = View.GONE
                    setHasOptionsMenu(false)
                } else {
                    binding.viewEmptyList.content.visibility = View.GONE
                    binding.rvProduct.visibility = View.VISIBLE
                    setHasOptionsMenu(true)
                }
                // On page one totalPages comes from last_page; if last_page is null the previous
                // value is kept (initially 1). With last_page = 3, page 1 leaves isLastPage false
                // and page 3 later sets it through the equality check below.
                if (currentPage == 1) {
                    productAdapter.addAll(it.data)
                    it.last_page?.let { last_page ->
                        totalPages = last_page
                    }
                    if (currentPage >= totalPages)
                        isLastPage = true
                } else {
                    isLoading = false
                    productAdapter.addAll(it.data)
                    if (currentPage == totalPages)
                        isLastPage = true
                }

            }

        } else if (data is NetworkResponse.Loading) {
            if (currentPage == 1)
                loader(data.boolean)
        } else if (currentPage > 1) {
            isLoading = false
            currentPage -= 1
        }
    }

    private fun onAddCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            data.body.cartItemsCount?.let {
                navigationViewWithFragment.setPadge(
                    it
                )
            }
            data.body.data?.let {
                AnalyticsImp.logAddCartEvent(it)
            }
            // Attaching the returned cart item to the stored Product lets the row switch to its
            // quantity controls on redraw.
            productBean?.sessionCartItem = data.body.data
            productAdapter.notifyItemChanged(itemPosition)
        } else if (data is NetworkResponse.Loading) {
            loader(data.boolean)
        }
    }

    private fun onUpdateCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            data.body.cartItemsCount?.let {
                navigationViewWithFragment.setPadge(
                    it
                )
            }
            data.body.data?.let {
                AnalyticsImp.logUpdateCartEvent(it)
            }
            productBean?.sessionCartItem = data.body.data
            productAdapter.notifyItemChanged(itemPosition)
        } else if (data is NetworkResponse.Loading) {
            loader(data.boolean)
        }
    }

    private fun onDeleteCartResponse(data: NetworkResponse<ResponseModel<SessionCart>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            data.body.cartItemsCount?.let {
                navigationViewWithFragment.setPadge(
                    it
                )
            }
            data.body.data?.let {
                AnalyticsImp.logRemoveCartEvent(it)
            }
            // Clearing the cart item makes the row show its add-to-cart state again.
            productBean?.sessionCartItem = null
            productAdapter.notifyItemChanged(itemPosition)
        } else if (data is NetworkResponse.Loading) {
            loader(data.boolean)
        }
    }

    private fun onDeleteFavouriteResponse(data: NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            data.body.data?.let {
                AnalyticsImp.logRemoveFavouriteEvent(it)
            }
            // Removes the row at the stored position, which is only correct if the list has not
            // shifted since the tap.
            productAdapter.removeList(itemPosition)
        } else if (data is NetworkResponse.Loading) {
            loader(data.boolean)
        }
    }

    private fun onAddFavToCartResponse(data: NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            data.body.cartItemsCount?.let {
                navigationViewWithFragment.setPadge(
                    it
                )
            }
            // Adding all favourites to the cart reloads the list from scratch; this request uses
            // the model's default page rather than currentPage.
            currentPage = 1
            isLastPage = false
            isLoading = false
            productAdapter.submitList(emptyList())
            viewModel.requestFavourite(ProductRequestModel())
        } else if (data is NetworkResponse.Loading) {
            loader(data.boolean)
        }
    }

    private fun onTokenResponse(data: NetworkResponse<ResponseModel<String?>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            // A null token is treated as not logged in: the user is asked to log in instead of the
            // notify request being sent.
            if (data.body.data == null) {
                context?.let { context ->
                    DialogHelper.confirmTitle(
                        context,
                        getString(R.string.alert_login),
                        onConfirm = {
                        it.dismiss()
                        findNavController().navigate(R.id.action_to_loginFragment)
                    })
                }
            } else if (productBean?.notifiable == true) {
                // notifiable decides the direction of the toggle: true removes the notification
                // request, false or null creates one.
                viewModel.requestDeleteNotify(productBean?.id)
            } else {
                viewModel.requestNotifyProduct(productBean?.id)
            }
        }
    }

    /**
     * The row's notifiable flag changes only when the user confirms the dialog, not when the
     * response arrives.
     */
    private fun onNotifyResponse(data: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            context?.let { context ->
                DialogHelper.confirmError(
                    context,
                    data.body.message.toString(),
                    onConfirm = {
                    it.dismiss()
                    productBean?.notifiable = true
                    productAdapter.notifyItemChanged(itemPosition)
                })
            }
        } else if (data is NetworkResponse.Loading) {
            loader(data.boolean)
        }
    }

    private fun onDeleteNotifyResponse(data: NetworkResponse<ResponseModel<ProductBean>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            context?.let { context ->
                DialogHelper.confirmError(
                    context,
                    data.body.message.toString(),
                    onConfirm = {
                    it.dismiss()
                    productBean?.notifiable = false
                    productAdapter.notifyItemChanged(itemPosition)
                })
            }
        } else if (data is NetworkResponse.Loading) {
            loader(data.boolean)
        }
    }

    //Interface
    override fun onProductClick(view: View, bean: Product, position: Int) {
        // The destination node's label is set to the product name before navigating, so that
        // screen is titled with the product.
        val action = MyFavouriteFragmentDirections.actionToProductDetailsFragment(bean)
        val destination = findNavController().graph.findNode(
            R.id.productDetailsFragment
        )
        destination?.label = bean.name
        findNavController().navigate(action)
    }

    override fun onAddCartClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        // The Product and position are stored first because onAddCartResponse reads them when the
        // reply arrives.
        viewModel.requestAddCart(AddCartFavouriteRequestModel(productBean?.id))
    }

    override fun onPlusCartClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        // Quantity goes up by one from the stored cart item, e.g. 2 becomes 3; with no cart item
        // both fields are null.
        viewModel.requestUpdateCart(
            AddCartFavouriteRequestModel(
                quantity = productBean?.sessionCartItem?.quantity?.plus(1),
                cart_id = productBean?.sessionCartItem?.id
            )
        )
    }

    override fun onMinusCartClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        // isDelete is true only when a cart item exists with quantity exactly 1; a null cart item
        // or null quantity gives false.
        val isDelete = productBean?.sessionCartItem?.let { data ->
            data.quantity?.let { quantity ->
                quantity == 1
            } == true
        } == true
        // Quantity 1 deletes the cart line; quantity 3 sends an update with 2; no cart item sends
        // an update with null quantity and cart_id.
        if (isDelete) {
            viewModel.requestDeleteCart(AddCartFavouriteRequestModel(cart_id = productBean?.sessionCartItem?.id))
        } else
            viewModel.requestUpdateCart(
                AddCartFavouriteRequestModel(
                    quantity = productBean?.sessionCartItem?.quantity?.minus(1),
                    cart_id = productBean?.sessionCartItem?.id
                )
            )
    }

    override fun onFavouriteClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        // Deleting uses the favourite's own id, not the product id; the row is removed when the
        // response succeeds.
        val request = AddCartFavouriteRequestModel(favourite_id = bean.sessionFavouriteItem?.id)
        viewModel.requestDeleteFavourite(request)
    }

    override fun onNotifyClick(view: View, bean: Product, position: Int) {
        itemPosition = position
        productBean = bean
        // The token check comes first; onTokenResponse then chooses login prompt, subscribe or
        // unsubscribe.
        viewModel.requestLoadToken()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The add item opens a confirmation dialog; the add-all request is sent only after the
            // user confirms.
            R.id.add -> {
                context?.let {
                    DialogHelper.confirmTitle(it, getString(R.string.alert_cart_add), onConfirm = {
                        it.dismiss()
                        viewModel.requestAddFavToCart()
                    })
                }
            }
        }
        // The superclass result is returned even when the add item was handled here.
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Called only while setHasOptionsMenu(true) is in effect, i.e. after a page with items was
        // loaded.
        inflater.inflate(R.menu.add_cart, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Leaves _binding set, which is what allows onCreateView to reuse the earlier view.
        super.onDestroyView()
    }
}
