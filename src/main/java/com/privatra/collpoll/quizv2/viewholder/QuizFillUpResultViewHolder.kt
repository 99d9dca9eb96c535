/*
 * Shows one blank of a fill-in question after submission: the blank number, the text the student
 * entered and, when keys exist, the accepted answers. The blank number turns green when the entry
 * equals any key ignoring case. It turns the primary colour when the entry matches no key, and
 * grey when the question has no keys.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutRecyclerExamFillUpResultBinding
import com.privatra.collpoll.quizv2.viewmodel.QuizSubQuestionAnswerVM

class QuizFillUpResultViewHolder(var binding: LayoutRecyclerExamFillUpResultBinding?, val activity: Activity) : RecyclerView.ViewHolder(binding!!.root) {

    var timer: CountDownTimer? = null

    /**
     * Joins the keys with ", " and leaves no trailing separator, so keys "4" and "four" give "4,
     * four". A null answerKey is concatenated as the text "null".
     */
    private fun joinAnswerKeys(answerKeys: ArrayList<QuizSubQuestionAnswerVM>): String {
        var answerKeyString = ""
        for (i in answerKeys.indices) {
            if (i != answerKeys.size - 1) {
                answerKeyString += answerKeys[i].answerKey + ", "
            } else answerKeyString += answerKeys[i].answerKey
        }
        return answerKeyString
    }

    /**
     * Returns true at the first key equal to content ignoring case. Null or empty content never
     * matches, and neither do empty keys. Whitespace is compared as it is, so " 4" does not match
     * "4".
     */
    private fun matchesAnswerKey(answerKeys: ArrayList<QuizSubQuestionAnswerVM>, content: String?): Boolean {
        for (i in answerKeys.indices) {
            if (!content.isNullOrEmpty() && !answerKeys[i].answerKey.isNullOrEmpty() && content.equals(answerKeys[i].answerKey, true))
                return true
        }

        return false
    }

    fun setAnswerKeys(answerKeys: ArrayList<QuizSubQuestionAnswerVM>?) {
        if (!answerKeys.isNullOrEmpty()) {
            binding?.answerTextView?.visibility = View.VISIBLE
            // Html.fromHtml renders the bold label. The joined keys are inserted as they are, so
            // any markup inside them is interpreted too.
            binding?.answerTextView?.text = Html.fromHtml(
                    "<b>Answer Keys : </b>${joinAnswerKeys(answerKeys)}"
            )
        } else binding?.answerTextView?.visibility = View.GONE
    }

    fun setText(enteredText: String?, answerKeys: ArrayList<QuizSubQuestionAnswerVM>?) {
        // The entered text is parsed as HTML and trimmed for display, but the match below uses the
        // original enteredText.
        binding?.optionEditText?.setText(Html.fromHtml(enteredText ?: "").trim())

        if (!answerKeys.isNullOrEmpty()) {
            binding?.blankNumberTextView?.setTextColor(
                    if (matchesAnswerKey(answerKeys, enteredText))
                        ContextCompat.getColor(activity, R.color.material_green)
                    else ContextCompat.getColor(activity, R.color.primary_color)
            )
        } else binding?.blankNumberTextView?.setTextColor(
                ContextCompat.getColor(activity, R.color.gray_5)
        )
    }

    fun setHeader(blankNumber: Int) {
        binding?.blankNumberTextView?.text = "[$blankNumber]"
    }
}
