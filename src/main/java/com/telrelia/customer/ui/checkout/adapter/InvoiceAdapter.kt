/*
 * Shows invoice lines as name-and-value rows, with each value followed by the app currency. Data
 * enters only through addData, which replaces the whole list and redraws it. The holder handles no
 * clicks.
 */
package com.telrelia.customer.ui.checkout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.databinding.InvoiceItemLayoutBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.Invoice
import com.telrelia.customer.util.SaveConfig

import javax.inject.Inject

class InvoiceAdapter @Inject constructor(

  private val context: Context

) : RecyclerView.Adapter<InvoiceAdapter.ViewHolder>() {

  var data = ArrayList<Invoice>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceAdapter.ViewHolder =
      ViewHolder(InvoiceItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent,
      false))

  override fun onBindViewHolder(holder: InvoiceAdapter.ViewHolder, position: Int) {
    holder.bind(data[position])
  }

  override fun getItemCount(): Int = data.size

  fun getItem(position: Int): Invoice = data[position]

  /**
   * A null list clears the data, so addData(null) leaves zero rows.
   */
  fun addData(list: List<Invoice>?) {
    data.clear()
    if (list != null) data.addAll(list)
    notifyDataSetChanged()
  }

  inner class ViewHolder(private val itemBinding: InvoiceItemLayoutBinding) :
      RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(bean: Invoice) {
      itemBinding.tvName.text = bean.name ?: ""

      // A value of 40 with currency X reads "40 X", and a null value leaves the field empty rather
      // than showing "null".
      itemBinding.tvValue.text = bean.value?.let {
        "$it ${SaveConfig.currencyApp}"
      } ?: ""
    }
  }

  interface AdapterInterface {
    fun onItemClick(view: View, bean: Addresse, position: Int)
  }

}
