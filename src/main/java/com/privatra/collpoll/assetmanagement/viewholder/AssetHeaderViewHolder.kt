/*
 * Shows a section header of the asset screens with the banner's text, and shows a search icon only
 * for banners of type HEADER_WITH_SEARCH.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.assetmanagement.dto.AssetBanner
import com.privatra.collpoll.assetmanagement.dto.BannerType
import com.privatra.collpoll.databinding.LayoutAssetEachHeaderBinding

class AssetHeaderViewHolder(val binding: LayoutAssetEachHeaderBinding?, activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {

    fun bind(banner: AssetBanner) {
        binding?.title = banner.content
        if (banner.type != null && banner.type == BannerType.HEADER_WITH_SEARCH) {
            binding?.searchIconImageView?.visibility = View.VISIBLE
        } else {
            // Hiding is needed for other types because a recycled holder may still show the icon
            // from a search header.
            binding?.searchIconImageView?.visibility = View.GONE
        }
    }

    fun setOnSearchClickListener(onClickListener: View.OnClickListener) {
        binding?.searchIconImageView?.setOnClickListener(onClickListener)
    }
}
