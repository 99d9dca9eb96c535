/*
 * Shows a mixed search result list in which each entry's runtime class picks its row. A
 * MarketplaceVendor becomes a shop row, a VendorShopItem becomes a dish row, and anything else
 * becomes a header row that is bound only if it is a String. getItemViewType classifies the entry,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder hands off to
 * a bind helper that checks the entry's type again before binding. Tapping a shop or dish row
 * reads the object from the clicked view's tag and opens VendorCategoryActivity with extras that
 * say what to filter by.
 */
package com.privatra.collpoll.marketplace.student.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutSearchDishBinding
import com.privatra.collpoll.databinding.LayoutSearchShopBinding
import com.privatra.collpoll.databinding.LayoutShopHeaderBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.student.VendorCategoryActivity
import com.privatra.collpoll.marketplace.student.viewholder.SearchDishViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.SearchHeaderViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.SearchShopViewHolder

import java.util.ArrayList

class SearchListingRecyclerAdapter(
    val context: Context,
    private val entries: ArrayList<Any>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; SEARCH_HEADER is also what getItemViewType returns for an out-of-range
     * position or an entry of any other class, so the header layout is the default row.
     */
    companion object{
        const val SEARCH_HEADER = 2
        const val SEARCH_SHOP = 1
        const val SEARCH_ITEM = 3
    }

    /**
     * One listener of each kind serves every row; the tapped entry is found from the view's tag
     * rather than captured per position.
     */
    private val shopClickListener = View.OnClickListener{ onShopClicked(it) }
    private val dishClickListener = View.OnClickListener { onDishClicked(it) }

    private fun bindDish(shopViewHolder: SearchDishViewHolder, position: Int) {
        // A position of -1, a null or empty list, an index past the end or an entry of another
        // class leaves the holder unbound, so a recycled holder keeps its previous contents.
        if(position != -1 && !entries.isNullOrEmpty() && position < entries!!.size && entries!![position] is VendorShopItem) {
            (entries!![position] as VendorShopItem).apply {
                shopViewHolder.bind(this)
                shopViewHolder.setListener(dishClickListener, this)
            }
        }
    }

    private fun bindHeader(headerViewHolder : SearchHeaderViewHolder, position: Int){
        // An entry classified as SEARCH_HEADER that is not a String is not bound at all.
        if(position != -1 && !entries.isNullOrEmpty() && position < entries!!.size && entries!![position] is String){
            headerViewHolder.bind(entries!![position] as String)
        }
    }

    private fun bindShop(shopViewHolder: SearchShopViewHolder, position: Int) {
        if(position != -1 && !entries.isNullOrEmpty() && position < entries!!.size && entries!![position] is MarketplaceVendor) {
            (entries!![position] as MarketplaceVendor).apply {
                shopViewHolder.bind(this)
                shopViewHolder.setListener(shopClickListener, this)
            }
        }
    }

    /**
     * A null tag skips navigation entirely.
     */
    private fun onDishClicked(view: View) {
        (view.tag as VendorShopItem?)?.let {
            Intent(context, VendorCategoryActivity::class.java).apply {
                // The dish's shopInfo, not the dish, goes under "data", so the screen opens on the
                // shop that sells it.
                putExtra("data", it.shopInfo)
                it.categories?.let{categoryList ->
                    if(categoryList.isNotEmpty()) {
                        // Only the first category id is passed; a null or empty category list
                        // leaves filterId out of the intent.
                        putExtra("filterId", categoryList[0].categoryId)
                    }
                }
                // "item" here and "shop" in onShopClicked tell VendorCategoryActivity which kind
                // of tap opened it.
                putExtra("filterType", "item")
            }.also {
                context.startActivity(it)
            }
        }
    }

    private fun onShopClicked(view: View) {
        (view.tag as MarketplaceVendor?)?.let {
            Intent(context, VendorCategoryActivity::class.java).apply {
                // A shop tap passes the whole vendor and no filterId.
                putExtra("data", it)
                putExtra("filterType", "shop")
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Example: entries ["Shops", vendor, "Dishes", dish] map to 2, 1, 2, 3; the vendor check comes
     * first, and anything unmatched is a header.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position != -1 && !entries.isNullOrEmpty() && position < entries!!.size -> {
                when {
                    entries!![position] is MarketplaceVendor -> {
                        SEARCH_SHOP
                    }
                    entries!![position] is VendorShopItem -> {
                        SEARCH_ITEM
                    }
                    else -> SEARCH_HEADER
                }
            }
            else -> SEARCH_HEADER
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when {
            position != -1 && !entries.isNullOrEmpty() && position < entries!!.size -> {
                // itemViewType is the value getItemViewType gave when the holder was created, so
                // each cast matches the holder class built in onCreateViewHolder.
                when (viewHolder.itemViewType) {
                    SEARCH_ITEM -> {
                        bindDish(viewHolder as SearchDishViewHolder, position)
                    }
                    SEARCH_SHOP -> {
                        bindShop(viewHolder as SearchShopViewHolder, position)
                    }
                    else -> {
                        bindHeader(viewHolder as SearchHeaderViewHolder, position)
                    }
                }
            }
        }
    }

    /**
     * Layouts are inflated against the parent without attaching, since RecyclerView attaches the
     * row itself; each holder receives the adapter's context rather than parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val shopListViewHolder: RecyclerView.ViewHolder
        val layoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            SEARCH_SHOP -> {
                DataBindingUtil.inflate<LayoutSearchShopBinding>(
                    layoutInflater,
                    R.layout.layout_search_shop,
                    parent,
                    false
                ).let {
                    shopListViewHolder = SearchShopViewHolder(context, it)
                }
            }
            SEARCH_ITEM -> {
                DataBindingUtil.inflate<LayoutSearchDishBinding>(
                    layoutInflater,
                    R.layout.layout_search_dish,
                    parent,
                    false
                ).let {
                    shopListViewHolder = SearchDishViewHolder(context, it)
                }
            }
            else -> {
                DataBindingUtil.inflate<LayoutShopHeaderBinding>(
                    layoutInflater,
                    R.layout.layout_shop_header,
                    parent,
                    false
                ).let {
                    shopListViewHolder = SearchHeaderViewHolder(context, it)
                }
            }
        }
        return shopListViewHolder
    }

    override fun getItemCount(): Int {
        // A null list shows as an empty list.
        return entries?.size ?: 0
    }

}
