/*
 * Shows invoice name/value rows in a list, swapping the whole list in each time addData is called.
 * Each row shows its name and its value followed by the app currency. Because the last-row check
 * compares against data.size, the emphasis always tracks whichever row is currently last after
 * addData rebinds everything.
 */
package com.telrelia.customer.ui.myorder.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.InvoiceOrderItemLayoutBinding
import com.telrelia.customer.model.Addresse
import com.telrelia.customer.model.Invoice
import com.telrelia.customer.util.SaveConfig
import javax.inject.Inject

class InvoiceOrderAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<InvoiceOrderAdapter.ViewHolder>() {
    /**
     * Backing list read by onBindViewHolder, getItemCount and the last-row check in bind. Change
     * it through addData so the RecyclerView is told about the change.
     */
    var data = ArrayList<Invoice>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceOrderAdapter.ViewHolder {
        val view = InvoiceOrderItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: InvoiceOrderAdapter.ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun getItem(position: Int) = data[position]

    /**
     * Replaces rather than appends. A null list leaves the adapter empty, and notifyDataSetChanged
     * rebinds every row so the last-row styling is worked out again.
     */
    fun addData(list: List<Invoice>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: InvoiceOrderItemLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(bean: Invoice) {
            // A null name sets empty text, so a recycled row never keeps the text of the item it
            // showed before.
            bean.name?.let { itemBinding.tvName.text = it } ?: itemBinding.tvName.setText("")
            // A value of "12.50" is shown as "12.50", a space, then SaveConfig.currencyApp.
            bean.value?.let { itemBinding.tvValue.text = it + " " + SaveConfig.currencyApp } ?: itemBinding.tvValue.setText("")
            // Emphasize the last row
            if (layoutPosition == (data.size - 1)) {
                // With 3 invoices only layoutPosition 2 equals data.size - 1. The text appearance
                // is applied first because it can set color and size itself; the color, bold
                // typeface and size calls after it override it.
                TextViewCompat.setTextAppearance(itemBinding.tvName, R.style.textFontBoldStyle)
                TextViewCompat.setTextAppearance(itemBinding.tvValue, R.style.textFontBoldStyle)

                itemBinding.tvName.setTextColor(context.resources.getColor(R.color.text_main_color,null))
                itemBinding.tvValue.setTextColor(context.resources.getColor(R.color.colorPrimary,null))

                itemBinding.tvName.setTypeface(itemBinding.tvName.typeface, Typeface.BOLD)
                itemBinding.tvValue.setTypeface(itemBinding.tvValue.typeface, Typeface.BOLD)

                // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from
                // being scaled a second time.
                itemBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.font_5))
            }
        }
    }

    interface AdapterInterface {
        fun onItemClick(view: View, bean: Addresse, position: Int)
    }

}
