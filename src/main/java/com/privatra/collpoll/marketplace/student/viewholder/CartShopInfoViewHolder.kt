/*
 * Shows a vendor's header row in the cart list with its display name, an optional description and
 * an icon image. setListener stores the vendor on the container's tag next to the supplied click
 * listener, so the listener can read the vendor from the clicked view.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutCartShopInfoBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor

class CartShopInfoViewHolder(val context : Context, private val vendorView : LayoutCartShopInfoBinding): RecyclerView.ViewHolder(vendorView.root) {

    fun bind(vendorEntry: MarketplaceVendor){
        vendorView.setKey(vendorEntry.displayName)
        vendorView.setKey(vendorEntry.displayName)
        // A null or empty description hides the text view instead of showing a blank line.
        if(!vendorEntry.description.isNullOrEmpty()) {
            vendorView.descriptionTextView.visibility = View.VISIBLE
            vendorView.setValue(vendorEntry.description)
        } else vendorView.descriptionTextView.visibility = View.GONE
        val imageDrawable = getDrawableForType(vendorEntry)
        // Passes -1 when the vendor has no mediaId, along with the gray category drawable.
        vendorView.vendorIconImageView.setImageUrl(vendorEntry.mediaId ?: -1,imageDrawable)
    }

    /**
     * Only the icon "food", matched without regard to case, gets the food icon. A null vendor or a
     * null, empty or other icon gets the generic marketplace icon.
     */
    fun getDrawableForType(vendorEntry : MarketplaceVendor?): Drawable? {
        return vendorEntry?.icon?.takeIf { it.isNotEmpty() }?.run{
            when (lowercase()) {
                "food" -> ContextCompat.getDrawable(context,R.drawable.ic_marketplace_food_gray)
                else -> ContextCompat.getDrawable(context,R.drawable.ic_indicator_marketplace_gray)
            }
        } ?: ContextCompat.getDrawable(context,R.drawable.ic_indicator_marketplace_gray)
    }

    fun setListener(onClickListener: View.OnClickListener, shopInfo: MarketplaceVendor?) {
        vendorView.parentContainer.tag = shopInfo
        vendorView.parentContainer.setOnClickListener(onClickListener)
    }

}
