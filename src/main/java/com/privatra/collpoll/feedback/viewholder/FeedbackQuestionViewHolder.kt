/*
 * Renders one feedback question as a row of a RecyclerView: a header with the question number and
 * a type-and-score line, the question text, and input views built from the question's type and
 * options. Before calling bind, the owner stores callbacks through the three setter methods,
 * because addOptionViews attaches whatever listeners are held at that moment. Choices in radio
 * groups and check boxes go to those listeners. Typed answers are debounced through a
 * CountDownTimer and then reported to mListener, using the section and question stored by
 * setOnTextChangeListener.
 */
package com.privatra.collpoll.feedback.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutFeedbackMultiOptionBinding
import com.privatra.collpoll.databinding.LayoutFeedbackQuestionBinding
import com.privatra.collpoll.databinding.LayoutFeedbackSingleOptionBinding
import com.privatra.collpoll.databinding.LayoutFeedbackSubjectiveOptionBinding
import com.privatra.collpoll.feedback.adapter.TemplateEntryRecyclerAdapter
import com.privatra.collpoll.feedback.dto.FeedbackQuestionType
import com.privatra.collpoll.feedback.dto.TemplateOption
import com.privatra.collpoll.feedback.dto.TemplateQuestion
import com.privatra.collpoll.feedback.viewmodel.FeedbackCourseDetailsViewModel
import org.apache.commons.lang3.text.WordUtils

