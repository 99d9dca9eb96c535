/*
 * Binds one asset form-field row: a title, a hint, a value and a right chevron on the content view
 * that acts as a drop-down trigger. setOnDropDownClickListener only stores the listener and row
 * position. The listener is attached to the view on the next bind, so the adapter must call it
 * before bind for clicks to work.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutFormFieldListBinding
import java.util.Locale
import org.apache.commons.lang3.StringUtils

class AssetListViewHolder(val binding: LayoutFormFieldListBinding, val activity: Activity) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * Stays null until setOnDropDownClickListener runs, and bind then clears any earlier click
		 * handler.
		 */
		private var dropDownClickListener: View.OnClickListener? = null
		fun bind(item: AssetFormEntry) {
				if (!item.title.isNullOrEmpty()) {
						setFormTitle(item.title, item.isMandatory ?: false)
				} else {
						// Cleared explicitly so a recycled row does not show the previous title.
						binding.titleTextView.setText("")
				}
				binding.setHint(item.hint)
				binding.setContent(item.value)
				binding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_chevron_right_black_24dp), null)
				binding.contentTextView.setOnClickListener(dropDownClickListener)
		}

		fun setFormTitle(title: String?, isMandatory: Boolean) {
				var titleMessage: String? = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title))

				// Mandatory fields get a red asterisk after the title
				if (isMandatory) {
						if (!titleMessage.isNullOrEmpty())
								titleMessage = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", titleMessage)
				}

				// Html.fromHtml renders the font tag added above, so a mandatory "asset name"
				// shows as "Asset name" with a red asterisk.
				binding.titleTextView.setText(Html.fromHtml(titleMessage))
		}

		fun setOnDropDownClickListener(onDropDownClickListener: View.OnClickListener, position: Int) {
				// Stores the row position on the clicked view's tag, where the listener can read
				// it back.
				binding.contentTextView.tag = position
				dropDownClickListener = onDropDownClickListener
		}
}
