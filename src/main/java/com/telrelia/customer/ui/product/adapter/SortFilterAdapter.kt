/*
 * Shows a list of sort options as chips. The selected one gets primary-coloured text and the
 * selected background; the others get black text and the unselected background. addData replaces
 * the whole list and redraws every row. A tap passes the option at the tapped position to
 * AdapterInterface, and the adapter never changes the selected flags itself.
 */
package com.telrelia.customer.ui.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemSortBinding
import com.telrelia.customer.model.Sort
import javax.inject.Inject

class SortFilterAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<SortFilterAdapter.ViewHolder>() {

    var adapterInterface: AdapterInterface? = null
    var data: ArrayList<Sort> = ArrayList()
    private var screenWidth = 0
    fun getItem(position: Int): Sort {
        return data[position]
    }

    /**
     * A null list empties the adapter; both cases trigger a full redraw.
     */
    fun addData(list: List<Sort>?) {
        data.clear()
        list?.let {
            data.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemSortBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class ViewHolder(private val itemBinding: ItemSortBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {
        init {

            // The option is read at tap time through layoutPosition, so recycled holders report
            // the current row.
            itemBinding.root.setOnClickListener { view ->
                adapterInterface?.onItemSortClick(view, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: Sort) {
            if (bean.selected) {
                itemBinding.tvName.setTextColor(context.resources.getColor(R.color.colorPrimary, null));
                itemBinding.tvName.setBackgroundResource(R.drawable.address_select)
            } else {
                itemBinding.tvName.setTextColor(context.resources.getColor(R.color.black, null));
                itemBinding.tvName.setBackgroundResource(R.drawable.address_un_select)
            }

            // A null name sets empty text, so a recycled row never keeps the previous option's
            // name.
            bean.name?.let { itemBinding.tvName.text = it } ?: itemBinding.tvName.setText("")


        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface AdapterInterface {
        fun onItemSortClick(view: View, bean: Sort, position: Int)
    }
}
