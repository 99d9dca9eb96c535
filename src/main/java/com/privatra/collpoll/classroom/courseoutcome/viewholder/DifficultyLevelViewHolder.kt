/*
 * Fills one difficulty level row from a DifficultyLevelVM and the shared SingleSelectionViewModel,
 * using the level as the title. Click handling works the same way as the course outcome row.
 */
package com.privatra.collpoll.classroom.courseoutcome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.DifficultyLevelVM
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.SingleSelectionViewModel
import com.privatra.collpoll.databinding.LayoutDifficultyLevelBinding

class DifficultyLevelViewHolder(val binding: LayoutDifficultyLevelBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(difficultyLevel: DifficultyLevelVM, viewModel: SingleSelectionViewModel) {
        binding.isSelected = difficultyLevel.isSelected
        binding.title = difficultyLevel.level
        binding.description = difficultyLevel.description
        binding.viewModel = viewModel
    }

    fun setOnClickListener(onItemSelectedListener: View.OnClickListener, position : Int) {
        // The tag is written on each call, and a recycled holder keeps its old position tag until
        // this runs again.
        binding.parentContainer.tag = position
        binding.parentContainer.setOnClickListener(onItemSelectedListener)
    }

}
