/*
 * Binds a shop search result: the display name goes into the binding key, and the description
 * shows only when non-empty. The shop image loads from its media id with a shop-icon placeholder.
 * As in the dish row, setListener puts the vendor in the container tag, so one click listener can
 * identify the tapped shop.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutSearchShopBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor

class SearchShopViewHolder(val context: Context, private val binding: LayoutSearchShopBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(vendorEntry: MarketplaceVendor) {
        binding.key = vendorEntry.displayName
        if (vendorEntry.description.isNullOrEmpty()) {
            binding.descriptionTextView.visibility = View.GONE
        } else {
            binding.descriptionTextView.visibility = View.VISIBLE
            binding.setValue(vendorEntry.description)
        }
        // -1 is passed when the vendor has no media id.
        binding.shopIconImageView.setImageUrl(
            vendorEntry.mediaId ?: -1,
            getDrawableForType()
        )
    }

    fun setListener(onClickListener: View.OnClickListener, shopInfo: MarketplaceVendor?) {
        binding.parentContainer.tag = shopInfo
        binding.parentContainer.setOnClickListener(onClickListener)
    }

    fun getDrawableForType(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_indicator_shop)
    }
}
