/*
 * Binds one ProfileCardEntry into a recycled card row. The key and value go to the binding's
 * variables, an optional prefix view is shown or hidden, and the description text becomes bold
 * 16sp only for TITLE_BOLD entries. The description's starting size and typeface are saved once,
 * when the holder is built. Later binds use them to undo a TITLE_BOLD style left behind by an
 * earlier entry.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.dto.FormFieldTypes
import com.privatra.collpoll.components.widgets.dto.ProfileCardEntry
import com.privatra.collpoll.databinding.LayoutProfileCardItemBinding

class ProfileCardViewHolder(
    val context: Context,
    private val binding: LayoutProfileCardItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read at construction, before any bind, so it holds the layout's own size. TextView.textSize
     * reports pixels, which is why the restore branch passes it back with COMPLEX_UNIT_PX.
     */
    private val defaultDescriptionSize =
        binding.profileCardContainer.findViewById<TextView>(R.id.descriptionTextView).textSize
    private val defaultDescriptionTypeface =
        binding.profileCardContainer.findViewById<TextView>(R.id.descriptionTextView).typeface

    fun bind(simpleEntry: ProfileCardEntry) {
        binding.key = simpleEntry.key
        binding.value = simpleEntry.value
        // Both null and false hide the prefix, and only true shows it. Every path sets visibility
        // explicitly, so a reused holder never keeps the previous row's prefix state.
        simpleEntry.showPrefix?.let {
            if (simpleEntry.showPrefix!!) {
                binding.profileCardContainer.findViewById<TextView>(R.id.prefix_textview).visibility =
                    View.VISIBLE
            } else {
                binding.profileCardContainer.findViewById<TextView>(R.id.prefix_textview).visibility =
                    View.GONE
            }
        } ?: run {
            binding.profileCardContainer.findViewById<TextView>(R.id.prefix_textview).visibility =
                View.GONE
        }

        // Only TITLE_BOLD changes the description style; other entries get the layout's original
        // size and face back, so a recycled holder does not keep 16sp bold.
        if (simpleEntry.textStyle != null && simpleEntry.textStyle == FormFieldTypes.TITLE_BOLD) {
            // This setter takes sp, so the value is 16sp, while the restore branch works in
            // pixels.
            binding.profileCardContainer.findViewById<TextView>(R.id.descriptionTextView).textSize =
                16.0f
            binding.profileCardContainer.findViewById<TextView>(R.id.descriptionTextView).typeface =
                Typeface.DEFAULT_BOLD
        } else {
            binding.profileCardContainer.findViewById<TextView>(R.id.descriptionTextView)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultDescriptionSize)
            binding.profileCardContainer.findViewById<TextView>(R.id.descriptionTextView).typeface =
                defaultDescriptionTypeface
        }
    }

}
