/*
 * Shows the placeholder row in the grade-sheet list. bind passes a DummyEntry's message through
 * Utils.sanitizeHtmlString before display, and StudentGradeSheetViewModel adds such an entry for a
 * section with no sheets.
 */
package com.privatra.collpoll.academics.studentacademics.viewholder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.academics.studentacademics.dto.DummyEntry
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutGradeSheetMessageBinding

class GradeSheetMessageViewHolder(val context: Context, messageView: LayoutGradeSheetMessageBinding) : RecyclerView.ViewHolder(messageView.root) {
    private val messageBinding = messageView

    fun bind(dummyEntry: DummyEntry) {
        messageBinding.messageTextView.text = Utils.sanitizeHtmlString(dummyEntry.message)
    }
}
