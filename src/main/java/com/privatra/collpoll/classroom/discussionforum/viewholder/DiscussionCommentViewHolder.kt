/*
 * Fills one discussion comment row from a DiscussionCommentVM: avatar, optional attached image,
 * author name, post time, text, upvote label with icon, and reply count. Each optional section is
 * shown or hidden on every bind, so a recycled row does not keep values from an earlier comment.
 * Upvote and reply clicks are handled by listeners the caller passes to the two setters, and those
 * listeners can read the adapter position that bind stores in each view's tag. Tapping the expand
 * icon opens DriveMediaPreviewActivity for the attached media.
 */
package com.privatra.collpoll.classroom.discussionforum.viewholder

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.dto.DiscussionCommentVM
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionCommentBinding
import com.privatra.collpoll.drive.DriveMediaPreviewActivity
import java.util.Locale

class DiscussionCommentViewHolder(
    val binding: LayoutRecyclerDiscussionCommentBinding,
    val activity: Activity
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: DiscussionCommentVM, position: Int) {
        // Only upvoted == true picks the coloured icon; false and null both give the plain one.
        val upvoteDrawable: Drawable? = if (entry.upvoted != null) {
            if (entry.upvoted!!) activity.resources.getDrawable(R.mipmap.ic_action_push_colored)
            else activity.resources.getDrawable(R.mipmap.ic_action_push)
        } else {
            activity.resources.getDrawable(R.mipmap.ic_action_push)
        }
        // The avatar uses userPhoto only. When it is empty, the default avatar is loaded so a
        // recycled view does not keep its previous image.
        if (!entry.userPhoto.isNullOrEmpty()) {
            Glide.with(activity)
                .load(Utils.sanitizeUrl(entry.userPhoto))
                .placeholder(R.mipmap.ic_indicator_profile_pic)
                .error(R.mipmap.ic_indicator_profile_pic)
                .into(binding.commentUserPicImageView)
        } else {
            Glide.with(activity)
                .load(R.mipmap.ic_indicator_profile_pic)
                .into(binding.commentUserPicImageView)
        }

        /* load image */
        if (!entry.mediaLocation.isNullOrEmpty()) {
            binding.imageContainer.visibility = View.VISIBLE
            // onExpandClicked reads the comment back from this tag to find the media URL and type.
            binding.expandIconImageView.tag = entry
            // Crops the image to fill the view, then rounds its corners with a 16-pixel radius.
            val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))
            Glide.with(activity)
                .load(Utils.sanitizeUrl(entry.mediaLocation))
                .placeholder(R.mipmap.indicator_image_loading)
                .error(R.mipmap.indicator_image_unavailable)
                .apply(options)
                .into(binding.uploadedResourceImageView)
            // The listener is attached only when there is media; otherwise the container is GONE,
            // so an older listener cannot be tapped.
            binding.expandIconImageView.setOnClickListener { view ->
                onExpandClicked(view)
            }
        } else {
            binding.imageContainer.visibility = View.GONE
        }

        binding.commentUserNameTextView.text = entry.name ?: ""
        // The upvote click listener set through setUpvoteClickListener can read the row position
        // from this tag.
        binding.upvoteActionTextView.tag = position

        /* comment datetime */
        if (!entry.createdTimestamp.isNullOrEmpty()) {
            binding.commentPostedTimeTextView.visibility = View.VISIBLE
            // The displayed text comes from the entry's own formatDateTime.
            binding.commentPostedTimeTextView.text = entry.formatDateTime()
        } else {
            binding.commentPostedTimeTextView.visibility = View.GONE
        }

        /* comment content */
        if (!entry.comment.isNullOrEmpty()) {
            binding.commentContentTextView.visibility = View.VISIBLE
            binding.commentContentTextView.text = Utils.sanitizeHtmlStringOrReturn(entry.comment)
        } else {
            binding.commentContentTextView.visibility = View.GONE
        }

        /* upvotes count */
        binding.upvoteActionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, upvoteDrawable, null)
        if (entry.upvotesCount != null) {
            if (entry.upvotesCount!! > 0) {
                // The count picks the singular or plural word: 1 gives "1 Upvote" and 3 gives "3
                // Upvotes". A zero, negative or null count falls to the "0 Upvotes" branches
                // below.
                binding.upvoteActionTextView.text = String.format(
                    Locale.getDefault(),
                    "%d %s",
                    entry.upvotesCount,
                    if (entry.upvotesCount!! > 1) "Upvotes" else "Upvote"
                )
                // The icon is set for every count, so a recycled view never keeps a previous icon.

            } else {
                binding.upvoteActionTextView.text = "0 Upvotes"
            }
        } else {
            binding.upvoteActionTextView.text = "0 Upvotes"
        }

        /* allow replies */
        if (entry.allowReplies == true) {
            binding.commentReplyCountTextView.visibility = View.VISIBLE
            binding.commentReplyCountTextView.tag = position

            /* replies count */
            if (entry.repliesCount != null && entry.repliesCount!! > 0) {
                // For example, 1 gives "1 Reply" and 4 gives "4 Replies". A null or zero count
                // shows "0 Replies".
                binding.commentReplyCountTextView.text = String.format(
                    Locale.getDefault(),
                    "%d %s",
                    entry.repliesCount,
                    if (entry.repliesCount!! > 1) "Replies" else "Reply"
                )
            } else {
                binding.commentReplyCountTextView.text = "0 Replies"
            }
        } else {
            binding.commentReplyCountTextView.visibility = View.GONE
        }
    }

    private fun onExpandClicked(view: View) {
        // This is the entry stored in the tag during bind, because the listener is only set on
        // rows that have media.
        val resource = view.tag as DiscussionCommentVM
        val expandIntent = Intent(activity, DriveMediaPreviewActivity::class.java)
        // The preview screen receives the media URL and type under the "mediaUrl" and "mediaType"
        // keys.
        expandIntent.putExtra("mediaUrl", resource.mediaLocation)
        expandIntent.putExtra("mediaType", resource.mediaType)
        activity.startActivity(expandIntent)
    }

    /**
     * The caller's listener can read the row position from the view's tag. It is set in bind only
     * when replies are allowed.
     */
    fun setReplyClickListener(clickListener: View.OnClickListener) {
        binding.commentReplyCountTextView.setOnClickListener(clickListener)
    }

    fun setUpvoteClickListener(clickListener: View.OnClickListener) {
        binding.upvoteActionTextView.setOnClickListener(clickListener)
    }

}
