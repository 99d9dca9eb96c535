/*
 * A numeric answer row: each edit restarts a 500 ms countdown, and only when typing pauses does
 * the container turn to an error background or back to the default one and the raw text go to the
 * listener. The question and position used in that report are read when the edit happens, not when
 * the timer ends. setListener stores the listener, question and position and attaches the watcher.
 * setText detaches the watcher before writing a saved answer, so the watcher is active again only
 * after a later setListener call.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutRecyclerQuizNumericalBinding
import com.privatra.collpoll.quizv2.adapter.QuestionEntryRecyclerAdapter

class QuizNumericalViewHolder(val binding: LayoutRecyclerQuizNumericalBinding?, val activity: Activity) :
    RecyclerView.ViewHolder(binding!!.root) {
    var timer: CountDownTimer? = null
    var mListener: QuestionEntryRecyclerAdapter.OnQuizOptionSelectionListener? = null
    var position: Int? = null
    var question: Int? = null
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text: String = s.toString()
            // Read here, so a timer that fires after the row is rebound still reports the question
            // and position the text was typed for.
            val boundQuestion = question
            val boundPosition = position
            // Cancelling the earlier countdown means only the last edit within 500 ms is reported.
            if (timer != null) {
                timer?.cancel()
            }
            // Validate and report the answer only once typing has paused
            timer = object : CountDownTimer(500, 500) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    // A blank answer keeps the default background. For example, "3.5" parses and
                    // stays default, while "3.5a" gives null and shows the error background.
                    if (text.isNotEmpty()) {
                        if (text.toFloatOrNull() != null) {
                            binding?.parentContainer?.background = ContextCompat.getDrawable(
                                activity, R.drawable.background_exam_answer_default
                            )
                        } else {
                            binding?.parentContainer?.background = ContextCompat.getDrawable(
                                activity, R.drawable.background_quiz_answer_error
                            )
                        }
                    } else {
                        binding?.parentContainer?.background = ContextCompat.getDrawable(
                            activity, R.drawable.background_exam_answer_default
                        )
                    }
                    // Unparsable and empty text are still reported; the background is the only
                    // feedback.
                    mListener?.onSelected(boundQuestion, boundPosition, text)
                }
            }.start()
        }
    }

    fun setListener(
        question: Int, position: Int,
        mListener: QuestionEntryRecyclerAdapter.OnQuizOptionSelectionListener?
    ) {
        this.mListener = mListener
        this.question = question
        this.position = position
        binding?.optionEditText?.addTextChangedListener(textWatcher)
    }

    fun setText(enteredText: String?) {
        binding?.parentContainer?.background = ContextCompat.getDrawable(
            activity, R.drawable.background_exam_answer_default
        )
        // Without this, writing the saved answer would start a timer and send that answer back to
        // the listener as a new entry.
        binding?.optionEditText?.removeTextChangedListener(textWatcher)
        // A null answer becomes an empty field. HTML in the saved text is rendered, then
        // surrounding whitespace is trimmed.
        binding?.optionEditText?.setText(Html.fromHtml(enteredText ?: "").trim())
        val editable = binding?.optionEditText?.text
        // The cursor goes to the end of the text, or to 0 if there is no text.
        binding?.optionEditText?.setSelection(editable?.length ?: 0)
    }
}
