/*
 * Binds one marketplace vendor into a card showing its name, an optional description and an icon.
 * bind fills the fields and uses getDrawableForType to pick the fallback icon handed to the image
 * view. setListener is separate from bind. It stores the vendor in the container's tag, so one
 * shared click listener can tell which vendor was tapped.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutVendorCardBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor

class VendorCardViewHolder(val context: Context, private val binding: LayoutVendorCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(vendorEntry: MarketplaceVendor) {
        binding.setKey(vendorEntry.displayName)
        // A null or empty description hides the text view rather than showing a blank line.
        if (!vendorEntry.description.isNullOrEmpty()) {
            binding.descriptionTextView.visibility = View.VISIBLE
            binding.setValue(vendorEntry.description)
        } else binding.descriptionTextView.visibility = View.GONE
        val drawable = getDrawableForType(vendorEntry)
        // A missing mediaId is passed as -1, together with the type drawable.
        binding.vendorIconImageView.setImageUrl(vendorEntry.mediaId?:-1,drawable)
    }

    /**
     * A null vendor or an empty icon gives the generic gray icon. Otherwise only "food", in any
     * case, selects the food icon, and every other value falls back to the generic icon.
     */
    fun getDrawableForType(vendorEntry: MarketplaceVendor?): Drawable? {
        val drawable: Drawable?
        drawable = if(vendorEntry?.icon.isNullOrEmpty()){
            ContextCompat.getDrawable(context, R.drawable.ic_indicator_marketplace_gray)
        } else{
            // This branch runs only when the icon is non-null and non-empty.
            when(vendorEntry!!.icon!!.lowercase()){
                "food"-> ContextCompat.getDrawable(context, R.drawable.ic_marketplace_food_gray)
                else-> ContextCompat.getDrawable(context, R.drawable.ic_indicator_marketplace_gray)
            }
        }
        return drawable
    }

    fun setListener(onClickListener: View.OnClickListener, shopInfo: MarketplaceVendor?) {
        binding.parentContainer.tag = shopInfo
        binding.parentContainer.setOnClickListener(onClickListener)
    }
}
