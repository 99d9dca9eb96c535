/*
 * Fills the header row of the academic fee list, so one bind call sets the title, the body text,
 * the container background and the body typeface. When the view model reports a consolidated view,
 * the text depends on whether options are already selected and on the view model's info note.
 * Otherwise the header shows the active fee plan with the text the caller passes in.
 */
package com.privatra.collpoll.payments.viewholder

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAcademicFeeHeaderItemBinding
import com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel

class AcademicFeeHeaderViewHolder(private val binding: LayoutAcademicFeeHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(content: String?, viewModel: AcademicFeeViewModel?, activity: Activity?) {
        binding.viewModel = viewModel
        binding.headerTitleTextView.visibility = View.VISIBLE
        binding.headerContentTextView.visibility = View.VISIBLE
        // A null view model falls through to the active fee plan branch, so content is shown as
        // given.
        if (viewModel != null && viewModel.isConsolidatedAvailable()) {
            // Styling needs a context, so with a null activity only the texts are updated.
            if (activity != null) {
                binding.headerContainer.background = ContextCompat.getDrawable(activity, R.drawable.border_fill_bottom_f0)
                binding.headerContentTextView.typeface = Typeface.SANS_SERIF
            }
            // Once options are selected, a fixed confirmation message replaces the note.
            if (viewModel.isOptionsSelected()) {
                binding.headerTitleTextView.text = "Your selection has been added."
                binding.content = "The selection will be confirmed only after completion of " +
                        "successful payment."
            } else {
                val infoNote = viewModel.getInfoNote()
                binding.headerTitleTextView.text = "Please Note :"
                // An empty note falls back to the built-in reminder about selecting
                // Transport/Hostel plans.
                if (infoNote.isEmpty()) {
                    binding.content = "Transport/Hostel plans need to be selected before making payment. " +
                            "If Transport/Hostel is not required, select 'No Selection' in the list."
                } else {
                    binding.headerTitleTextView.text = "Please Note :"
                    binding.content = infoNote
                }
            }
        } else {
            if (activity != null) {
                binding.headerContainer.background = ContextCompat.getDrawable(activity, R.drawable.border_bottom_gray_c)
                binding.headerContentTextView.typeface = Typeface.DEFAULT_BOLD
            }
            binding.headerTitleTextView.text = "Active Fee Plan"
            binding.content = content
        }
    }
}
