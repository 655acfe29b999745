/*
 * Displays category rows for ComponentList items on top of ListAdapter, which diffs each submitted
 * list against the previous one with DiffCallback and updates only changed rows. appendList grows
 * the list by submitting a fresh copy of currentList plus the new items, so earlier rows stay in
 * place. Each row's tap listener is set once per holder. It checks the layout position before
 * reading the item, then passes item and position to adapterInterface.
 */
package com.telrelia.customer.ui.newHome.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.ItemCategoryBinding
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class NewCategoryAdapter @Inject constructor(private val context: Context) :
    ListAdapter<ComponentList, NewCategoryAdapter.ViewHolder>(DiffCallback()) {

    var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        // Same count ListAdapter itself would report, kept in step with every submitList.
        return currentList.size
    }


    fun appendList(list: List<ComponentList>) {
        // A new list instance is needed: currentList cannot be changed, and submitting the same
        // instance again is ignored by the differ. Example: 10 rows plus 5 new ones gives a
        // 15-item list, and the diff inserts rows 10 to 14.
        val mutableList = currentList.toMutableList()
        mutableList.addAll(list)
        submitList(mutableList)
    }

    inner class ViewHolder(private val itemBinding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.root.setOnClickListener { v ->
                val position = layoutPosition
                // During relayout or after a removal, layoutPosition can be NO_POSITION or past
                // the end; the tap is then dropped instead of reading a missing item.
                if (position == RecyclerView.NO_POSITION || position >= currentList.size) return@setOnClickListener
                getItem(position).let {
                    adapterInterface?.onCategoryClick(v, it, position)
                }
            }

        }


        @SuppressLint("SetTextI18n")
        fun bind(bean: ComponentList) {
            bean.name?.let { itemBinding.tvCatName.text=it }
            UtilHelper.load(itemBinding.ivProduct, bean.image)


        }
    }

    interface AdapterInterface {
        fun onCategoryClick(view: View, bean: ComponentList, position: Int)
    }

}
