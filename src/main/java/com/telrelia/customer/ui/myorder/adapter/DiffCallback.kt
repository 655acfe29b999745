/*
 * Pairs OrderBean entries across list updates by id, then uses equals to decide whether a paired
 * entry needs rebinding.
 */
package com.telrelia.customer.ui.myorder.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telrelia.customer.model.OrderBean

class DiffCallback : DiffUtil.ItemCallback<OrderBean>() {

    override fun areItemsTheSame(oldItem: OrderBean, newItem: OrderBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: OrderBean, newItem: OrderBean): Boolean {
        return oldItem == newItem
    }
}
