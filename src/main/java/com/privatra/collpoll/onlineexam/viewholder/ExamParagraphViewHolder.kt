/*
 * Binds a free-text answer field for an exam question and saves what the student types. A
 * TextWatcher debounces edits with a 500 ms CountDownTimer, then writes the text into
 * viewModel.selections for the bound question and notifies mListener. setText fills the field with
 * the watcher detached, and setListener attaches it, so binding in that order keeps a restored
 * answer from being saved again.
 */
package com.privatra.collpoll.onlineexam.viewholder

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerExamParagraphBinding
import com.privatra.collpoll.onlineexam.adapter.ExamEntryRecyclerAdapter.OnOptionSelectionListener
import com.privatra.collpoll.onlineexam.viewmodel.OnlineExamViewModel

class ExamParagraphViewHolder(
    var binding: LayoutRecyclerExamParagraphBinding?,
    viewModel: OnlineExamViewModel
) : RecyclerView.ViewHolder(binding?.root!!) {

    /**
     * Kept between edits so each new change cancels the pending save from the previous one.
     */
    var timer: CountDownTimer? = null
    var mListener: OnOptionSelectionListener? = null
    /**
     * question is the key into viewModel.selections; position is only passed on to mListener.
     */
    var position: Int? = null
    var question: Int? = null

    // Debounces typing: the entered text is stored 500 ms after the last change.
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            timer?.cancel()
            // Captured at change time, so if the holder is rebound before the timer fires, the
            // text still goes to the question it was typed for.
            val boundQuestion = question
            val boundPosition = position
            val text = s.toString()
            val countDownTimer = object : CountDownTimer(500, 500) {
                override fun onFinish() {
                    // Clearing the field stores null instead of an empty string, while the
                    // listener still receives the empty text.
                    viewModel.selections[boundQuestion!!] =
                        if (text.isEmpty()) null else text
                    mListener?.onSelected(boundQuestion, boundPosition, text)
                }

                override fun onTick(millisUntilFinished: Long) {

                }
            }
            timer = countDownTimer.start()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Records the bound question and position before attaching the watcher, since the watcher
     * reads both when a change arrives.
     */
    fun setListener(question: Int, position: Int, mListener: OnOptionSelectionListener?) {
        this.mListener = mListener
        this.question = question
        this.position = position
        binding?.optionEditText?.addTextChangedListener(textWatcher)
    }

    fun setText(enteredText: String?) {
        // Detached first so filling the field from code does not start a debounced save.
        binding?.optionEditText?.removeTextChangedListener(textWatcher)
        binding?.optionEditText?.setText(Utils.sanitizeHtmlStringOrReturn(enteredText))
        try {
            // Puts the cursor at the end of the shown text; on failure the cursor goes to the
            // start instead.
            binding?.optionEditText?.setSelection(binding?.optionEditText?.text?.length ?: 0)
        } catch (e: Exception) {
            binding?.optionEditText?.setSelection(0)
        }
    }
}
