/*
 * Compares Product rows for DiffUtil: equal ids mean the same row, and that row is rebound only
 * when the old and new Product differ under ==.
 */
package com.telrelia.customer.ui.shop.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telrelia.customer.model.Product

class DiffCallbackSection : DiffUtil.ItemCallback<Product>() {

    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem == newItem
    }
}
