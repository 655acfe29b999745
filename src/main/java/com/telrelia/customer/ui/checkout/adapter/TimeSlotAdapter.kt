/*
 * Shows selectable time slots in a RecyclerView backed by a list of TimeSlot beans, and forwards
 * row taps to an optional AdapterInterface. addData replaces the whole list and redraws it, and
 * bind styles each row from its selected flag and name. Selection is only read here, never set, so
 * the listener decides which slot is selected and must rebind the rows to show it.
 */
package com.telrelia.customer.ui.checkout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemTimeSlotBinding
import com.telrelia.customer.model.TimeSlot

import javax.inject.Inject

class TimeSlotAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<TimeSlotAdapter.ViewHolder>() {
    var adapterInterface: AdapterInterface? = null
    var data: ArrayList<TimeSlot> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTimeSlotBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int) = data[position]

    /**
     * A null list empties the adapter instead of keeping the old slots.
     */
    fun addData(list: List<TimeSlot>?) {
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface AdapterInterface {
        fun onItemTimeSlotClick(view: View, bean: TimeSlot, position: Int)
    }

    inner class ViewHolder(private val itemBinding: ItemTimeSlotBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // Only the whole row is clickable. The slot is fetched by the holder's current
            // layoutPosition when the row is tapped.
            itemBinding.root.setOnClickListener {
                adapterInterface?.onItemTimeSlotClick(
                    it,
                    getItem(layoutPosition),
                    layoutPosition
                )
            }
        }

        fun bind(bean: TimeSlot) {
            // Selected slots get primary-coloured text on the selected background, and the others
            // get black text on the unselected one. Each branch sets both properties, so reused
            // rows are fully reset.
            if (bean.selected) {
                itemBinding.tvName.setTextColor(context.resources.getColor(R.color.colorPrimary, null))
                itemBinding.tvName.setBackgroundResource(R.drawable.address_select)
            } else {
                itemBinding.tvName.setTextColor(context.resources.getColor(R.color.black, null))
                itemBinding.tvName.setBackgroundResource(R.drawable.address_un_select)
            }
            // A null name writes an empty string instead of skipping the update, so a reused
            // holder never shows the previous slot's text.
            bean.name?.let { itemBinding.tvName.text = it } ?: kotlin.run {
                itemBinding.tvName.text = ""
            }
        }
    }
}
