/*
 * Lets DiffUtil compare Addresse lists: entries with equal id are the same item, and an item is
 * unchanged only when equals holds for the whole object.
 */
package com.telrelia.customer.ui.addresses.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telrelia.customer.model.Addresse

class DiffCallback : DiffUtil.ItemCallback<Addresse>() {

    override fun areItemsTheSame(oldItem: Addresse, newItem: Addresse): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Addresse, newItem: Addresse): Boolean {
        return oldItem == newItem
    }
}
