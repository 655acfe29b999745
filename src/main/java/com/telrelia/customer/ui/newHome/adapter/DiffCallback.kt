/*
 * Compares ComponentList entries for DiffUtil: equal ids mark the same entry across updates, and
 * DiffUtil then checks == to decide whether that entry needs rebinding.
 */
package com.telrelia.customer.ui.newHome.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telrelia.customer.model.ComponentList

class DiffCallback : DiffUtil.ItemCallback<ComponentList>() {

    override fun areItemsTheSame(oldItem: ComponentList, newItem: ComponentList): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ComponentList, newItem: ComponentList): Boolean {
        return oldItem == newItem
    }
}
