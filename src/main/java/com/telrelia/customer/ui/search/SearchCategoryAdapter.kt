/*
 * Shows categories as rows with a name and an image, and forwards row taps to an AdapterInterface
 * listener. addData swaps in a whole new list and redraws. Each ViewHolder sets its click listener
 * once at creation and resolves the tapped Category from data by its current layout position.
 */
package com.telrelia.customer.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.SubcategoryItemLayoutBinding
import com.telrelia.customer.model.Category
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class SearchCategoryAdapter @Inject constructor(private val context: Context) : RecyclerView.Adapter<SearchCategoryAdapter.ViewHolder>() {

    var adapterInterface: AdapterInterface? = null
    var data = ArrayList<Category>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = SubcategoryItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun getItem(position: Int) = data[position]

    /**
     * A null list empties the adapter. Otherwise the new list replaces all earlier items.
     */
    fun addData(list: List<Category>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: SubcategoryItemLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // The listener sits on the whole row, not just the text. It passes the Category at the
            // row's position when the tap happens.
            itemBinding.root.setOnClickListener {
                adapterInterface?.onCategoryClick(it, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: Category) {

            // The name is written only when it is non-null. The image is always handed to
            // UtilHelper.load.
            bean.name?.let { itemBinding.tvSubName.text = it }
            UtilHelper.load(itemBinding.ivProduct, bean.image)
        }
    }

    interface AdapterInterface {
        fun onCategoryClick(view: View, bean: Category, position: Int)
    }
}
