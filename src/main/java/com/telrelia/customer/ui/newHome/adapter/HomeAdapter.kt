/*
 * Renders a home screen as a vertical stack of section views that it inflates itself and adds to a
 * caller-supplied ViewGroup; views are never recycled. The data list of Component objects is the
 * model. The notify methods rebuild views from it, and onCreateViewHolder picks a holder class by
 * each component's integer type. Each inner holder inflates its binding, wires a nested list
 * adapter and binds its data in init. It then forwards taps to the single adapterInterface, adding
 * the section's index for cart actions. Callers set container, change data, then call a notify
 * method, because the data mutators other than removeAll never touch views.
 */
package com.telrelia.customer.ui.newHome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telrelia.customer.databinding.HorSectionItemBinding
import com.telrelia.customer.databinding.ItemAllCategorySectionBinding
import com.telrelia.customer.databinding.ItemBannerSectionBinding
import com.telrelia.customer.databinding.ItemCategorySectionBinding
import com.telrelia.customer.databinding.ItemOneBannerBinding
import com.telrelia.customer.databinding.ItemProductSectionBinding
import com.telrelia.customer.databinding.ItemStorySectionBinding
import com.telrelia.customer.databinding.SectionItemLayoutBinding
import com.telrelia.customer.model.Component
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.model.Product
import com.telrelia.customer.model.SubCategory
import com.telrelia.customer.ui.shop.adapter.CategoryAdapter
import com.telrelia.customer.ui.shop.adapter.SectionProductAdapter
import com.telrelia.customer.util.UtilHelper

import javax.inject.Inject

/**
 * Injected with a Context that the inflater and every nested adapter use; one instance holds one
 * section list and one container at a time.
 */
