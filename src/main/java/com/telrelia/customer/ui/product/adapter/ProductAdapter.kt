/*
 * Shows products in a RecyclerView list and works out, for each row, which category label, price,
 * sale or sold-out badge and cart controls to display. New products arrive through appendList. It
 * stores subId and catId, copies the current list with the new products added and submits the copy
 * to ListAdapter's diffing. Each later bind reads those two ids. Taps on a row or on its add,
 * plus, minus and notify buttons go to the optional AdapterInterface with the product and its
 * layout position.
 */
package com.telrelia.customer.ui.product.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.ProductItemLayoutBinding
import com.telrelia.customer.model.Product
import com.telrelia.customer.ui.shop.adapter.DiffCallbackSection as DiffCallback
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class ProductAdapter @Inject constructor(
    private val context: Context
) : ListAdapter<Product, ProductAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Receives all row and button taps; while it is null, taps do nothing.
     */
    var adapterInterface: AdapterInterface? = null
    /**
     * When nonzero, bind hides the category label on every row it draws.
     */
    var subId = 0
    /**
     * When nonzero, the label shows the product's subcategory name; when zero, it shows the
     * category name.
     */
    var catId = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProductItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val itemBinding: ProductItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            // Listeners are set once per holder, and the product is looked up at tap time by
            // layoutPosition, so a recycled holder reports the product it currently shows.
            itemBinding.root.setOnClickListener { view ->
                getItem(layoutPosition).let {
                    adapterInterface?.onProductClick(view, it, layoutPosition)
                }
            }
            itemBinding.btAddToCart.setOnClickListener { view ->
                getItem(layoutPosition).let {
                    adapterInterface?.onAddCartClick(view, it, layoutPosition)
                }
            }

            itemBinding.ivPlus.setOnClickListener { view ->
                getItem(layoutPosition).let {
                    adapterInterface?.onPlusCartClick(view, it, layoutPosition)
                }
            }
            itemBinding.ivMinus.setOnClickListener { view ->
                getItem(layoutPosition).let {
                    adapterInterface?.onMinusCartClick(view, it, layoutPosition)
                }
            }
            itemBinding.btNotify.setOnClickListener { view ->
                getItem(layoutPosition).let {
                    adapterInterface?.onNotifyClick(view, it, layoutPosition)
                }
            }
        }

        fun bind(bean: Product) {
            // Label visibility depends on subId, while its text (next step) depends on catId.
            if (subId != 0)
                itemBinding.tvCategoryName.visibility = View.GONE
            else
                itemBinding.tvCategoryName.visibility = View.VISIBLE

            bean.name?.let { itemBinding.tvProductName.text = it }
            if (catId != 0)
                itemBinding.tvCategoryName.text = bean.subCategory?.name
            else
                itemBinding.tvCategoryName.text = bean.category?.name


            // At quantity 1 the minus button shows a trash icon, but a tap still goes to
            // onMinusCartClick like any other quantity.
            if (bean.sessionCartItem?.quantity == 1)
                itemBinding.ivMinus.setImageResource(R.drawable.ic_trash)
            else
                itemBinding.ivMinus.setImageResource(R.drawable.ic_product_minus)

            // A product in stock with no discount gets no badge and full opacity. Otherwise the
            // badge is shown and its text and tint are set below.
            if (bean.discountPrice == null && bean.inStock == true) {
                itemBinding.tvSoldOut.visibility = View.GONE
                itemBinding.ivProduct.alpha = 1.0f
                itemBinding.tvProductName.alpha = 1.0f
                itemBinding.tvCategoryName.alpha = 1.0f
                itemBinding.tvCategoryName.setTextColor(
                    context.resources.getColor(R.color.colorPrimary, null)
                )
            } else {
                itemBinding.tvSoldOut.visibility = View.VISIBLE
                // A discounted product gets the sale badge in the primary tint and full opacity.
                if (bean.discountPrice != null) {
                    itemBinding.ivProduct.alpha = 1.0f
                    itemBinding.tvProductName.alpha = 1.0f
                    itemBinding.tvCategoryName.alpha = 1.0f
                    itemBinding.tvCategoryName.setTextColor(
                        context.resources.getColor(R.color.colorPrimary, null)
                    )
                    itemBinding.tvSoldOut.text = context.getString(R.string.sale)
                    itemBinding.tvSoldOut.backgroundTintList = ColorStateList.valueOf(
                        context.resources.getColor(R.color.colorPrimary, null)
                    )
                }
                // This runs after the sale block, so it wins. For example, discountPrice 8 with
                // inStock false ends with the orange sold-out badge and the image, name and label
                // at 0.5 alpha.
                if (bean.inStock == false) {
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
            }
            // The price text is the number, a space, then SaveConfig.currencyApp. With price 10
            // and discountPrice 8, the after-price reads "8 " plus the currency and the shown
            // before-price reads "10 " plus the currency.
            if (bean.discountPrice == null) {
                itemBinding.tvPriceBefore.visibility = View.GONE
                itemBinding.tvPriceAfter.text =
                    "${bean.price} " + SaveConfig.currencyApp
            } else {
                itemBinding.tvPriceBefore.visibility = View.VISIBLE
                itemBinding.tvPriceAfter.text =
                    "${bean.discountPrice} " + SaveConfig.currencyApp
                itemBinding.tvPriceBefore.text =
                    "${bean.price} " + SaveConfig.currencyApp
            }
            // With no cart item the add button shows. Otherwise the quantity stepper shows with
            // the quantity followed by the R.string.x text.
            if (bean.sessionCartItem == null) {
                itemBinding.btAddToCart.visibility = View.VISIBLE
                itemBinding.linCart.visibility = View.GONE
                itemBinding.btNotify.visibility = View.GONE
            } else {
                itemBinding.btAddToCart.visibility = View.GONE
                itemBinding.linCart.visibility = View.VISIBLE
                itemBinding.tvQuantity.text =
                    "${bean.sessionCartItem?.quantity}" + "" + context.getString(R.string.x)
            }
            // Out of stock overrides the cart controls chosen just above: the add button and
            // stepper are hidden and the notify button replaces them. notifiable true gives the
            // not-notify text with the bell-off icon on the right; anything else gives notify-me
            // with bell-on.
            if (bean.inStock == false) {
                itemBinding.btAddToCart.visibility = View.GONE
                itemBinding.linCart.visibility = View.GONE
                itemBinding.btNotify.visibility = View.VISIBLE
                if (bean.notifiable == true) {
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

            } else
                itemBinding.btNotify.visibility = View.GONE

            // The image is loaded last, after all text and visibility are set.
            UtilHelper.load(itemBinding.ivProduct, bean.image)
        }

    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Building a new list is needed because ListAdapter skips a submitList call that passes the
     * instance it already holds. The ids are stored first, so rows the diff binds use them. Rows
     * the diff leaves unchanged are not rebound and keep their old label. An empty list still
     * resubmits a copy and updates the ids.
     */
    fun appendList(list: List<Product>, subCategoryId: Int, categoryId: Int) {
        this.subId = subCategoryId
        this.catId = categoryId
        val result: MutableList<Product> = ArrayList(currentList)
        result.addAll(list)
        submitList(result)

    }

    /**
     * Each callback gets the tapped view, the product and its layout position. What happens next,
     * such as changing quantities or notification state, is up to the implementation.
     */
    interface AdapterInterface {
        fun onProductClick(view: View, bean: Product, position: Int)
        fun onAddCartClick(view: View, bean: Product, position: Int)
        fun onPlusCartClick(view: View, bean: Product, position: Int)
        fun onMinusCartClick(view: View, bean: Product, position: Int)
        fun onNotifyClick(view: View, bean: Product, position: Int)

    }
}
