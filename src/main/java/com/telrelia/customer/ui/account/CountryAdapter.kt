/*
 * Shows Country entries in a RecyclerView and draws each row from data at its position. Callers
 * replace the whole list through addData. Taps on a row or its select icon go to adapterInterface
 * with the tapped country and its position. The selected flag only picks the icon, and the adapter
 * never changes it.
 */
package com.telrelia.customer.ui.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemCountryLayoutBinding
import com.telrelia.customer.model.Country
import com.telrelia.customer.util.UtilHelper

import javax.inject.Inject

class CountryAdapter @Inject constructor(private val context: Context) :
    RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    var data: ArrayList<Country> = ArrayList()
    var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCountryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun getItem(position: Int): Country = data[position]

    /**
     * The list is cleared first, so a null list leaves the adapter empty instead of keeping the
     * old rows. notifyDataSetChanged then rebinds every row.
     */
    fun addData(list: List<Country>?) {
        data.clear()
        if (list != null)
            data.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemBinding: ItemCountryLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val itemBinding: ItemCountryLayoutBinding

        init {
            this.itemBinding = itemBinding
            // layoutPosition is read when the tap happens, not when the holder is made, because
            // holders are reused for other rows. If adapterInterface is null, the tap is ignored.
            itemBinding.root.setOnClickListener {
                adapterInterface?.onItemCountryClick(it, getItem(layoutPosition), layoutPosition)
            }
            itemBinding.ivSelect.setOnClickListener {
                adapterInterface?.onItemCountryClick(it, getItem(layoutPosition), layoutPosition)
            }
        }

        fun bind(bean: Country) {
            if (bean.selected) {
                itemBinding.ivSelect.setImageResource(R.drawable.ic_select_add)
            } else {
                itemBinding.ivSelect.setImageResource(R.drawable.ic_unselect_add)
            }
            bean.name?.let {
                // For name "Kenya" and code "+254" the row shows "Kenya (+254 )". A null name
                // clears the text, so a reused holder does not keep the old row's label.
                itemBinding.tvName.text = it + " (" + bean.code + " )"
            } ?: run {
                itemBinding.tvName.text = ""
            }

            UtilHelper.load(itemBinding.ivFlag,bean.flag)
        }
    }

    interface AdapterInterface {
        fun onItemCountryClick(view: View,bean: Country,position: Int)
    }
}
