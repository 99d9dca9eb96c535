/*
 * Feeds a RecyclerView with VendorShopItem entries, each shown through an AdminItemViewHolder
 * built on the layout_admin_each_item binding. The shared view model is handed to every holder
 * when it is created, and on bind the holder receives its item plus the position and item for its
 * listener. A null list counts as empty.
 */
package com.privatra.collpoll.marketplace.liveconsole.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAdminEachItemBinding
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.liveconsole.viewholder.AdminItemViewHolder
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel
import java.util.ArrayList

class AdminItemsRecyclerAdapter(
    val context: Context,
    val viewModel: MarketplaceLiveConsoleViewModel?,
    private val entries: ArrayList<VendorShopItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Skips a null list and out-of-range positions; the cast relies on onCreateViewHolder,
        // which only ever creates AdminItemViewHolder.
        if (entries != null && position > -1 && position < entries.size) {
            val itemViewHolder = viewHolder as AdminItemViewHolder
            itemViewHolder.bind(entries[position])
            itemViewHolder.setListener(position, entries[position])
        }
    }

    /**
     * The second argument is the view type RecyclerView passes; with a single row type it does not
     * change the layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding: LayoutAdminEachItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_admin_each_item, viewGroup, false
        )
        return AdminItemViewHolder(context, viewModel, binding)
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }
}
