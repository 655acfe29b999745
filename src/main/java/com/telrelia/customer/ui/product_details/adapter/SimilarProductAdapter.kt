/*
 * Shows products as cards with name, category, price, a sale or sold-out badge and cart controls,
 * and forwards each button tap to an optional AdapterInterface. Lists reach ListAdapter through
 * addData, and DiffCallbackSection decides which rows change. bind runs its when blocks in a fixed
 * order, and later blocks overwrite visibility set by earlier ones. Because of this order, an
 * out-of-stock product always ends with only the notify button showing, whatever its cart state.
 */
package com.telrelia.customer.ui.product_details.adapter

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
import com.telrelia.customer.ui.shop.adapter.DiffCallbackSection
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class SimilarProductAdapter @Inject constructor(
    private val context: Context,
) : ListAdapter<Product, SimilarProductAdapter.ViewHolder>(DiffCallbackSection()) {

    var adapterInterface: AdapterInterface? = null

    interface AdapterInterface {
        fun onSimProductClick(view: View, bean: Product, position: Int)
        fun onSimAddCartClick(view: View, bean: Product, position: Int)
        fun onSimPlusCartClick(view: View, bean: Product, position: Int)
        fun onSimMinusCartClick(view: View, bean: Product, position: Int)
        fun onNotifyClick(view: View, bean: Product, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ProductSectionItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = getItem(position)
        holder.bind(bean)
    }

    /**
     * Matches ListAdapter's own count, because currentList is the list last applied by submitList.
     */
    override fun getItemCount() = currentList.size

    /**
     * Copying and clearing currentList produces a new list object that holds only the given items.
     * A fresh object matters because submitList ignores a list identical to the one it already
     * holds. A null list submits an empty list and clears every card.
     */
    fun addData(list: List<Product>?) {
        val listed = currentList.toMutableList()
        listed.clear()
        list?.let { listed.addAll(it) }
        submitList(listed)
    }

    inner class ViewHolder(private val itemBinding: ProductSectionItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener {
                // Each listener looks up the product by layoutPosition when the tap happens, so
                // after recycling or a diff update the product sent matches the card on screen.
                adapterInterface?.onSimProductClick(it, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.btAddToCart.setOnClickListener {
                adapterInterface?.onSimAddCartClick(it, getItem(layoutPosition), layoutPosition)
            }

            itemBinding.ivPlus.setOnClickListener {
                adapterInterface?.onSimPlusCartClick(it, getItem(layoutPosition), layoutPosition)
            }

            itemBinding.ivMinus.setOnClickListener {
                adapterInterface?.onSimMinusCartClick(it, getItem(layoutPosition), layoutPosition)
            }

            itemBinding.btNotify.setOnClickListener {
                adapterInterface?.onNotifyClick(it, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: Product) {
            //Set Texts
            bean.name?.let { itemBinding.tvProductName.text = it }
            bean.category?.name?.let { itemBinding.tvCategoryName.text = it }
            when{
                // Only a quantity of exactly 1 puts a trash icon on the minus button. Any other
                // quantity, including a null cart item, shows the plain minus icon.
                bean.sessionCartItem?.quantity==1 -> itemBinding.ivMinus.setImageResource(R.drawable.ic_trash)
                else -> itemBinding.ivMinus.setImageResource(R.drawable.ic_product_minus)
            }
            when {
                (bean.discountPrice == null && bean.inStock == true) -> {
                    // Only a product with no discount and inStock exactly true hides the badge. An
                    // inStock of null falls to the else branch.
                    itemBinding.tvSoldOut.visibility = View.GONE
                    itemBinding.ivProduct.alpha = 1f
                    itemBinding.tvProductName.alpha = 1f
                    itemBinding.tvCategoryName.alpha = 1f
                    itemBinding.tvCategoryName.setTextColor(context.resources.getColor(R.color.colorPrimary,null))
                }
                else -> {
                    itemBinding.tvSoldOut.visibility = View.VISIBLE

                    // Both checks run in turn. For a discounted product that is out of stock, the
                    // second block overwrites the first, so the card ends with the sold_out text,
                    // an orange tint and half alpha.
                    if (bean.discountPrice != null) {
                        itemBinding.ivProduct.alpha = 1f
                        itemBinding.tvProductName.alpha = 1f
                        itemBinding.tvCategoryName.alpha = 1f
                        itemBinding.tvCategoryName.setTextColor(context.resources.getColor(R.color.colorPrimary,null))

                        //Sale
                        itemBinding.tvSoldOut.text = context.getString(R.string.sale)
                        itemBinding.tvSoldOut.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.colorPrimary,null))
                    }

                    if (bean.inStock == false){
                        itemBinding.ivProduct.alpha = 0.5f
                        itemBinding.tvProductName.alpha = 0.5f
                        itemBinding.tvCategoryName.alpha = 0.5f
                        itemBinding.tvCategoryName.setTextColor(context.resources.getColor(R.color.text_main_color,null))

                        // Sold Out
                        itemBinding.tvSoldOut.text = context.getString(R.string.sold_out)
                        itemBinding.tvSoldOut.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.orange,null))

                    }

                }
            }

            when {
                (bean.discountPrice == null) -> {
                    // Without a discount only price is shown. For example, price 20 with
                    // currencyApp "USD" prints "20 USD".
                    itemBinding.tvPriceBefore.visibility = View.GONE
                    itemBinding.tvPriceAfter.text = "${bean.price}" + " ${SaveConfig.currencyApp}"
                }
                else -> {
                    // With a discount, tvPriceAfter shows the discounted price and tvPriceBefore
                    // shows the original. For example, price 20 and discountPrice 15 show "15" and
                    // "20", each followed by the currency.
                    itemBinding.tvPriceBefore.visibility = View.VISIBLE
                    itemBinding.tvPriceAfter.text = "${bean.discountPrice} ${SaveConfig.currencyApp}"
                    itemBinding.tvPriceBefore.text = "${bean.price}" + " ${SaveConfig.currencyApp}"
                }
            }

            when {
                bean.sessionCartItem == null -> {
                    itemBinding.btAddToCart.visibility = View.VISIBLE
                    itemBinding.linCart.visibility = View.GONE
                    itemBinding.btNotify.visibility = View.GONE
                }
                else -> {
                    itemBinding.btAddToCart.visibility = View.GONE
                    itemBinding.linCart.visibility = View.VISIBLE
                    // Shows the quantity immediately followed by the x string resource. For
                    // example, quantity 3 gives 3 followed directly by that string.
                    itemBinding.tvQuantity.text = "${bean.sessionCartItem?.quantity}" + "" + context.getString(R.string.x)
                }
            }

            when {
                (bean.inStock == false) -> {
                    // This block runs after the cart block and overrides it, so an out-of-stock
                    // card hides both the add button and the quantity controls even when a cart
                    // item exists.
                    itemBinding.btAddToCart.visibility = View.GONE
                    itemBinding.linCart.visibility = View.GONE
                    itemBinding.btNotify.visibility = View.VISIBLE

                    when{
                        (bean.notifiable == true) ->{
                            // When notifiable is true, the button shows not_notify_me with a
                            // bell-off icon. False or null shows notify_me with a bell-on icon.
                            // The icon is placed in the end drawable slot.
                            itemBinding.btNotify.text = context.getString(R.string.not_notify_me)
                            itemBinding.btNotify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_product_bell_off, 0)
                        }
                        else ->{
                            itemBinding.btNotify.text = context.getString(R.string.notify_me)
                            itemBinding.btNotify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_product_bell_on, 0)
                        }
                    }
                }
                else -> {
                    // The notify button is hidden here for every product that is not out of stock,
                    // including those with a null inStock.
                    itemBinding.btNotify.visibility = View.GONE

                }
            }

            //Set Images
            UtilHelper.load(itemBinding.ivProduct, bean.image)
        }
    }
}
