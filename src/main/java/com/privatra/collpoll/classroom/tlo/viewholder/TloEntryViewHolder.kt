/*
 * Fills one topic level outcome row by giving the item and the shared selection view model to the
 * generated binding for the layout to read.
 */
package com.privatra.collpoll.classroom.tlo.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM
import com.privatra.collpoll.classroom.tlo.viewmodel.TLOSelectionViewModel
import com.privatra.collpoll.databinding.LayoutTloEntryBinding

class TloEntryViewHolder(val binding: LayoutTloEntryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(tlo: TopicLevelOutcomeVM, viewModel: TLOSelectionViewModel) {
        // Both layout variables are set on every bind, so a recycled row never keeps the previous
        // item.
        binding.run {
            this.tlo = tlo
            this.viewModel = viewModel
        }
    }

}
