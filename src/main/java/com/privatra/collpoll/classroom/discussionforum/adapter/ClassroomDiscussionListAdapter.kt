/*
 * Lists a class's discussions as cards. The sessions list is set from outside and read on each
 * bind; getItemCount treats null as empty. bind writes the adapter's classId into each
 * ClassroomDiscussionVM, fills the status, date, author and count views, and tags the card and
 * author views with that discussion, so the click handlers can read it back. Tapping the author
 * opens FiltersActivity for that user; tapping the card opens DiscussionDetailsActivity for a
 * result unless canOpenDiscussion refuses, in which case a toast is shown.
 */
package com.privatra.collpoll.classroom.discussionforum.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.DiscussionDetailsActivity
import com.privatra.collpoll.classroom.discussionforum.dto.ClassroomDiscussionVM
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.DiscussionListItemBinding
import com.privatra.collpoll.feedmanagement.FiltersActivity
import java.util.Locale

class ClassroomDiscussionListAdapter(val activity: Activity, val classId: Int) : RecyclerView.Adapter<ClassroomDiscussionListAdapter.ClassroomDiscussionListViewHolder>(){

    /**
     * Null means no rows; after assigning a new list the caller has to notify the adapter for the
     * change to show.
     */
    var sessions: List<ClassroomDiscussionVM>? = null

