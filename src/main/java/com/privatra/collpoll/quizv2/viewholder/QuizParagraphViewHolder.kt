/*
 * Binds a free-text paragraph answer in a quiz list row: it shows the saved answer, counts words
 * against an optional limit and reports edits to a listener once typing pauses. setText loads the
 * answer with the watcher detached, so loading is never reported. setListener then stores the
 * question and position and attaches the watcher, so it must run after setText on each bind. On
 * every edit the watcher updates the count label and background, caps the input length once the
 * text is over the limit, and restarts a 500 ms timer that reports only answers within the limit.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutRecyclerExamParagraphBinding
import com.privatra.collpoll.quizv2.adapter.QuestionEntryRecyclerAdapter

class QuizParagraphViewHolder constructor(var binding: LayoutRecyclerExamParagraphBinding?,
                                          val activity: Activity
) : RecyclerView.ViewHolder(binding?.root!!) {

    /**
     * Pending report for the latest edit; each edit cancels it and starts a new one, so only the
     * last edit before a pause is reported.
     */
    var timer: CountDownTimer? = null
    var mListener: QuestionEntryRecyclerAdapter.OnQuizOptionSelectionListener? = null
    var position: Int? = null
    var question: Int? = null
    /**
     * A null or non-positive value means no limit: the count label is hidden, no length cap is
     * applied and every answer is reported.
     */
    var mWordLimit: Int? = null
    private var lengthFilter: InputFilter? = null
    /**
     * Counts maximal runs of word characters, so "it's a test" gives 4 ("it", "s", "a", "test");
     * null or empty input gives 0.
     */
    private fun countWords(content: String?): Int {
        return if (!content.isNullOrEmpty()) {
            """\w+""".toRegex().findAll(content).count()
        } else 0
    }

    private val textWatcher = object : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
            val content = editable.toString()
            val count = countWords(content)
            if (mWordLimit != null && mWordLimit!! > 0) {
                binding?.wordCountTextView?.visibility = View.VISIBLE
                binding?.wordCountTextView?.text = "$count/$mWordLimit"
                if (count <= mWordLimit!!){
                    binding?.parentContainer?.background = ContextCompat.getDrawable(activity, R.drawable.background_exam_answer_default)
                }else{
                    binding?.parentContainer?.background = ContextCompat.getDrawable(activity, R.drawable.background_quiz_answer_error)
                }
            } else {
                binding?.wordCountTextView?.visibility = View.GONE
            }
            // Debounce: report the answer only after typing pauses
            timer?.cancel()
            // Captured now so a delayed report carries the ids that were bound at edit time, even
            // if the holder is rebound before the timer fires.
            val boundQuestion = question
            val boundPosition = position
            timer = object : CountDownTimer(500, 500) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    // An answer over the limit is not reported, so the listener keeps whatever it
                    // last received; for example, with a limit of 3 and a count of 4 it returns
                    // here.
                    if (mWordLimit != null && mWordLimit!! > 0 && count > mWordLimit!!) return
                    mListener?.onSelected(boundQuestion, boundPosition, content)
                }
            }
            timer?.start()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Once the word limit is exceeded, cap the input at its current length
            val wordCount = countWords(s.toString())
            // When the text is already over the limit, the cap is set to its current length, so
            // later edits cannot make it longer but deletions still work; for example, with a
            // limit of 2, "one two three" gives a cap of 13.
            if (mWordLimit != null && mWordLimit!! > 0 && wordCount > mWordLimit!!) {
                applyLengthFilter(s.toString().length)
            } else{
                if (lengthFilter != null) clearLengthFilter()
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private fun clearLengthFilter(){
        if (lengthFilter != null) {
            // This replaces the whole filter list with an empty one, not just the length cap.
            binding?.optionEditText?.filters = arrayOf()
            lengthFilter = null
        }
    }

    private fun applyLengthFilter(length: Int){
        lengthFilter = InputFilter.LengthFilter(length)
        binding?.optionEditText?.filters = arrayOf(lengthFilter)
    }

    fun setListener(question: Int, position: Int, mListener: QuestionEntryRecyclerAdapter.OnQuizOptionSelectionListener?) {
        this.mListener = mListener
        this.question = question
        this.position = position
        binding?.optionEditText?.addTextChangedListener(textWatcher)
    }

    fun setText(enteredText: String?, wordLimit: Int?) {
        mWordLimit = wordLimit
        binding?.parentContainer?.background = ContextCompat.getDrawable(activity, R.drawable.background_exam_answer_default)
        // Detaching the watcher and dropping any cap left from an earlier bind lets the new text
        // load without being reported or cut short.
        binding?.optionEditText?.removeTextChangedListener(textWatcher)
        clearLengthFilter()
        // The HTML is parsed into styled text and trimmed, and a null answer loads as empty.
        binding?.optionEditText?.setText(Html.fromHtml(enteredText ?: "").trim())
        binding?.optionEditText?.setSelection(binding?.optionEditText?.text?.length ?: 0)

        if (mWordLimit == null || mWordLimit!! <= 0) {
            binding?.wordCountTextView?.visibility = View.GONE
            return
        }

        binding?.wordCountTextView?.visibility = View.VISIBLE
        // The count here is taken from the loaded text, after the HTML is parsed and trimmed.
        if (!enteredText.isNullOrEmpty()) {
            val count = countWords(binding?.optionEditText?.text?.toString())
            binding?.wordCountTextView?.text = "$count/$mWordLimit"
            if (count > mWordLimit!!) {
                binding?.parentContainer?.background = ContextCompat.getDrawable(activity, R.drawable.background_quiz_answer_error)
            } else {
                binding?.parentContainer?.background = ContextCompat.getDrawable(activity, R.drawable.background_exam_answer_default)
            }
            return
        }
        binding?.wordCountTextView?.text = "0/$mWordLimit"
        binding?.parentContainer?.background = ContextCompat.getDrawable(activity, R.drawable.background_exam_answer_default)
    }
}
