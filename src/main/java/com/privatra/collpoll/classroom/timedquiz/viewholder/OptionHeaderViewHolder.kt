/*
 * Holds the header row shown above the options of a question. The text passes through
 * Utils.sanitizeHtmlStringOrReturn before it is displayed.
 */
package com.privatra.collpoll.classroom.timedquiz.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerOptionHeaderBinding

class OptionHeaderViewHolder(val binding: LayoutRecyclerOptionHeaderBinding,
                                   activity: Activity?) : RecyclerView.ViewHolder(binding.root){

    fun setHeaderTitle(content: String) {
        binding.answerTextView.text = Utils.sanitizeHtmlStringOrReturn(content)
    }
}
