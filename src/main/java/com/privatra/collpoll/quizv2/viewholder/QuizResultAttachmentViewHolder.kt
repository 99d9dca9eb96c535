/*
 * Binds one uploaded quiz-result attachment into a RecyclerView row through its
 * uploadedResourceContainer, in preview mode and marked as uploaded.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.classroomv2.views.QuizAttachmentPreview
import com.privatra.collpoll.databinding.LayoutRecyclerQuizAttachmentBinding
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.quizv2.StudentQuizResultActivity

class QuizResultAttachmentViewHolder(val binding: LayoutRecyclerQuizAttachmentBinding, val activity: Activity?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The activity must be a StudentQuizResultActivity that also implements
     * QuizAttachmentPreview.OnAttachmentViewInteractionListener, because both casts run. Nothing
     * is bound when resourceVM is null or has no mediaLocation.
     */
    fun setResourceEntry(resourceVM: ExamResourceVM?, question: Int) {
        val activity = activity as StudentQuizResultActivity
        val supportFragmentManager = activity.supportFragmentManager
        if (resourceVM != null && !resourceVM.mediaLocation.isNullOrEmpty()) {
            binding.uploadedResourceContainer.setExamResource(resourceVM, question)
            binding.uploadedResourceContainer.setPreviewMode()
            // The activity serves as the interaction listener, and its fragment manager is passed
            // so the container can show fragments.
            binding.uploadedResourceContainer.setOnAttachmentViewInteractionListener(activity as QuizAttachmentPreview.OnAttachmentViewInteractionListener, supportFragmentManager, null)
            binding.uploadedResourceContainer.markAsUploaded()
        }
    }
}
