/*
 * Renders notifications through ListAdapter, which compares each submitted list with the current
 * one using DiffCallback and updates only the rows that changed. Each row shows the title and body
 * when present, and hides the image view when there is no image. addAll appends rather than
 * replaces: it copies currentList, adds the new page and submits the copy. Because of this, a
 * caller that wants a fresh list must submit an empty list first. Taps forward the row's
 * notification and position to adapterInterface.
 */
package com.telrelia.customer.ui.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.NotificationItemLayoutBinding
import com.telrelia.customer.model.Notification
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class NotificationAdapter @Inject constructor(
    private val context: Context,
) : ListAdapter<Notification, NotificationAdapter.ViewHolder>(DiffCallback()) {
    var adapterInterface: AdapterInterface? = null

    inner class ViewHolder(private val itemBinding: NotificationItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(bean: Notification) {
            itemBinding.run {
                // Title and body are written only when non-null, so a null field leaves the view's
                // existing text unchanged.
                bean.title?.let {
                    tvName.text = it
                }
                bean.body?.let {
                    tvTitle.text = it
                }

                // A null image removes the view from layout entirely with GONE, so no empty space
                // is kept for it.
                if (bean.image == null){
                    ivNotification.visibility = View.GONE
                }else{
                    ivNotification.visibility = View.VISIBLE
                    UtilHelper.load(
                        ivNotification,
                        bean.image
                    )
                }
            }
        }

        init {
            itemBinding.root.setOnClickListener {
                adapterInterface?.onNotificationClick(it, getItem(layoutPosition), layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        NotificationItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads from ListAdapter's currentList, which is the same list getItemCount measures.
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    fun addAll(list: List<Notification>?) {
        // currentList is read-only, so a mutable copy is built; submitting a new list instance
        // lets the diff run against the old one.
        val currentListMutable = currentList.toMutableList()
        // A null page submits an unchanged copy, which leaves the rows as they are.
        list?.let {
            currentListMutable.addAll(it)
        }
        submitList(currentListMutable)
    }

    interface AdapterInterface {
        fun onNotificationClick(view: View, bean: Notification, position: Int)
    }
}
