/*
 * Shows one DataComponent as a title with an editable text field below it. The field is visible
 * only when isEditable is true, and its minimum height follows the component's line count. The
 * adapter position goes into the field's tag, and a GenericTextWatcher built with that field and
 * the Activity is added on each bind.
 */
package com.privatra.collpoll.classroom.discussionforum.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.classroom.discussionforum.dto.DataComponent
import com.privatra.collpoll.components.GenericTextWatcher
import com.privatra.collpoll.databinding.LayoutRecyclerComponentDataBinding

class DiscussionDataViewHolder(
    val binding: LayoutRecyclerComponentDataBinding,
    val activity: Activity
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: DataComponent, position: Int) {
        binding.titleTextView.text = entry.key
        // The position is stored in the tag, where code holding the field, such as the watcher,
        // can read it.
        binding.contentEditText.tag = position
        binding.contentEditText.setText(entry.content)
        binding.contentEditText.visibility =
            if (entry.isEditable == true) View.VISIBLE
            else View.GONE
        // A null lines value gives a one-line minimum.
        binding.contentEditText.minLines = entry.lines ?: 1
        // A new watcher is added on every bind, after setText, so the text set above is in place
        // before this watcher is attached.
        binding.contentEditText.addTextChangedListener(
            GenericTextWatcher(
                binding.contentEditText,
                activity
            )
        )
    }
}
