/*
 * Shows FAQ entries in a RecyclerView, each row holding a question and an answer that expands or
 * collapses on tap. Callers fill the mutable data list through addAll. Each item's own open flag
 * holds its expanded state, so rebinding a recycled row restores it. Taps on a row's root view
 * also go to an optional AdapterInterface listener, with the item and its position.
 */
package com.telrelia.customer.ui.faqs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.ItemFaqLayoutBinding
import com.telrelia.customer.model.Faqs
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class FaqAdapter @Inject constructor(@ActivityContext private val context: Context) :
    RecyclerView.Adapter<FaqAdapter.ViewHolder>() {
    var adapterInterface: AdapterInterface? = null
    var data: ArrayList<Faqs> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemFaqLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size
    fun getItem(position: Int) = data[position]
    /**
     * Appends rather than replaces, so a refresh must clear data first. A null list adds nothing
     * but still triggers a full redraw.
     */
    fun addAll(list: List<Faqs>?) {
        if (null != list) data.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: ItemFaqLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The listener is set once per holder and reads layoutPosition at tap time, so it follows
         * whichever item the reused holder currently shows.
         */
        init {
            itemBinding.root.setOnClickListener {
                adapterInterface?.onFaqClick(
                    it,
                    getItem(layoutPosition),
                    layoutPosition
                )
            }
        }

        fun bind(bean: Faqs) {
            bean.question?.let { itemBinding.tvQuestion.text = it }
            bean.answer?.let { itemBinding.tvAnswer.text = it }
            // Restores the saved state, because a recycled holder may still show the previous
            // item's answer visibility.
            itemBinding.answerLinear.visibility = if (bean.open) View.VISIBLE else View.GONE
            // Toggles the answer's visibility and remembers the state on the item
            itemBinding.cardView.setOnClickListener {
                if (data[layoutPosition].open) {
                    itemBinding.answerLinear.visibility = View.GONE
                    data[layoutPosition].open = false
                } else {
                    itemBinding.answerLinear.visibility = View.VISIBLE
                    data[layoutPosition].open = true
                }
            }
        }

    }

    interface AdapterInterface {
        fun onFaqClick(view: View, bean: Faqs, position: Int)
    }
}
