/*
 * Shows one exam resource attached to a quiz question inside a recycled row. The activity serves
 * as both the fragment manager source and the attachment interaction listener.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.classroomv2.views.QuizAttachmentPreview
import com.privatra.collpoll.databinding.LayoutRecyclerQuizAttachmentBinding
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.quizv2.QuizAttemptV2Activity
import com.privatra.collpoll.quizv2.viewmodel.QuizAttemptViewModel

class QuizOptionAttachmentViewHolder(
    val binding: LayoutRecyclerQuizAttachmentBinding, val activity: Activity?,
    val viewModel: QuizAttemptViewModel?
) :
    RecyclerView.ViewHolder(binding.root) {

    fun setResourceEntry(resourceVM: ExamResourceVM?, question: Int) {
        // The activity must be a QuizAttemptV2Activity. This cast runs before the media check, so
        // a null or different activity throws even when nothing would be shown.
        val parentFragmentManager: FragmentManager =
            (activity as QuizAttemptV2Activity).supportFragmentManager
        // Resources without a media location hide the container, so it does not show what a
        // previous binding set.
        if (resourceVM != null && resourceVM.mediaLocation.isNullOrEmpty() == false) {
            binding.uploadedResourceContainer.visibility = View.VISIBLE
            binding.uploadedResourceContainer.setExamResource(resourceVM, question)
            // The same activity is cast again as the interaction listener. The view model is
            // passed through so the attachment view can report to it.
            binding.uploadedResourceContainer.setOnAttachmentViewInteractionListener(
                activity as QuizAttachmentPreview.OnAttachmentViewInteractionListener?,
                parentFragmentManager,
                viewModel
            )
            binding.uploadedResourceContainer.markAsUploaded()
        } else {
            binding.uploadedResourceContainer.visibility = View.GONE
        }
    }
}
