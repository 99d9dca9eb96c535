/*
 * Shows a list mixing String section titles with MarketplaceVendor cards. Vendors are view type 1
 * and every other entry is type 2, which renders as a header. Binding re-checks each entry's
 * runtime type, so an entry that is neither kind leaves its recycled holder unchanged. Tapping a
 * vendor card opens VendorCategoryActivity with that vendor passed under the "data" extra.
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
import com.privatra.collpoll.databinding.LayoutVendorCardBinding
import com.privatra.collpoll.databinding.LayoutVendorHeaderBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.student.VendorCategoryActivity
import com.privatra.collpoll.marketplace.student.viewholder.VendorCardViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.VendorHeaderViewHolder

/**
 * context is used to build holders and to start the category activity. A null entries list shows
 * nothing.
 */
class VendorListingRecyclerAdapter(val context: Context, private val entries: ArrayList<Any>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One listener serves all vendor cards. onVendorClick expects the card's tag to be the
     * MarketplaceVendor.
     */
    val onClickListener = View.OnClickListener(this::onVendorClick)

    /**
     * Only String entries are bound. Any other type-2 entry leaves the header showing its previous
     * title.
     */
    private fun bindHeader(headerViewHolder: VendorHeaderViewHolder, position: Int) {
        if (position != -1 && entries != null && position < entries.size) {
            headerViewHolder.let {
                if (entries[position] is String) {
                    val title = entries[position] as String
                    it.bind(title)
                }
            }
        }
    }

    /**
     * The vendor is passed to setListener alongside the shared listener, so the click handler can
     * recover it from the tag.
     */
    private fun bindVendor(vendorCardViewHolder: VendorCardViewHolder, position: Int) {
        if (position != -1 && entries != null && position < entries.size) {
            vendorCardViewHolder.let {
                if (entries[position] is MarketplaceVendor) {
                    val marketplaceVendor = entries[position] as MarketplaceVendor
                    it.bind(marketplaceVendor)
                    it.setListener(onClickListener, marketplaceVendor)
                }
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        // For example, entries ["Food", vendorA, vendorB] give types 2, 1, 1.
        return if (position != -1 && entries != null && position < entries.size && entries[position] is MarketplaceVendor) 1 else 2
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION || entries == null || position >= entries.size)
            return

        if (viewHolder.itemViewType == 1) {
            bindVendor(viewHolder as VendorCardViewHolder, position)
        } else {
            bindHeader(viewHolder as VendorHeaderViewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // Layouts are inflated from the parent's context, while holders receive the adapter's
        // context.
        val inflater = LayoutInflater.from(parent.context)
        return if (position == 1) {
            val vendorCardBinding = DataBindingUtil.inflate<LayoutVendorCardBinding>(inflater, R.layout.layout_vendor_card, parent, false)
            VendorCardViewHolder(context, vendorCardBinding)
        } else {
            val vendorHeaderBinding = DataBindingUtil.inflate<LayoutVendorHeaderBinding>(inflater, R.layout.layout_vendor_header, parent, false)
            VendorHeaderViewHolder(context, vendorHeaderBinding)
        }
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }

    /**
     * A card whose tag is null does nothing. A non-null tag must be a MarketplaceVendor or the
     * cast fails.
     */
    private fun onVendorClick(view: View) {
        val marketplaceVendor = view.tag as MarketplaceVendor?
        if (marketplaceVendor != null) {
            val intent = Intent(context, VendorCategoryActivity::class.java)
            // MarketplaceVendor must be a type Intent extras accept. VendorCategoryActivity reads
            // it back from the "data" key.
            intent.putExtra("data", marketplaceVendor)
            context.startActivity(intent)
        }
    }

    companion object

}
