/*
 * Binds one checkbox option row: setContent fills the text, checked state and position tag, and
 * the change listener is attached separately through setCheckedChangeListener.
 */
package com.privatra.collpoll.campushelpcenter.viewholder

import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerElementCheckboxBinding

class ElementCheckBoxViewHolder(
    private val checkBoxBinding: LayoutRecyclerElementCheckboxBinding
) : RecyclerView.ViewHolder(checkBoxBinding.root) {

    fun getBinding(): LayoutRecyclerElementCheckboxBinding {
        return checkBoxBinding
    }

    fun setContent(content: String?, selected: Boolean, position: Int) {
        // The row's position is stored as the tag so one shared listener can tell which option
        // changed. Setting isChecked below fires any listener already attached, and by then the
        // tag already holds the new position.
        checkBoxBinding.optionCheckBox.tag = position
        checkBoxBinding.optionCheckBox.text = Utils.sanitizeHtmlStringOrReturn(content)
        checkBoxBinding.optionCheckBox.isChecked = selected
    }

    fun setCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkBoxBinding.optionCheckBox.setOnCheckedChangeListener(listener)
    }
}
