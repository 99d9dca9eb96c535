/*
 * Shows one CheckedComponent as a titled checkbox and reports the user's check changes to the
 * hosting Activity, which must implement OnChoiceInteractionListener. The adapter position is
 * stored in the checkbox tag during bind and read back when the box changes, so the callback
 * carries the row it came from.
 */
package com.privatra.collpoll.classroom.discussionforum.viewholder

import android.app.Activity
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.classroom.discussionforum.dto.CheckedComponent
import com.privatra.collpoll.databinding.LayoutRecyclerComponentCheckboxBinding

class DiscussionCheckedViewHolder(
    val binding: LayoutRecyclerComponentCheckboxBinding,
    activity: Activity
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The cast runs at construction, so an Activity that does not implement
     * OnChoiceInteractionListener fails with ClassCastException when the holder is created.
     */
    val mListener = activity as OnChoiceInteractionListener

    fun bind(entry: CheckedComponent, position: Int) {
        binding.titleCheckBox.text = entry.name
        // onTitleCheckChanged reads this tag, so it must be set on every bind for the callback to
        // report the current row.
        binding.titleCheckBox.tag = position
        // A null isChecked shows the box unchecked.
        val checked = entry.isChecked ?: false
        if (binding.titleCheckBox.isChecked != checked) {
            binding.titleCheckBox.isChecked = checked
        }
        binding.titleCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onTitleCheckChanged(buttonView, isChecked)
        }
    }

    private fun onTitleCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The tag holds the Int set in bind, so a checkbox that was never bound would fail this
        // cast.
        val position: Int = buttonView?.tag as Int
        mListener.onChoiceClicked(position, isChecked)
    }

    public interface OnChoiceInteractionListener {
        fun onChoiceClicked(position: Int, isChecked: Boolean)
    }

}
