/*
 * Shows story thumbnails in a RecyclerView and reports taps to a listener. addData replaces the
 * whole list by clearing the backing data, copying the new items in and redrawing every row. Each
 * row loads its item's smallImage into the image view. A tap passes the tapped view, the item at
 * that row's current position and the position to adapterInterface, and does nothing while it is
 * null.
 */
package com.telrelia.customer.ui.newHome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.ItemStoryBinding
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class NewStoryAdapter @Inject constructor(
    private val context: Context,
) :
    RecyclerView.Adapter<NewStoryAdapter.ViewHolder>() {
    var adapterInterface: AdapterInterface? = null

    /**
     * Only addData changes this list in the shown code; getItem and onBindViewHolder index it
     * directly, so any other change to it also needs an adapter notify call.
     */
    var data: ArrayList<ComponentList> = ArrayList()

    inner class ViewHolder(private val itemBinding: ItemStoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(bean: ComponentList) {
            itemBinding.run {
                UtilHelper.load(
                    ivStory,
                    bean.smallImage
                )
            }
        }

        init {
            itemBinding.root.setOnClickListener {
                // layoutPosition is read at tap time, so the item reported matches what the row
                // currently shows.
                adapterInterface?.onStoryClick(it, getItem(layoutPosition), layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        ItemStoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): ComponentList {
        return data[position]
    }

    /**
     * A null list leaves the adapter empty rather than keeping the old stories.
     */
    fun addData(list: List<ComponentList>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    interface AdapterInterface {
        fun onStoryClick(view: View, bean: ComponentList, position: Int)
    }
}
