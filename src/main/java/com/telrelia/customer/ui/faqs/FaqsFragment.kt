/*
 * Shows the FAQ list with pull-to-refresh and page-by-page loading as the user scrolls. The view
 * model's getFaq LiveData feeds every response into onFaqResponse. The scroll listener and the
 * refresh listener each call requestGetFaq with a page number. currentPage, totalPages, isLoad and
 * isLast are shared by these paths: the scroll listener reads them to decide whether to load more,
 * and onFaqResponse updates them when a page arrives or fails.
 */
package com.telrelia.customer.ui.faqs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentFaqsBinding
import com.telrelia.customer.model.FaqsBean
import com.telrelia.customer.util.GridManagerWrapper
import com.telrelia.customer.util.PaginationScrollListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FaqsFragment : Hilt_FaqsFragment() {

    private var _binding: FragmentFaqsBinding? = null

    @Inject
    lateinit var faqAdapter: FaqAdapter
    private val viewModel: FaqsViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaqsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsImp.logEvent("faqs")
        observes()
        init()
    }

    private fun init() {
        binding.rvFaqs.layoutManager = GridManagerWrapper(context, 1)
        binding.rvFaqs.addOnScrollListener(object : PaginationScrollListener(
            binding.rvFaqs.layoutManager as GridLayoutManager
        ) {
            override fun getTotalPageCount(): Int = totalPages
            override fun isLastPage(): Boolean = isLast
            override fun isLoading(): Boolean = isLoad

            // Marks a load as in progress before the request, so the scroll listener does not fire
            // again for the same page.
            override fun loadMoreItems() {
                isLoad = true
                currentPage += 1
                viewModel.requestGetFaq(currentPage)
            }
        })

    }

    /**
     * Valid only between onCreateView and onDestroyView, which sets the backing field back to
     * null.
     */
    private val binding get() = _binding!!
    var totalPages = 1
    var currentPage = 1
    private var isLoad = false
    private var isLast = false
    /**
     * Holds the last Success object handled. LiveData gives its latest value to each new observer,
     * so without the identity check a recreated view would append the same page again.
     */
    private var lastFaqData: Any? = null
    private fun observes() {
        viewModel.getFaq.observe(viewLifecycleOwner, ::onFaqResponse)
        binding.swipeRefresh.setColorSchemeColors(
            resources.getColor(
                R.color.refresh_progress_1,
                null
            ),
            resources.getColor(R.color.refresh_progress_2, null),
            resources.getColor(R.color.refresh_progress_3, null)
        )

        // Resets paging to page 1 and empties the list before asking again, because the adapter's
        // addAll only appends.
        binding.swipeRefresh.setOnRefreshListener {
            currentPage = 1
            isLoad = false
            isLast = false
            faqAdapter.data.clear()
            faqAdapter.notifyDataSetChanged()
            viewModel.requestGetFaq(currentPage)
        }
    }

    private fun onFaqResponse(data: NetworkResponse<ResponseModel<FaqsBean>, ErrorBean>) {
        // Runs for every emission, so the refresh spinner stops on loading, success and failure
        // alike.
        binding.swipeRefresh.isRefreshing = false
        when (data) {
            is NetworkResponse.Loading -> {
                // Only the first page shows the loader; later pages load without it while the user
                // scrolls.
                if (currentPage == 1)
                    loader(data.boolean)
            }
            is NetworkResponse.Success -> {
                binding.rvFaqs.adapter = faqAdapter
                if (data === lastFaqData) return
                lastFaqData = data
                data.body.data?.let {
                    if (currentPage == 1) {
                        faqAdapter.addAll(it.data)
                        // Example: lastPage 3 sets totalPages to 3, so page 1 is not last. Two
                        // scroll loads bring currentPage to 3, where the else branch sets isLast.
                        it.lastPage?.let { pages -> totalPages = pages }
                        if (currentPage >= totalPages) isLast = true
                    } else {
                        isLoad = false
                        faqAdapter.addAll(it.data)
                        if (currentPage == totalPages) {
                            isLast = true
                        }
                    }
                }
            }
            else -> {
                // A failed scroll load rolls currentPage back, for example from 2 to 1, so the
                // next scroll asks for page 2 again.
                if (isLoad) {
                    isLoad = false
                    currentPage -= 1
                }
            }
        }
    }




    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
