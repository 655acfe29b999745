/*
 * Shows the user's saved addresses in a paged grid, with pull-to-refresh, add, edit and delete.
 * onViewCreated registers the LiveData observers before it sets up the list and asks the view
 * model to load the saved location. Further pages are requested by the scroll listener and by
 * swipe refresh. The counters currentPage, isLastPage, isLoading and totalPages are shared between
 * that listener and onAddressesResponse. The loaded SaveLocationBean is used to block deleting the
 * current address and is re-saved when an address is deleted.
 */
package com.telrelia.customer.ui.addresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import com.telrelia.customer.databinding.FragmentMyAddressBinding
import com.telrelia.customer.model.AddressBean
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.request.AddAddressRequest
import com.telrelia.customer.ui.addresses.adapter.MyAddressesAdapter
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.PaginationScrollListener
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyAddressFragment : Hilt_MyAddressFragment(), MyAddressesAdapter.AdapterInterface {

    private var _binding: FragmentMyAddressBinding? = null
    /**
     * The non-null assertion throws if this is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: AddressesViewModel by viewModels()
    private var saveLocationBean = SaveLocationBean()

    @Inject
    lateinit var myAddressesAdapter: MyAddressesAdapter
    /**
     * Row position of the address whose deletion was last confirmed. It is set in onDeleteClick
     * and read in onDeleteResponse, so only one pending delete is tracked at a time.
     */
    private var pos: Int = 0

    /**
     * Pages are 1-based. totalPages is taken from last_page of the first page's response.
     */
    var currentPage = 1
    var isLastPage = false
    var isLoading = false
    var totalPages = 1

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        if (_binding == null)
            // An existing binding is reused, so a view recreated from the back stack keeps its
            // inflated views.
            _binding = FragmentMyAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers must be in place before any request is fired, or the responses would not reach
        // the handlers.
        observes()
        init()
        setHasOptionsMenu(true)
        viewModel.requestLoadLocation()
    }

    private fun init() {
        binding.viewEmptyList.btAdd.setOnClickListener {
            findNavController().navigate(
                    MyAddressFragmentDirections.actionMyAddFragmentToMapFragment()
            )
        }

        binding.rvAddresses.adapter = myAddressesAdapter
        myAddressesAdapter.adapterInterface = this
        binding.rvAddresses.addOnScrollListener(object :
                PaginationScrollListener((binding.rvAddresses.layoutManager as GridLayoutManager?)!!) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                // isLoading is set before the request so the listener does not ask for the same
                // page again while it is in flight. onAddressesResponse clears it on success or
                // failure.
                isLoading = true
                currentPage += 1
                viewModel.requestGetAddress(AddAddressRequest(page = currentPage))
            }

            override fun getTotalPageCount(): Int {
                return totalPages
            }
        })
    }

    private fun observes() {
        viewModel!!.getAddress.observe(viewLifecycleOwner) { data: NetworkResponse<ResponseModel<AddressBean>, ErrorBean> -> onAddressesResponse(data) }
        viewModel!!.deleteAddress.observe(viewLifecycleOwner) { data: NetworkResponse<ResponseModel<Addresse>, ErrorBean> ->
            this.onDeleteResponse(
                    data
            )
        }

        viewModel!!.loadLocation.observe(viewLifecycleOwner) { data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean> ->
            this.onLoadLocationResponse(
                    data
            )
        }
        binding.swipeRefresh.setColorSchemeColors(
                resources.getColor(R.color.refresh_progress_1, null),
                resources.getColor(R.color.refresh_progress_2, null),
                resources.getColor(R.color.refresh_progress_3, null)
        )

        binding.swipeRefresh.setOnRefreshListener {
            // A refresh starts again from page 1 and empties the adapter, so the first-page branch
            // rebuilds the list.
            currentPage = 1
            isLastPage = false
            myAddressesAdapter.submitList(emptyList())
            viewModel!!.requestGetAddress(AddAddressRequest(page = currentPage))
        }
    }

    private fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            // A null payload keeps the previously loaded bean.
            data.body.data?.let { saveLocationBean = it }
        }
    }

    private fun onAddressesResponse(data: NetworkResponse<ResponseModel<AddressBean>, ErrorBean>) {
        // The spinner is stopped for every response type, including Loading.
        binding.swipeRefresh.isRefreshing = false
        if (data is NetworkResponse.Success) {
            val addresses = data.body.data
            if (addresses != null) {
                // Empty-list versus list visibility is decided from this response's page alone.
                if (addresses.data == null || addresses.data.isEmpty()) {
                    binding.viewEmptyList.content.visibility = View.VISIBLE
                    binding.rvAddresses.visibility = View.GONE
                } else {
                    binding.viewEmptyList.content.visibility = View.GONE
                    binding.rvAddresses.visibility = View.VISIBLE
                }
                if (currentPage == 1) {
                    addresses.data?.let { myAddressesAdapter.appendList(it) }
                    addresses.last_page?.let { totalPages = it }
                    // Example: last_page = 3 gives totalPages 3. Page 1 < 3 keeps paging open. Two
                    // scroll loads later, currentPage 3 equals totalPages and sets isLastPage.
                    if (currentPage >= totalPages) {
                        isLastPage = true
                    }
                } else {
                    // Clearing isLoading lets the scroll listener request the next page.
                    isLoading = false
                    addresses.data?.let { myAddressesAdapter.appendList(it) }
                    if (currentPage == totalPages)
                        isLastPage = true
                }
            }
        }
        else if (data is NetworkResponse.Loading) {
            if (currentPage == 1)
                // Only the first page shows the blocking loader. Later pages load quietly during
                // scrolling.
                loader(data.boolean)
        }
        else if (currentPage > 1) {
            // On a failed later page the counter is rolled back, so the next scroll retries it.
            // Example: failing page 3 sets currentPage back to 2, and the next load asks for 3
            // again.
            isLoading = false
            currentPage -= 1
        }
    }

    private fun onDeleteResponse(data: NetworkResponse<ResponseModel<Addresse>, ErrorBean>) {
        if (data is NetworkResponse.Success) {
            val addresse = data.body.data
            addresse?.let {
                // Drop the deleted address from the saved location list as well
                saveLocationBean.addresses?.let { addresses ->
                    for (index in addresses.indices) {
                        // Matching is by id. The loop stops after the first removal because
                        // removing an element shifts the indices it is walking.
                        if (addresses[index].id == addresse.id) {
                            saveLocationBean.addresses?.removeAt(index)
                            viewModel.requestSaveLocation(saveLocationBean)
                            break
                        }
                    }
                }

                // The row removed is the one stored in pos at confirmation, not one derived from
                // the response.
                myAddressesAdapter.deleteItem(pos)
            }
        } else if (data is NetworkResponse.Loading)
            loader(data.boolean)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            // The map destination's label is set before navigating so its title reads as adding.
            // The edit path sets the edit label instead.
            findNavController().graph.findNode(R.id.mapFragment)?.label = getString(R.string.add_address)
            findNavController().navigate(
                    MyAddressFragmentDirections.actionMyAddFragmentToMapFragment()
            )
        }
        // The superclass result is returned even when the add item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onEditClick(view: View, bean: Addresse, position: Int) {
        val bundle = Bundle()
        // The position travels with the bean to the map screen, so the Addresse returned from
        // there can be placed back at the same row in onResume.
        bean.position = position
        bundle.putSerializable(IntentKeys.ADDRESS, bean)
        findNavController().graph.findNode(R.id.mapFragment)?.label = getString(R.string.edit_address)
        findNavController().navigate(R.id.action_myAddFragment_to_mapFragment, bundle)
    }

    override fun onDeleteClick(view: View, bean: Addresse, position: Int) {
        // The address matching the saved current address by id cannot be deleted; an error dialog
        // is shown instead.
        if (saveLocationBean.currentAddresses?.id != bean.id) {
            pos = position
            context?.let {
                DialogHelper.confirmTitle(it, getString(R.string.alert_addresses_clear), null, null,
                        {
                            it.dismiss()
                            // The dialog is dismissed first, then the delete request is sent. Its
                            // Success response triggers onDeleteResponse.
                            viewModel.requestDeleteAddress(AddAddressRequest(id = bean.id))
                        }, null
                )
            }
        } else
            context?.let {
                DialogHelper.confirmError(
                        it,
                        getString(R.string.not_remove_address),
                        null,
                        { it.dismiss() }
                )
            }
    }

    override fun onResume() {
        super.onResume()
        // The screen event is logged on every resume, not only on first display.
        AnalyticsImp.logEvent("addresses")
        // The navigation result is observed only if it already holds a value. The returned address
        // replaces the row at its carried position.
        UtilHelper.getNavigationResultLiveData<Addresse>(this@MyAddressFragment, IntentKeys.ADDRESS)
            ?.let {
            if (it.value != null) {
                it.observe(viewLifecycleOwner) { addresse: Addresse ->
                    addresse.position?.let { position -> myAddressesAdapter.updateList(addresse, position) }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
