/*
 * Compares SessionCart entries for DiffUtil by id for identity and by equals for content, so a
 * same-id entry with changed fields is updated in place.
 */
package com.telrelia.customer.ui.cart

import androidx.recyclerview.widget.DiffUtil
import com.telrelia.customer.model.SessionCart

class DiffCallback : DiffUtil.ItemCallback<SessionCart>() {

    override fun areItemsTheSame(oldItem: SessionCart, newItem: SessionCart): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SessionCart, newItem: SessionCart): Boolean {
        return oldItem == newItem
    }
}
