/*
 * Renders one drive file row: bind sets the name and "Modified" text, then picks an icon by media
 * type, and the two listener setters store the row position in the clicked view's tag. Icon images
 * go through Glide with the application context, and only while the activity is neither destroyed
 * nor finishing.
 */
package com.privatra.collpoll.drive.viewholder

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutDriveFileBinding
import com.privatra.collpoll.drive.dto.DriveFileDetails
import com.privatra.collpoll.util.MediaUtil

/**
 * The binding must be non-null, since its root is forced with !! when the ViewHolder is built.
 */
class DriveFileViewHolder(val binding: LayoutDriveFileBinding?, val activity: Activity?):
    RecyclerView.ViewHolder(binding?.root!!) {
    /**
     * False when the activity is null, destroyed or finishing; both loaders check it so no Glide
     * request starts for a dead screen.
     */
    private fun isActivityAlive(): Boolean {
        return activity != null && !activity.isDestroyed && !activity.isFinishing
    }

    /**
     * Loads a local drawable, center-cropped with 8 px rounded corners.
     */
    private fun loadFileIcon(icon: Drawable?) {
        if (isActivityAlive()) {
            Glide.with(activity!!.applicationContext)
                .load(icon)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(binding?.fileIconImageView!!)
        }
    }
    /**
     * Same transform as loadFileIcon, but if the URL load fails the gray image drawable is shown.
     */
    private fun loadFileIconFromUrl(url: String?) {
        if (isActivityAlive()) {
            Glide.with(activity!!.applicationContext)
                .load(url)
                .error(ContextCompat.getDrawable(activity, R.drawable.ic_image_gray))
                .transform(CenterCrop(), RoundedCorners(8))
                .into(binding?.fileIconImageView!!)
        }
    }

    fun bind(entry: DriveFileDetails) {
        binding?.name = entry.mediaName
        binding?.modified = "Modified " + Utils.getReadableDate(entry.lastModified)

        // With a null activity no icon state is touched, so a recycled view keeps its previous
        // icons.
        if (activity != null) {
            // A null or empty media type gets the generic gray file icon and no play icon.
            if (entry.mediaType.isNullOrEmpty()) {
                binding?.fileIconImageView?.visibility = View.VISIBLE
                loadFileIcon(ContextCompat.getDrawable(activity, R.drawable.ic_indicator_file_gray))
                binding?.playIconImageView?.visibility = View.GONE

            } else {
            // Both icons are hidden first so each branch below only turns on what it shows.
            binding?.fileIconImageView?.visibility = View.GONE
            binding?.playIconImageView?.visibility = View.GONE

                // Videos show only the play icon; the file icon stays hidden.
                if (MediaUtil.isAttachmentAVideo(entry.mediaType)) {
                    binding?.playIconImageView?.visibility = View.VISIBLE
                    binding?.playIconImageView?.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_play_video
                        )
                    )
                } else if (MediaUtil.isAttachmentAnImage(entry.mediaType)) {
                    // Placeholder first, then the actual image if a signed location is present
                    binding?.fileIconImageView?.visibility = View.VISIBLE
                    loadFileIcon(ContextCompat.getDrawable(activity, R.drawable.ic_image_gray))
                    if (entry.signedMediaLocation.isNullOrEmpty().not()) {
                        // This second Glide load targets the same view, so it replaces the
                        // placeholder request once a signed location exists.
                        loadFileIconFromUrl(Utils.sanitizeUrl(entry.signedMediaLocation))
                    }
                } else {
                    binding?.fileIconImageView?.visibility = View.VISIBLE
                    loadFileIcon(ContextCompat.getDrawable(activity, R.drawable.ic_doc_gray))
                }
            }
        }
    }

    /**
     * A shared listener can read view.tag to learn which row was tapped; the tag must be reset on
     * each bind because views are recycled.
     */
    fun setClickListener(onFileClickListener: View.OnClickListener, position: Int) {
        binding?.parentContainer?.tag = position
        binding?.parentContainer?.setOnClickListener(onFileClickListener)
    }

    fun setOptionsClickListener(onOptionsClickListener: View.OnClickListener, position: Int) {
        binding?.optionsImageView?.tag = position
        binding?.optionsImageView?.setOnClickListener(onOptionsClickListener)
    }
}
