/*
 * Lets DiffUtil pair Section rows of an old and new list by id, then rebind a paired row only when
 * == finds the two Sections unequal.
 */
package com.telrelia.customer.ui.shop.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telrelia.customer.model.Section

class DiffCallback : DiffUtil.ItemCallback<Section>() {

    override fun areItemsTheSame(oldItem: Section, newItem: Section): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Section, newItem: Section): Boolean {
        return oldItem == newItem
    }
}
