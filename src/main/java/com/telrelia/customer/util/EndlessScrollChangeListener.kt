package com.telrelia.customer.util

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Emits (this listener, next page) each time the NestedScrollView reaches its bottom while the
 * list shows every loaded item, up to [pageLimit] pages; completes after the last page.
 */
class EndlessScrollChangeListener(
    private val emitter: ObservableEmitter<Pair<EndlessNestedScrollViewListener, Int>>,
    private val nestedScrollView: NestedScrollView,
    private val recyclerView: RecyclerView,
    private val gridLayoutManager: GridLayoutManager,
    private val pageLimit: Int
) : EndlessNestedScrollViewListener {

    private var currentPage = 1
    private var loadedItemCount = 0

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val bottom = nestedScrollView.getChildAt(nestedScrollView.childCount - 1) ?: return
        if (scrollY < bottom.measuredHeight - nestedScrollView.measuredHeight) return
        val itemCount = recyclerView.adapter?.itemCount ?: gridLayoutManager.itemCount
        if (itemCount == loadedItemCount || currentPage >= pageLimit) return
        loadedItemCount = itemCount
        currentPage += 1
        emitter.onNext(Pair(this, currentPage))
        if (currentPage >= pageLimit) emitter.onComplete()
    }
}
