/*
 * Shows the cart's items in a RecyclerView, one row per CartItem with its name, image, price with
 * the app currency and quantity with a string-resource suffix. The whole list is replaced through
 * addData, which clears it, copies in the new items and redraws every row.
 */
package com.telrelia.customer.ui.checkout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemProductCheckoutBinding
import com.telrelia.customer.model.CartItem
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper

import javax.inject.Inject

class CartItemAdapter @Inject constructor(

  private val context: Context

) : RecyclerView.Adapter<CartItemAdapter.ViewHolder>() {

  /**
   * This list is public and mutable, so changing it directly without a notify call leaves the rows
   * out of step with the data.
   */
  var data = ArrayList<CartItem>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemAdapter.ViewHolder =
      ViewHolder(ItemProductCheckoutBinding.inflate(LayoutInflater.from(parent.context), parent,
      false))

  override fun onBindViewHolder(holder: CartItemAdapter.ViewHolder, position: Int) {
    holder.bind(data[position])
  }

  override fun getItemCount(): Int = data.size

  fun getItem(position: Int): CartItem = data[position]

  /**
   * A null list empties the adapter instead of failing, so addData(null) leaves getItemCount() at
   * 0.
   */
  fun addData(list: List<CartItem>?) {
    data.clear()
    if (list != null) data.addAll(list)
    notifyDataSetChanged()
  }

  inner class ViewHolder(private val itemBinding: ItemProductCheckoutBinding) :
      RecyclerView.ViewHolder(itemBinding.root) {


    fun bind(bean: CartItem) {
      itemBinding.tvName.text = bean.name ?: ""
      UtilHelper.load(itemBinding.ivProduct, bean.image)

      // A null price gives empty text rather than "null", while a price of 12.5 with currency X
      // shows "12.5 X".
      itemBinding.tvPrice.text = bean.price?.let {
        "$it ${SaveConfig.currencyApp}"
      } ?: ""

      // The quantity is followed by the text of R.string.x from the injected context, and a null
      // quantity shows nothing.
      itemBinding.tvAmount.text = bean.quantity?.let {
        "$it ${context.resources.getString(R.string.x)}"
      } ?: ""

    }
  }

  interface AdapterInterface {

  }

}
