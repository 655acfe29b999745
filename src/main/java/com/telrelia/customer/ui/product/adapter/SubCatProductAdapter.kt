/*
 * Shows subcategories as chips. Each chip is styled from the item's selected flag: white text on a
 * primary-tinted background when selected, and cat_text on white when not. addData replaces the
 * data and redraws every row. A tap sends the subcategory at the tapped position to
 * AdapterInterface, which decides any change in selection.
 */
package com.telrelia.customer.ui.product.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.CustomProductSubCategoryItemBinding
import com.telrelia.customer.model.SubCategory
import javax.inject.Inject

class SubCatProductAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<SubCatProductAdapter.ViewHolder>() {

    var adapterInterface: AdapterInterface? = null
    var data: ArrayList<SubCategory> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CustomProductSubCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class ViewHolder(private val itemBinding: CustomProductSubCategoryItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // The item is fetched at tap time through layoutPosition, so a recycled holder reports
            // the subcategory it currently shows.
            itemBinding.root.setOnClickListener { view ->
                adapterInterface?.onSubCategoryClick(view, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: SubCategory) {
            // Both branches set the text colour and the root tint, so recycled rows never carry
            // over the previous chip's styling.
            if (bean.selected) {
                itemBinding.tvSubCategory.setTextColor(context.resources.getColor(R.color.white, null));
                itemBinding.root.setBackgroundTintList(ColorStateList.valueOf(context.resources.getColor(R.color.colorPrimary, null)));
            } else {
                itemBinding.tvSubCategory.setTextColor(context.resources.getColor(R.color.cat_text, null));
                itemBinding.root.setBackgroundTintList(ColorStateList.valueOf(context.resources.getColor(R.color.white, null)));
            }
            bean.name?.let { itemBinding.tvSubCategory.text = it }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): SubCategory {
        return data[position]
    }

    /**
     * A null list clears the chips; both cases notify a full data change.
     */
    fun addData(list: List<SubCategory>?) {
        data.clear()
        list?.let {
            data.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * onSubCategoryClick gets the tapped view, the subcategory and its position.
     */
    interface AdapterInterface {
        fun onSubCategoryClick(view: View, bean: SubCategory, position: Int)
    }
}
