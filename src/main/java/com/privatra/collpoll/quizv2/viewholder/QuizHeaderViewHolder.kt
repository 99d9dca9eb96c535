/*
 * Shows the title of a quiz list section header. The type "header_draft" gives "Draft" and
 * "header_ongoing" gives "Ongoing". Every other value, including null or empty, gives "Closed",
 * and the title is passed through Utils.sanitizeHtmlStringOrReturn before it is shown.
 */
package com.privatra.collpoll.quizv2.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutQuizHeaderItemBinding

/**
 * A null binding throws at construction because of the !!.
 */
class QuizHeaderViewHolder(val binding: LayoutQuizHeaderItemBinding?) : RecyclerView.ViewHolder(binding?.root!!) {
    fun updateHeader(type: String?) {
        val title = if (!type.isNullOrEmpty()) {
            when (type) {
                "header_draft" -> "Draft"
                "header_ongoing" -> "Ongoing"
                "header_others" -> "Closed"
                else -> "Closed"
            }
        } else "Closed"

        binding?.titleTextView?.text = Utils.sanitizeHtmlStringOrReturn(title)
    }
}
