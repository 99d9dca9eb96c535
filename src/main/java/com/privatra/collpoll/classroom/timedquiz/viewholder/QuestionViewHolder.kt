/*
 * Holds a text-only question row. The content passes through Utils.sanitizeHtmlStringOrReturn, and
 * the activity parameter is not kept.
 */
package com.privatra.collpoll.classroom.timedquiz.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionBinding

class QuestionViewHolder(val binding: LayoutRecyclerQuestionBinding,
                               activity: Activity?) : RecyclerView.ViewHolder(binding.root){

    fun setText(content:String?) {
        binding.questionTextView.text = Utils.sanitizeHtmlStringOrReturn(content)
    }
}
