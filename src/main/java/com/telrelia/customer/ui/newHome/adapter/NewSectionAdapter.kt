/*
 * Renders product cards for a section using ListAdapter, which diffs each submitted list with
 * DiffCallbackSection. bind picks one of two layouts per product: price text when it has no
 * sessionCartItem, or a quantity stepper when it does. It also picks a trash or minus icon for the
 * stepper. Four tap targets each call their own AdapterInterface method with the product and its
 * layout position. The adapter never changes quantities itself, so the caller must pass an updated
 * list to addData for a card to show a new cart state. Prices and quantities are formatted with
 * SaveConfig.currencyApp and R.string.x at bind time.
 */
package com.telrelia.customer.ui.newHome.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.NewProductSectionItemBinding
import com.telrelia.customer.model.Product
import com.telrelia.customer.ui.shop.adapter.DiffCallbackSection
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class NewSectionAdapter @Inject constructor(
    private val context: Context
) : ListAdapter<Product, NewSectionAdapter.ViewHolder>(DiffCallbackSection()) {

    var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            NewProductSectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }


     fun addData(list: List<Product>?) {
        // Copying and then clearing gives an empty new list instance, so submitList always diffs
        // against the old one. A null list submits an empty list and removes all cards.
        val mutableList = currentList.toMutableList()
        mutableList.clear()
        if (list != null) {
            mutableList.addAll(list)
        }
        submitList(mutableList)
    }

    inner class ViewHolder(private val itemBinding: NewProductSectionItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // All four listeners are set once per holder and look up the product at tap time, so
            // recycled holders report their current product.
            itemBinding.root.setOnClickListener { v ->
                adapterInterface?.onSectionProductClick(v, getItem(layoutPosition), layoutPosition)
            }
            // The price-after text doubles as the add-to-cart button; bind shows it only when the
            // product has no cart item.
            itemBinding.tvPriceAfter.setOnClickListener { v ->
                adapterInterface?.onAddCartClick(v, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.ivPlus.setOnClickListener { v ->
                adapterInterface?.onPlusCartClick(v, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.ivMinus.setOnClickListener { v ->
                adapterInterface?.onMinusCartClick(v, getItem(layoutPosition), layoutPosition)
            }


        }


        @SuppressLint("SetTextI18n")
        fun bind(bean: Product) {
            bean.name?.let { itemBinding.tvProductName.text = it }
            bean.category?.let {
                it.name?.let { itemBinding.tvCategoryName.text = it }
            }

            // A single item in the cart shows a delete icon instead of the minus icon
            val isTrash =
                bean.sessionCartItem?.quantity != null && bean.sessionCartItem?.quantity==1
            // Both branches set an icon, so a recycled card never keeps the trash icon from an
            // earlier product.
            if (isTrash)itemBinding.ivMinus.setImageResource(R.drawable.ic_trash)
            else itemBinding.ivMinus.setImageResource(R.drawable.ic_product_minus)

            // Without a discount, only one price shows. With price 20 and discountPrice 15,
            // tvPriceAfter reads "15" and tvPriceBefore reads "20", each followed by a space and
            // currencyApp.
            if (bean.discountPrice == null) {
                itemBinding.tvPriceBefore.visibility = View.GONE
                itemBinding.tvPriceAfter.text = "${bean.price}${" "}${SaveConfig.currencyApp}"
            } else {
                itemBinding.tvPriceBefore.visibility = View.VISIBLE
                itemBinding.tvPriceAfter.text =
                    "${bean.discountPrice}${" "}${SaveConfig.currencyApp}"
                itemBinding.tvPriceBefore.text =
                    "${bean.price}${" "}${SaveConfig.currencyApp}"
            }

            // This block must run after the price block: for products in the cart, it hides both
            // price texts even when a discount made tvPriceBefore visible.
            if (bean.sessionCartItem == null) {
                itemBinding.tvPriceAfter.visibility = View.VISIBLE
                itemBinding.linCart.visibility = View.GONE
            } else {
                itemBinding.tvPriceAfter.visibility = View.GONE
                itemBinding.tvPriceBefore.visibility = View.GONE
                itemBinding.linCart.visibility = View.VISIBLE
                // For quantity 3 this shows "3" directly followed by the R.string.x text; the
                // empty string in between adds nothing.
                itemBinding.tvQuantity.text =
                    "${bean.sessionCartItem?.quantity}${""}${context.getString(R.string.x)}"
            }

            // The image is loaded on every bind, so a recycled card's image is replaced.
            UtilHelper.load(itemBinding.ivProduct, bean.image)
        }
    }

    /**
     * The caller implements all four methods and gets the tapped view, the product and its layout
     * position.
     */
    interface AdapterInterface {
        fun onSectionProductClick(view: View, bean: Product, position: Int)
        fun onAddCartClick(view: View, bean: Product, position: Int)
        fun onMinusCartClick(view: View, bean: Product, position: Int)
        fun onPlusCartClick(view: View, bean: Product, position: Int)
    }

}
