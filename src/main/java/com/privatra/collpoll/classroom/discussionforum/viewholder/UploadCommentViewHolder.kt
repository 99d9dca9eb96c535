/*
 * Shows a comment being composed together with its attachment: bind fills or hides the text, and
 * setAttachmentContainer replaces the attachment area with a new DiscussionUploadView and starts
 * its upload. The attachment listener must be set before setAttachmentContainer, because its
 * current value is handed to the upload view at that moment and later changes do not reach an
 * existing view.
 */
package com.privatra.collpoll.classroom.discussionforum.viewholder

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.classroom.discussionforum.dto.UploadMediaInfo
import com.privatra.collpoll.classroom.discussionforum.view.DiscussionUploadView
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerUploadCommentBinding
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils

class UploadCommentViewHolder(val binding: LayoutRecyclerUploadCommentBinding,val activity: Activity) : RecyclerView.ViewHolder(binding.root) {

    fun setOnAttachmentInteractionListener(onAttachmentInteractionListener: DiscussionUploadView.OnAttachmentViewInteractionListener) {
        this.attachmentListener = onAttachmentInteractionListener
    }

    private var attachmentListener: DiscussionUploadView.OnAttachmentViewInteractionListener? = null


    fun bind(entry:UploadMediaInfo){
        if(entry.content.isNullOrEmpty()){
            // An empty or null content hides the text view instead of showing a blank line.
            binding.commentContentTextView.visibility=View.GONE
        }
        else {
            binding.commentContentTextView.visibility=View.VISIBLE
            binding.commentContentTextView.text=Utils.sanitizeHtmlStringOrReturn(entry.content)
        }
    }

    fun setAttachmentContainer(entry: UploadMediaInfo, position:Int) {
        // Old views are removed first so repeated calls do not stack upload views; each call still
        // builds a fresh view and starts a new upload for the URI.
        binding.attachmentContainer.removeAllViews()
        binding.attachmentContainer.visibility = View.VISIBLE
        val inputUri = Uri.parse(entry.inputUri)
        // File details are read through the activity from the parsed URI, and the attachment is
        // set to neither stream nor run synchronously before the view receives it.
        val attachment = AttachmentUtils.getFileDetails(activity, inputUri)
        attachment.setShouldStream(false)
        attachment.setSynchronous(false)
        val uploadView = DiscussionUploadView(activity)
        uploadView.tag = position
        uploadView.setAttachment(attachment)
        uploadView.startUpload(inputUri)
        uploadView.setOnAttachmentViewInteractionListener(attachmentListener)
        binding.attachmentContainer.addView(uploadView)
    }
}
