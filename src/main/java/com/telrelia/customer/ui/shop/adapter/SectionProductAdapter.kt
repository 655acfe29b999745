/*
 * Binds Product items into cards showing name, category, price, a sale or sold-out badge, and one
 * of three action areas: an add-to-cart button, a quantity stepper or a notify button. addData
 * passes a fresh copy of the list to ListAdapter diffing. bind derives the widget states from the
 * Product alone and sets most of them on every call, because holders are recycled across products.
 * Click listeners are attached once per holder, look up the current item by layoutPosition when
 * fired, and report to the optional adapterInterface, which SectionAdapter's rows set to
 * themselves.
 */
package com.telrelia.customer.ui.shop.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.ProductSectionItemLayoutBinding
import com.telrelia.customer.model.Product
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class SectionProductAdapter @Inject constructor(private val context: Context) :
    ListAdapter<Product, SectionProductAdapter.ViewHolder>(DiffCallbackSection()) {
    /**
     * Receives all card clicks; while it is null every click is ignored.
     */
    var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProductSectionItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * A new list instance makes submitList diff against currentList instead of skipping; null
     * yields an empty list.
     */
    fun addData(list: List<Product>?) {
        val newList = mutableListOf<Product>()
        list?.let { newList.addAll(it) }
        submitList(newList)
    }


    inner class ViewHolder(private val itemBinding: ProductSectionItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Registered once here rather than in bind, and each resolves the product through
         * getItem(layoutPosition) at click time, so listeners follow the holder when it is
         * rebound.
         */
        init {
            itemBinding.root.setOnClickListener {
                adapterInterface?.onSectionProductClick(
                    it, getItem(layoutPosition), layoutPosition
                )
            }
            itemBinding.btAddToCart.setOnClickListener {
                adapterInterface?.onAddCartClick(it, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.ivPlus.setOnClickListener {
                adapterInterface?.onPlusCartClick(it, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.ivMinus.setOnClickListener {
                adapterInterface?.onMinusCartClick(it, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.btNotify.setOnClickListener {
                adapterInterface?.onNotifyClick(it, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: Product) {
            bean.name?.also { itemBinding.tvProductName.text = it }
            // The category name is written only when both the category and its name are non-null;
            // otherwise the view keeps the text it already had.
            bean.category?.also { bean.category!!.name?.also { itemBinding.tvCategoryName.text = it } }
            // True only for a cart quantity of exactly 1: quantity 1 shows the trash icon so minus
            // reads as remove, while quantity 2 or no cart item shows the minus icon.
            val isOneCart: Boolean =
                bean.sessionCartItem?.quantity != null && bean.sessionCartItem != null && bean.sessionCartItem!!.quantity == 1

            if (isOneCart) {
                itemBinding.ivMinus.setImageResource(R.drawable.ic_trash)
            } else {
                itemBinding.ivMinus.setImageResource(R.drawable.ic_product_minus)
            }
            // The badge shows when there is a discount price or stock is not confirmed true, so
            // inStock null counts here. Example: discountPrice 5 with inStock true gives only the
            // sale badge.
            val isStockedOutOrOffer: Boolean =
                bean.discountPrice != null || bean.inStock == null || !bean.inStock!!

            if (isStockedOutOrOffer) {
                itemBinding.tvSoldOut.visibility = View.VISIBLE
                // A sale resets full opacity and the primary category colour, and labels and tints
                // the badge as a sale.
                if (bean.discountPrice != null) {
                    itemBinding.ivProduct.alpha = 1f
                    itemBinding.tvProductName.alpha = 1f
                    itemBinding.tvCategoryName.alpha = 1f
                    itemBinding.tvCategoryName.setTextColor(
                        context.resources.getColor(R.color.colorPrimary, null)
                    )
                    itemBinding.tvSoldOut.text = context.getString(R.string.sale)
                    itemBinding.tvSoldOut.backgroundTintList = ColorStateList.valueOf(
                        context.resources.getColor(R.color.colorPrimary, null)
                    )
                }
                // Sold out styling overrides the sale styling
                if (bean.inStock == false) {
                    // With discountPrice 5 and inStock false, this block runs after the sale
                    // block, so the card ends dimmed to half opacity and carries the sold-out
                    // label in orange.
                    itemBinding.ivProduct.alpha = 0.5f
                    itemBinding.tvProductName.alpha = 0.5f
                    itemBinding.tvCategoryName.alpha = 0.5f
                    itemBinding.tvCategoryName.setTextColor(
                        context.resources.getColor(R.color.text_main_color, null)
                    )
                    itemBinding.tvSoldOut.text = context.getString(R.string.sold_out)
                    itemBinding.tvSoldOut.backgroundTintList = ColorStateList.valueOf(
                        context.resources.getColor(R.color.orange, null)
                    )
                }
            } else {
                // Restores full opacity and colour, since a recycled holder may still show the
                // dimmed look of a previous sold-out product.
                itemBinding.ivProduct.alpha = 1f
                itemBinding.tvProductName.alpha = 1f
                itemBinding.tvCategoryName.alpha = 1f
                itemBinding.tvCategoryName.setTextColor(
                    context.resources.getColor(R.color.colorPrimary, null)
                )
                itemBinding.tvSoldOut.visibility = View.GONE
            }

            // Without a discount only the regular price shows. With one, the discounted price
            // becomes the main price and the regular price moves to tvPriceBefore; price 10 with
            // discountPrice 8 shows 8 and 10, each followed by SaveConfig.currencyApp.
            if (bean.discountPrice == null) {
                itemBinding.tvPriceBefore.visibility = View.GONE
                itemBinding.tvPriceAfter.text = "${bean.price} ${SaveConfig.currencyApp}"
            } else {
                itemBinding.tvPriceBefore.visibility = View.VISIBLE
                itemBinding.tvPriceAfter.text =
                    "${bean.discountPrice} ${SaveConfig.currencyApp}"
                itemBinding.tvPriceBefore.text = "${bean.price} ${SaveConfig.currencyApp}"
            }
            // A null cart item shows the add button. Otherwise the stepper shows with text such as
            // 2 followed by R.string.x.
            if (bean.sessionCartItem == null) {
                itemBinding.btAddToCart.visibility = View.VISIBLE
                itemBinding.linCart.visibility = View.GONE
                itemBinding.btNotify.visibility = View.GONE
            } else {
                itemBinding.btAddToCart.visibility = View.GONE
                itemBinding.linCart.visibility = View.VISIBLE
                itemBinding.tvQuantity.text =
                    "${bean.sessionCartItem?.quantity}".plus(context.getString(R.string.x))

            }

            // Runs after the cart block, so an out-of-stock product shows the notify button in
            // place of both cart controls whatever its cart state. Only inStock false enters; null
            // takes the else branch and hides the button.
            if (bean.inStock == false) {
                itemBinding.btAddToCart.visibility = View.GONE
                itemBinding.linCart.visibility = View.GONE
                itemBinding.btNotify.visibility = View.VISIBLE
                // notifiable true means a notification is already requested, so the button offers
                // to turn it off with the bell-off icon; false or null offers to turn it on.
                if (bean.notifiable != null && bean.notifiable!!) {
                    itemBinding.btNotify.text = context.getString(R.string.not_notify_me)
                    itemBinding.btNotify.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_product_bell_off,
                        0
                    )
                } else {
                    itemBinding.btNotify.text = context.getString(R.string.notify_me)
                    itemBinding.btNotify.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_product_bell_on,
                        0
                    )
                }
            } else {
                itemBinding.btNotify.visibility = View.GONE
            }
            // Called on every bind with the current product's image, so a recycled holder gets a
            // new load request for its new product.
            UtilHelper.load(itemBinding.ivProduct, bean.image)
        }
    }

    override fun getItemCount() = currentList.size

    /**
     * Each callback gets the product's position within this adapter; SectionAdapter adds its
     * section position before passing the cart events on.
     */
    interface AdapterInterface {
        fun onSectionProductClick(view: View, bean: Product, position: Int)
        fun onAddCartClick(view: View, bean: Product, position: Int)
        fun onPlusCartClick(view: View, bean: Product, position: Int)
        fun onMinusCartClick(view: View, bean: Product, position: Int)
        fun onNotifyClick(view: View, bean: Product, position: Int)
    }
}
