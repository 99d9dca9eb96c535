/*
 * Lists VendorShopItem rows using a single layout. Each holder receives the shared cart view model
 * and is bound with its item and row position. setListener is then called with that same position.
 */
package com.privatra.collpoll.marketplace.student.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutVendorShopItemBinding
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.student.viewholder.VendorShopItemViewHolder
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceShoppingCartViewModel

/**
 * A null entries list shows no rows.
 */
class VendorItemListingRecyclerAdapter(val context: Context, val viewModel: MarketplaceShoppingCartViewModel, private val entries: ArrayList<VendorShopItem>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Stale or out-of-range positions leave the holder unbound.
        if (entries == null || position <= -1 || position >= entries.size)
            return

        val vendorShopItemViewHolder = viewHolder as VendorShopItemViewHolder
        vendorShopItemViewHolder.bind(entries[position], position)
        vendorShopItemViewHolder.setListener(position)
    }

    /**
     * There is only one view type, so the second parameter is ignored and every holder gets the
     * same view model instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val vendorShopItemBinding = DataBindingUtil.inflate<LayoutVendorShopItemBinding>(
                inflater, R.layout.layout_vendor_shop_item, parent, false)

        return VendorShopItemViewHolder(context, viewModel, vendorShopItemBinding)
    }


    /**
     * This count is what keeps positions passed to onBindViewHolder inside entries in normal use.
     */
    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }
}
