/*
 * Binds an asset description card whose text is cut to a set number of lines, with a "view more"
 * link, once it runs past two lines. bind first shows the full text and decides on truncation
 * after layout. A listener supplied from outside handles the link's click.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.assetmanagement.dto.AssetDescription
import com.privatra.collpoll.databinding.LayoutAssetProductDescriptionBinding

class DescriptionCardViewHolder(val binding: LayoutAssetProductDescriptionBinding?, activity: Activity?) :
    RecyclerView.ViewHolder(binding!!.root) {

    fun bind(assetDescription: AssetDescription) {
        binding?.description = assetDescription.content
        // Lifting the limit first lets a recycled view measure all of the new text, so the posted
        // check does not see a count capped by an earlier truncation.
        binding?.descriptionTextView?.maxLines = Int.MAX_VALUE
        // post runs the check after layout, which is when lineCount reflects the new text.
        binding?.descriptionTextView?.post { updateDescriptionLines(this, assetDescription) }
    }

    // Shows "view more" and truncates only when the laid-out text runs past two lines.
    private fun updateDescriptionLines(
        itemHolder: DescriptionCardViewHolder,
        assetDescription: AssetDescription
    ) {
        if (itemHolder.binding!!.descriptionTextView.lineCount > 2 && assetDescription.lines != null) {
            itemHolder.binding!!.viewMoreTextView.visibility = View.VISIBLE
            itemHolder.binding!!.descriptionTextView.maxLines = assetDescription.lines!!
            itemHolder.binding!!.descriptionTextView.ellipsize = TextUtils.TruncateAt.END
        } else {
            itemHolder.binding!!.viewMoreTextView.visibility = View.GONE
            itemHolder.binding!!.descriptionTextView.minLines = 2
            itemHolder.binding!!.descriptionTextView.ellipsize = null
        }
    }

    fun setDescriptionClickListener(onClickListener: View.OnClickListener, position: Int) {
        binding?.viewMoreTextView?.tag = position
        binding?.viewMoreTextView?.setOnClickListener(onClickListener)
    }
}
