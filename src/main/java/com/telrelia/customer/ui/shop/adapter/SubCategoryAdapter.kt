/*
 * Shows SubCategory items in a RecyclerView, each row with a name and an image, and passes row
 * taps to an optional listener. addData replaces the shared data list and redraws every row. Rows
 * bind by position from that list, and a tap reads the item at the holder's current layout
 * position.
 */
package com.telrelia.customer.ui.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.SubcategoryItemLayoutBinding
import com.telrelia.customer.model.SubCategory
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class SubCategoryAdapter @Inject constructor(private val context: Context) :
    RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>() {

    /** Define List  */
    var data: ArrayList<SubCategory> = ArrayList()
    /**
     * When null, row taps do nothing.
     */
    var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SubcategoryItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class ViewHolder(private val itemBinding: SubcategoryItemLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        init {
            // Set once per holder rather than in bind, so the tapped item is looked up at click
            // time from layoutPosition.
            itemBinding.root.setOnClickListener { view ->
                adapterInterface?.onSubCategoryClick(view, getItem(layoutPosition), layoutPosition)
            }
        }


        fun bind(bean: SubCategory) {

            bean.name?.let { itemBinding.tvSubName.text = it }
            UtilHelper.load(itemBinding.ivProduct , bean.image)
        }
    }

    fun getItem(position: Int): SubCategory {
        return data[position]
    }

    /**
     * Clears first, so a null list leaves the adapter empty; notifyDataSetChanged then rebinds
     * every row.
     */
    fun addData(list: List<SubCategory>?) {
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }


    interface AdapterInterface {
        fun onSubCategoryClick(view: View, bean: SubCategory, position: Int)
    }

}
