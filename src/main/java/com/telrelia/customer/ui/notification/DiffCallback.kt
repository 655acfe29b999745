package com.telrelia.customer.ui.notification

import androidx.recyclerview.widget.DiffUtil
import com.telrelia.customer.model.Notification

class DiffCallback : DiffUtil.ItemCallback<Notification>() {

    // a notification carries no id: the same content is the same item
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem == newItem
    }
}