class HomeAdapter @Inject constructor(
    private val context: Context
) {

    /**
     * Shared by all holders and built once from the injected context.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Section models in display order. Each item's position here becomes the index passed to cart
     * callbacks, so children of container and items of data must stay aligned.
     */
    var data: ArrayList<Component> = arrayListOf()


    /**
     * Target for every inflated section view. While it is null, each notify method and the view
     * clearing in removeAll do nothing, though data still changes.
     */
    var container: ViewGroup? = null

    /**
     * Single receiver for taps from every section. Holders read this property when a tap happens,
     * not when they are built, so setting it after rendering still takes effect.
     */
    var adapterInterface: AdapterInterface? = null

    /**
     * Changes data only; nothing appears until notifyItemDataSetChange or notifyItemInserted is
     * called.
     */
    fun addAll(it: List<Component>) {
        data.addAll(it)
    }

    /**
     * Clears both the model and the container, so both are left at zero items and stay aligned.
     */
    fun removeAll() {
        data.clear()
        container?.removeAllViews()
    }

    /**
     * Full rebuild: drops every child and inflates a fresh view for each item, so every nested
     * adapter is recreated and each view gets its current position as index.
     */
    fun notifyItemDataSetChange() {
        container?.apply {
            removeAllViews()

            data.forEachIndexed { index, listItem ->
                addView(onCreateViewHolder(listItem, index))
            }
        }
    }

    /**
     * Appends the view built from data[index] to the end of the container. index must lie within
     * data or the lookup throws. Example: after add(x) on a list of 3, call this with 3.
     */
    fun notifyItemInserted(index: Int) {
        container?.let {
            val data = data[index]
            it.addView(onCreateViewHolder(data, index))
        }
    }


    /**
     * Removes only the child view and leaves data alone, so the caller removes the same item from
     * data to keep positions aligned.
     */
    fun notifyItemDeleted(index: Int) {
        container?.removeViewAt(index)
    }

    /**
     * Rebuilds one section in place by removing the old child and inserting the new one at the
     * same slot. index must be valid for both the container and data.
     */
    fun notifyItemChange(index: Int) {
        container?.apply {
            removeViewAt(index)
            val data = data[index]
            addView(onCreateViewHolder(data, index), index)
        }
    }

    fun add(it: Component) {
        data.add(it)
    }

    // Builds the section view for the component's type; unknown types yield an empty view
    private fun onCreateViewHolder(data: Component, index: Int): View? {

        // Routing by type: 1 story, 2 banner list, 3 category, 4 all-category, 5 and 6 horizontal
        // products without and with a see-more link, 7 and 8 vertical products without and with
        // view-all, 9 single banner.
        return when (data.type) {

            2 -> {
                BannerViewHolder(data.data).itemBinding.root

            }

            4 -> {
                AllCategoryViewHolder(data.data).itemBinding.root
            }

            3 -> {
                CategoryViewHolder(data.data).itemBinding.root
            }

            1 -> {
                StoryViewHolder(data.data).itemBinding.root
            }

            // Types 5 to 8 show only the first ComponentList in data.data. For data [a, b], only
            // a's products show. A null or empty list gives the holder a null section, so no title
            // is set and null goes to the nested adapter.
            7 -> {
                VerticalProductSectionViewHolder(
                    data.data?.firstOrNull(),
                    index
                ).itemBinding.root
            }

            5 -> {
                HorizontalProductSectionViewHolder(
                    data.data?.firstOrNull(),
                    index
                ).itemBinding.root
            }

            8 -> {
                VerticalProductSectionWithViewAllViewHolder(
                    data.data?.firstOrNull(),
                    index
                ).itemBinding.root

            }

            6 -> {
                HorizontalProductSectionViewHolderWithViewAll(
                    data.data?.firstOrNull(),
                    index
                ).itemBinding.root

            }

            9 -> {
                ItemBannerViewHolder(
                    data.data
                ).itemBinding.root
            }
            else -> View(context)
        }
    }


    /**
     * Banner list: the whole list goes to a NewHomeBannerAdapter, and this holder relays that
     * adapter's banner taps unchanged to adapterInterface.
     */
    inner class BannerViewHolder(private val bannerList: List<ComponentList>?) : ViewHolder(),
        NewHomeBannerAdapter.AdapterInterface {

        val itemBinding: ItemBannerSectionBinding
        private val adapterBanner: NewHomeBannerAdapter

        init {
            // Inflated with no parent and attachToRoot false, so the container adds the root
            // itself later. The root's layout_ attributes have no parent to apply against at
            // inflate time.
            itemBinding = ItemBannerSectionBinding.inflate(mInflater, null, false)
            adapterBanner = NewHomeBannerAdapter(context)
            adapterBanner.adapterInterface = this@BannerViewHolder
            // bind runs from init, so the view is filled before onCreateViewHolder reads the root.
            bind()
        }

        fun bind() {
            with(itemBinding) {
                rvBanner.adapter = adapterBanner

                adapterBanner.addData(bannerList)
            }
        }

        override fun onBannerClick(view: View, bean: ComponentList, position: Int) {
            adapterInterface?.onBannerClick(view, bean, position)
        }
    }


    /**
     * Single banner image. A tap reports the first list item at position 0, and nothing is
     * reported when the list is null or empty.
     */
    inner class ItemBannerViewHolder(private val bannerList: List<ComponentList>?) : ViewHolder() {
        val itemBinding: ItemOneBannerBinding

        init {
            itemBinding = ItemOneBannerBinding.inflate(mInflater, null, false)

            itemBinding.ivBanner.setOnClickListener {
                bannerList?.firstOrNull()?.let { it1 ->
                    adapterInterface?.onBannerClick(it, it1, 0)
                }
            }
            bind()
        }

        fun bind() {

            // Loads the first banner's image, passing null on when there is no banner.
            UtilHelper.load(itemBinding.ivBanner, bannerList?.firstOrNull()?.image)


        }
    }

    /**
     * Grid of categories whose taps arrive as SubCategory beans and are relayed in that form.
     */
    inner class AllCategoryViewHolder(private val categoryList: List<ComponentList>?) : ViewHolder(),
        CategoryAdapter.AdapterInterface {

        val itemBinding: ItemAllCategorySectionBinding
        private val adapterCategory: CategoryAdapter

        init {
            itemBinding = ItemAllCategorySectionBinding.inflate(mInflater, null, false)
            adapterCategory = CategoryAdapter(context)
            adapterCategory.adapterInterface = this@AllCategoryViewHolder
            bind()
        }

        fun bind() {
            itemBinding.rvAllCategorySection.run {
                adapter = adapterCategory
                setHasFixedSize(true)
            }

            // A null list skips addData, so the nested adapter gets no data.
            categoryList?.let {
                adapterCategory.addData(it)
            }
        }

        override fun onSubCategoryClick(view: View, bean: SubCategory, position: Int) {
            adapterInterface?.onSubCategoryClick(view, bean, position)
        }
    }

    /**
     * Category strip with a view-all link. The link passes the whole category list, while item
     * taps pass a single ComponentList.
     */
    inner class CategoryViewHolder(private val categoryList: List<ComponentList>?) : ViewHolder(),
        NewCategoryAdapter.AdapterInterface {

        val itemBinding: ItemCategorySectionBinding
        private val adapterCategory: NewCategoryAdapter

        init {
            itemBinding = ItemCategorySectionBinding.inflate(mInflater, null, false)
            adapterCategory = NewCategoryAdapter(context)

            itemBinding.tvViewAll.setOnClickListener {
                categoryList?.let { it1 ->
                    adapterInterface?.onCategoryViewAllClick(it, it1)

                }
            }

            adapterCategory.adapterInterface = this@CategoryViewHolder
            bind()
        }

        fun bind() {
            itemBinding.rvCategorySection.run {
                adapter = adapterCategory
                setHasFixedSize(true)
            }

            categoryList?.let {
                // Uses appendList rather than addData. Each holder builds its own adapter, so the
                // list goes into a newly created instance.
                adapterCategory.appendList(it)
            }
        }

        override fun onCategoryClick(view: View, bean: ComponentList, position: Int) {
            adapterInterface?.onCategoryClick(view, bean, position)
        }
    }

    /**
     * Story row. Taps are relayed with storyList attached, so the receiver gets the tapped item
     * along with all the others in the row.
     */
    inner class StoryViewHolder(private val storyList: List<ComponentList>?) : ViewHolder(),
        NewStoryAdapter.AdapterInterface {

        val itemBinding: ItemStorySectionBinding

        private val adapterStory: NewStoryAdapter

        init {
            itemBinding = ItemStorySectionBinding.inflate(mInflater, null, false)
            adapterStory = NewStoryAdapter(context)
            adapterStory.adapterInterface = this@StoryViewHolder
            bind()
        }

        fun bind() {
            itemBinding.rvStorySection.run {
                adapter = adapterStory
                setHasFixedSize(true)
            }

            adapterStory.addData(storyList)
        }

        override fun onStoryClick(view: View, bean: ComponentList, position: Int) {
            adapterInterface?.onStoryClick(view, bean, position, storyList)
        }

    }

    /**
     * Vertical product section. Item and cart taps come from NewSectionAdapter, and cart taps gain
     * this section's index so the receiver can locate the section in data.
     */
    inner class VerticalProductSectionViewHolder(
        private val sectionList: ComponentList?,
        private val index: Int
    ) : ViewHolder(), NewSectionAdapter.AdapterInterface {

        val itemBinding: ItemProductSectionBinding
        private val adapter: NewSectionAdapter

        init {
            itemBinding = ItemProductSectionBinding.inflate(mInflater, null, false)
            adapter = NewSectionAdapter(context)
            adapter.adapterInterface = this@VerticalProductSectionViewHolder
            bind()
        }

        fun bind() {
            // Name and title are set only when non-null; otherwise the layout's own text stays.
            sectionList?.name?.let {
                itemBinding.tvSectionTitle.text = it
            }

            sectionList?.title?.let {
                itemBinding.tvCatTitle.text = it
            }

            itemBinding.rvContent.adapter = adapter
            adapter.addData(sectionList?.products)
        }


        override fun onSectionProductClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onSectionProductClick(view, bean, position)
        }

        /**
         * position is the product's place inside this section, and index is the section's place in
         * the home list, fixed when the holder was built.
         */
        override fun onAddCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onAddCartClick(view, bean, position, index)
        }

        override fun onPlusCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onPlusCartClick(view, bean, position, index)
        }

        override fun onMinusCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onMinusCartClick(view, bean, position, index)
        }
    }


    /**
     * Same layout and callbacks as the plain vertical section, plus a view-all link that passes
     * the whole section to onSectionClick.
     */
    inner class VerticalProductSectionWithViewAllViewHolder(
        private val sectionList: ComponentList?,
        private val index: Int
    ) :
        ViewHolder(), NewSectionAdapter.AdapterInterface {

        val itemBinding: ItemProductSectionBinding
        private val adapter: NewSectionAdapter

        init {
            itemBinding = ItemProductSectionBinding.inflate(mInflater, null, false)
            adapter = NewSectionAdapter(context)
            itemBinding.tvViewAll.setOnClickListener {
                sectionList?.let { it1 ->
                    adapterInterface?.onSectionClick(it, it1)
                }
            }
            adapter.adapterInterface = this@VerticalProductSectionWithViewAllViewHolder

            bind()
        }

        fun bind() {
            // The plain vertical holder never sets tvViewAll, so there it keeps the layout's
            // visibility; this holder forces it visible.
            itemBinding.tvViewAll.visibility = View.VISIBLE

            sectionList?.name?.let {
                itemBinding.tvSectionTitle.text = it
            }

            sectionList?.title?.let {
                itemBinding.tvCatTitle.text = it
            }

            itemBinding.rvContent.adapter = adapter
            adapter.addData(sectionList?.products)
        }


        override fun onSectionProductClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onSectionProductClick(view, bean, position)
        }

        override fun onAddCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onAddCartClick(view, bean, position, index)
        }

        override fun onPlusCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onPlusCartClick(view, bean, position, index)
        }

        override fun onMinusCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onMinusCartClick(view, bean, position, index)
        }

    }


    /**
     * Horizontal product row with only a section name and no view-all link; cart taps carry the
     * section index as in the vertical holders.
     */
    inner class HorizontalProductSectionViewHolder(
        private val sectionList: ComponentList?,
        private val index: Int
    ) : ViewHolder(), SectionProductAdapter.AdapterInterface {

        val itemBinding: HorSectionItemBinding
        private val adapter: SectionProductAdapter

        init {
            itemBinding = HorSectionItemBinding.inflate(mInflater, null, false)
            adapter = SectionProductAdapter(context)
            adapter.adapterInterface = this@HorizontalProductSectionViewHolder

            bind()
        }

        fun bind() {
            sectionList?.name?.let {
                itemBinding.tvSectionName.text = it
            }

            itemBinding.rvSectionProductHor.adapter = adapter
            adapter.addData(sectionList?.products)
        }


        override fun onSectionProductClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onSectionProductClick(view, bean, position)
        }

        override fun onAddCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onAddCartClick(view, bean, position, index)
        }

        override fun onPlusCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onPlusCartClick(view, bean, position, index)
        }

        override fun onMinusCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onMinusCartClick(view, bean, position, index)
        }

        override fun onNotifyClick(view: View, bean: Product, position: Int) {

        }

    }

    /**
     * Horizontal row built on SectionItemLayoutBinding. Its see-more link reports the whole
     * section through onSectionClick, and a null section makes the link do nothing.
     */
    inner class HorizontalProductSectionViewHolderWithViewAll(
        private val sectionList: ComponentList?,
        private val index: Int
    ) : ViewHolder(), SectionProductAdapter.AdapterInterface {

        val itemBinding: SectionItemLayoutBinding
        private val adapter: SectionProductAdapter

        init {
            itemBinding = SectionItemLayoutBinding.inflate(mInflater, null, false)
            adapter = SectionProductAdapter(context)
            itemBinding.tvSeeMore.setOnClickListener {
                sectionList?.let { it1 ->
                    adapterInterface?.onSectionClick(it, it1)
                }
            }
            adapter.adapterInterface = this@HorizontalProductSectionViewHolderWithViewAll

            bind()
        }

        fun bind() {
            sectionList?.name?.let {
                itemBinding.tvSectionName.text = it
            }

            itemBinding.rvSectionProduct.adapter = adapter
            adapter.addData(sectionList?.products)
        }


        override fun onSectionProductClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onSectionProductClick(view, bean, position)
        }

        override fun onAddCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onAddCartClick(view, bean, position, index)
        }

        override fun onPlusCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onPlusCartClick(view, bean, position, index)
        }

        override fun onMinusCartClick(view: View, bean: Product, position: Int) {
            adapterInterface?.onMinusCartClick(view, bean, position, index)
        }

        override fun onNotifyClick(view: View, bean: Product, position: Int) {

        }

    }


    /**
     * Empty base for all section holders. It holds no state, and holders are created anew on each
     * build.
     */
    open class ViewHolder

    /**
     * Callbacks that every holder funnels into. view is the tapped view, and position is the
     * item's place within its nested list.
     */
    interface AdapterInterface {

        fun onBannerClick(view: View, bean: ComponentList, position: Int)

        fun onSubCategoryClick(view: View, bean: SubCategory, position: Int)

        /**
         * Receives every category in the section, not just a tapped one.
         */
        fun onCategoryViewAllClick(view: View, list: List<ComponentList>)

        fun onCategoryClick(view: View, bean: ComponentList, position: Int)

        fun onStoryClick(
            view: View,
            bean: ComponentList,
            position: Int,
            list: List<ComponentList>?
        )

        fun onSectionProductClick(view: View, bean: Product, position: Int)

        fun onSectionClick(view: View, bean: ComponentList)

        /**
         * Cart callbacks carry both the product position and the section index, so one receiver
         * can serve every product section in data.
         */
        fun onAddCartClick(view: View, bean: Product, position: Int, index: Int)

        fun onPlusCartClick(view: View, bean: Product, position: Int, index: Int)

        fun onMinusCartClick(view: View, bean: Product, position: Int, index: Int)
    }
}
