/*
 * Shows one member card with name, email and a rounded photo, and lets the adapter attach a click
 * listener tagged with the row position. Images load through Glide only while the hosting activity
 * is still usable. A missing photo loads the default user drawable instead.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetMemberInfoBinding

class AssetMemberViewHolder(val binding: LayoutAssetMemberInfoBinding?, val activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {

    /**
     * Glide.with on a destroyed or finishing activity is not allowed. Each load is skipped unless
     * this check passes, leaving the image view as it was.
     */
    private fun isActivityAlive(): Boolean = activity != null && !activity.isDestroyed && !activity.isFinishing

    fun bind(entry: UserCard) {
        binding?.setName(entry.name)
        binding?.setEmail(entry.email)

        // A non-empty photo URL is sanitised before loading. If the load fails, the default user
        // icon is shown.
        if (!entry.photo.isNullOrEmpty()) {
            if (isActivityAlive()) {
                Glide.with(activity!!)
                        .load(Utils.sanitizeUrl(entry.photo))
                        .error(R.drawable.ic_indicator_user_default)
                        .transform(CenterCrop(), RoundedCorners(8))
                        .into(binding?.memberIconImageView!!)
            }
        } else {
            // With no photo, the same default icon goes through the same crop and 8-pixel corner
            // transform so every card looks alike.
            if (isActivityAlive()) {
                Glide.with(activity!!)
                        .load(R.drawable.ic_indicator_user_default)
                        .transform(CenterCrop(), RoundedCorners(8))
                        .into(binding?.memberIconImageView!!)
            }
        }
    }

    /**
     * The position is stored as the container's tag so one shared listener can tell which row was
     * tapped.
     */
    fun setClickListener(onEntryClickListener: View.OnClickListener, position: Int) {
        binding?.parentContainer?.tag = position
        binding?.parentContainer?.setOnClickListener(onEntryClickListener)
    }
}
