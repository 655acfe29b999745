/*
 * Lists orders through a ListAdapter, which diffs each submitted list using DiffCallback. Orders
 * in progress show a nested OrderStateAdapter of shipment steps plus a date. Other orders show a
 * date and a colored status label. Clicks on the row, the reorder button or the nested list are
 * sent to adapterInterface, along with the order at the holder's current layoutPosition. Clicks on
 * a nested step come back through the holder's onStateClick. appendList and updateList copy the
 * current list and submit the copy.
 */
package com.telrelia.customer.ui.myorder.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.MyorderItemLayoutBinding
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.model.ShipmentStatuse
import com.telrelia.customer.util.SaveConfig
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import javax.inject.Inject

class MyOrderAdapter @Inject constructor(
    private val context: Context
) : ListAdapter<OrderBean, MyOrderAdapter.ViewHolder>(DiffCallback()) {
    /**
     * Set by the host screen. While it is null, every click is ignored.
     */
    var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrderAdapter.ViewHolder {
        val view = MyorderItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyOrderAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount() = currentList.size

    fun appendList(list: List<OrderBean>) {
        // currentList is read-only, and ListAdapter ignores a resubmitted instance of the same
        // list, so a new mutable copy is built and submitted.
        val items = currentList.toMutableList()
        items.addAll(list)

        submitList(items)
    }

    fun updateList(order:OrderBean,pos:Int) {
        val items = currentList.toMutableList()
        // pos must lie within 0 until size. With 5 orders, pos 4 replaces the last one, while pos
        // 5 throws IndexOutOfBoundsException.
        items.set(pos,order)
        submitList(items)
    }

    inner class ViewHolder(private val itemBinding: MyorderItemLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root), OrderStateAdapter.AdapterInterface {
        /**
         * Each holder owns its own nested adapter, so different orders never share a status list.
         * It is refilled through addData on each bind.
         */
        private val adapter = OrderStateAdapter(context)
        private val flowLayoutManager = FlowLayoutManager()

        init {

            // layoutPosition is read when the click happens, not when the holder is created, so
            // the listener reports whichever order is bound at that moment.
            itemView.setOnClickListener {
                adapterInterface?.onOrderClick(it, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.tvReOrder.setOnClickListener {
                adapterInterface?.onReOrderClick(it, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.rvState.setOnClickListener {
                adapterInterface?.onOrderClick(it, getItem(layoutPosition), layoutPosition)
            }
            // The holder registers itself, so clicks on a nested step reach onStateClick below.
            adapter.adapterInterface = this
        }

        fun bind(bean: OrderBean) {
            bean.uniqueId?.let { itemBinding.tvOrderId.text = "# $it" }
            bean.address?.let { itemBinding.tvAddressName.text = it.name }
            bean.total?.let { itemBinding.tvTotalPayment.text = it + " " + SaveConfig.currencyApp }
            // When canBeReordered is null, the reorder button keeps the visibility it had from the
            // previous bind.
            bean.canBeReordered?.let {
                if (it) itemBinding.tvReOrder.visibility = View.VISIBLE
                else itemBinding.tvReOrder.visibility = View.GONE
            }
            // A null inProgress is treated the same as false and takes the status-label branch.
            if (bean.inProgress == true) {
                itemBinding.rvState.visibility = View.VISIBLE
                itemBinding.tvOrderDate.visibility = View.VISIBLE
                itemBinding.viewDateSeparator.visibility = View.VISIBLE
                itemBinding.linStatus.visibility = View.GONE
                bean.date?.let { itemBinding.tvOrderDate.setText(it) }
                itemBinding.rvState.adapter = adapter
                // Each status is stamped with its parent order's id and uniqueId, so the object
                // passed on through onShipClick identifies its order. This changes the objects
                // inside the bean's own list.
                bean.shipmentStatuses?.let { list ->
                    list.forEach {
                        it.orderId = bean.id
                        it.uniqueId = bean.uniqueId
                    }
                    adapter.addData(list)
                }
            } else {
                itemBinding.rvState.visibility = View.GONE
                itemBinding.tvOrderDate.visibility = View.GONE
                itemBinding.viewDateSeparator.visibility = View.GONE
                itemBinding.linStatus.visibility = View.VISIBLE
                bean.date?.let { itemBinding.tvOrderDateStatus.setText(it) }
                bean.status?.let { status ->
                    itemBinding.tvOrderStatus.text =status.name
                    // Status id 6 gets a light red tint with primary-colored text. Every other id
                    // gets a light green tint with green text.
                    when(status.id){
                        6->{
                            itemBinding.tvOrderStatus.backgroundTintList= ColorStateList.valueOf(context.resources.getColor(R.color.light_red, null))
                            itemBinding.tvOrderStatus.setTextColor(context.resources.getColor(R.color.colorPrimary, null))
                        }
                        else -> {
                            itemBinding.tvOrderStatus.backgroundTintList= ColorStateList.valueOf(context.resources.getColor(R.color.light_green, null))
                            itemBinding.tvOrderStatus.setTextColor(context.resources.getColor(R.color.green, null))
                        }
                    }
                }
            }
        }

        override fun onStateClick(view: View, bean: ShipmentStatuse, position: Int) {
            // Reports the order's layoutPosition in the outer list, not the step's position within
            // the nested list.
            adapterInterface?.onShipClick(view, bean, layoutPosition)
        }
    }

    interface AdapterInterface {
        fun onOrderClick(view: View, bean: OrderBean, position: Int)
        fun onReOrderClick(view: View, bean: OrderBean, position: Int)
        fun onShipClick(view: View, bean: ShipmentStatuse, position: Int)
    }

}
