/*
 * Shows an order's shipment steps as a RecyclerView list, one row per ShipmentStatuse with a
 * status name, an optional hint, an icon and a connector line. addData replaces the whole backing
 * list and redraws every row. bind then styles each row from its isCurrentStatus and isComplete
 * flags. Colours come from the injected Context, while layouts are inflated from the parent view's
 * context.
 */
package com.telrelia.customer.ui.myorder.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemOrderStepsBinding
import com.telrelia.customer.model.ShipmentStatuse
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class OrderStepsAdapter @Inject constructor(private val context: Context) : RecyclerView.Adapter<OrderStepsAdapter.ViewHolder>() {

    interface AdapterInterface {

    }

    var adapterInterface: AdapterInterface? = null
    /**
     * onBindViewHolder, getItemCount and getItem all read this list; assigning it directly sends
     * no change notification, so addData is the path that keeps the RecyclerView in sync.
     */
    var data: ArrayList<ShipmentStatuse> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemOrderStepsBinding = ItemOrderStepsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemOrderStepsBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Indexes the list directly, so a position outside 0 until data.size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ShipmentStatuse {
        return data[position]
    }

    /**
     * Clears first, so addData(null) leaves zero rows instead of keeping the old ones; a full
     * notifyDataSetChanged follows because no diff is computed.
     */
    fun addData(data: List<ShipmentStatuse>?) {
        this.data.clear()
        data?.let { this.data.addAll(it) }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: ItemOrderStepsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(bean: ShipmentStatuse) {
            bean.name?.let { itemBinding.tvOrderStatus.text = it }
            // GONE rather than INVISIBLE, so a row without a hint takes no space for it.
            if (bean.hint != null) {
                itemBinding.tvOrderHint.visibility = View.VISIBLE
                itemBinding.tvOrderHint.text = bean.hint
            } else {
                itemBinding.tvOrderHint.visibility = View.GONE
            }
            UtilHelper.load(itemBinding.ivStatus, bean.image)
            // The row at layoutPosition 0 hides its connector line; every later row shows it.
            if (layoutPosition == 0) {
                itemBinding.viewLine.visibility = View.GONE
            } else {
                itemBinding.viewLine.visibility = View.VISIBLE
            }
            //current status
            bean.isCurrentStatus?.let {
                // Bold for the current step, regular otherwise; a null isCurrentStatus leaves the
                // text appearance as it was.
                if (it)
                    TextViewCompat.setTextAppearance(itemBinding.tvOrderStatus, R.style.textFontBoldStyle)
                else TextViewCompat.setTextAppearance(itemBinding.tvOrderStatus, R.style.textFontRegularStyle)
            }
            // Only when both flags are explicitly false is the row drawn as pending; a null in
            // either flag falls to the else branch, e.g. isCurrentStatus = false with isComplete =
            // null gets the primary colours.
            if (bean.isCurrentStatus == false && bean.isComplete == false) {
                // pending step: greyed out with a dotted connector
                itemBinding.tvOrderStatus.setTextColor(context.resources.getColor(R.color.delivery_color, null))
                itemBinding.ivStatus.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.gray_order, null))
                itemBinding.viewLine.setBackgroundResource(R.drawable.dotted_line_vertical)
            } else {
                // These colours are set after setTextAppearance, so they override any text colour
                // the style carries.
                itemBinding.tvOrderStatus.setTextColor(context.resources.getColor(R.color.text_main_color, null))
                // Tints the icon view's background, not the image UtilHelper.load puts into it.
                itemBinding.ivStatus.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.colorPrimary, null))
                // Sets a solid background in place of the dotted drawable, which matters when this
                // holder was last bound to a pending row.
                itemBinding.viewLine.setBackgroundResource(R.color.colorPrimary)
            }
        }
    }

}
