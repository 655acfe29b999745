/*
 * Feeds a RecyclerView of payment options from a list of PaymentMethods and reports taps through
 * an optional AdapterInterface. addData swaps the whole list and redraws it, and each ViewHolder
 * styles its row from the bean's selected flag, name, description and image. Nothing here changes
 * selected, so a listener that wants a new choice shown must update the beans and rebind them, for
 * example through addData.
 */
package com.telrelia.customer.ui.checkout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemPaymentMethodBinding
import com.telrelia.customer.model.PaymentMethods
import com.telrelia.customer.util.UtilHelper

import javax.inject.Inject

class PaymentMethodAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {
    /**
     * Set by the owning screen. While it is null, taps are silently dropped.
     */
    var adapterInterface: AdapterInterface? = null
    var data: ArrayList<PaymentMethods> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPaymentMethodBinding.inflate(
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
     * Replaces the list rather than appending to it, so addData(null) leaves getItemCount at 0.
     */
    fun addData(list: List<PaymentMethods>?) {
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        // The old and new lists are not compared, so every row is redrawn.
        notifyDataSetChanged()
    }

    interface AdapterInterface {
        fun onItemMethodClick(view: View, bean: PaymentMethods, position: Int)
    }

    inner class ViewHolder(private val itemBinding: ItemPaymentMethodBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // The row and its check icon fire the same callback, so only the view argument tells
            // them apart. The bean is looked up at tap time from the holder's current
            // layoutPosition, not captured when the row was bound.
            itemBinding.root.setOnClickListener {
                adapterInterface?.onItemMethodClick(
                    it,
                    getItem(layoutPosition),
                    layoutPosition
                )
            }
            itemBinding.ivSelectPayment.setOnClickListener {
                adapterInterface?.onItemMethodClick(
                    it,
                    getItem(layoutPosition),
                    layoutPosition
                )
            }
        }

        fun bind(bean: PaymentMethods) {
            // Selection sets both the check icon and the name colour, and each branch sets both,
            // so a recycled holder drops the look of its previous state.
            if (bean.selected) {
                itemBinding.ivSelectPayment.setImageResource(R.drawable.ic_checkout_payment_check_on)
                itemBinding.tvName.setTextColor(
                    context.resources.getColor(
                        R.color.text_main_color,
                        null
                    )
                )
            } else {
                itemBinding.ivSelectPayment.setImageResource(R.drawable.ic_checkout_check_off)
                itemBinding.tvName.setTextColor(
                    context.resources.getColor(
                        R.color.secondery,
                        null
                    )
                )
            }
            bean.name?.let { itemBinding.tvName.text = it }
            // Null and empty descriptions are both hidden with GONE, so the line takes no space.
            // The VISIBLE branch restores it on recycled holders.
            if (bean.description.isNullOrEmpty()) {
                itemBinding.tvDescription.visibility = View.GONE
            } else {
                itemBinding.tvDescription.visibility = View.VISIBLE
                itemBinding.tvDescription.text = bean.description
            }
            UtilHelper.load(itemBinding.ivPayment, bean.image)
        }

    }
}
