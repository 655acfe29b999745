/*
 * Lists delivery days, each as a radio-button row whose nested list of time slots is visible only
 * while that day is selected. Each row holder owns its own TimeSlotAdapter and registers itself as
 * that adapter's listener. A slot click is therefore passed up to adapterInterface together with
 * the day the row currently shows. Day clicks also go to adapterInterface, and nothing here
 * changes selected, so the caller updates the data and calls addData again to redraw.
 */
package com.telrelia.customer.ui.checkout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.databinding.ItemDeliveryTimeBinding
import com.telrelia.customer.model.DeliveryDay
import com.telrelia.customer.model.TimeSlot

import javax.inject.Inject

class DeliveryTimeAdapter @Inject constructor(

  private val context: Context

) : RecyclerView.Adapter<DeliveryTimeAdapter.ViewHolder>() {

  var data = ArrayList<DeliveryDay>()
  /**
   * While this listener is unset, day and slot clicks are dropped silently.
   */
  var adapterInterface: AdapterInterface? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(ItemDeliveryTimeBinding.inflate(LayoutInflater.from(parent.context), parent,
      false))

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(data[position])
  }

  override fun getItemCount(): Int = data.size

  fun getItem(position: Int): DeliveryDay = data[position]

  fun addData(list: List<DeliveryDay>?) {
    data.clear()
    if (list != null) data.addAll(list)
    notifyDataSetChanged()
  }

  inner class ViewHolder(private val itemBinding: ItemDeliveryTimeBinding) :
      RecyclerView.ViewHolder(itemBinding.root), TimeSlotAdapter.AdapterInterface {

    /**
     * There is one slot adapter per holder, reused across binds, and bind swaps in the slots of
     * whichever day the holder shows.
     */
    private val adapter:TimeSlotAdapter = TimeSlotAdapter(context)

    init {
      itemBinding.rbDate.setOnClickListener {
        // layoutPosition is read when the click happens, not captured at bind time, so the
        // reported day matches the row's current place after list updates.
        adapterInterface?.onItemDeliveryDayClick(it, getItem(layoutPosition), layoutPosition)
      }
      adapter.adapterInterface = this
    }

    fun bind(bean: DeliveryDay) {
      itemBinding.rbDate.text = bean.name ?: ""

      //set select
      if (bean.selected){
        itemBinding.rvTimeSlot.visibility = View.VISIBLE
      }else{
        itemBinding.rvTimeSlot.visibility = View.GONE
      }

      itemBinding.rbDate.isChecked = bean.selected

      //set adapter
      itemBinding.rvTimeSlot.adapter = adapter
      // Rebinding replaces the nested list, so a recycled holder does not keep the slots of its
      // previous day.
      adapter.addData(bean.timeSlots)
    }

    override fun onItemTimeSlotClick(view: View, time: TimeSlot, position: Int) {
      // position refers to the slot's place in the nested list, while the day is looked up from
      // this row's own layoutPosition.
      adapterInterface?.onItemTimeSlotClick(view, time, position, getItem(layoutPosition))
    }

  }


  interface AdapterInterface {
    fun onItemDeliveryDayClick(view: View, bean: DeliveryDay, position: Int)
    fun onItemTimeSlotClick(view: View, bean: TimeSlot, position: Int, deliveryDay: DeliveryDay)
  }

}
