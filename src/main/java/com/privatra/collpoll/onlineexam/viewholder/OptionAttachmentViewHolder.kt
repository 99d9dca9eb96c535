/*
 * Binds one uploaded exam resource into an ExamAttachmentView, connects its interaction callbacks
 * to the hosting activity, and marks it as already uploaded, or hides the view when there is
 * nothing to show.
 */
package com.privatra.collpoll.onlineexam.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentBinding
import com.privatra.collpoll.onlineexam.ExamAttachmentView
import com.privatra.collpoll.onlineexam.OnlineExamActivity
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM

class OptionAttachmentViewHolder(val binding: LayoutRecyclerOptionAttachmentBinding, val activity: Activity?) : RecyclerView.ViewHolder(binding.root) {
    
    fun setResourceEntry(resourceVM: ExamResourceVM?) {
        // The activity must be an OnlineExamActivity that also implements
        // ExamAttachmentView.OnAttachmentViewInteractionListener. This cast runs before the null
        // check, so it happens even for rows that end up hidden.
        val fragmentManager = (activity as OnlineExamActivity).supportFragmentManager
        // When there is no resource or media location, the view is hidden so that it does not show
        // what a recycled row last bound.
        if (resourceVM != null && !resourceVM.mediaLocation.isNullOrEmpty()) {
            binding.uploadedResourceContainer.visibility = View.VISIBLE
            binding.uploadedResourceContainer.setExamResource(resourceVM)
            // The activity serves both as the interaction listener and, through its fragment
            // manager, as the host for anything the attachment view opens.
            binding.uploadedResourceContainer.setOnAttachmentViewInteractionListener(activity as ExamAttachmentView.OnAttachmentViewInteractionListener, fragmentManager)
            binding.uploadedResourceContainer.markAsUploaded()
        } else {
            binding.uploadedResourceContainer.visibility = View.GONE
        }
    }

}
