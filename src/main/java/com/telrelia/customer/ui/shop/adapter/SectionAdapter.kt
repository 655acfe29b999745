/*
 * Displays a list of Section rows, each with a title, a "see more" control and its own nested
 * SectionProductAdapter that lists the section's products. Data enters through addData, which
 * passes a fresh list to ListAdapter for diffing. Each ViewHolder owns one product adapter and
 * registers itself as that adapter's listener. Product clicks therefore travel up through the row,
 * which adds the section's position before handing them to the single adapterInterface set by the
 * host. While adapterInterface is null, clicks are dropped.
 */
package com.telrelia.customer.ui.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.SectionItemLayoutBinding
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.Section
import javax.inject.Inject

class SectionAdapter @Inject constructor(private val context: Context) :
    ListAdapter<Section, SectionAdapter.ViewHolder>(DiffCallback()) {
    /**
     * Listener supplied by the host; every click path calls it through ?. so a null value ignores
     * the event.
     */
    var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SectionItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Copies into a new list so submitList always gets a different instance from currentList and
     * runs a diff; a null argument submits an empty list and clears all rows.
     */
    fun addData(list: List<Section>?) {
        val newList = mutableListOf<Section>()
        list?.let { newList.addAll(it) }
        submitList(newList)
    }

    override fun getItemCount() = currentList.size


    inner class ViewHolder(private val itemBinding: SectionItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root), SectionProductAdapter.AdapterInterface {
        /**
         * Created once per holder, so the nested adapter and its listener link survive rebinding
         * to another section; bind only swaps its data.
         */
        private val adapter = SectionProductAdapter(context)

        init {
            itemBinding.linSeeMore.setOnClickListener {
                // layoutPosition is read when the click happens, not captured at bind, so the
                // reported section matches the row's current place in the list.
                adapterInterface?.onSectionClick(it, getItem(layoutPosition), layoutPosition)
            }
            adapter.adapterInterface = this
        }

        fun bind(bean: Section) {
            bean.name?.also { itemBinding.tvSectionName.text = it }
            itemBinding.rvSectionProduct.adapter = adapter
            adapter.addData(bean.products)
        }

        override fun onSectionProductClick(view: View, bean: Product, position: Int) {
            // Unlike the cart callbacks, this forwards only the section's layoutPosition as
            // position, and the product's own position is not passed on.
            adapterInterface?.onSectionProductClick(view, bean, layoutPosition)
        }

        // Forwards the section position together with the product position inside the section
        override fun onAddCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onAddCartClick(view, bean, layoutPosition, position)
        }

        override fun onPlusCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onPlusCartClick(view, bean, layoutPosition, position)
        }

        override fun onMinusCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onMinusCartClick(view, bean, layoutPosition, position)
        }

        override fun onNotifyClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onNotifyClick(view, bean, layoutPosition)
        }
    }

    interface AdapterInterface {
        fun onSectionProductClick(view: View, bean: Product, position: Int)
        fun onAddCartClick(view: View, bean: Product, position: Int, prodPosition: Int)
        fun onPlusCartClick(view: View, bean: Product, position: Int, prodPosition: Int)
        fun onMinusCartClick(view: View, bean: Product, position: Int, prodPosition: Int)
        fun onSectionClick(view: View, bean: Section, position: Int)
        fun onNotifyClick(view: View, bean: Product, position: Int)
    }
}
