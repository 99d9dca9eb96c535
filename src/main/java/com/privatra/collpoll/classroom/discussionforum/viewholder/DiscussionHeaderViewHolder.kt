/*
 * Fills the header row of a discussion list from a ClassroomDiscussionVM: title, upvote icon, an
 * owner-only status label, a start, close or expiry date, author and creation time, upvote,
 * comment and view counts, description and an optional image. Every optional section is set to
 * VISIBLE or GONE on each bind, so a recycled holder does not keep state from an earlier row.
 * Clicks work through view tags: the upvote view holds the row position for the listener from
 * setUpvoteClickListener, the expand icon holds the media URL, and the author name holds the whole
 * view model.
 */
package com.privatra.collpoll.classroom.discussionforum.viewholder

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.dto.ClassroomDiscussionVM
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionHeaderBinding
import com.privatra.collpoll.drive.DriveMediaPreviewActivity
import com.privatra.collpoll.feedmanagement.FiltersActivity
import java.util.Locale

/**
 * The activity supplies drawables, colours and Glide's lifecycle, and starts the preview and
 * filter screens.
 */
class DiscussionHeaderViewHolder(val binding : LayoutRecyclerDiscussionHeaderBinding, val activity : Activity)
    : RecyclerView.ViewHolder(binding.root){

    /**
     * position is only stored as the upvote view's tag and does not change any displayed value.
     */
    fun bind(discussionVM : ClassroomDiscussionVM, position : Int){
        val indicatorDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_indicator_tick_green)
        val commentRedDotDrawable = ContextCompat.getDrawable(activity, R.drawable.classroom_circle_filled_red)
        binding.discussionNameTextView.text = discussionVM.title ?: ""
        with(binding.upvoteActionTextView){
            // The upvote listener is set once through setUpvoteClickListener and shared across
            // binds, so it must read the row from this tag rather than capture a position.
            tag = position
            val drawable = if(discussionVM.upvoted) activity.resources.getDrawable(R.mipmap.ic_action_push_colored)
            else activity.resources.getDrawable(R.mipmap.ic_action_push)
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
        // The In Draft / Published label is shown only when the discussion's ukid equals the
        // logged-in user's ukid; for anyone else it is hidden.
        if(discussionVM.ukid == CollPollApplication.getInstance().getUser().getUkid()) {
            binding.discussionTypeTextView.visibility = View.VISIBLE
            if (discussionVM.draft) {
                binding.discussionTypeTextView.text = "In Draft"
                binding.discussionTypeTextView.setTextColor(activity.resources.getColor(R.color.payment_status_pending))
                binding.discussionTypeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            } else {
                binding.discussionTypeTextView.text = "Published"
                binding.discussionTypeTextView.setTextColor(activity.resources.getColor(R.color.payment_status_success))
                binding.discussionTypeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(indicatorDrawable, null, null, null)
            }
        }
        else
            binding.discussionTypeTextView.visibility = View.GONE
        // Date cases: if both dates are empty the row is hidden. A future start shows "Starts On"
        // with the start date. Otherwise a non-empty end shows "Closes On" if it is still ahead,
        // or "Expired On" if it has passed. For example, a past start with no end reaches the last
        // else and hides the row.
        if(discussionVM.endDatetime.isNullOrEmpty() && discussionVM.startDatetime.isNullOrEmpty())
            binding.closeDateContainer.visibility = View.GONE
        else{
            binding.closeDateContainer.visibility = View.VISIBLE
            if(!discussionVM.startDatetime.isNullOrEmpty() && Utils.isFutureEvent(discussionVM.startDatetime)) {
                binding.closeDatePrefixTextView.text = "Starts On"
                binding.closeDateTextView.text = discussionVM.getReadableEndTime(discussionVM.startDatetime)
            }
            else if(!discussionVM.endDatetime.isNullOrEmpty()){
                if(Utils.isFutureEvent(discussionVM.endDatetime))
                    binding.closeDatePrefixTextView.text = "Closes On"
                else
                    binding.closeDatePrefixTextView.text = "Expired On"
                binding.closeDateTextView.text = discussionVM.getReadableEndTime(discussionVM.endDatetime)
            }
            else
                binding.closeDateContainer.visibility = View.GONE
        }
        // The author and creation time share one container, so with no name the whole container is
        // hidden even if a timestamp exists.
        if(!discussionVM.name.isNullOrEmpty()){
            binding.createdByContainer.visibility = View.VISIBLE
            binding.createdByTextView.text = discussionVM.name
            // The author click listener at the end of bind reads the view model back from this
            // tag.
            binding.createdByTextView.tag = discussionVM
            if(!discussionVM.createdTimestamp.isNullOrEmpty()) {
                binding.createdAtTextView.visibility = View.VISIBLE
                binding.createdAtTextView.text = discussionVM.formatDateTime()
            }
            else
                binding.createdAtTextView.visibility = View.GONE
        }
        else
            binding.createdByContainer.visibility = View.GONE
        // The singular is used only for exactly 1: 1 gives "1 Upvote" and 3 gives "3 Upvotes". A
        // null, 0 or negative value gives "0 Upvotes". Comments and views follow the same rule.
        if(discussionVM.upvotesCount != null) {
            if(discussionVM.upvotesCount!! > 0)
                binding.upvotesTextView.text = String.format(Locale.getDefault(), "%d %s", discussionVM.upvotesCount, if(discussionVM.upvotesCount!! > 1)"Upvotes" else "Upvote")
            else
                binding.upvotesTextView.text = "0 Upvotes"
        }
        else
            binding.upvotesTextView.text = "0 Upvotes"
        // This is reset on every bind because the holder is recycled. Without it, a row with a
        // null count would keep the dot from an earlier row.
        binding.commentsTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        if(discussionVM.commentsCount != null){
            if(discussionVM.commentsCount!! > 0) {
                binding.commentsTextView.text = String.format(Locale.getDefault(), "%d %s", discussionVM.commentsCount, if(discussionVM.commentsCount!! > 1)"Comments" else "Comment")
                // The red dot marks that the user has commented; it is set only when the count is
                // positive, and a zero-count row has no drawable.
                binding.commentsTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        if(discussionVM.commented) commentRedDotDrawable else null, null)
            }
            else
                binding.commentsTextView.text = "0 Comments"
        }
        else
            binding.commentsTextView.text = "0 Comments"
        if(discussionVM.viewsCount != null) {
            if(discussionVM.viewsCount!! > 0)
                binding.viewsTextView.text = String.format(Locale.getDefault(), "%d %s", discussionVM.viewsCount, if(discussionVM.viewsCount!! > 1)"Views" else "View")
            else
                binding.viewsTextView.text = "0 Views"
        }
        else
            binding.viewsTextView.text = "0 Views"
        if(!discussionVM.description.isNullOrEmpty()) {
            binding.descriptionTextView.visibility = View.VISIBLE
            binding.descriptionTextView.text = Utils.sanitizeHtmlStringOrReturn(discussionVM.description)
        }
        else
            binding.descriptionTextView.visibility = View.GONE
        if(!discussionVM.mediaLocation.isNullOrEmpty()) {
            binding.imageContainer.visibility = View.VISIBLE
            // The preview screen gets this raw mediaLocation as "mediaUrl" through the tag, while
            // Glide below loads the Utils.sanitizeUrl form.
            binding.expandIconImageView.tag = discussionVM.mediaLocation
            // CenterCrop runs before RoundedCorners, so the 16 px corners are cut on the final
            // cropped bitmap.
            val requestOptions = RequestOptions().transforms(CenterCrop(),
                    RoundedCorners(16))
            // Because the load is bound to the activity, Glide cancels it when the activity is
            // destroyed. The placeholder shows while loading and the error image shows on failure.
            Glide.with(activity)
                    .load(Utils.sanitizeUrl(discussionVM.mediaLocation))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable)
                    .apply(requestOptions)
                    .into(binding.uploadedResourceImageView)
            binding.expandIconImageView.setOnClickListener { v: View ->
                val mediaUrl = v.tag as String
                val starterIntent = Intent(activity, DriveMediaPreviewActivity::class.java)
                starterIntent.putExtra("mediaUrl", mediaUrl)
                activity.startActivity(starterIntent)
            }
        }
        else
            binding.imageContainer.visibility = View.GONE
        // Opens FiltersActivity filtered by this author's ukid and name. CLEAR_TOP removes any
        // activities above an existing FiltersActivity in the task instead of stacking another
        // one.
        binding.createdByTextView.setOnClickListener { v: View ->
            val discussionVM = v.tag as ClassroomDiscussionVM
            val starterIntent = Intent(activity, FiltersActivity::class.java)
            starterIntent.putExtra("filterType", Constants.INTENT_FILTER_TYPE_USER)
            starterIntent.putExtra("filterId", discussionVM.ukid)
            starterIntent.putExtra("filterName", discussionVM.name)
            starterIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(starterIntent)
        }
    }
    /**
     * Call this after creating the holder; the listener finds its row through the upvote view's
     * position tag.
     */
    fun setUpvoteClickListener(listener: View.OnClickListener){
        binding.upvoteActionTextView.setOnClickListener(listener)
    }
}
