/*
 * Binds one single-choice row: it sets the entry's name and shows blueTick at the text's end only
 * when showIndicator is true, selected is non-null and selected is true.
 */
package com.privatra.collpoll.classroomv2.faculty.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutSingleSelectionItemBinding

class SingleSelectionItemViewHolder(val context: Context, private val binding: LayoutSingleSelectionItemBinding, private val blueTick: Drawable?): RecyclerView.ViewHolder(binding.root){

    fun bind(simpleEntry: SingleSelectionEntry) {
        binding.name = simpleEntry.name
        // Every other case, including a null flag, explicitly clears the end drawable, so a
        // recycled row never keeps a tick from an earlier entry.
        if (simpleEntry.showIndicator != null && simpleEntry.showIndicator!! && simpleEntry.selected != null) {
            binding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (simpleEntry.selected!!) blueTick else null, null)
        } else {
            binding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }
}
