/*
 * Binds one SingleSelectionEntry to a row: the name goes into the binding, and a tick drawable is
 * placed at the end of the text only when both showIndicator and selected are true.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutSingleSelectionItemBinding

class SingleSelectionItemViewHolder(val context: Context,
                                    private val binding: LayoutSingleSelectionItemBinding,
                                    private val blueTick: Drawable?)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(simpleEntry: SingleSelectionEntry) {
        with(binding) {
            name = simpleEntry.name

            val showIndicator = simpleEntry.showIndicator
            // A null showIndicator or selected counts as no indicator. Drawables are cleared
            // because a recycled holder may still carry a tick from an earlier row.
            if (showIndicator == null || !showIndicator || simpleEntry.selected == null) {
                contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                return@with
            }

            // selected is non-null here because of the check above; false clears the end drawable.
            val drawable = if (simpleEntry.selected!!) blueTick else null
            contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        }
    }
}
