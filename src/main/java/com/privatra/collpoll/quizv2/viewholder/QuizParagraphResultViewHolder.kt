/*
 * Shows a typed paragraph answer in a result list. setText renders the entered text as trimmed
 * HTML, and a null value shows as empty text.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutRecyclerResultParagraphBinding

class QuizParagraphResultViewHolder(val binding: LayoutRecyclerResultParagraphBinding?, activity: Activity) :
    RecyclerView.ViewHolder(binding!!.root) {

    fun setText(enteredText: String?) {
        binding?.optionEditText?.text = Html.fromHtml(enteredText ?: "").trim()
    }
}
