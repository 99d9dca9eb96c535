/*
 * Fills one course outcome row from a CourseOutcomeVM and the shared SingleSelectionViewModel.
 * bind sets the row data, and setOnClickListener wires taps so that one listener can serve every
 * row.
 */
package com.privatra.collpoll.classroom.courseoutcome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.CourseOutcomeVM
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.SingleSelectionViewModel
import com.privatra.collpoll.databinding.LayoutCourseOutcomeBinding

class CourseOutcomeViewHolder(val binding: LayoutCourseOutcomeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(courseOutcome: CourseOutcomeVM, viewModel: SingleSelectionViewModel) {
        binding.isSelected = courseOutcome.isSelected
        binding.code = courseOutcome.code
        binding.description = courseOutcome.description
        binding.level = courseOutcome.level
        binding.viewModel = viewModel
    }

    fun setOnClickListener(onItemSelectedListener: View.OnClickListener, position: Int) {
        // The position goes into the tag because every row shares the same listener, which reads
        // the tag to know which row fired.
        binding.parentContainer.tag = position
        binding.parentContainer.setOnClickListener(onItemSelectedListener)
    }

}
