/*
 * DiffUtil callback for SessionFavourite: matching ids pair old and new entries, and any equals
 * difference between a pair triggers a rebind of that row.
 */
package com.telrelia.customer.ui.favourite

import androidx.recyclerview.widget.DiffUtil
import com.telrelia.customer.model.SessionFavourite

class DiffCallback : DiffUtil.ItemCallback<SessionFavourite>() {

    override fun areItemsTheSame(oldItem: SessionFavourite, newItem: SessionFavourite): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SessionFavourite, newItem: SessionFavourite): Boolean {
        return oldItem == newItem
    }
}
