/*
 * Shows the wallet log list with paging and pull-to-refresh, driven by the responses the view
 * model publishes. The page counters and the isLoading and isLastPage flags are shared by three
 * parts. The scroll listener moves to the next page and requests it. The response handler appends
 * results and decides when paging stops. Refresh resets everything to page 1.
 */
package com.telrelia.customer.ui.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentWalletBinding
import com.telrelia.customer.model.LogsBean
import com.telrelia.customer.util.PaginationScrollListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WalletLogsFragment : Hilt_WalletLogsFragment() {

    private var _binding: FragmentWalletBinding? = null
    private val binding get() = _binding!!
    internal var isLastPage = false
    internal var isLoading = false

    @Inject
    lateinit var logsAdapter: WalletLogsAdapter
    internal val viewModel: LogsViewModel by viewModels()
    internal var totalPages = 1
    internal var currentPage = 1
    /**
     * Keeps the last success object already applied, so if LiveData delivers the same value again,
     * for example after the view is recreated, its rows are not appended a second time.
     */
    private var lastLogsResponse: NetworkResponse<ResponseModel<LogsBean>, ErrorBean>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsImp.logEvent("wallet_logs")

        observes()
        init()
    }

    private fun init() {
        binding.rvWallet.adapter = logsAdapter
        binding.rvWallet.addOnScrollListener(object :
            PaginationScrollListener(binding.rvWallet.layoutManager as GridLayoutManager) {
            override fun loadMoreItems() {
                // The flag is reported to the listener through isLoading() until the response
                // handler clears it, or until the error branch clears it and rolls the page back.
                isLoading = true
                currentPage += 1
                viewModel.requestGetLogs(currentPage)
            }

            override fun getTotalPageCount(): Int = totalPages

            override fun isLastPage(): Boolean = isLastPage

            override fun isLoading(): Boolean = isLoading
        })

    }


    private fun observes() {
        viewModel.getLogs.observe(viewLifecycleOwner, this::onLogsResponse)

        binding.swipeLayoutRefresh.setColorSchemeColors(
            resources.getColor(R.color.refresh_progress_1, null),
            resources.getColor(R.color.refresh_progress_2, null),
            resources.getColor(R.color.refresh_progress_3, null)
        )
        // Refresh starts over: the counters and flags return to their page-1 state and the list is
        // emptied before page 1 is requested again.
        binding.swipeLayoutRefresh.setOnRefreshListener {
            currentPage = 1
            isLastPage = false
            logsAdapter.data.clear()
            logsAdapter.notifyDataSetChanged()
            viewModel.requestGetLogs(1)

        }

    }

    private fun onLogsResponse(data: NetworkResponse<ResponseModel<LogsBean>, ErrorBean>?) {
        binding.swipeLayoutRefresh.isRefreshing = false
        when (data) {
            is NetworkResponse.Success -> {
                data.body.data?.let { responseModel ->
                    if (responseModel.data.isNullOrEmpty().not()) {
                        binding.rvWallet.visibility = View.VISIBLE
                        binding.linHeader.visibility = View.VISIBLE
                        binding.viewEmptyList.root.visibility = View.GONE
                    } else {
                        binding.rvWallet.visibility = View.GONE
                        binding.linHeader.visibility = View.GONE
                        binding.viewEmptyList.root.visibility = View.VISIBLE
                    }

                    // Visibility is updated even for a repeated response, but that response's rows
                    // are added only once.
                    if (data === lastLogsResponse) return@let
                    lastLogsResponse = data

                    // On page 1, the server's lastPage sets totalPages. If lastPage is null,
                    // totalPages keeps its value, so with the default of 1 the first page is also
                    // the last. For example, lastPage 3 leaves paging open, and the other branch
                    // closes it when page 3 arrives.
                    if (currentPage == 1) {
                        logsAdapter.addAll(responseModel.data)
                        responseModel.lastPage?.let { totalPages = it }
                        if (currentPage >= totalPages) isLastPage = true
                    } else {
                        isLoading = false
                        logsAdapter.addAll(responseModel.data)
                        if (currentPage == totalPages) isLastPage = true
                    }

                }
            }
            is NetworkResponse.Loading -> {
                // Only the first page drives the loader; later pages rely on the isLoading flag
                // instead.
                if (currentPage == 1) loader(data.boolean)
            }
            else -> {
                // A failed later page rolls the counter back. If page 3 fails, currentPage returns
                // to 2 and the next scroll requests page 3 again.
                if (isLoading && currentPage > 1) {
                    currentPage -= 1
                    isLoading = false
                }
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}
