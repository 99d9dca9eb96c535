/*
 * Binds one reply in a discussion thread, with the same avatar, attached image, name, time and
 * body handling as a top-level comment plus an upvote count and icon. bind takes the row's adapter
 * position and stores it on the upvote text view, while the listener passed to
 * setUpvoteClickListener reacts to taps, so upvote handling stays with the caller. Each optional
 * part is filled or hidden in both branches, so a recycled row keeps nothing from the reply it
 * showed before.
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
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionReplyBinding
import com.privatra.collpoll.drive.DriveMediaPreviewActivity
import java.util.Locale

class DiscussionReplyViewHolder(val binding: LayoutRecyclerDiscussionReplyBinding, val activity: Activity) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: DiscussionCommentVM, position: Int) {
        // A null upvoted flag counts as not upvoted: the coloured push icon is chosen only when
        // the flag is true, otherwise the plain one.
        var upvoteDrawable=if(entry.upvoted!=null&&entry.upvoted!!){
            activity.resources?.getDrawable(R.mipmap.ic_action_push_colored)
        } else {
            activity.resources?.getDrawable(R.mipmap.ic_action_push)
        }
        if (!entry.userPhoto.isNullOrEmpty()) {
            Glide.with(activity)
                .load(Utils.sanitizeUrl(entry.userPhoto))
                .placeholder(R.mipmap.ic_indicator_profile_pic)
                .error(R.mipmap.ic_indicator_profile_pic).into(binding.commentUserPicImageView);
        } else {
            // Clearing cancels an avatar load still running for the previous reply so it cannot
            // overwrite the default picture later.
            Glide.with(activity).clear(binding.commentUserPicImageView)
            binding.commentUserPicImageView.setImageResource(R.mipmap.ic_indicator_profile_pic)
        }
        if (!entry.media.isNullOrEmpty()) {
            binding.imageContainer.visibility = View.VISIBLE
            // The click listener reads the entry back from this tag, so the preview uses the reply
            // currently bound to the row.
            binding.expandIconImageView.tag = entry
            val options: RequestOptions = RequestOptions().transforms(CenterCrop(),
                    RoundedCorners(16))
            Glide.with(activity).load(Utils.sanitizeUrl(entry.media))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable).apply(options)
                    .into(binding.uploadedResourceImageView)
            binding.expandIconImageView.setOnClickListener { clickedView ->
                val discussionCommentVM = clickedView?.tag as DiscussionCommentVM
                // The intent carries media as mediaUrl and mediaName under the mediaType key.
                val intent = Intent(activity, DriveMediaPreviewActivity::class.java).apply {
                    putExtra("mediaType", discussionCommentVM.mediaName)
                    putExtra("mediaUrl", discussionCommentVM.media)
                }
                activity.startActivity(intent)
            }
        } else {
            binding.imageContainer.visibility = View.GONE
        }
        binding.commentUserNameTextView.text = entry.name ?: ""
        // Rewritten on every bind because holders move between positions; the shared upvote
        // listener can read it to tell which reply was tapped.
        binding.upvoteActionTextView.tag = position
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
        val upvotesCount = entry.upvotesCount
        // A null or non-positive count shows "0 Upvotes"; the icon is set in both branches so a
        // recycled row does not keep its previous drawable.
        if (upvotesCount != null && upvotesCount > 0) {
            // The singular is used only for exactly one: a count of 1 gives "1 Upvote", a count of
            // 3 gives "3 Upvotes"; the number is formatted with the device's default locale.
            binding.upvoteActionTextView.text = String.format(Locale.getDefault(), "%d %s", upvotesCount, if (upvotesCount > 1) "Upvotes" else "Upvote")
            binding.upvoteActionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, upvoteDrawable, null)
        } else {
            binding.upvoteActionTextView.text = "0 Upvotes"
            binding.upvoteActionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, upvoteDrawable, null)
        }
    }

    /**
     * bind never replaces this listener, so setting it once when the holder is created keeps it
     * across every later bind.
     */
    fun setUpvoteClickListener(listener: View.OnClickListener) {
        binding.upvoteActionTextView.setOnClickListener(listener)
    }

}
