/*
 * Feeds a RecyclerView with one mixed list: a ClassroomDiscussionVM is shown as a header row, an
 * UploadMediaInfo as an upload row, and any other entry as a DiscussionCommentVM comment row.
 * getItemViewType picks type 1, 3 or 2 from each entry's runtime class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sends the holder to a bind helper that
 * attaches shared listeners. Every click or attachment event reads the row position from the
 * view's tag and forwards it to the host Activity through OnDiscussionInteractionListener. The
 * list passed in is kept as the same reference, so the caller's edits show after a notify call.
 */
package com.privatra.collpoll.classroom.discussionforum.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.dto.ClassroomDiscussionVM
import com.privatra.collpoll.classroom.discussionforum.dto.DiscussionCommentVM
import com.privatra.collpoll.classroom.discussionforum.dto.UploadMediaInfo
import com.privatra.collpoll.classroom.discussionforum.view.DiscussionUploadView
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionCommentViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionHeaderViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewholder.UploadCommentViewHolder
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionCommentBinding
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionHeaderBinding
import com.privatra.collpoll.databinding.LayoutRecyclerUploadCommentBinding

class ClassroomDiscussionDetailsAdapter(val activity: Activity, entriesList: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val entries = entriesList
    /**
     * The cast runs at construction, so an Activity that does not implement
     * OnDiscussionInteractionListener makes the constructor throw a ClassCastException.
     */
    val mListener = activity as OnDiscussionInteractionListener

    /**
     * One listener instance is shared by every header row, so it cannot know its row by itself;
     * the row is taken only from view.tag, which must be an Int.
     */
    private val discussionUpvoteListener = View.OnClickListener { view ->
        handleDiscussionUpvoteClick(view)
    }

    private val commentUpvoteListener = View.OnClickListener { view ->
        handleCommentUpvoteClick(view)
    }

    private val replyClickListener = View.OnClickListener { view ->
        handleReplyClick(view)
    }

    /**
     * The attachment view's tag must hold the Int row position; a null tag makes the cast throw
     * because let does not skip null.
     */
    private val attachmentListener = object : DiscussionUploadView.OnAttachmentViewInteractionListener {
        override fun onAttachmentUploaded(attachmentView: DiscussionUploadView, details: UploadDetails) {
            attachmentView.tag.let{
                val position = it as Int
                // A null mediaId is passed on as -1, so the host receives a plain Int in every
                // case.
                mListener.onAttachmentUploaded(position, details.mediaId ?: -1)
            }
        }

        override fun onAttachmentCancelled(attachmentView: DiscussionUploadView) {
            attachmentView.tag.let{
                val position = it as Int
                mListener.onAttachmentCancelled(position)
            }
        }
    }

    /**
     * A negative tag is ignored, so a view tagged -1 sends no callback.
     */
    private fun handleCommentUpvoteClick(view: View) {
        val position = view.tag as Int
        if (position > -1) {
            mListener.onCommentUpvoteClick(position)
        }
    }

    /**
     * Same range guard as onBindViewHolder; the cast assumes the entry is a DiscussionCommentVM,
     * because getItemViewType sends every entry that is neither a header nor an upload to type 2.
     */
    private fun bindCommentViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position == -1 || entries.size == 0 || position >= entries.size) return
        val commentViewHolder = viewHolder as DiscussionCommentViewHolder
        commentViewHolder.bind(entries[position] as DiscussionCommentVM, position)
        commentViewHolder.setUpvoteClickListener(commentUpvoteListener)
        commentViewHolder.setReplyClickListener(replyClickListener)
    }

    private fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position == -1 || entries.size == 0 || position >= entries.size) return
        val headerViewHolder = viewHolder as DiscussionHeaderViewHolder
        headerViewHolder.bind(entries[position] as ClassroomDiscussionVM, position)
        headerViewHolder.setUpvoteClickListener(discussionUpvoteListener)
    }

    /**
     * Same range check as the other bind helpers, written as a positive condition; the listener is
     * set before bind and before the container gets its position.
     */
    private fun bindUploadViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position > -1 && entries.size != 0 && position < entries.size) {
            val uploadMediaInfo = entries[position] as UploadMediaInfo
            val uploadCommentViewHolder = viewHolder as UploadCommentViewHolder
            uploadCommentViewHolder.setOnAttachmentInteractionListener(attachmentListener)
            uploadCommentViewHolder.bind(uploadMediaInfo)
            uploadCommentViewHolder.setAttachmentContainer(uploadMediaInfo, position)
        }
    }

    private fun handleDiscussionUpvoteClick(view: View) {
        val position = view.tag as Int
        if (position > -1) {
            mListener.onDiscussionUpvoteClick(position)
        }
    }

    private fun handleReplyClick(view: View) {
        val position = view.tag as Int
        if (position > -1) {
            mListener.onReplyClick(position)
        }
    }

    /**
     * For entries [ClassroomDiscussionVM, DiscussionCommentVM, UploadMediaInfo] this returns 1, 2
     * and 3; a position outside the list falls back to 1, the header type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == -1 || entries.size == 0 || position >= entries.size) 1
        else if (entries[position] is ClassroomDiscussionVM) 1
        else if(entries[position] is UploadMediaInfo) 3
        else 2
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position == -1 || entries.size == 0 || position >= entries.size) return
        // Routing uses the holder's own itemViewType, so the bind helper always matches the layout
        // the holder was created with.
        val viewType = viewHolder.itemViewType
        when(viewType){
            1 -> bindHeaderViewHolder(viewHolder, position) // Discussion
            3-> bindUploadViewHolder(viewHolder, position) // Upload
            else-> bindCommentViewHolder(viewHolder, position) // Comment
        }
    }

    /**
     * Type 2, and any value other than 1 or 3, yields a comment holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if(viewType == 1){  // Viewtype 1 is for header
            val binding : LayoutRecyclerDiscussionHeaderBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.layout_recycler_discussion_header,
                parent,
                false)
            DiscussionHeaderViewHolder(binding, activity)
        } else if(viewType == 3){ // Viewtype 3 is for upload component
            val binding : LayoutRecyclerUploadCommentBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.layout_recycler_upload_comment,
                parent,
                false)
            UploadCommentViewHolder(binding, activity = activity)
        }
        else{
            val binding : LayoutRecyclerDiscussionCommentBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.layout_recycler_discussion_comment,
                parent,
                false)
            DiscussionCommentViewHolder(binding, activity)
        }
    }

    override fun getItemCount()= entries.size

    companion object

    /**
     * Every position given to these callbacks is the row index read from a view tag, that is, an
     * index into the adapter's list.
     */
    interface OnDiscussionInteractionListener{
        fun onDiscussionUpvoteClick(position: Int)
        fun onCommentUpvoteClick(position: Int)
        fun onReplyClick(position: Int)
        fun onAttachmentUploaded(position: Int, mediaId: Int)
        fun onAttachmentCancelled(position: Int)
    }
}
