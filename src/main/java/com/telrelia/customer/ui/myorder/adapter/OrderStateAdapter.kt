/*
 * Shows the shipment-tracking steps of one order. Each row shows the step's name, time and date,
 * with a placed or unplaced icon depending on isComplete. addData replaces the whole list. A row
 * click goes to adapterInterface with the step and its position. When this adapter is nested
 * inside MyOrderAdapter, that holder sets itself as the listener.
 */
package com.telrelia.customer.ui.myorder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemOrderTrackBinding
import com.telrelia.customer.model.ShipmentStatuse
import javax.inject.Inject

class OrderStateAdapter @Inject constructor(private val context: Context) : RecyclerView.Adapter<OrderStateAdapter.ViewHolder>() {
    var data = ArrayList<ShipmentStatuse>()
    var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStateAdapter.ViewHolder {
        val view = ItemOrderTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: OrderStateAdapter.ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun getItem(position: Int) = data[position]

    /**
     * Clears before adding, so calling it on a recycled holder never mixes steps from two orders.
     * A null list leaves it empty.
     */
    fun addData(list: List<ShipmentStatuse>?) {

        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: ItemOrderTrackBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        init {

            // The step is looked up by layoutPosition at click time, so it matches the row as
            // currently bound.
            itemView.setOnClickListener {
                adapterInterface?.onStateClick(it, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: ShipmentStatuse) {
            // Null fields leave the view's current text unchanged.
            bean.name?.let { itemBinding.tvName.text = it }
            bean.time?.let { itemBinding.tvOrderPlacedTime.text = it }
            bean.date?.let { itemBinding.tvOrderPlacedDate.text = it }
            // true shows the placed icon, false shows the unplaced icon, and null leaves the icon
            // as it was.
            bean.isComplete?.let {
                if (it) itemBinding.ivOrderPlaced.setImageResource(R.drawable.ic_order_placed)
                else itemBinding.ivOrderPlaced.setImageResource(R.drawable.ic_order_unplaced)
            }
        }
    }

    interface AdapterInterface {
        fun onStateClick(view: View, bean: ShipmentStatuse, position: Int)
    }

}
