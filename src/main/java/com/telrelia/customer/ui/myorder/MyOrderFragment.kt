/*
 * Shows the customer's orders as a paged grid list with pull-to-refresh, reorder and navigation to
 * order details. Scrolling near the end asks the view model for the next page through
 * GetOrderRequest, and the observed response appends rows to the injected adapter. The fields
 * isLoading, isLastPage, totalPages and currentPage are shared paging state: the scroll listener
 * reads them and the response handler updates them. Reorder responses update the host activity's
 * cart badge and may show a message dialog. On resume, an order handed back from another screen
 * replaces the matching row.
 */
package com.telrelia.customer.ui.myorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentMyOrderBinding
import com.telrelia.customer.model.ListOrderBean
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.ShipmentStatuse
import com.telrelia.customer.model.request.GetOrderRequest
import com.telrelia.customer.ui.myorder.adapter.MyOrderAdapter
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.NavigationViewWithFragment
import com.telrelia.customer.util.PaginationScrollListener
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyOrderFragment : Hilt_MyOrderFragment(), MyOrderAdapter.AdapterInterface {
    private var _binding: FragmentMyOrderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: MyOrderViewModel by viewModels()
    private lateinit var navigationViewWithFragment: NavigationViewWithFragment

    @Inject
    lateinit var myOrderAdapter: MyOrderAdapter
    /**
     * Paging state: currentPage is the last page requested, and totalPages comes from the first
     * page's last_page.
     */
    var isLoading = false
    var isLastPage = false
    var totalPages = 1
    var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observes()
        init()
    }

    private fun init() {
        // The host activity must implement NavigationViewWithFragment, or this cast fails.
        navigationViewWithFragment = activity as NavigationViewWithFragment
        binding.viewEmptyList.btShop.setOnClickListener {
            context?.let { UtilHelper.startMainActivity(it, true) }
        }
        binding.rvOrders.adapter = myOrderAdapter
        myOrderAdapter.adapterInterface = this
        // The layout must give rvOrders a GridLayoutManager, or this cast fails.
        binding.rvOrders.addOnScrollListener(object : PaginationScrollListener(
            binding.rvOrders.layoutManager as GridLayoutManager
        ) {
            override fun loadMoreItems() {
                // Set before the request, so the listener starts no second load until a response
                // clears the flag.
                isLoading = true
                //Increment page index to load the next one
                currentPage += 1
                viewModel.requestGetOrder(GetOrderRequest(currentPage))
            }

            override fun getTotalPageCount(): Int {
                return totalPages
            }

            override fun isLastPage(): Boolean = this@MyOrderFragment.isLastPage
            override fun isLoading(): Boolean = this@MyOrderFragment.isLoading
        })
    }

    private fun observes() {
        // Bound to the view lifecycle, so responses are not delivered after the view is destroyed.
        viewModel.getOrder.observe(viewLifecycleOwner, ::onOrderResponse)
        viewModel.reOrder.observe(viewLifecycleOwner, ::onReOrderResponse)
        binding.swipeRefresh.setColorSchemeColors(
            resources.getColor(R.color.refresh_progress_1, null),
            resources.getColor(R.color.refresh_progress_2, null),
            resources.getColor(R.color.refresh_progress_3, null)
        )
        // Resets the paging flags and empties the list before asking for page 1, so the page-1
        // branch appends to an empty adapter.
        binding.swipeRefresh.setOnRefreshListener {
            currentPage = 1
            isLastPage = false
            isLoading = false
            myOrderAdapter.submitList(emptyList())
            viewModel.requestGetOrder(GetOrderRequest(currentPage))
        }
    }

    private fun onOrderResponse(data: NetworkResponse<ResponseModel<ListOrderBean>, ErrorBean>) {
        // Stops the refresh spinner on every response state, including Loading.
        binding.swipeRefresh.isRefreshing = false
        when (data) {
            is NetworkResponse.Success -> {
                data.body.data?.let { model ->
                    if (model.data.isNullOrEmpty()) {
                        binding.viewEmptyList.content.visibility = View.VISIBLE
                        binding.rvOrders.visibility = View.GONE
                    } else {
                        binding.viewEmptyList.content.visibility = View.GONE
                        binding.rvOrders.visibility = View.VISIBLE
                    }
                    // Page 1 also fixes the total. For example, with last_page 3, totalPages
                    // becomes 3 and isLastPage stays false until page 3 arrives in the else
                    // branch. With last_page 1, or no last_page while totalPages is still 1,
                    // isLastPage is set at once.
                    if (currentPage == 1) {
                        model.data?.let {
                            myOrderAdapter.appendList(it)
                        }
                        model.last_page?.let {
                            totalPages = it
                        }
                        if (currentPage >= totalPages) isLastPage = true
                    } else {
                        isLoading = false
                        model.data?.let {
                            myOrderAdapter.appendList(it)
                        }
                        if (currentPage == totalPages) isLastPage = true
                    }
                }
            }
            is NetworkResponse.Loading -> if (currentPage == 1) loader(data.boolean)
            else -> {
                // On failure, undoes the increment from loadMoreItems so the next scroll asks for
                // the same page again. For example, a failed page 3 puts currentPage back to 2.
                if (isLoading && currentPage > 1) currentPage -= 1
                isLoading = false
            }
        }
    }

    private fun onReOrderResponse(data: NetworkResponse<ResponseModel<OrderBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // The cart count in the response drives the badge on the host activity.
                data.body.cartItemsCount?.let {
                    navigationViewWithFragment.setPadge(it)
                }
                // The server message is shown in a dialog whose only action dismisses it; nothing
                // is shown if the fragment has no context.
                data.body.message?.let {
                    context?.let { it1 ->
                        DialogHelper.confirmError(it1, it, null, { dialog -> dialog.dismiss() })
                    }
                }
            }
            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Dropped so the fragment does not keep views alive after they are destroyed.
        _binding = null
        super.onDestroyView()

    }

    /**
     * The bundle carries no ID when the order has none. The details destination's label is changed
     * before navigating, so its title reads as the order ID text plus uniqueId.
     */
    override fun onOrderClick(view: View, bean: OrderBean, position: Int) {
        val bundle = Bundle()
        bean.id?.let {
            bundle.putInt(IntentKeys.ID, it)
        }
        bundle.putInt(IntentKeys.POSITION, position)
        findNavController().graph.findNode(R.id.orderDetailsFragment)?.label =
            getString(R.string.order_id) + " ${bean.uniqueId}"
        findNavController().navigate(R.id.action_myOrderFragment_to_orderDetailsFragment, bundle)
    }

    override fun onReOrderClick(view: View, bean: OrderBean, position: Int) {
        bean.id?.let {
            viewModel.requestReOrder(it)
        }
    }

    /**
     * Same navigation as onOrderClick, but the ID comes from the shipment's orderId.
     */
    override fun onShipClick(view: View, bean: ShipmentStatuse, position: Int) {
        val bundle = Bundle()
        bean.orderId?.let {
            bundle.putInt(IntentKeys.ID, it)
        }
        bundle.putInt(IntentKeys.POSITION, position)
        findNavController().graph.findNode(R.id.orderDetailsFragment)?.label =
            getString(R.string.order_id) + " ${bean.uniqueId}"
        findNavController().navigate(R.id.action_myOrderFragment_to_orderDetailsFragment, bundle)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsImp.logEvent("orders")
        // Observes only when a result is already waiting; the returned order's position selects
        // which adapter row updateList replaces, and orders without a position are ignored.
        UtilHelper.getNavigationResultLiveData<OrderBean>(this, IntentKeys.ORDER)?.let { liveData ->
            if (liveData.value != null) {
                liveData.observe(
                    viewLifecycleOwner,
                    Observer<OrderBean> { t ->
                        t.position?.let { myOrderAdapter.updateList(t, it) }
                    })
            }
        }
    }
}
