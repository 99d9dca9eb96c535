/*
 * Shows one asset product: its name with the available quantity, its code, and an icon taken from
 * the first media entry. The adapter supplies a shared click listener, and the row position is
 * stored on the container tag.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutAssetProductBinding
import com.privatra.collpoll.assetmanagement.dto.AssetProduct

class AssetProductViewHolder(context: Activity, val binding: LayoutAssetProductBinding?) : RecyclerView.ViewHolder(binding!!.root) {

    fun bind(product: AssetProduct) {
        // A null quantity shows as 0, for example a product "Chair" with no quantity shows as
        // "Chair (0)".
        binding?.setName(product.name + " (" + (product.quantityAvailable ?: 0) + ")")
        binding?.setCode(product.code)

        if (!product.mediaDetails.isNullOrEmpty()) {
            // Only the first media entry is used. A null mediaId there falls back to -1, the same
            // value passed when there is no media.
            binding?.productIconImageView?.setImageUrl(product.mediaDetails?.get(0)?.mediaId
                    ?: -1, null)
        } else {
            binding?.productIconImageView?.setImageUrl(-1, null)
        }
    }

    /**
     * The position may be null, in which case the tag is cleared, so the listener must handle a
     * missing tag.
     */
    fun setListener(onClickListener: View.OnClickListener, position: Int?) {
        binding?.parentContainer?.tag = position
        binding?.parentContainer?.setOnClickListener(onClickListener)
    }
}
