/*
 * Shows a row of banner images, one ComponentList per item, binding only the image and no text.
 * Callers replace the whole list through addData, which clears data and then refreshes every row.
 * A tap on a banner is reported with its item and layout position to adapterInterface through
 * onBannerClick. That listener is attached once, when each holder is created.
 */
package com.telrelia.customer.ui.newHome.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.ItemNewBannerBinding
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class NewHomeBannerAdapter @Inject constructor(private val context: Context) :
    RecyclerView.Adapter<NewHomeBannerAdapter.ViewHolder>() {
    /**
     * Adapter-owned list read by onBindViewHolder, getItemCount and getItem; edits made outside
     * addData need their own notify call.
     */
    var data: ArrayList<ComponentList> =ArrayList()

    var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemNewBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Positions outside data throw IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ComponentList {
        return data[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<ComponentList>?) {
        // Clearing first means a null list empties the banners instead of keeping the old ones.
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: ItemNewBannerBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // Reads the item at tap time, so the callback gets the banner the holder shows now.
            itemView.setOnClickListener { v ->
                adapterInterface?.onBannerClick(v, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: ComponentList) {
            UtilHelper.load(itemBinding.ivBanner, bean.image)

        }
    }

    interface AdapterInterface {
        fun onBannerClick(view: View, bean: ComponentList, position: Int)
    }

}
