/*
 * Shows a list of Addresse items in a RecyclerView and reports taps on each row's edit and delete
 * icons to whatever AdapterInterface is set. ListAdapter holds the list. appendList, updateList
 * and deleteItem each copy currentList, change the copy and pass it to submitList, so DiffCallback
 * decides which rows are redrawn.
 */
package com.telrelia.customer.ui.addresses.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telrelia.customer.databinding.AddressItemLayoutBinding
import com.telrelia.customer.model.Addresse

import javax.inject.Inject

class MyAddressesAdapter @Inject constructor(private val context: Context) :
    ListAdapter<Addresse, MyAddressesAdapter.ViewHolder>(DiffCallback()) {
    /**
     * Stays null until a caller assigns it, and while it is null, edit and delete taps are
     * ignored.
     */
    var adapterInterface: AdapterInterface? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            AddressItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    fun appendList(list: List<Addresse>) {
        val newList = currentList.toMutableList()
        newList.addAll(list)
        submitList(newList)
    }

    /**
     * pos must be a valid index in currentList, or the assignment throws
     * IndexOutOfBoundsException; the same holds for position in deleteItem.
     */
    fun updateList(addresse: Addresse, pos: Int) {
        val newList = currentList.toMutableList()
        newList[pos] = addresse
        submitList(newList)
    }

    fun deleteItem(position: Int) {
        val newList = currentList.toMutableList()
        newList.removeAt(position)
        submitList(newList)
    }

    inner class ViewHolder(private val itemBinding: AddressItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The listeners are attached once per holder and read layoutPosition only when tapped, so
         * a recycled holder reports the item it shows at that moment. NO_POSITION, seen while a
         * row is being removed or laid out, makes the tap do nothing.
         */
        init {
            itemBinding.ivEdit.setOnClickListener {
                if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val addresse = getItem(layoutPosition)
                adapterInterface?.onEditClick(it, addresse, layoutPosition)
            }
            itemBinding.ivDelete.setOnClickListener {
                if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val addresse = getItem(layoutPosition)
                adapterInterface?.onDeleteClick(it, addresse, layoutPosition)
            }
        }

        /**
         * A null name or formatted address skips that assignment and leaves the TextView's
         * existing text in place.
         */
        fun bind(bean: Addresse) {
            bean.name?.let {
                itemBinding.tvAddName.text = it
            }
            bean.formattedAddress?.let {
                itemBinding.tvRegion.text = it
            }
        }
    }

    interface AdapterInterface {
        fun onDeleteClick(view: View, bean: Addresse, position: Int)
        fun onEditClick(view: View, bean: Addresse, position: Int)
    }
}
