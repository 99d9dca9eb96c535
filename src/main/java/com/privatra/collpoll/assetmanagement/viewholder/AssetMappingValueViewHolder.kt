/*
 * Shows one label/value pair of an asset mapping by copying both strings into the bound title and
 * content views.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.assetmanagement.dto.AssetMappingDetail
import com.privatra.collpoll.databinding.LayoutAssetMappingValueBinding

class AssetMappingValueViewHolder(val binding: LayoutAssetMappingValueBinding?, val activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {

    fun bind(assetMappingValue: AssetMappingDetail?) {
        binding?.let {
            // A null detail sets null text on both views, which a TextView shows as empty,
            // clearing any recycled content.
            binding.titleTextView?.text = assetMappingValue?.label
            binding.contentTextView?.text = assetMappingValue?.value
        }
    }
}
