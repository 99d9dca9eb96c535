/*
 * Shows one discussion thread as a RecyclerView list built from a shared mixed list of
 * DiscussionCommentVM and UploadMediaInfo entries. getItemViewType decides each row's kind: the
 * entry at position 0 is always a parent comment, later UploadMediaInfo entries are upload rows,
 * and everything else is a reply. onCreateViewHolder inflates the matching layout and
 * onBindViewHolder casts the holder and entry for that kind. The hosting Activity must implement
 * OnDiscussionInteractionListener. Upvote clicks and attachment upload or cancel events are sent
 * back to it, keyed by a position read from the view's Int tag.
 */
package com.privatra.collpoll.classroom.discussionforum.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.dto.DiscussionCommentVM
import com.privatra.collpoll.classroom.discussionforum.dto.UploadMediaInfo
import com.privatra.collpoll.classroom.discussionforum.view.DiscussionUploadView
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionParentCommentViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionReplyViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewholder.UploadCommentViewHolder
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionParentCommentBinding
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionReplyBinding
import com.privatra.collpoll.databinding.LayoutRecyclerUploadCommentBinding

// View types: 1 = parent comment, 2 = reply, 3 = upload comment
class DiscussionRepliesAdapter(private val activity: Activity, private val entries: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast runs when the adapter is built, so an Activity that does not implement the
     * interface fails at construction with a ClassCastException rather than at the first click.
     */
    val mListener: DiscussionRepliesAdapter.OnDiscussionInteractionListener =
        activity as DiscussionRepliesAdapter.OnDiscussionInteractionListener

    private val upvoteClickListener = View.OnClickListener { v ->
        val position: Int = v.tag as Int
        if (position > -1) {
            mListener.onCommentUpvoteClick(position)
        }
    }
    private val attachmentInteractionListener: DiscussionUploadView.OnAttachmentViewInteractionListener =
        object : DiscussionUploadView.OnAttachmentViewInteractionListener {
            override fun onAttachmentCancelled(attachmentView: DiscussionUploadView) {
                // Unlike the upvote path, there is no negative check here, so whatever Int is in
                // the tag goes straight to the Activity.
                val position: Int = attachmentView.tag as Int
                mListener.onAttachmentCancelled(position)
            }

            override fun onAttachmentUploaded(view: DiscussionUploadView, uploadDetails: UploadDetails) {
                val position: Int = view.tag as Int
                // A null mediaId is sent as -1, so the Activity sees -1 for an upload without a
                // media id.
                mListener.onAttachmentUploaded(position, uploadDetails.mediaId ?: -1)
            }
        }

    /**
     * Positions that are -1 or past the end of entries are silently skipped. The entry must be a
     * DiscussionCommentVM, or the cast throws.
     */
    private fun bindParentComment(parentCommentViewHolder: DiscussionParentCommentViewHolder, position: Int) {
        if (position != -1) {
            if (entries.isNotEmpty() && position < entries.size) {
                val comment: DiscussionCommentVM = entries[position] as DiscussionCommentVM
                parentCommentViewHolder.bind(comment)
            }
        }
    }

    private fun bindReply(replyViewHolder: DiscussionReplyViewHolder, position: Int) {
        if (position != -1) {
            if (entries.isNotEmpty() && position < entries.size) {
                val comment: DiscussionCommentVM = entries[position] as DiscussionCommentVM
                // The holder gets the position along with the comment. The one shared
                // upvoteClickListener then relies on the clicked view's tag to tell rows apart.
                replyViewHolder.bind(comment, position)
                replyViewHolder.setUpvoteClickListener(upvoteClickListener)
            }
        }
    }

    private fun bindUploadComment(uploadCommentViewHolder: UploadCommentViewHolder, position: Int) {
        if (position > -1) {
            if (entries.isNotEmpty() && position < entries.size) {
                val uploadMediaInfo: UploadMediaInfo = entries[position] as UploadMediaInfo
                // All upload rows share one listener instance and are told apart only by the
                // position passed to setAttachmentContainer.
                uploadCommentViewHolder.setOnAttachmentInteractionListener(attachmentInteractionListener)
                uploadCommentViewHolder.bind(uploadMediaInfo)
                uploadCommentViewHolder.setAttachmentContainer(uploadMediaInfo, position)

            }
        }
    }

    /**
     * Example: entries [comment, comment, upload] give types 1, 2, 3. Index 0 is type 1 whatever
     * its class, and an out-of-range position also falls back to 1.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 1
        if (position != -1) {
            if (entries.isNotEmpty() && position < entries.size && position != 0) {
                viewType = if (entries[position] is UploadMediaInfo) 3 else 2
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != -1) {
            if (entries.isNotEmpty() && position < entries.size) {
                // holder.itemViewType is the type getItemViewType returned when this holder was
                // created, so it matches the layout inflated for it.
                when (holder.itemViewType) {
                    1 -> {
                        bindParentComment(holder as DiscussionParentCommentViewHolder, position)
                    }
                    2 -> {
                        bindReply(holder as DiscussionReplyViewHolder, position)
                    }
                    3 -> {
                        bindUploadComment(holder as UploadCommentViewHolder, position)
                    }
                    else -> bindReply(holder as DiscussionReplyViewHolder, position)
                }
            }
        }
    }

    /**
     * Inflating with attachToParent false leaves attaching the view to RecyclerView. Every holder
     * also receives the Activity.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding: LayoutRecyclerDiscussionParentCommentBinding = DataBindingUtil
                    .inflate(
                        LayoutInflater.from(parent.context), R.layout.layout_recycler_discussion_parent_comment,
                        parent, false
                    )

                DiscussionParentCommentViewHolder(binding, activity)
            }
            2 -> {
                val binding: LayoutRecyclerDiscussionReplyBinding = DataBindingUtil
                    .inflate(
                        LayoutInflater.from(parent.context), R.layout.layout_recycler_discussion_reply,
                        parent, false
                    )
                DiscussionReplyViewHolder(binding, activity)
            }
            3 -> {
                val binding: LayoutRecyclerUploadCommentBinding = DataBindingUtil
                    .inflate(
                        LayoutInflater.from(parent.context), R.layout.layout_recycler_upload_comment, parent, false
                    )
                UploadCommentViewHolder(binding, activity)
            }
            else -> {
                val binding: LayoutRecyclerDiscussionReplyBinding = DataBindingUtil
                    .inflate(
                        LayoutInflater.from(parent.context), R.layout.layout_recycler_discussion_reply,
                        parent, false
                    )
                DiscussionReplyViewHolder(binding, activity)
            }
        }
    }

    /**
     * entries is held by reference, so the caller must notify this adapter after changing the
     * list.
     */
    override fun getItemCount(): Int {
        return entries.size
    }

    fun getActivity(): Activity {
        return activity
    }

    companion object

    /**
     * The Activity implements this interface; every position passed is an index into entries.
     */
    interface OnDiscussionInteractionListener {
        fun onCommentUpvoteClick(position: Int)
        fun onAttachmentUploaded(position: Int, mediaId: Int)
        fun onAttachmentCancelled(position: Int)
    }
}
