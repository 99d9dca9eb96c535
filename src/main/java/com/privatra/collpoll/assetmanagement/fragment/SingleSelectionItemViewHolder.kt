/*
 * Binds one AssetOption row of a bottom-sheet list, showing its name with a blue tick at the end
 * side when it is selected.
 */
package com.privatra.collpoll.assetmanagement.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.assetmanagement.dto.AssetOption
import com.privatra.collpoll.databinding.LayoutBottomsheetListItemBinding

class SingleSelectionItemViewHolder(
	val context: Context,
	simpleListItemView: LayoutBottomsheetListItemBinding,
	private val blueTick: Drawable?
) : RecyclerView.ViewHolder(simpleListItemView.root) {

	private val listItemBinding: LayoutBottomsheetListItemBinding = simpleListItemView

	fun bind(simpleEntry: AssetOption) {
		listItemBinding.contentTextView.text = simpleEntry.name

		// selected is nullable, so only true shows the tick and false or null leave no end
		// drawable. Clearing it explicitly matters because recycled holders may still carry a tick
		// from an earlier row.
		if (simpleEntry.selected != null) {
			listItemBinding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
				null,
				null,
				if (simpleEntry.selected!!) blueTick else null,
				null
			)
		} else {
			listItemBinding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
				null,
				null,
				null,
				null
			)
		}
	}
}
