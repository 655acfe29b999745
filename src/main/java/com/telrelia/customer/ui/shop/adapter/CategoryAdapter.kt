package com.telrelia.customer.ui.shop.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.CategoryItemLayoutBinding
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.model.SubCategory
import javax.inject.Inject

class CategoryAdapter @Inject constructor(private val context: Context) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    /**
     * Interface to communicate events to calling class
     */
    var adapterInterface: AdapterInterface? = null

    /**
     * List of items
     */
    var data: ArrayList<ComponentList> = ArrayList()

    /*-----------------------------------------------------------------------------------*/
    //region RecyclerView Adapter overridden functions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            itemBinding = CategoryItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    //endregion

    /**
     * Function to retrieve item at the given position
     */
    fun getItem(position: Int): ComponentList {
        return data[position]
    }

    /**
     * Function use to add new data to adapter and refresh recycler view
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<ComponentList>?) {
        data.clear()
        list?.let { data.addAll(list) }
        notifyDataSetChanged()
    }

    /**
     * Inner view holder class to bind item in recycler view
     */
    inner class ViewHolder(private val itemBinding: CategoryItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root), SubCategoryAdapter.AdapterInterface {

        /**
         * Sub category adapter to show all sub categories
         */
        private val adapter: SubCategoryAdapter = SubCategoryAdapter(context).apply {
            // Each holder keeps one SubCategoryAdapter for its whole life and receives its clicks
            // itself, then forwards them outward.
            adapterInterface = this@ViewHolder
        }

        fun bind(bean: ComponentList) {
            //name
            bean.name?.let {
                // When the name is null the text is left as it was, so a recycled holder keeps its
                // previous label.
                itemBinding.tvCatName.text = it
            }
            // The same nested adapter is reattached and refilled on every bind. addData replaces
            // its contents, so sub categories of the previously bound item do not linger.
            itemBinding.rvAllSubCategory.adapter = adapter
            adapter.addData(bean.subCategories)
        }

        /*-----------------------------------------------------------------------------------*/
        //region SubCategory Interface and its interface function

        override fun onSubCategoryClick(view: View, bean: SubCategory, position: Int) {
            // The position passed on is the index within the nested sub category list, not within
            // this adapter.
            adapterInterface?.onSubCategoryClick(view, bean, position)
        }

        //endregion
    }

    /**
     * Interface to communicate events to calling class
     */
    interface AdapterInterface {
        fun onSubCategoryClick(view: View, bean: SubCategory, position: Int)
    }
}
