/*
 * Shows notifications as a paged list with pull-to-refresh and routes a tap to a product list,
 * product details or order details screen. Every load result from the view model's getNotification
 * LiveData arrives in onNotificationResponse. More pages are requested through the view model when
 * the PaginationScrollListener calls loadMoreItems, and page 1 is requested again on a swipe
 * refresh. The scroll listener, the refresh handler and the response handler share currentPage,
 * totalPages, isLoading and isLastPage. Loading more advances currentPage and sets isLoading; a
 * success clears isLoading and may set isLastPage; a failed load-more rolls the page back.
 * onViewCreated calls observes before init.
 */
package com.telrelia.customer.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentNotificationBinding
import com.telrelia.customer.model.Notification
import com.telrelia.customer.model.NotificationBean
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.PaginationScrollListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment(), NotificationAdapter.AdapterInterface {
    @Inject
    lateinit var notificationAdapter: NotificationAdapter

    private var _binding: FragmentNotificationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    internal val viewModel: NotificationViewModel by viewModels()

    /**
     * Pages count from 1. totalPages stays 1 until a page-1 response carries lastPage.
     */
    var currentPage = 1
    var totalPages = 1
    var isLoading = false
    var isLastPage = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observes()
        init()
    }

    private fun init() {
        binding.rvNotification.adapter = notificationAdapter
        notificationAdapter.adapterInterface = this

        binding.rvNotification.addOnScrollListener(object :
            PaginationScrollListener(binding.rvNotification.layoutManager as GridLayoutManager) {
            override fun loadMoreItems() {
                // isLoading is set before the request, so isLoading() reports true to the listener
                // until a response or a failure clears it.
                isLoading = true
                currentPage += 1
                viewModel.requestGetNotification(currentPage)
            }

            override fun getTotalPageCount(): Int {
                return totalPages
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
    }

    override fun onResume() {
        super.onResume()
        AnalyticsImp.logEvent("notifications")
    }

    private fun observes() {
        viewModel.getNotification.observe(viewLifecycleOwner, this::onNotificationResponse)

        // Setup swipe refresh colors
        binding.swipeRefresh.setColorSchemeColors(
            resources.getColor(R.color.refresh_progress_1, null),
            resources.getColor(R.color.refresh_progress_2, null),
            resources.getColor(R.color.refresh_progress_3, null)
        )
        
        // Setup swipe refresh listener
        binding.swipeRefresh.setOnRefreshListener {
            // The adapter is emptied before page 1 is requested because addAll appends, and would
            // otherwise place the new page after the old rows.
            currentPage = 1
            isLastPage = false
            notificationAdapter.submitList(emptyList())
            viewModel.requestGetNotification(1)
        }
    }

    private fun onNotificationResponse(data: NetworkResponse<ResponseModel<NotificationBean>, ErrorBean>) {
        // Stop refreshing animation
        binding.swipeRefresh.isRefreshing = false
        
        when (data) {
            is NetworkResponse.Success -> {
                data.body.data?.let {
                    // The empty-state view follows only the page just received, not the rows
                    // already held by the adapter.
                    if (it.data.isNullOrEmpty()) {
                        binding.viewEmptyList.content.visibility = View.VISIBLE
                        binding.rvNotification.visibility = View.GONE
                    } else {
                        binding.viewEmptyList.content.visibility = View.GONE
                        binding.rvNotification.visibility = View.VISIBLE
                    }
                    if (currentPage == 1) {
                        notificationAdapter.addAll(it.data)
                        // Example: lastPage 3 sets totalPages to 3, so page 1 leaves isLastPage
                        // false. With lastPage 1, or with lastPage missing and totalPages still 1,
                        // the list is complete at once.
                        it.lastPage?.let { lastPage -> totalPages = lastPage }
                        if (currentPage >= totalPages) {
                            isLastPage = true
                        }
                    } else {
                        isLoading = false
                        notificationAdapter.addAll(it.data)
                        // Uses exact equality: with totalPages 3, only the page-3 response sets
                        // isLastPage.
                        if (currentPage == totalPages)
                            isLastPage = true
                    }
                }
            }

            is NetworkResponse.Loading -> {
                // The loading state goes to loader only for page 1; later pages load without it.
                if(currentPage == 1)
                    loader(data.boolean)
            }
            else -> {
                // Any non-success, non-loading result during a load-more rolls the counter back.
                // For example, a failed page 4 returns currentPage to 3, so the next loadMoreItems
                // asks for page 4 again.
                if (isLoading) {
                    isLoading = false
                    currentPage -= 1
                }
            }
        }
    }

    /**
     * These checks are independent: a notification with several of subCategory, category, brand,
     * list, product and order set calls navigate once for each present field, in this order.
     */
    override fun onNotificationClick(view: View, bean: Notification, position: Int) {
        bean.subCategory?.let {
            // The subcategory id goes in the third id slot with the others at 0; category, brand
            // and list below use the fourth, second and first slots.
            it.id?.let { it1 ->
                val directions = NotificationFragmentDirections.actionToProductFragment(
                    0,
                    0,
                    it1, 0,
                    "name"
                )
                // The label is set on the nav graph's node before navigating, so the destination
                // carries this name; it stays set until another tap changes it.
                findNavController().graph.findNode(R.id.productFragment)?.label = it.name
                findNavController().navigate(directions)
            }
        }
        bean.category?.let {
            it.id?.let { it1 ->
                val directions = NotificationFragmentDirections.actionToProductFragment(
                    0,
                    0,
                    0, it1 ,
                    "name"
                )
                findNavController().graph.findNode(R.id.productFragment)?.label = it.name
                findNavController().navigate(directions)
            }
        }
        bean.brand?.let {
            it.id?.let { it1 ->
                val directions = NotificationFragmentDirections.actionToProductFragment(
                    0,
                    it1,
                    0, 0,
                    "name"
                )
                findNavController().graph.findNode(R.id.productFragment)?.label = it.name
                findNavController().navigate(directions)
            }
        }
        bean.list?.let {
            it.id?.let { it1 ->
                val directions = NotificationFragmentDirections.actionToProductFragment(
                    it1, 0,
                    0, 0,
                    "name"
                )
                findNavController().graph.findNode(R.id.productFragment)?.label = it.name
                findNavController().navigate(directions)
            }
        }
        bean.product?.let {
            val directions = NotificationFragmentDirections.actionToProductDetailsFragment(
                it
            )
            findNavController().graph.findNode(R.id.productDetailsFragment)?.label = it.name
            findNavController().navigate(directions)
        }
        bean.order?.let {
            val bundle = Bundle()
            // The order id is put only when present, while POSITION is always put.
            it.id?.let { id ->
                bundle.putInt(IntentKeys.ID, id)
            }
            bundle.putInt(IntentKeys.POSITION, position)
            findNavController().graph.findNode(R.id.orderDetailsFragment)?.label =
                getString(R.string.order_id) + " " + it.uniqueId
            findNavController().navigate(R.id.action_notificationFragment_to_orderDetailsFragment, bundle)
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super because the fragment can outlive its view, and
        // holding the binding would keep the destroyed views referenced.
        _binding = null
        super.onDestroyView()
    }
}