class FeedbackQuestionViewHolder(
    val binding: LayoutFeedbackQuestionBinding,
    val activity: Activity?,
    val viewModel: FeedbackCourseDetailsViewModel?
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Section and question indices passed back with typed text. They are set by
     * setOnTextChangeListener, not by bind.
     */
    var section: Int? = null
    var question: Int? = null
    var mListener: TemplateEntryRecyclerAdapter.OnOptionSelectionListener? = null
    /**
     * Held until addOptionViews runs, then attached to each multi-select check box.
     */
    private var optionChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var optionSelectListener: RadioGroup.OnCheckedChangeListener? = null
    /**
     * Shared between text changes so each new keystroke can cancel the pending report.
     */
    var timer: CountDownTimer? = null

    /**
     * Joins the capitalized type and the score with " | ". For example, MULTI_SELECT with a score
     * gives "Multi Select | Score: <b>…</b>". With only a score, the separator is dropped. With
     * neither, the result is empty.
     */
    private fun buildScoreText(type: FeedbackQuestionType?, questionScore: Double?): Spanned {
        var questionText = ""
        if (type != null) {
            // The name is lowercased before WordUtils.capitalize upper-cases the first letter of
            // each word.
            questionText += WordUtils.capitalize(type.name.replace("_", " ").lowercase())
        }
        if (questionScore != null) {
            questionText += if (questionText.isEmpty()) {
                "Score: <b>" + Utils.removeTrailingZero(questionScore) + "</b>"
            } else {
                " | Score: <b>" + Utils.removeTrailingZero(questionScore) + "</b>"
            }
        }
        return Html.fromHtml(questionText)
    }

    /**
     * A null or false flag counts as required and adds a red asterisk. Position 0 shows as
     * "Question 1 *".
     */
    private fun buildQuestionNumber(optionalQuestion: Boolean?, position: Int): Spanned? {
        return if (optionalQuestion == null || !optionalQuestion) {
            Html.fromHtml("Question " + (position + 1) + " <font color='#FF0000'>*</font>")
        } else{
            Html.fromHtml("Question " + (position + 1))
        }
    }

    private fun addOptionViews(
        type: FeedbackQuestionType?,
        options: ArrayList<TemplateOption>,
        responseText: String?,
        section: Int,
        position: Int
    ) {
        // Clears the views from the row's previous binding, so a recycled holder never shows stale
        // options.
        binding.feedbackOptionsContainer.removeAllViews()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            Utils.dpToPx(activity, 7),
            Utils.dpToPx(activity, 2),
            Utils.dpToPx(activity, 7),
            Utils.dpToPx(activity, 7)
        )
        // Inputs stay editable when there is no view model. They are disabled only once it reports
        // the form as submitted.
        val enabled = viewModel?.isSubmitted != true
        val layoutInflater: LayoutInflater? = activity?.layoutInflater
        // Without an activity there is no inflater, so the container is left empty.
        layoutInflater?.let {
            when (type) {
                FeedbackQuestionType.SINGLE_SELECT -> {
                    val radioGroup = RadioGroup(activity)
                    // The group tag carries the question position. Each button's id is its option
                    // index, so the select listener receives that index as checkedId.
                    radioGroup.tag = position
                    for (idx in options.indices) {
                        val option = options[idx]
                        val optionView = LayoutFeedbackSingleOptionBinding.inflate(it, null, false)
                        optionView.feedbackOptionRadioButton.isEnabled = enabled
                        optionView.feedbackOptionRadioButton.id = idx
                        optionView.feedbackOptionRadioButton.tag = idx
                        optionView.feedbackOptionRadioButton.text = option.optionText
                        optionView.feedbackOptionRadioButton.isChecked = option.userSelected ?: false
                        radioGroup.addView(optionView.root, params)
                    }
                    // Attached after the buttons are checked, so restoring a saved selection does
                    // not fire the listener.
                    radioGroup.setOnCheckedChangeListener(optionSelectListener)
                    binding.feedbackOptionsContainer.addView(radioGroup)
                }
                FeedbackQuestionType.MULTI_SELECT -> {
                    for (idx in options.indices) {
                        // The tag "position_index" identifies the option. For example, the third
                        // option of the second question is "1_2".
                        val optionId = "${position}_$idx"
                        val option = options[idx]
                        val optionView = LayoutFeedbackMultiOptionBinding.inflate(it, null, false)
                        optionView.feedbackOptionCheckBox.isEnabled = enabled
                        optionView.feedbackOptionCheckBox.tag = optionId
                        optionView.feedbackOptionCheckBox.text = option.optionText
                        optionView.feedbackOptionCheckBox.isChecked = option.userSelected ?: false
                        // Set after isChecked, so restoring userSelected does not report a change.
                        optionView.feedbackOptionCheckBox.setOnCheckedChangeListener(
                            optionChangeListener
                        )
                        binding.feedbackOptionsContainer.addView(optionView.root, params)
                    }
                }
                FeedbackQuestionType.SUBJECTIVE -> {
                    if (activity != null) {
                        // Subjective answers are tagged "section_position" rather than per option.
                        val optionId = "${section}_$position"
                        val optionView =
                            LayoutFeedbackSubjectiveOptionBinding.inflate(it, null, false)
                        optionView.feedbackOptionEditText.isEnabled = enabled
                        optionView.feedbackOptionEditText.tag = optionId
                        val text = responseText ?: ""
                        // The saved text is filled in before the watcher is attached, so restoring
                        // it does not trigger a report.
                        optionView.feedbackOptionEditText.setText(text)
                        optionView.feedbackOptionEditText.addTextChangedListener(textWatcher)
                        binding.feedbackOptionsContainer.addView(optionView.root)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Subjective questions also need a non-empty options list, because no input is built
     * otherwise.
     */
    fun bind(templateQuestion: TemplateQuestion, section: Int, position: Int) {
        binding.questionNumberTextView.text =
            buildQuestionNumber(templateQuestion.optionalQuestion, position)
        binding.scoreTextView.text = buildScoreText(templateQuestion.type, templateQuestion.questionScore)
        binding.questionTextView.text = templateQuestion.questionText
        if (!templateQuestion.options.isNullOrEmpty()) {
            addOptionViews(
                templateQuestion.type,
                templateQuestion.options!!,
                templateQuestion.enteredText,
                section,
                position
            )
        } else {
            binding.feedbackOptionsContainer.removeAllViews()
        }
    }

    /**
     * Stores the callback and the indices that the debounced text report will send.
     */
    fun setOnTextChangeListener(
        listener: TemplateEntryRecyclerAdapter.OnOptionSelectionListener?,
        section: Int?, question: Int?
    ) {
        this.mListener = listener
        this.section = section
        this.question = question
    }

    fun setOnOptionChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        optionChangeListener = listener
    }

    fun setOnOptionSelectListener(listener: RadioGroup.OnCheckedChangeListener) {
        optionSelectListener = listener
    }

    // Debounces typing: the entered text is reported 500 ms after the last change.
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Each change restarts the 500 ms window. With the interval equal to the duration,
            // onTick does no work.
            timer?.cancel();
            val reportSection = section
            val reportQuestion = question
            timer = object : CountDownTimer(500L, 500L) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    // Reads the Editable when the timer finishes, so the latest content is sent.
                    mListener?.onTextEntered(reportSection, reportQuestion, s.toString())
                }
            }.start()
        }
    }
}
