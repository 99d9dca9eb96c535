/*
 * Binds the header row of the option list, and shows its title after passing it through
 * Utils.sanitizeHtmlStringOrReturn.
 */
package com.privatra.collpoll.quizv2.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerOptionHeaderBinding

class MtfHeaderViewHolder(val binding: LayoutRecyclerOptionHeaderBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    fun setHeaderTitle(content: String) {
        binding.answerTextView.setText(Utils.sanitizeHtmlStringOrReturn(content))
    }
}
