/*
 * Shows the user's favourite products in a RecyclerView. Each row shows prices, a sale or sold-out
 * badge, either cart quantity controls or a notify button, and a heart icon. Row taps go to
 * adapterInterface. The items live in ListAdapter. addAll and removeList both copy currentList,
 * change the copy and submit it, so DiffCallback works out the row changes. Click listeners are
 * attached once per ViewHolder and look up the item only when the click happens, so a recycled
 * holder reports the product it currently shows.
 */
package com.telrelia.customer.ui.favourite

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.ProductItemLayoutBinding
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.SessionFavourite
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class FavouriteAdapter @Inject constructor(private val context: Context) :
    ListAdapter<SessionFavourite, FavouriteAdapter.ViewHolder>(DiffCallback()) {

    /**
     * While this is null, every row click is dropped without effect, because each listener calls
     * it through a safe call.
     */
    var adapterInterface: AdapterInterface? = null

    inner class ViewHolder(private val itemBinding: ProductItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            // In this list the heart icon is always shown. bind only switches its image between on
            // and off.
            itemBinding.ivFavourite.visibility = VISIBLE
            // layoutPosition is NO_POSITION while a row is being removed or before layout places
            // it. Calling getItem with -1 would throw, so such clicks return early. Every listener
            // below uses the same guard.
            itemBinding.root.setOnClickListener { view ->
                if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // If a SessionFavourite has no product, the click is ignored. The same null check
                // decides whether onBindViewHolder binds the row.
                getItem(layoutPosition).product?.let {
                    adapterInterface?.onProductClick(
                        view, it, layoutPosition
                    )
                }
            }
            itemBinding.btAddToCart.setOnClickListener { view ->
                if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(layoutPosition).product?.let {
                    adapterInterface?.onAddCartClick(
                        view, it, layoutPosition
                    )
                }
            }
            itemBinding.ivFavourite.setOnClickListener { view ->
                if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(layoutPosition).product?.let {
                    adapterInterface?.onFavouriteClick(
                        view, it, layoutPosition
                    )
                }
            }
            itemBinding.ivPlus.setOnClickListener { view ->
                if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(layoutPosition).product?.let {
                    adapterInterface?.onPlusCartClick(
                        view, it, layoutPosition
                    )
                }
            }
            itemBinding.ivMinus.setOnClickListener { view ->
                if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(layoutPosition).product?.let {
                    adapterInterface?.onMinusCartClick(
                        view, it, layoutPosition
                    )
                }
            }
            itemBinding.btNotify.setOnClickListener { view ->
                if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(layoutPosition).product?.let {
                    adapterInterface?.onNotifyClick(
                        view, it, layoutPosition
                    )
                }
            }
        }

        /**
         * Holders are recycled, so most views are set in both the if branch and the else branch.
         * That way nothing visible is left over from the product the holder showed before.
         */
        fun bind(bean: Product) {

            if (bean.sessionFavouriteItem != null) {
                itemBinding.ivFavourite.setImageResource(R.drawable.ic_fav_on)
            } else {
                itemBinding.ivFavourite.setImageResource(R.drawable.ic_fav_off)
            }

            bean.name?.let { itemBinding.tvProductName.text = it }
            bean.category?.let { it1 ->
                it1.name?.let {
                    itemBinding.tvCategoryName.text =
                        it
                }
            }
            // The minus button shows a trash icon only when the cart quantity is exactly 1. A
            // quantity of 2, or having no cart item at all, shows the ordinary minus icon.
            if (bean.sessionCartItem?.quantity == 1) itemBinding.ivMinus.setImageResource(R.drawable.ic_trash)
            else itemBinding.ivMinus.setImageResource(R.drawable.ic_product_minus)

            // Badge rules: no discount and in stock means no badge and full opacity. A discount
            // gives a "sale" badge with the primary tint. inStock false dims the image, name and
            // category to 0.5 and shows an orange "sold out" badge. The sold-out block runs after
            // the sale block, so a discounted item that is out of stock ends up with the sold-out
            // text, tint and dimming.
            if (bean.discountPrice == null && bean.inStock == true) {
                itemBinding.tvSoldOut.visibility = GONE
                itemBinding.ivProduct.alpha = 1f
                itemBinding.tvProductName.alpha = 1f
                itemBinding.tvCategoryName.alpha = 1f
                itemBinding.tvCategoryName.setTextColor(context.resources.getColor(R.color.colorPrimary, null))
            } else {
                itemBinding.tvSoldOut.visibility = VISIBLE
                if (bean.discountPrice != null) {
                    itemBinding.ivProduct.alpha = 1f
                    itemBinding.tvProductName.alpha = 1f
                    itemBinding.tvCategoryName.alpha = 1f
                    itemBinding.tvCategoryName.setTextColor(context.resources.getColor(R.color.colorPrimary, null))
                    itemBinding.tvSoldOut.text = context.getString(R.string.sale)
                    itemBinding.tvSoldOut.backgroundTintList = ColorStateList.valueOf(
                        context.resources.getColor(R.color.colorPrimary, null)
                    )
                }
                if (bean.inStock == false) {
                    itemBinding.ivProduct.alpha = 0.5f
                    itemBinding.tvProductName.alpha = 0.5f
                    itemBinding.tvCategoryName.alpha = 0.5f
                    itemBinding.tvCategoryName.setTextColor(context.resources.getColor(R.color.text_main_color, null))
                    itemBinding.tvSoldOut.text = context.getString(R.string.sold_out)
                    itemBinding.tvSoldOut.backgroundTintList = ColorStateList.valueOf(
                        context.resources.getColor(R.color.orange, null)
                    )
                }
            }

            // Example: price 10 with discountPrice 8 shows "8" plus the currency as the current
            // price and "10" plus the currency as the old price. With no discount, only the price
            // is shown.
            if (bean.discountPrice == null) {
                itemBinding.tvPriceBefore.visibility = GONE
                itemBinding.tvPriceAfter.text = "${bean.price} ${SaveConfig.currencyApp}"
            } else {
                itemBinding.tvPriceBefore.visibility = VISIBLE
                itemBinding.tvPriceAfter.text = "${bean.discountPrice} ${SaveConfig.currencyApp}"
                itemBinding.tvPriceBefore.text =
                    "${bean.price} ${SaveConfig.currencyApp}"
            }

            // With no cart item, the add button shows and the stepper hides. Otherwise the stepper
            // shows the quantity followed by the R.string.x text, so quantity 3 displays as "3"
            // and then that string. btNotify is only set in the first branch; the stock check
            // below settles it in every case.
            if (bean.sessionCartItem == null) {
                itemBinding.btAddToCart.visibility = VISIBLE
                itemBinding.linCart.visibility = GONE
                itemBinding.btNotify.visibility = GONE
            } else {
                itemBinding.btAddToCart.visibility = GONE
                itemBinding.linCart.visibility = VISIBLE
                itemBinding.tvQuantity.text =
                    bean.sessionCartItem?.quantity.toString() + "" + context.getString(R.string.x)
            }

            // This runs after the cart block and overrides it. An out-of-stock product never shows
            // cart controls, even when it is already in the cart.
            if (bean.inStock == false) {
                itemBinding.btAddToCart.visibility = GONE
                itemBinding.linCart.visibility = GONE
                itemBinding.btNotify.visibility = VISIBLE

                // notifiable true means a notification is already set, so the button offers to
                // cancel it and shows the bell-off icon. false or null offers to turn
                // notifications on.
                if (bean.notifiable == true) {
                    itemBinding.btNotify.text = context.getString(R.string.not_notify_me)
                    itemBinding.btNotify.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_product_bell_off, 0
                    );
                } else {
                    itemBinding.btNotify.text = context.getString(R.string.notify_me)
                    itemBinding.btNotify.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_product_bell_on, 0
                    )
                }
            } else {
                itemBinding.btNotify.visibility = GONE
            }

            UtilHelper.load(itemBinding.ivProduct, bean.image)

        }

    }


    /**
     * Each callback receives the tapped view, the row's product and the layoutPosition at the time
     * of the tap.
     */
    interface AdapterInterface {
        fun onProductClick(view: View, bean: Product, position: Int)
        fun onAddCartClick(view: View, bean: Product, position: Int)
        fun onFavouriteClick(view: View, bean: Product, position: Int)
        fun onPlusCartClick(view: View, bean: Product, position: Int)
        fun onMinusCartClick(view: View, bean: Product, position: Int)
        fun onNotifyClick(view: View, bean: Product, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ProductItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items whose product is null skip bind, so their holder keeps the views from whatever it
        // last showed.
        getItem(position).product?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * A null list and null entries are both skipped, and items are appended with no duplicate
     * check. For example, three current items plus [a, null, b] gives five. A new list is
     * submitted even when nothing was added.
     */
    fun addAll(list: List<SessionFavourite?>?) {
        val newList = currentList.toMutableList()
        if (list != null) {
            newList.addAll(list.filterNotNull())
        }
        submitList(newList)
    }

    /**
     * pos must be between 0 and size minus 1, or removeAt throws IndexOutOfBoundsException.
     * currentList is read-only, so the removal is made on a copy and the copy is submitted for
     * diffing.
     */
    fun removeList(pos: Int) {
        val newList = currentList.toMutableList()
        newList.removeAt(pos)
        submitList(newList)
    }

}
