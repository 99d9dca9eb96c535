/*
 * Binds a product summary card: name, code, unit and five stock quantities as "Label: value" lines
 * with gray labels, plus the first media item's image and a count of the rest. Clicks on the media
 * area go to a listener supplied from outside, with the row position stored in the view's tag.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.databinding.LayoutAssetProductInfoBinding

class ProductCardViewHolder(val binding: LayoutAssetProductInfoBinding, activity: Activity?) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(assetProduct: AssetProduct) {
        binding.name = if (assetProduct.name != null) assetProduct.name else ""
        binding.code = if (assetProduct.code != null) assetProduct.code else ""
        // A null or empty unit name makes formatLabelValue return null, which clears the UoM line
        // instead of showing a bare label.
        binding.uomTextView.text = formatLabelValue("UoM", assetProduct.unitName)
        // Missing quantities default to 0, so every quantity line always shows, for example
        // "Quantity Sold: 0".
        binding.purchasedTextView.text = formatLabelValue(
            "Quantity Purchased",
            (assetProduct.quantityPurchased ?: 0).toString()
        )
        binding.availableTextView.text = formatLabelValue(
            "Quantity Available",
            (assetProduct.quantityAvailable ?: 0).toString()
        )
        binding.allottedTextView.text = formatLabelValue(
            "Quantity Allotted",
            (assetProduct.quantityAllotted ?: 0).toString()
        )
        binding.soldTextView.text = formatLabelValue(
            "Quantity Sold",
            (assetProduct.quantitySold ?: 0).toString()
        )
        binding.scrappedTextView.text = formatLabelValue(
            "Quantity Scrapped",
            (assetProduct.quantityScrapped ?: 0).toString()
        )
        if (!assetProduct.mediaDetails.isNullOrEmpty()) {
            val mediaDetails = assetProduct.mediaDetails!!
            // The badge counts the images beyond the first, e.g. 4 items show "+3"; with exactly
            // one item it is hidden.
            if (mediaDetails.size > 1) {
                binding.mediaCountTextView.visibility = View.VISIBLE
                binding.mediaCountTextView.text = "+" + (mediaDetails.size - 1)
            } else {
                binding.mediaCountTextView.visibility = View.GONE
            }
            // The image uses the first media entry's id, or -1 when that entry is null. -1 is also
            // passed when there is no media at all.
            binding.productMediaImageView.setImageUrl(assetProduct.mediaDetails!![0]?.mediaId ?: -1, null)
        } else {
            binding.mediaCountTextView.visibility = View.GONE
            binding.productMediaImageView.setImageUrl(-1, null)
        }
    }

    fun setMediaClickListener(onClickListener: View.OnClickListener, position: Int?) {
        binding.productMediaContainer.tag = position
        binding.productMediaContainer.setOnClickListener(onClickListener)
    }

    private fun formatLabelValue(prefix: String, value: String?): Spanned? {
        return if (!value.isNullOrEmpty()) {
            // Only the label sits inside the gray font tag, so the value after the colon keeps the
            // view's own text color.
            Html.fromHtml("<font color='#777777'>$prefix</font>: $value")
        } else null
    }
}
