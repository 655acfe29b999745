/*
 * Lists recent search strings and reports taps to an AdapterInterface listener. addData replaces
 * the whole list and redraws every row. Each ViewHolder attaches its click listener once when it
 * is created, then looks up the tapped string from data by its current position.
 */
package com.telrelia.customer.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.RecentSearchItemLayoutBinding
import javax.inject.Inject

class RecentSearchAdapter @Inject constructor(private val context: Context) : RecyclerView.Adapter<RecentSearchAdapter.ViewHolder>() {

    /**
     * Set by the host screen. While it is null, taps on rows do nothing.
     */
    var adapterInterface: AdapterInterface? = null
    var data = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RecentSearchItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun getItem(position: Int) = data[position]

    /**
     * Passing null clears the list and leaves it empty. Any other list fully replaces the previous
     * contents rather than appending to them.
     */
    fun addData(list: List<String>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: RecentSearchItemLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.tvRecentSearch.setOnClickListener {
                // The position is read at tap time through layoutPosition instead of being
                // captured in bind. A recycled holder therefore reports the string its row
                // currently shows.
                adapterInterface?.onRecentClick(it, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: String) {
            itemBinding.tvRecentSearch.text = bean
        }
    }


    interface AdapterInterface {
        fun onRecentClick(view: View, bean: String, position: Int)
    }
}
