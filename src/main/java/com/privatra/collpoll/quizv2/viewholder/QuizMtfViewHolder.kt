/*
 * Shows one match-the-following question row: a "Q" label, a summary of the chosen answers and a
 * click target. setSelectedAnswers converts the answers' selected flags into text and switches the
 * option box between a gray placeholder style and a blue style.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutRecyclerExamMtfBinding
import com.privatra.collpoll.quizv2.viewmodel.QuizMtfAnswerVM

class QuizMtfViewHolder(val binding: LayoutRecyclerExamMtfBinding?, val activity: Activity) : RecyclerView.ViewHolder(binding!!.root) {

    /**
     * Labels come from 1-based indices, so selected flags [true, false, true] give "A1, A3"; a
     * null or empty list returns null, and a list with nothing selected returns "".
     */
    private fun formatSelectedAnswers(mtfAnswers: ArrayList<QuizMtfAnswerVM>?): String? {
        if (mtfAnswers.isNullOrEmpty()) {
            return null
        }
        var answers: String? = ""
        for (i in mtfAnswers.indices) {
            if (mtfAnswers[i].selected) {
                answers += if (answers.isNullOrEmpty()) "A${i + 1}" else ", A${i + 1}"
            }
        }
        return answers?.trim()
    }

    fun setClickListener(position: Int?, onClickListener: View.OnClickListener) {
        binding?.parentContainer?.tag = position
        binding?.parentContainer?.setOnClickListener(onClickListener)
    }

    fun setSelectedAnswers(mtfAnswers: ArrayList<QuizMtfAnswerVM>?) {
        val selectedAnswers = formatSelectedAnswers(mtfAnswers)
        // Both null and "" fall into the placeholder branch, so "Tap to select" appears whenever
        // nothing is selected.
        if (selectedAnswers.isNullOrEmpty()) {
            binding?.optionTextView?.background = ContextCompat.getDrawable(activity, R.drawable.border_fill_dash_gray)
            binding?.optionTextView?.setTextColor(ContextCompat.getColor(activity, R.color.gray_7))
            binding?.optionTextView?.text = "Tap to select"
        } else{
            binding?.optionTextView?.background = ContextCompat.getDrawable(activity, R.drawable.border_fill_dash_blue)
            binding?.optionTextView?.setTextColor(ContextCompat.getColor(activity, R.color.material_blue))
            binding?.optionTextView?.text = selectedAnswers
        }
    }

    fun setQuestion(position: Int) {
        // The number is printed as given, so a 0-based caller would show "Q0".
        binding?.questionTextView?.text = "Q$position"
    }


}
