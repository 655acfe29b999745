/*
 * Displays session cart entries in a RecyclerView through a ListAdapter, whose DiffCallback
 * decides which rows change when a new list is submitted. addData replaces the whole list,
 * onCreateViewHolder inflates a CartItemLayoutBinding row, and bind fills that row from the
 * entry's product. Taps on the image, name, delete, plus and minus views are not handled here.
 * They are forwarded, with the entry and its position, to whatever AdapterInterface is assigned to
 * adapterInterface.
 */
package com.telrelia.customer.ui.cart

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.CartItemLayoutBinding
import com.telrelia.customer.model.SessionCart
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class CartAdapter @Inject constructor(
    private val context: Context
        ) : ListAdapter<SessionCart, CartAdapter.ViewHolder>(DiffCallback()){

    /**
     * While this is null, every row tap is dropped by the safe calls below. It can be assigned or
     * swapped at any time, because each click reads it afresh.
     */
    var adapterInterface: AdapterInterface? = null

    inner class ViewHolder(private val itemBinding: CartItemLayoutBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // Listeners are attached once per holder and look up the entry by layoutPosition at
            // tap time. A recycled holder therefore reports the entry it currently shows, not the
            // one it was created for.
            itemBinding.ivProduct.setOnClickListener { v ->
                    adapterInterface?.onProductClick(v, getItem(layoutPosition), layoutPosition)
            }

            itemBinding.tvProductName.setOnClickListener { v ->
                    adapterInterface?.onProductClick(v, getItem(layoutPosition), layoutPosition)
            }

            itemBinding.ivDelete.setOnClickListener { v ->
                adapterInterface?.onDeleteCartClick(v, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.ivPlus.setOnClickListener { v ->
                adapterInterface?.onPlusCartClick(v, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.ivMinus.setOnClickListener { v ->
                adapterInterface?.onMinusCartClick(v, getItem(layoutPosition), layoutPosition)
            }

        }

        @SuppressLint("SetTextI18n")
        fun bind(bean: SessionCart) {
            itemBinding.tvProductName.text = bean.product?.name
            itemBinding.tvQuantity.text = bean.quantity.toString()
            itemBinding.tvAmount.text = bean.product?.weight
            if (bean.product != null){
                if (bean.product.price != null){
                    itemBinding.tvPrice.text = "${bean.product.price} ${SaveConfig.currencyApp}"
                }
            }
            // Both branches set the background and the visibility because rows are reused. Without
            // the else, a row that once showed a discount would keep the slope_line background and
            // the discount text for a product that has none.
            if (bean.product?.discountPrice != null){
                itemBinding.tvPrice.setBackgroundResource(R.drawable.slope_line)
                itemBinding.tvPriceDiscount.text = "${bean.product?.discountPrice} ${SaveConfig.currencyApp}"
                itemBinding.tvPriceDiscount.visibility = View.VISIBLE
            }else{
                itemBinding.tvPrice.setBackgroundResource(0)
                itemBinding.tvPriceDiscount.visibility = View.GONE
            }
            UtilHelper.load(itemBinding.ivProduct, bean.product?.image)
        }
    }
    /**
     * A new list is submitted rather than currentList itself, because ListAdapter ignores a submit
     * of the same instance. A null list clears the cart.
     */
    fun addData(list: List<SessionCart>?) {
        val currentData = currentList.toMutableList()
        currentData.clear()
        if (list != null) {
            currentData.addAll(list)
        }
        submitList(currentData)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CartItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface AdapterInterface {
        fun onProductClick(view: View, bean: SessionCart, position: Int)
        fun onDeleteCartClick(view: View, bean: SessionCart, position: Int)
        fun onPlusCartClick(view: View, bean: SessionCart, position: Int)
        fun onMinusCartClick(view: View, bean: SessionCart, position: Int)
    }
}
