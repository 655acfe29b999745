/*
 * Lists promo codes in a RecyclerView from a list of PromoCodes and forwards taps on a card to an
 * optional AdapterInterface. addData swaps the list and redraws everything, and bind colours each
 * card by its selected flag and fills in the code and description. Nothing here changes selected,
 * so the listener must update the beans and rebind them for a new choice to appear.
 */
package com.telrelia.customer.ui.checkout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemUserPromoBinding
import com.telrelia.customer.model.PromoCodes

import javax.inject.Inject

class UserPromoAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<UserPromoAdapter.ViewHolder>() {
    var adapterInterface: AdapterInterface? = null
    var data: ArrayList<PromoCodes> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserPromoBinding.inflate(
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
     * As in the other checkout adapters, this replaces the list, and a null argument empties the
     * adapter.
     */
    fun addData(list: List<PromoCodes>?) {
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface AdapterInterface {
        fun onPromoClick(view: View, bean: PromoCodes, position: Int)
    }

    inner class ViewHolder(private val itemBinding: ItemUserPromoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // The promo is read from data at the holder's current layoutPosition when tapped. The
            // callback is skipped while adapterInterface is null.
            itemBinding.root.setOnClickListener {
                adapterInterface?.onPromoClick(
                    it,
                    getItem(layoutPosition),
                    layoutPosition
                )
            }
        }

        fun bind(bean: PromoCodes) {
            // Selection inverts the card: a selected promo gets a primary background with white
            // text, and any other gets a white background with the delivery and secondary text
            // colours. Each branch sets all three colours, so recycled cards are fully reset.
            if (bean.selected) {
                itemBinding.root.setCardBackgroundColor(context.resources.getColor(R.color.colorPrimary,null))
                itemBinding.tvName.setTextColor(context.resources.getColor(R.color.white, null))
                itemBinding.tvDescription.setTextColor(context.resources.getColor(R.color.white, null))
            } else {
                itemBinding.root.setCardBackgroundColor(context.resources.getColor(R.color.white,null))
                itemBinding.tvName.setTextColor(context.resources.getColor(R.color.delivery_color, null))
                itemBinding.tvDescription.setTextColor(context.resources.getColor(R.color.secondery, null))
            }
            // The name is shown with a leading "#", so a code SAVE10 displays as #SAVE10.
            itemBinding.tvName.text = "#${bean.name}"
            // The description is assigned only when it is non-null.
            bean.description?.let { itemBinding.tvDescription.text = it }
        }
    }
}
