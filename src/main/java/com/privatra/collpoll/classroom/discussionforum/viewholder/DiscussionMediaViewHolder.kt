/*
 * Shows one media slot of a discussion being written, using a ViewSwitcher whose first child is an
 * add-image button and whose second child holds the attachment. bind flips the switcher to match
 * whether the entry has media, and wires the add button to open FilePickerActivity for images.
 * setAttachmentContainer then fills the attachment side with either an uploading
 * ClassroomAttachmentView or the uploaded file's name and remove control. The host activity must
 * implement OnMediaInteractionListener, and setOnAttachmentInteractionListener must be called
 * before setAttachmentContainer for the new attachment view to receive the listener.
 */
package com.privatra.collpoll.classroom.discussionforum.viewholder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.dto.MediaComponent
import com.privatra.collpoll.components.views.ClassroomAttachmentView
import com.privatra.collpoll.databinding.LayoutRecyclerComponentMediaBinding
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils
import com.privatra.collpoll.util.FilePickerActivity

class DiscussionMediaViewHolder(val binding : LayoutRecyclerComponentMediaBinding, val activity : Activity) : RecyclerView.ViewHolder(binding.root){

    /**
     * The cast runs when the holder is constructed, so an activity that does not implement the
     * interface throws ClassCastException here.
     */
    private val mediaListener : OnMediaInteractionListener = activity as OnMediaInteractionListener
    private var attachmentListener: ClassroomAttachmentView.OnAttachmentViewInteractionListener? = null
    fun bind(entry: MediaComponent, position: Int) {
        // An entry has media when it has a mediaId or a non-empty inputUri. If the switcher still
        // shows the add button, it moves to the attachment side and bind returns without wiring
        // the add button.
        if(entry.mediaId != null || !entry.inputUri.isNullOrEmpty()){
            if(binding.parentViewSwitcher.currentView.id == R.id.addImageButton) {
                binding.parentViewSwitcher.showNext()
                return
            }
        }
        if(entry.mediaId == null && entry.inputUri.isNullOrEmpty() && binding.parentViewSwitcher.currentView.id == R.id.attachmentParentContainer)
            binding.parentViewSwitcher.showPrevious()
        with(binding.addImageButton){
            tag = position
            setOnClickListener {
                val bundle = Bundle()
                // The position is read from the tag at click time and is sent to the picker in the
                // bundle, along with an image-only MIME filter.
                val position = it.tag as Int
                bundle.putInt("position", position)
                bundle.putString("fromActivity", "DiscussionCreateActivity")
                bundle.putStringArray("onlyMediaType", arrayOf("image/*"))
                val starterIntent = Intent(activity, FilePickerActivity::class.java)
                starterIntent.putExtra("argsBundle", bundle)
                activity.startActivityForResult(starterIntent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
            }
        }
    }
    fun setAttachmentContainer(entry: MediaComponent, position: Int){
        // Each call can add a fresh attachment view, so old ones are removed first to stop them
        // piling up.
        binding.attachmentContainer.removeAllViews()
        if(entry.mediaId == null && entry.inputUri.isNullOrEmpty()){
            if(binding.parentViewSwitcher.currentView.id == R.id.attachmentParentContainer)
                binding.parentViewSwitcher.showPrevious()
            return
        }
        // For a local file not yet uploaded, its details are built from the URI, shown in a
        // ClassroomAttachmentView and uploaded under the CLASSROOM_V2_DISCUSSION key.
        if(!entry.isUploaded && !entry.inputUri.isNullOrEmpty()) {
            binding.attachmentContainer.visibility = View.VISIBLE
            binding.uploadedResourceContainer.visibility = View.GONE
            val attachment = AttachmentUtils.getFileDetails(activity, Uri.parse(entry.inputUri))
            attachment.shouldStream = false
            attachment.isSynchronous = false
            val attachmentView = ClassroomAttachmentView(activity)
            attachmentView.isPreviewRequired = false
            attachmentView.tag = position
            attachmentView.setAttachment(attachment, null)
            attachmentView.startUpload(Uri.parse(entry.inputUri), "CLASSROOM_V2_DISCUSSION")
            attachmentView.setOnAttachmentViewInteractionListener(attachmentListener)
            binding.attachmentContainer.addView(attachmentView)
        }
        else if(entry.mediaId != null && entry.isUploaded){
            binding.attachmentContainer.visibility = View.GONE
            binding.uploadedResourceContainer.visibility = View.VISIBLE
            binding.mediaNameTextView.text = entry.mediaName
            with(binding.closeIndicator){
                tag = position
                setOnClickListener { v: View ->
                    val position = v.tag as Int
                    mediaListener.onAttachmentRemoved(position)
                }
            }
        }
        else if(binding.parentViewSwitcher.currentView.id == R.id.attachmentParentContainer)
            binding.parentViewSwitcher.showPrevious()
    }
    fun setOnAttachmentInteractionListener(onAttachmentInteractionListener: ClassroomAttachmentView.OnAttachmentViewInteractionListener){
        attachmentListener = onAttachmentInteractionListener
    }
    interface OnMediaInteractionListener{
        fun onAttachmentRemoved(position: Int)
    }
}
