/*
 * Shows the result of a numerical question: the answer key with a bold HTML label, hidden when
 * there is none, and the entered answer parsed from HTML; activity is unused.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutRecyclerResultNumericalBinding

class QuizNumericalResultViewHolder(val binding: LayoutRecyclerResultNumericalBinding?, activity: Activity) : RecyclerView.ViewHolder(binding!!.root) {

    fun setAnswerKeys(answerKey: String?) {
        if (!answerKey.isNullOrEmpty()) {
            binding?.answerTextView?.visibility = View.VISIBLE
            binding?.answerTextView?.text = Html.fromHtml("<b>Answer Key : </b> $answerKey")
        } else {
            binding?.answerTextView?.visibility = View.GONE
        }
    }

    fun setText(enteredText: String?) {
        // A null entry becomes empty text, and trim() strips leading and trailing whitespace from
        // the parsed result.
        binding?.optionEditText?.text = Html.fromHtml(enteredText ?: "").trim()
    }

}
