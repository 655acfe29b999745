/*
 * A multi-select brand list for a RecyclerView, where each BrandSort carries its own selected
 * flag. setSelected and addData mark items whose id is in the remembered id list, a row click
 * flips the flag and its icon in place and then tells adapterInterface, and getSelected reads the
 * flags back as ids. The id list survives addData, so brands reloaded later come back already
 * marked.
 */
package com.telrelia.customer.ui.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemBrandBinding
import com.telrelia.customer.model.BrandSort

import javax.inject.Inject

class BrandFilterAdapter @Inject constructor(private val context: Context) :
    RecyclerView.Adapter<BrandFilterAdapter.ViewHolder>() {
    var data = ArrayList<BrandSort>()
    /**
     * Ids last given to setSelected. The caller's list is stored itself, not a copy, and addData
     * reapplies it to each new batch.
     */
    private var selected = ArrayList<Int>()

    var adapterInterface: BrandFilterAdapter.AdapterInterface? = null

    interface AdapterInterface {
        fun onItemBrandClick(view: View, bean: BrandSort, position: Int)
    }

    fun setSelected(list: ArrayList<Int>) {
        selected = list
        // A null id gives null from let, and null == true is false, so brands without an id always
        // end up unselected here.
        data.forEach { item -> item.selected = item.id?.let { id -> list.contains(id) } == true }
        notifyDataSetChanged()
    }

    // Ids of the brands currently marked as selected
    fun getSelected(): ArrayList<Int> {
        // A selected brand with a null id is left out, so the result can be shorter than the
        // number of ticked rows.
        return ArrayList(data.filter { it.selected && it.id != null }.mapNotNull { it.id })
    }

    inner class ViewHolder(private val itemBinding: ItemBrandBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.root.setOnClickListener {
                // The flag and icon change directly, with no notify call, so the listener already
                // receives the bean with its new state.
                data[layoutPosition].selected = !data[layoutPosition].selected
                if (data[layoutPosition].selected) {
                    itemBinding.ivSelectBrand.setImageResource(R.drawable.ic_selet_brand)
                } else {
                    itemBinding.ivSelectBrand.setImageResource(R.drawable.ic_un_select_brand)
                }
                if (adapterInterface != null) {
                    adapterInterface!!.onItemBrandClick(it, getItem(layoutPosition), layoutPosition)
                }

            }
        }

        fun bind(bean: BrandSort) {
            if (bean.selected) {
                itemBinding.ivSelectBrand.setImageResource(R.drawable.ic_selet_brand)
            } else {
                itemBinding.ivSelectBrand.setImageResource(R.drawable.ic_un_select_brand)
            }
            if (bean.name != null) {
                itemBinding.tvName.text = bean.name
            } else {
                itemBinding.tvName.text = ""
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): BrandSort {
        return data[position]
    }


    fun addData(list: MutableList<BrandSort>?) {
        data.clear()
        if (list != null) {
            data.addAll(list)
            // This only sets flags to true and never clears them, so an item that arrives already
            // selected stays selected.
            data.forEach { item -> if (item.id?.let { id -> selected.contains(id) } == true) item.selected = true }
        }
        notifyDataSetChanged()
    }

}
