/*
 * Binds one selection entry to a list row. The entry name is rendered as HTML, and the trailing
 * blue tick is shown only when showIndicator and selected are both true.
 */
package com.privatra.collpoll.assetmanagement.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutBottomsheetListItemBinding

class SingleSelectionItemViewHolder(val context: Context,
                                    private val itemBinding: LayoutBottomsheetListItemBinding,
                                    private val blueTick: Drawable?) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(simpleEntry: SingleSelectionEntry) {
        itemBinding.contentTextView.text = Html.fromHtml(simpleEntry.name)
        // Both flags must be non-null before the casts. Any other case clears the trailing
        // drawable, so a recycled row never keeps a previous tick.
        if (simpleEntry.showIndicator != null && simpleEntry.selected != null) {
            val blueTickDrawable = rightDrawable(simpleEntry.showIndicator as Boolean, simpleEntry.selected as Boolean)
            itemBinding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, blueTickDrawable, null)
        } else {
            itemBinding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }


    /**
     * For example, showTick true and selected false gives null, so no tick is shown.
     */
    private fun rightDrawable(showTick: Boolean, selected: Boolean) : Drawable? = if (showTick && selected) blueTick else null
}
