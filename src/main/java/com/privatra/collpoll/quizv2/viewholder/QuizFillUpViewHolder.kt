/*
 * Binds an editable blank of a fill-in question while the quiz is being taken. Each edit restarts
 * a 500 ms CountDownTimer, so the listener receives only the text present once typing pauses. That
 * text is tagged with the question and position captured at the last edit. setText detaches the
 * watcher before filling the field so that programmatic text is not reported back, and setListener
 * attaches it again. For each bind, setText must therefore be called before setListener, or the
 * watcher stays detached.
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
import com.privatra.collpoll.databinding.LayoutRecyclerExamFillUpBinding
import com.privatra.collpoll.quizv2.adapter.QuestionEntryRecyclerAdapter

class QuizFillUpViewHolder(var binding: LayoutRecyclerExamFillUpBinding?, val activity: Activity) : RecyclerView.ViewHolder(binding!!.root) {

    var timer: CountDownTimer? = null
    var mListener: QuestionEntryRecyclerAdapter.OnQuizOptionSelectionListener? = null
    var position: Int? = null
    var question: Int? = null

    // Reports the entered text once typing has paused for 500 ms.
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val mText = s.toString()
            // Question and position are copied now, so a row rebound to another blank before the
            // timer fires still reports the blank that was typed in.
            val boundQuestion = question
            val boundPosition = position
            // Cancelling the pending timer debounces the input: typing "abc" quickly produces one
            // callback with "abc", 500 ms after the last key.
            timer?.cancel()
            // The tick interval equals the duration, so onTick does no work and only onFinish
            // matters.
            timer = object : CountDownTimer(500, 500) {
                override fun onFinish() {
                    mListener?.onSelected(boundQuestion, boundPosition, mText)
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.start()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    fun setListener(question: Int, position: Int, mListener: QuestionEntryRecyclerAdapter.OnQuizOptionSelectionListener?) {
        this.mListener = mListener
        this.question = question
        this.position = position
        binding?.optionEditText?.addTextChangedListener(textWatcher)
    }

    fun setText(enteredText: String?) {
        binding?.optionEditText?.removeTextChangedListener(textWatcher)
        binding?.optionEditText?.setText(Html.fromHtml(enteredText ?: "").trim())

        // Places the cursor at the end of the trimmed text. The colour is judged from the
        // displayed text, so input made only of whitespace counts as empty.
        val editable = binding?.optionEditText?.text
        binding?.optionEditText?.setSelection(editable?.length ?: 0)
        updateStatus(editable.toString())
    }

    /**
     * Grey for empty text and green for any text; correctness is not checked here.
     */
    fun updateStatus(enteredText: String?) {
        binding?.blankNumberTextView?.setTextColor(
                if (enteredText.isNullOrEmpty())
                    ContextCompat.getColor(activity, R.color.gray_5)
                else ContextCompat.getColor(activity, R.color.material_green)
        )
    }

    fun setHeader(blankNumber: Int) {
        binding?.blankNumberTextView?.text = "[$blankNumber]"
    }
}
