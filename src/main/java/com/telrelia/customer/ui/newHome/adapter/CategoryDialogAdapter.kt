/*
 * Shows a list of AllCategoryBean rows in a RecyclerView, each with a name and an image loaded
 * through UtilHelper.load. Callers swap in a whole new list with addData, which redraws every row.
 * They set adapterInterface to hear row taps. Each ViewHolder installs its tap listener once, when
 * it is created, and reads the item at its current layout position only at tap time, so a recycled
 * holder reports the item it shows now.
 */
package com.telrelia.customer.ui.newHome.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.ItemCategoryDialogBinding
import com.telrelia.customer.model.AllCategoryBean
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class CategoryDialogAdapter @Inject constructor(private val context: Context) :
    RecyclerView.Adapter<CategoryDialogAdapter.ViewHolder>() {
    /**
     * Backing list owned by the adapter; changing it directly without a notify call leaves the
     * rows out of step with it.
     */
    var data: ArrayList<AllCategoryBean> =ArrayList()

    /**
     * While this is null, row taps do nothing.
     */
    var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemCategoryDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Used by the tap listener; a position outside data throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): AllCategoryBean {
        return data[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<AllCategoryBean>?) {
        // Replaces rather than appends, so a null list leaves the adapter empty.
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        // No per-item change is worked out, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: ItemCategoryDialogBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // Set here rather than in bind, so rebinding a recycled holder never stacks extra
            // listeners.
            itemView.setOnClickListener { v ->
                adapterInterface?.onCategoryClick(v, getItem(layoutPosition), layoutPosition)
            }
        }


        @SuppressLint("SetTextI18n")
        fun bind(bean: AllCategoryBean) {
            // A null name sets no text, so the row keeps whatever text the view already held.
            bean.name?.let { itemBinding.tvCatName.text=it }
            UtilHelper.load(itemBinding.ivProduct, bean.image)


        }
    }

    interface AdapterInterface {
        fun onCategoryClick(view: View, bean: AllCategoryBean, position: Int)
    }

}
