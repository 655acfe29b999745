/*
 * Links a grid list's scroll pagination to the product screen: the listener reads the fragment's
 * paging fields and, when it asks for more, advances the page and asks the view model for
 * products.
 */
package com.telrelia.customer.ui.product

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.util.PaginationScrollListener

/**
 * The layout manager is cast to GridLayoutManager when the object is built, so a null or non-grid
 * manager makes construction fail.
 */
class ProductFragmentInitClosure3(
    private val fragment: ProductFragment,
    layoutManager: RecyclerView.LayoutManager?
) : PaginationScrollListener(layoutManager as GridLayoutManager) {
    
    /**
     * Marks the list as loading and requests the next page of products.
     */
    override fun loadMoreItems() {
        // isLoading is set before the request is made, so isLoading() already reports true while
        // the next page is being fetched.
        fragment.isLoading = true
        fragment.currentPage += 1
        fragment.viewModel.requestProduct(fragment.getData())
    }
    
    override fun getTotalPageCount(): Int {
        return fragment.totalPages
    }
    
    override fun isLastPage(): Boolean {
        return fragment.isLastPage
    }
    
    override fun isLoading(): Boolean {
        return fragment.isLoading
    }
}
