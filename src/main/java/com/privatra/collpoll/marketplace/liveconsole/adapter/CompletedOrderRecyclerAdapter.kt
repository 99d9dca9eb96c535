/*
 * Displays completed MarketplaceOrder entries in a RecyclerView, one OrderCompletedEntryViewHolder
 * per row on the layout_order_completed_entry binding. Rows are only bound to their order, with no
 * click listener attached, and the hosting live console activity serves as the holders' context. A
 * null list yields zero rows.
 */
package com.privatra.collpoll.marketplace.liveconsole.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutOrderCompletedEntryBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity
import com.privatra.collpoll.marketplace.liveconsole.viewholder.OrderCompletedEntryViewHolder
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel
import java.util.ArrayList

class CompletedOrderRecyclerAdapter(
    val context: MarketplaceLiveConsoleActivity,
    val viewModel: MarketplaceLiveConsoleViewModel?,
    private val entries: ArrayList<MarketplaceOrder>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A null list or an out-of-range position leaves the holder as it was; the cast relies on
        // onCreateViewHolder producing only OrderCompletedEntryViewHolder.
        if (entries != null && position > -1 && position < entries.size) {
            val adminOrderEntryViewHolder = viewHolder as OrderCompletedEntryViewHolder
            adminOrderEntryViewHolder.bind(entries[position])
        }
    }

    /**
     * The second argument is RecyclerView's view type; with one row type it does not affect the
     * layout chosen.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding: LayoutOrderCompletedEntryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_order_completed_entry, viewGroup, false
        )
        return OrderCompletedEntryViewHolder(context, binding)
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }
}
