/*
 * Shows the sub-categories of one category in a pull-to-refresh list and opens the product screen
 * for a tapped entry. Once the view exists, it observes the view model's subCategory result and
 * then requests the category taken from its arguments. Each result stops the refresh spinner, and
 * a success fills the injected adapter, which calls back here on taps. The binding is held only
 * between onCreateView and onDestroyView.
 */
package com.telrelia.customer.ui.sub_category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telrelia.customer.R
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.FragmentSubCategoryBinding
import com.telrelia.customer.model.SubCategory
import com.telrelia.customer.model.SubCategoryBean
import com.telrelia.customer.model.request.ProductRequestModel
import com.telrelia.customer.ui.shop.adapter.SubCategoryAdapter
import com.telrelia.customer.util.IntentKeys
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubCategoryFragment : Hilt_SubCategoryFragment(), SubCategoryAdapter.AdapterInterface {

    private var _binding: FragmentSubCategoryBinding? = null

    private val viewModel: SubCategoryViewModel by viewModels()

    @Inject
    lateinit var subCategoryAdapter: SubCategoryAdapter

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before init sends the first request, so that request's result
        // reaches onSubCategoryResponse.
        observes()
        init()
    }

    private fun init() {
        binding.swipeRefresh.setColorSchemeColors(
            resources.getColor(R.color.refresh_progress_1, null),
            resources.getColor(R.color.refresh_progress_2, null),
            resources.getColor(R.color.refresh_progress_3, null)
        )
        binding.swipeRefresh.setOnRefreshListener {
            // A pull repeats the same request; getInt yields 0 when the key is absent, and the
            // whole id is null when there are no arguments.
            viewModel.requestSubCategory(ProductRequestModel(categoryId = arguments?.getInt(IntentKeys.CATEGORYID)))
        }
        viewModel.requestSubCategory(ProductRequestModel(categoryId = arguments?.getInt(IntentKeys.CATEGORYID)))
    }

    private fun observes() {
        // Bound to viewLifecycleOwner, so updates arrive only while the view, and thus the
        // binding, exists.
        viewModel.subCategory.observe(viewLifecycleOwner, ::onSubCategoryResponse)
    }

    private fun onSubCategoryResponse(data: NetworkResponse<ResponseModel<SubCategoryBean>, ErrorBean>) {
        // Cleared for every variant, Loading included.
        binding.swipeRefresh.isRefreshing = false
        if (data is NetworkResponse.Success) {
            // Reattached, with this fragment as callback, on every success.
            binding.rvSubCategory.adapter = subCategoryAdapter
            subCategoryAdapter.adapterInterface = this
            // A null data field leaves the list untouched.
            data.body.data?.let {
                subCategoryAdapter.addData(it.data)
            }
        } else if (data is NetworkResponse.Loading) {
            loader(data.boolean)
        }
    }

    override fun onSubCategoryClick(view: View, bean: SubCategory, position: Int) {
        findNavController().navigate(
            R.id.action_subCategoryFragment_to_ProductFragment,
            Bundle().apply {
                // A null id leaves SUBCATEGORYID out of the bundle.
                bean.id?.let { putInt(IntentKeys.SUBCATEGORYID, it) }
                // Runs while the bundle is built, before navigate, and the label stays on the
                // shared graph node until it is changed again.
                findNavController().graph.findNode(R.id.productFragment)?.label =
                    bean.name
            })
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
