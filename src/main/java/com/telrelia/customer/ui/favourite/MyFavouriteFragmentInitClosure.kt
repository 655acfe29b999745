/*
 * Drives paging for the fragment's grid; all paging state lives on the fragment, and this listener
 * only reads it and advances it.
 */
package com.telrelia.customer.ui.favourite

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.model.request.ProductRequestModel
import com.telrelia.customer.util.PaginationScrollListener

/**
 * The manager must be a non-null GridLayoutManager, or the cast throws.
 */
class MyFavouriteFragmentInitClosure internal constructor(private val fragment: MyFavouriteFragment, manager: RecyclerView.LayoutManager?): PaginationScrollListener(manager as GridLayoutManager) {

	override fun loadMoreItems() {
		// Set before the request, so isLoading() reports true while the next page (for example 2
		// after 1) is fetched.
		this.fragment.isLoading = true
		this.fragment.currentPage += 1
		this.fragment.viewModel.requestFavourite(ProductRequestModel(page = this.fragment.currentPage))
	}

	override fun getTotalPageCount(): Int {
		return this.fragment.totalPages
	}

	override fun isLastPage(): Boolean {
		return this.fragment.isLastPage
	}

	override fun isLoading(): Boolean {
		return this.fragment.isLoading
	}

}
