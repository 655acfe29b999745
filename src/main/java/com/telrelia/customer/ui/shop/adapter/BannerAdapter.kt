package com.telrelia.customer.ui.shop.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.ItemBannerBinding
import com.telrelia.customer.model.Banner
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class BannerAdapter @Inject constructor(private val context: Context) :
    RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    /**
     * Adapter interface used to communicate events
     */
    var adapterInterface: AdapterInterface? = null

    /**
     * List of items of type [Banner]
     */
    var data: ArrayList<Banner> = ArrayList()

    /*-----------------------------------------------------------------------------------*/
    //region RecyclerView Adapter overridden functions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            itemBinding = ItemBannerBinding.inflate(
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
    fun getItem(position: Int): Banner {
        return data[position]
    }

    /**
     * Function use to add new data to adapter and refresh recycler view
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<Banner>?) {
        // Clearing first means a null list empties the adapter instead of leaving the old banners;
        // a non-null list replaces them.
        data.clear()
        list?.let { data.addAll(list) }
        notifyDataSetChanged()
    }

    /**
     * Inner view holder class to bind item in recycler view
     */
    inner class ViewHolder(private val itemBinding: ItemBannerBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener {
                // layoutPosition is read when the click happens, not captured at bind time, so a
                // recycled holder reports the banner it currently shows.
                adapterInterface?.onBannerClick(it, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: Banner) {
            //image
            UtilHelper.load(itemBinding.ivBanner, bean.image)
        }
    }

    /**
     * Interface use to communicate events to calling class
     */
    interface AdapterInterface {
        fun onBannerClick(view: View, bean: Banner, position: Int)
    }
}
