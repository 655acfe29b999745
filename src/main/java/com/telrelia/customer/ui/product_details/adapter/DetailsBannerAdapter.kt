/*
 * Shows each string in data as a banner row by passing it to UtilHelper.load with that row's image
 * view. A caller replaces the whole list through addData, and a tap on a row is forwarded to the
 * optional AdapterInterface with the row's string and position.
 */
package com.telrelia.customer.ui.product_details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.ItemBannerDetailsBinding
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class DetailsBannerAdapter @Inject constructor(
    private val context: Context,
) : RecyclerView.Adapter<DetailsBannerAdapter.ViewHolder>() {

    /**
     * Stays null until a caller sets it, and while it is null taps on banners do nothing.
     */
    var adapterInterface: AdapterInterface? = null

    var data = ArrayList<String>()

    interface AdapterInterface {
        fun onBannerClick(view: View, bean: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemBannerDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): String = data[position]

    /**
     * Replaces the list instead of appending to it, so a null list leaves the adapter empty.
     * notifyDataSetChanged redraws every row because no finer change is reported.
     */
    fun addData(list: List<String>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: ItemBannerDetailsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener {
                // layoutPosition is read when the tap happens, not when the row is bound, so a
                // recycled holder reports the row it currently shows.
                adapterInterface?.onBannerClick(it, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: String) {
            UtilHelper.load(itemBinding.ivBanner, bean)
        }
    }
}
