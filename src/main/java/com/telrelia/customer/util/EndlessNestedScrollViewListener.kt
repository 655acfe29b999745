package com.telrelia.customer.util

import androidx.core.widget.NestedScrollView

/** A NestedScrollView scroll listener that pages a list inside it (see UtilHelper.endlessPages). */
interface EndlessNestedScrollViewListener : NestedScrollView.OnScrollChangeListener
