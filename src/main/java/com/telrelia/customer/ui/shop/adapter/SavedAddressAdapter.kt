/*
 * Shows saved addresses in a RecyclerView and marks each row as selected or unselected from its
 * Addresse's selected flag. Callers fill the list through addData, which replaces it entirely.
 * Taps on a row or on its check icon both reach adapterInterface through onItemClick. The adapter
 * never changes selected itself, so a caller moves the check by updating the flags and calling
 * addData again.
 */
package com.telrelia.customer.ui.shop.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.R
import com.telrelia.customer.databinding.ItemtSavedAddressBinding
import com.telrelia.customer.model.Addresse
import javax.inject.Inject

class SavedAddressAdapter @Inject constructor(private val context: Context) :
    RecyclerView.Adapter<SavedAddressAdapter.ViewHolder>() {

    /**
     * Adapter interface
     */
    var adapterInterface: AdapterInterface? = null

    /**
     * List of type [Addresse]
     */
    var data: ArrayList<Addresse> = ArrayList()
    /*-----------------------------------------------------------------------------------*/
    //region RecyclerView Adapter overridden functions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            itemBinding = ItemtSavedAddressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    //endregion
    /**
     * Function to retrieve item at the given position
     */
    fun getItem(position: Int): Addresse {
        return data[position]
    }

    /**
     * Function use to add new data to adapter and refresh recycler view
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<Addresse>?) {
        // data is the same list that getItem and onBindViewHolder read, so it is cleared and
        // refilled in place; a null list leaves the adapter empty.
        data.clear()
        list?.let { data.addAll(list) }
        notifyDataSetChanged()
    }

    /**
     * Inner view holder class to bind item in recycler view
     */
    inner class ViewHolder(private val itemBinding: ItemtSavedAddressBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.root.setOnClickListener {
                //interface
                val position = adapterPosition
                // NO_POSITION means the holder is no longer tied to an adapter row, such as after
                // its item was removed, so the click is dropped rather than indexing data with -1.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                adapterInterface?.onItemClick(it, getItem(position), position)
            }

            // A tap on the check icon sends the same onItemClick as a tap on the row, so callers
            // can tell them apart only by the view argument.
            itemBinding.ivCheck.setOnClickListener {
                //interface
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                adapterInterface?.onItemClick(it, getItem(position), position)
            }
        }

        fun bind(bean: Addresse) {

            if (bean.selected) {
                itemBinding.ivCheck.setImageResource(R.drawable.ic_check_color_primary)
                itemBinding.ivCheck.setBackgroundResource(R.drawable.circle_color_primary)
            } else {
                // Resource id 0 clears the check image for unselected rows. Both branches set the
                // image and the background because a recycled holder keeps the previous row's
                // state.
                itemBinding.ivCheck.setImageResource(0)
                itemBinding.ivCheck.setBackgroundResource(R.drawable.circle_white_stroke_red_light)
            }

            //address and name
            itemBinding.tvAddressLocation.text = bean.formattedAddress ?: ""
            itemBinding.tvAddressName.text = bean.name ?: ""
        }
    }

    /**
     * Interface use to communicate events to parent
     */
    interface AdapterInterface {
        fun onItemClick(view: View, bean: Addresse, position: Int)
    }
}
