/*
 * Binds one selectable dropdown option row, showing its text and an end drawable that marks
 * whether it is selected. Clicks go to a listener attached separately, and that listener can read
 * the row position from the text view's tag.
 */
package com.privatra.collpoll.campushelpcenter.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerElementDropdownBinding

class ElementDropDownViewHolder(
    private val dropDownBinding: LayoutRecyclerElementDropdownBinding,
    val context: Context?
) : RecyclerView.ViewHolder(dropDownBinding.root) {

    fun getBinding(): LayoutRecyclerElementDropdownBinding {
        return dropDownBinding
    }

    fun setContent(content: String?, selected: Boolean, position: Int) {
        dropDownBinding.optionTextView.tag = position
        dropDownBinding.optionTextView.text = Utils.sanitizeHtmlStringOrReturn(content)
        // With a null context the drawables are left as they were, so a recycled row can keep the
        // previous option's icon.
        context?.let {
            val whiteTickDrawable: Drawable? =
                ContextCompat.getDrawable(it, R.drawable.ic_tick_white)
            // Selected rows get the blue check drawable in the end slot, and unselected rows get
            // the other drawable.
            val endDrawable: Drawable? =
                if (selected) {
                    ContextCompat.getDrawable(it, R.drawable.ic_check_blue_24dp)
                } else {
                    whiteTickDrawable
                }

            dropDownBinding.optionTextView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endDrawable, null)
        }
    }

    fun setOptionSelectionListener(listener: View.OnClickListener) {
        dropDownBinding.optionTextView.setOnClickListener(listener)
    }
}
