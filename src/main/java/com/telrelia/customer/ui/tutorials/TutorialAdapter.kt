/*
 * Shows a list of TutorialBean items in a RecyclerView, each row inflated from ItemTutorialBinding
 * and filled by ViewHolder.bind with an image loaded through UtilHelper plus a title and
 * description. Callers supply items through addData, which replaces the backing list that
 * getItemCount, onBindViewHolder and getItem all read.
 */
package com.telrelia.customer.ui.tutorials

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrelia.customer.databinding.ItemTutorialBinding
import com.telrelia.customer.model.TutorialBean
import com.telrelia.customer.util.UtilHelper
import javax.inject.Inject

class TutorialAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<TutorialAdapter.ViewHolder>() {

    /**
     * Assigning this list directly skips notifyDataSetChanged, so addData is the path that also
     * refreshes the rows.
     */
    var data: ArrayList<TutorialBean> = ArrayList()
    var adapterInterface: AdapterInterface? = null

    inner class ViewHolder(private val itemBinding: ItemTutorialBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.apply {
                root.setOnClickListener {

                }
            }
        }

        fun bind(bean: TutorialBean) {
            itemBinding.apply {
                UtilHelper.load(ivTutorial, bean.image)

                bean.title?.let {
                    tvTitle.text = it
                } ?: run {
                    // A null title is shown as an empty string rather than skipped, so a recycled
                    // row never keeps the previous item's text.
                    tvTitle.text =""
                }

                bean.description?.let {
                    tvDescrption.text = it
                } ?: run {
                    tvDescrption.text =""
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTutorialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position]
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): TutorialBean {
        return data[position]
    }

    fun addData(list: List<TutorialBean>?) {
        // Clearing first means a null list leaves the adapter empty instead of keeping the old
        // items.
        this.data.clear()
        list?.let {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface AdapterInterface {

    }
}
