package com.telrelia.customer.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The grid layout manager the lists are given (callers cast it back to GridLayoutManager). */
class GridManagerWrapper(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount)
