/*
 * Binds one `PlacementCycleExam` row: it shows the name and puts the blue tick at the end of the
 * text only when `selected` is true. The drawable is set on every bind, because RecyclerView
 * reuses holders and a tick left from a previous row would otherwise stay.
 */
package com.privatra.collpoll.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutBottomsheetListItemBinding
import com.privatra.collpoll.placementv2.dto.PlacementCycleExam

/**
 * [RecyclerView.ViewHolder] that displays a [PlacementCycleExam].
 */
class SingleSelectionItemViewHolder(
    val context: Context,
    simpleListItemView: LayoutBottomsheetListItemBinding,
    private val blueTick: Drawable?
) :
    RecyclerView.ViewHolder(simpleListItemView.root) {

    private val binding: LayoutBottomsheetListItemBinding

    init {
        this.binding = simpleListItemView
    }

    fun bind(simpleEntry: PlacementCycleExam) = with(binding) {
        contentTextView.text = simpleEntry.name
        // Three cases: if `selected` is true the end drawable is `blueTick`, if false it is
        // cleared, and if null the `run` branch clears it too. A null `blueTick` also shows no
        // tick.
        simpleEntry.selected?.let {
            binding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                if (simpleEntry.selected == true) blueTick else null,
                null
            )
        } ?: run {
            binding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }
}