    override fun onBindViewHolder(viewHolder: ClassroomDiscussionListViewHolder, position: Int) {
        // The !! cannot fail through RecyclerView alone, because getItemCount returns 0 while
        // sessions is null, so bind is never requested then.
        viewHolder.bind(sessions!![position], activity, classId)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ClassroomDiscussionListViewHolder {
        val binding: DiscussionListItemBinding = DiscussionListItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ClassroomDiscussionListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sessions?.size ?: 0
    }

    class ClassroomDiscussionListViewHolder(val binding: DiscussionListItemBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once when the holder is created and used by canOpenDiscussion; bind looks the user
         * up again on every call instead.
         */
        val user = CollPollApplication.getInstance().user

        /**
         * The discussion comes from the tag that bind set on the author view, and its ukid and
         * name become the user filter. With FLAG_ACTIVITY_CLEAR_TOP, an existing FiltersActivity
         * in the task has the activities above it cleared rather than getting a second copy
         * stacked on top.
         */
        private fun openFilterActivity(activity: Activity, view: View) {
            val discussionVM = view.tag as ClassroomDiscussionVM
            val intent = Intent(activity, FiltersActivity::class.java)
            intent.putExtra("filterType", Constants.INTENT_FILTER_TYPE_USER)
            intent.putExtra("filterId", discussionVM.ukid)
            intent.putExtra("filterName", discussionVM.name)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }

        /**
         * A missing classId or id is sent as -1. The result returns to the activity's
         * onActivityResult under REQUEST_CODE_DISCUSSION_DETAILS_ACTIVITY.
         */
        private fun openDiscussionDetails(activity: Activity, view: View) {
            val discussionVM = view.tag as ClassroomDiscussionVM
            if(canOpenDiscussion(discussionVM)){
                val intent = Intent(activity, DiscussionDetailsActivity::class.java)
                intent.putExtra("classId", discussionVM.classId ?: -1)
                intent.putExtra("discussionId", discussionVM.id ?: -1)
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_DISCUSSION_DETAILS_ACTIVITY)
            } else {
                Toast.makeText(activity, "This discussion is not started yet", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Check whether a discussion thread can be opened or not
         * @return false only when the discussion starts in the future and the current user's ukid
         * is known and differs from the discussion creator's ukid, true otherwise
         */
        private fun canOpenDiscussion(entry: ClassroomDiscussionVM?): Boolean{
            return when {
                entry == null -> {
                    true
                }
                // A missing start time means there is no start restriction.
                entry.startDatetime.isNullOrEmpty() -> {
                    true
                }
                Utils.isFutureEvent(entry.startDatetime) -> {
                    // Example: the start is in the future, the current user's ukid is 5 and the
                    // creator's is 7, so this gives false and a toast is shown; with a ukid of 7,
                    // or no user ukid, it gives true.
                    user?.ukid == null || user.ukid == entry.ukid
                }
                else -> {
                    true
                }
            }
        }

        fun bind(discussionVM: ClassroomDiscussionVM, activity: Activity, classId: Int) {
            val drawableId = ContextCompat.getDrawable(activity, R.drawable.ic_indicator_tick_green)
            val circleDrawable = ContextCompat.getDrawable(activity, R.drawable.classroom_circle_filled_red)
            // This changes the list item itself, so the classId stays on the ClassroomDiscussionVM
            // after binding and openDiscussionDetails can send it.
            discussionVM.classId = classId
            binding.cardView.tag = discussionVM
            binding.discussionNameTextView.text = discussionVM.title ?: ""
            // Only the discussion's creator sees the draft or published label.
            if(discussionVM.ukid == CollPollApplication.getInstance().user.ukid){
                binding.discussionTypeTextView.visibility = View.VISIBLE
                if(discussionVM.draft){
                    binding.discussionTypeTextView.text = "In Draft"
                    binding.discussionTypeTextView.setTextColor(activity.resources.getColor(R.color.payment_status_pending))
                    // Drawables, text, colour and visibility are set in every branch because
                    // recycled views keep whatever the previous row set, such as the green tick
                    // from a published card.
                    binding.discussionTypeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                } else{
                    binding.discussionTypeTextView.text = "Published"
                    binding.discussionTypeTextView.setTextColor(activity.resources.getColor(R.color.payment_status_success))
                    binding.discussionTypeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, null, null, null)
                }
            } else{
                binding.discussionTypeTextView.visibility = View.GONE
            }

            // Cases: a start in the future shows "Starts On" with the start time, whatever the end
            // is; otherwise a missing end hides the row, a future end shows "Closes On", and a
            // past end shows "Expired On". getReadableEndTime formats the start time as well.
            if(discussionVM.endDatetime.isNullOrEmpty() && discussionVM.startDatetime.isNullOrEmpty()){
                binding.closeDateContainer.visibility = View.GONE
            } else{
                binding.closeDateContainer.visibility = View.VISIBLE
                val isDiscussionNotStarted = !discussionVM.startDatetime.isNullOrEmpty() && Utils.isFutureEvent(discussionVM.startDatetime)
                when {
                    isDiscussionNotStarted -> {
                        binding.closeDatePrefixTextView.text = "Starts On"
                        binding.closeDateTextView.text = discussionVM.getReadableEndTime(discussionVM.startDatetime)
                    }
                    discussionVM.endDatetime.isNullOrEmpty() -> {
                        binding.closeDateContainer.visibility = View.GONE
                    }
                    Utils.isFutureEvent(discussionVM.endDatetime) -> {
                        binding.closeDatePrefixTextView.text = "Closes On"
                        binding.closeDateTextView.text =  discussionVM.getReadableEndTime(discussionVM.endDatetime)
                    }
                    else -> {
                        binding.closeDatePrefixTextView.text = "Expired On"
                        binding.closeDateTextView.text = discussionVM.getReadableEndTime(discussionVM.endDatetime)
                    }
                }
            }

            // With no creator name, the whole author block is hidden, including the creation time.
            if(discussionVM.name.isNullOrEmpty()){
                binding.createdByContainer.visibility = View.GONE
            } else{
                binding.createdByContainer.visibility = View.VISIBLE
                binding.createdByTextView.text = discussionVM.name
                binding.createdByTextView.tag = discussionVM
                if(discussionVM.createdTimestamp.isNullOrEmpty()){ // When createdTimestamp is null or empty hide it
                    binding.createdAtTextView.visibility = View.GONE
                } else{
                    binding.createdAtTextView.visibility = View.VISIBLE
                    binding.createdAtTextView.text = discussionVM.formatDateTime()
                }
            }

            // Examples: 1 gives "1 Upvote", 3 gives "3 Upvotes", null or 0 gives "0 Upvotes"; the
            // red circle appears only when there is at least one upvote and upvoted is true. The
            // comment and view counts below follow the same pattern.
            if(discussionVM.upvotesCount != null && discussionVM.upvotesCount!! > 0){
                binding.upvotesTextView.text = String.format(Locale.getDefault(), "%d %s", discussionVM.upvotesCount, if(discussionVM.upvotesCount!! > 1) "Upvotes" else "Upvote")
                binding.upvotesTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (discussionVM.upvoted) circleDrawable else null, null)
            } else{
                binding.upvotesTextView.text = "0 Upvotes"
                binding.upvotesTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }

            if(discussionVM.commentsCount != null && discussionVM.commentsCount!! > 0){
                binding.commentsTextView.text = String.format(Locale.getDefault(), "%d %s", discussionVM.commentsCount, if(discussionVM.commentsCount!! > 1) "Comments" else "Comment")
                binding.commentsTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (discussionVM.commented) circleDrawable else null, null)
            } else{
                binding.commentsTextView.text = "0 Comments"
                binding.commentsTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }

            if(discussionVM.viewsCount != null && discussionVM.viewsCount!! > 0){
                binding.viewsTextView.text = String.format(Locale.getDefault(), "%d %s", discussionVM.viewsCount, if(discussionVM.viewsCount!! > 1) "Views" else "View")
            } else{
                binding.viewsTextView.text = "0 Views"
            }

            // Listeners are reset on every bind, but each one reads the discussion from the view
            // tag when it is clicked, so a recycled card always opens the item it shows at that
            // moment.
            binding.createdByTextView.setOnClickListener {
                openFilterActivity(activity, it)
            }

            binding.cardView.setOnClickListener {
                openDiscussionDetails(activity, it)
            }
        }
    }
}
