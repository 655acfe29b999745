/*
 * Footer row for a paged RecyclerView that mirrors a Paging LoadState: it shows a spinner while
 * loading, a retry button and message on error, and hides everything otherwise.
 */
package com.telrelia.customer.util

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.R
import com.telrelia.customer.databinding.NetworkStateItemBinding

class NetworkStateItemViewHolder(
    parent: ViewGroup,
    private val retryCallback: () -> Unit
) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.network_state_item, parent, false)
    ) {
    private val binding = NetworkStateItemBinding.bind(itemView)
    private val progressBar = binding.pbLoader
    private val errorMsg = binding.tvMessage
    private val retry = binding.btnAction
    /**
     * The retry listener is set once at creation and bindTo only changes visibility and text, so
     * rebinding never stacks listeners.
     */
    init {
        retry.setOnClickListener {
            retryCallback()
        }
    }

    fun bindTo(loadState: LoadState) {
        progressBar.isVisible = loadState is LoadState.Loading
        retry.isVisible = loadState is LoadState.Error
        // The message is shown only for an Error whose throwable has a non-blank message.
        errorMsg.isVisible = (loadState as? LoadState.Error)?.error?.message.isNullOrBlank().not()
        errorMsg.text = (loadState as? LoadState.Error)?.error?.message
    }
}
