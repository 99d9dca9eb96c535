/*
 * Shows a list of vendors as cards and, when a card is tapped, opens the live console screen
 * filtered to that vendor's shop. onCreateViewHolder inflates the data-bound vendor card layout
 * into a VendorCardViewHolder, and onBindViewHolder checks bounds, then binds the entry at that
 * position and attaches the shared click listener. The listener reads the vendor from the clicked
 * view's tag and forwards the adapter's admin and coordinator flags as intent extras.
 */
package com.privatra.collpoll.marketplace.liveconsole.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutVendorCardBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity
import com.privatra.collpoll.marketplace.student.viewholder.VendorCardViewHolder

class ShopSelectionRecyclerAdapter(
    val context: Context,
    private val entries: ArrayList<MarketplaceVendor>?,
    val isAdmin: Boolean,
    val isInchargeCoordinator: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One listener serves every card; the vendor comes from the view's tag, so a null tag makes
     * the tap do nothing, and a tag of another type throws at the cast.
     */
    val onClickListener = View.OnClickListener { view ->
        val tag = view.tag as MarketplaceVendor?
        tag?.let {
            val intent = Intent(this.context, MarketplaceLiveConsoleActivity::class.java)
            // The extras are keyed by plain strings, so renaming a key here needs the same change
            // wherever the activity reads it.
            intent.putExtra("filterId", tag.shopId)
            intent.putExtra("filterName", tag.displayName)
            intent.putExtra("isSingleEntry", false)
            intent.putExtra("isAdmin", isAdmin)
            intent.putExtra("isInchargeCoordinator", isInchargeCoordinator)
            this.context.startActivity(intent)
        }
    }

    private fun bindVendorCard(vendorCardViewHolder: VendorCardViewHolder, position: Int) {
        // Repeats the bounds checks so that an out-of-range position returns without binding, for
        // example position 5 with 5 entries.
        if (position == RecyclerView.NO_POSITION) return
        if (entries != null) {
            if (position >= entries.size) return
            val entry = entries[position]
            vendorCardViewHolder.bind(entry)
            vendorCardViewHolder.setListener(onClickListener, entry)
        }
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (entries == null || position <= -1 || position >= entries.size) return
        // The cast holds because onCreateViewHolder only ever creates VendorCardViewHolder.
        bindVendorCard(viewHolder as VendorCardViewHolder, position)
    }

    /**
     * The second argument is really the view type; it is ignored because every row uses the vendor
     * card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {

        val vendorCardLayoutBinding: LayoutVendorCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.layout_vendor_card,
            parent,
            false
        )

        return VendorCardViewHolder(this.context, vendorCardLayoutBinding)
    }

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount() = entries?.size ?: 0
}
