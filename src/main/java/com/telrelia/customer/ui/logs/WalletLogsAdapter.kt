/*
 * Holds an append-only list of log entries and binds each one to a row showing its date, amount
 * and note, with alternating row backgrounds. The fragment appends pages through addAll and clears
 * the public list directly on refresh.
 */
package com.telrelia.customer.ui.logs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemLogLayoutBinding
import com.telrelia.customer.model.Faqs
import com.telrelia.customer.model.Logs
import javax.inject.Inject

class WalletLogsAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<WalletLogsAdapter.ViewHolder>() {
    var adapterInterface: AdapterInterface? = null
    var data: ArrayList<Logs> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletLogsAdapter.ViewHolder {
        val binding = ItemLogLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WalletLogsAdapter.ViewHolder, position: Int) {
        holder.bind(data[position])

    }

    override fun getItemCount() = data.size

    fun getItem(position: Int) = data[position]

    /**
     * Appends rather than replaces, so pages pile up in the order they load. A null list still
     * triggers a full redraw.
     */
    fun addAll(data: List<Logs>?) {
        if (data != null) {
            this.data.addAll(data)
        }
        notifyDataSetChanged()
    }


    inner class ViewHolder(private val itemBinding: ItemLogLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(bean: Logs) {
            bean.run {
                // A null field leaves the view's current text unchanged, so a recycled row can
                // keep the text it showed for an earlier entry.
                date?.let { itemBinding.tvDate.text = it }
                amount?.let { itemBinding.tvAmount.text = it }
                notes?.let { itemBinding.tvNote.text = it }
                // Even positions get white and odd positions get the logs colour, so rows 0, 2 and
                // 4 are white and rows 1 and 3 are shaded.
                if (layoutPosition % 2 == 0) {
                    itemBinding.llContainer.setBackgroundColor(context.resources.getColor(R.color.white, null))
                } else {
                    itemBinding.llContainer.setBackgroundColor(context.resources.getColor(R.color.logs, null))
                }
            }

        }


    }

    interface AdapterInterface {
        fun onFaqClick(view: View, bean: Faqs, position: Int)
    }

}
