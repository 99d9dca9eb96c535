/*
 * Binds one top-level discussion comment into its row: avatar, optional attached image, author
 * name, posted time and body text. bind is the only entry point and runs again each time the row
 * is recycled, so every optional part is either filled or hidden in both branches and nothing from
 * the previously bound comment is left on screen. Tapping the expand icon opens
 * DriveMediaPreviewActivity for the attached media, with the URL and type passed as intent extras.
 */
package com.privatra.collpoll.classroom.discussionforum.viewholder

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.dto.DiscussionCommentVM
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionParentCommentBinding
import com.privatra.collpoll.drive.DriveMediaPreviewActivity

class DiscussionParentCommentViewHolder(val binding: LayoutRecyclerDiscussionParentCommentBinding, val activity: Activity) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: DiscussionCommentVM) {
        // The avatar uses userPhoto only; when it is null or empty no load is started and the
        // default profile picture is shown.
        if (!entry.userPhoto.isNullOrEmpty()) {
            Glide.with(activity)
                .load(Utils.sanitizeUrl(entry.userPhoto))
                .placeholder(R.mipmap.ic_indicator_profile_pic)
                .error(R.mipmap.ic_indicator_profile_pic).into(binding.commentUserPicImageView);
        } else {
            // Clearing cancels any avatar load still pending from a previously bound comment,
            // which could otherwise finish later and replace the default picture.
            Glide.with(activity).clear(binding.commentUserPicImageView)
            binding.commentUserPicImageView.setImageResource(R.mipmap.ic_indicator_profile_pic)
        }
        if (!entry.mediaLocation.isNullOrEmpty()) {
            binding.imageContainer.visibility = View.VISIBLE
            // The entry is stored on the icon and read back inside the click listener, so the
            // preview always opens the media of the comment this row currently shows.
            binding.expandIconImageView.tag = entry
            // Transforms run in the listed order: crop to fill the view first, then round the
            // corners with radius 16.
            val options: RequestOptions = RequestOptions().transforms(CenterCrop(),
                    RoundedCorners(16))
            Glide.with(activity).load(Utils.sanitizeUrl(entry.mediaLocation))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable).apply(options)
                    .into(binding.uploadedResourceImageView)
            binding.expandIconImageView.setOnClickListener { clickedView ->
                val discussionCommentVM = clickedView?.tag as DiscussionCommentVM
                // The preview receives the address under the key mediaUrl and the type under
                // mediaType.
                val intent = Intent(activity, DriveMediaPreviewActivity::class.java).apply {
                    putExtra("mediaUrl", discussionCommentVM.mediaLocation)
                    putExtra("mediaType", discussionCommentVM.mediaType)
                }
                activity.startActivity(intent)
            }
        } else {
            binding.imageContainer.visibility = View.GONE
        }
        // A null name writes an empty string, so the previous row's name is not left behind.
        binding.commentUserNameTextView.text = entry.name ?: ""
        if (!entry.createdTimestamp.isNullOrEmpty()) {
            binding.commentPostedTimeTextView.visibility = View.VISIBLE
            binding.commentPostedTimeTextView.text = entry.formatDateTime()
        } else {
            binding.commentPostedTimeTextView.visibility = View.GONE
        }
        if (entry.comment.isNullOrEmpty()) {
            binding.commentContentTextView.visibility = View.GONE
        } else {
            binding.commentContentTextView.visibility = View.VISIBLE
            binding.commentContentTextView.text = Utils.sanitizeHtmlStringOrReturn(entry.comment)
        }
    }
}
