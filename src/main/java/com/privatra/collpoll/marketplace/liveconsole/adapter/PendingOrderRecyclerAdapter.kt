/*
 * Lists pending MarketplaceOrder entries, binding each OrderPendingEntryViewHolder with its order
 * and the adapter-wide action string. All rows share one click listener, which the holder receives
 * together with the order's status and id. Clicks are decoded from the clicked view's string tag
 * into an action, an optional item id and an order id, which go to the view model's performAction.
 * A null list yields zero rows.
 */
package com.privatra.collpoll.marketplace.liveconsole.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutOrderPendingEntryBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity
import com.privatra.collpoll.marketplace.liveconsole.viewholder.OrderPendingEntryViewHolder
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel
import java.util.ArrayList

class PendingOrderRecyclerAdapter(
    val context: MarketplaceLiveConsoleActivity,
    val viewModel: MarketplaceLiveConsoleViewModel?,
    private val entries: ArrayList<MarketplaceOrder>?,
    private val action: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One instance is shared by every row, so row identity must come from the clicked view's tag
     * rather than from the listener.
     */
    val onClickListener: View.OnClickListener = View.OnClickListener { v -> handleItemClick(v) }

    // Tag format: "<orderId>_<action>" or "<orderId>_<action>_<itemId>"
    private fun handleItemClick(v: View) {
        val tag = v.getTag() as String?
        if (tag == null || tag.length == 0) {
            return
        }
        var itemId: String? = null
        // This local action comes from the tag and shadows the constructor's action, which is only
        // passed to bind.
        var action: String
        var orderId = 0
        // A tag without an underscore does nothing. Example: "12_A" calls performAction("A", null,
        // 12), while "12_A_7" calls performAction("A", "7", 12); any other part count leaves
        // itemId null.
        if (tag.contains("_")) {
            val pitems = tag.split("_")
            orderId = pitems[0].toInt()
            if (pitems.isNotEmpty() && pitems.size == 3) {
                itemId = pitems[2]
            }
            action = pitems[1]
            // Nothing is sent when the view model is null.
            viewModel?.performAction(action, itemId, orderId)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (entries != null && position > -1 && position < entries.size) {
            val adminOrderEntryViewHolder = viewHolder as OrderPendingEntryViewHolder
            adminOrderEntryViewHolder.bind(entries[position], action)
            adminOrderEntryViewHolder.setListener(
                onClickListener, entries[position].status, entries[position].orderId
            )
        }
    }

    /**
     * The second argument is RecyclerView's view type; one layout serves every row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding: LayoutOrderPendingEntryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_order_pending_entry, viewGroup, false
        )
        return OrderPendingEntryViewHolder(context, binding)
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }
}
