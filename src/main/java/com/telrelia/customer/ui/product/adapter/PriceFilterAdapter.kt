/*
 * A RecyclerView adapter for price range options that draws each row from its PriceRange selected
 * flag, using the primary colour and the address_select background when it is set. A row click
 * never changes any state here. It only passes the bean and position to adapterInterface. The
 * listener has to update the flags and notify the adapter before the highlight moves.
 */
package com.telrelia.customer.ui.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemSortBinding
import com.telrelia.customer.model.PriceRange

import javax.inject.Inject

class PriceFilterAdapter @Inject constructor(private val context: Context) : RecyclerView.Adapter<PriceFilterAdapter.ViewHolder>()
{

    var data: ArrayList<PriceRange>
    var adapterInterface: AdapterInterface? = null

    init {
        data = ArrayList()
    }

    interface AdapterInterface {
        fun onItemPriceClick(view: View, bean: PriceRange, position: Int)

    }

    inner class ViewHolder(private val itemBinding: ItemSortBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.root.setOnClickListener {
                // Nothing changes locally, so the highlight stays as it is until this item is
                // rebound.
                if (adapterInterface != null) {
                    adapterInterface!!.onItemPriceClick(it, getItem(layoutPosition), layoutPosition)
                }

            }
        }

        fun bind(bean: PriceRange) {
            // The selected flag is the only input to styling. A selected range gets colorPrimary
            // text on address_select, and any other range gets black text on address_un_select.
            if (bean.selected) {
                itemBinding.tvName.setTextColor(
                    context.resources.getColor(
                        R.color.colorPrimary,
                        null
                    )
                )
                itemBinding.tvName.setBackgroundResource(R.drawable.address_select)
            } else {
                itemBinding.tvName.setTextColor(context.resources.getColor(R.color.black, null))
                itemBinding.tvName.setBackgroundResource(R.drawable.address_un_select)
            }

            if (bean.name != null) {
                itemBinding.tvName.text = bean.name
            } else {
                itemBinding.tvName.text = ""
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {


        return ViewHolder(
            ItemSortBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): PriceRange {
        return data[position]

    }

    /**
     * This replaces the whole list. A null argument leaves the adapter empty, and every row is
     * redrawn.
     */
    fun addData(list: MutableList<PriceRange>?) {
        data.clear()
        if (list != null) {
            data.addAll(list)

        }
        notifyDataSetChanged()
    }


}
