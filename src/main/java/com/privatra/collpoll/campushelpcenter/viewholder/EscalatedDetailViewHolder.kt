/*
 * Fills one escalation entry of a request's timeline: the person it was escalated to, shown after
 * a colored prefix, and the formatted escalation time. Each line is hidden when its value is null
 * or empty. setTimeLine hides timeLineView for the final entry.
 */
package com.privatra.collpoll.campushelpcenter.viewholder

import android.content.Context
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.campushelpcenter.dto.EscalationProgress
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutUpdateEscalatedBinding

import java.util.Locale

internal class EscalatedDetailViewHolder(
    val context: Context?,
    private val escalatedBinding: LayoutUpdateEscalatedBinding
) : RecyclerView.ViewHolder(escalatedBinding.root) {

    fun bind(escalation: EscalationProgress) {
        // Visibility is set in both branches, so a recycled holder never keeps a line from a
        // previous entry.
        if (escalation.assigneeName != null && escalation.assigneeName.length > 0) {
            escalatedBinding.escalatedToTextView.visibility = View.VISIBLE
            escalatedBinding.escalatedToTextView.text =
                    Html.fromHtml(
                            String.format(
                                    Locale.ENGLISH,
                                    "<font color='#FF6600'>Escalated to</font> %s",
                                    escalation.assigneeName
                            )
                    )
        } else {
            escalatedBinding.escalatedToTextView.visibility = View.GONE
        }
        // A null or empty time hides the line instead of passing it to
        // Utils.getFormattedTimeStamp.
        if (escalation.time != null && escalation.time.length > 0) {
            escalatedBinding.escalatedOnTextView.visibility = View.VISIBLE
            escalatedBinding.escalatedOnTextView.text =
                    Utils.getFormattedTimeStamp(escalation.time, true)
        } else {
            escalatedBinding.escalatedOnTextView.visibility = View.GONE
        }
    }

    fun setTimeLine(isFinal: Boolean) {
        escalatedBinding.timeLineView.visibility = if (isFinal) View.GONE else View.VISIBLE
    }
}
