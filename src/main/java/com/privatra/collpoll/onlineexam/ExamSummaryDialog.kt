/*
 * A dialog asking the user to confirm finishing an exam or quiz, with a progress bar of attempted,
 * revisited and unattempted questions. newInstance stores the type and counts as fragment
 * arguments, onCreate reads them back, and onCreateView fills the texts and the bar. The positive
 * button calls onSubmit on the host activity when that activity implements
 * OnPopupInteractionListener. Both buttons dismiss the dialog.
 */
package com.privatra.collpoll.onlineexam

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutExamSummaryBinding

class ExamSummaryDialog : DialogFragment() {

    /**
     * Set only when the attached context implements the interface, and cleared in onDetach so the
     * dialog holds no reference to a detached host.
     */
    private var interactionListener: OnPopupInteractionListener? = null
    private var summaryType: String? = null
    private var attemptedCount = 0
    private var totalCount = 0
    private var revisitedCount = 0

    /**
     * The dialog closes even when no listener is set, in which case submitting does nothing else.
     */
    private val submitClickListener = View.OnClickListener { v ->
        if (interactionListener != null) {
            interactionListener!!.onSubmit()
        }
        dismiss()
    }
    private val cancelClickListener = View.OnClickListener { v -> dismiss() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnPopupInteractionListener) {
            interactionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            summaryType = bundle.getString("type")
            // Missing keys read as 0.
            attemptedCount = bundle.getInt("attempted")
            revisitedCount = bundle.getInt("revisited")
            totalCount = bundle.getInt("total")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: LayoutExamSummaryBinding = DataBindingUtil.inflate(inflater, R.layout.layout_exam_summary, container, false)
        binding.positiveAction.setOnClickListener(submitClickListener)
        binding.negativeAction.setOnClickListener(cancelClickListener)

        // Any other type keeps the layout's default header, description and button texts.
        if (!summaryType.isNullOrEmpty()) {
            if (summaryType == "exam") {
                binding.headerTextView.text = "Finish Exam?"
                binding.descriptionTextView.text = "Are you sure you want to finish this exam?"
                binding.positiveAction.text = "Yes, Finish Exam"
            } else if (summaryType == "quiz") {
                binding.headerTextView.text = "Finish Quiz?"
                binding.descriptionTextView.text = "Are you sure you want to finish this quiz?"
                binding.positiveAction.text = "Yes, Finish Quiz"
            }
        }
        // Worked example: total 10, attempted 6, revisited 2 gives unattempted 4 and a denominator
        // of 6 + 4 + 2 = 12, because revisits are counted on top of the question total; integer
        // division then gives 6*100/12 = 50 and 2*100/12 = 16.
        val unattemptedQuestions = totalCount - attemptedCount
        val total = attemptedCount + unattemptedQuestions + revisitedCount
        val attemptedProgressValue = if (total != 0) attemptedCount * 100 / total else 0
        val revisitedProgressValue = if (total != 0) revisitedCount * 100 / total else 0
        binding.progressBar.progress = attemptedProgressValue
        // The secondary progress stacks revisits on top of attempted, so with the numbers above
        // the bar shows 50 and then 66.
        binding.progressBar.secondaryProgress = attemptedProgressValue + revisitedProgressValue
        // INVISIBLE rather than GONE keeps the label's space in the layout when there are no
        // revisits.
        binding.revisitedCountTextView.visibility = if (revisitedCount > 0) View.VISIBLE else View.INVISIBLE
        binding.attemptedCountTextView.text = "Attempted ($attemptedCount)"
        binding.revisitedCountTextView.text = "Revisits ($revisitedCount)"
        binding.notAttemptedCountTextView.text = "Not Attempted ($unattemptedQuestions)"
        if (activity != null) {
            // The alert icon is only loaded while the fragment has an activity, because
            // requireActivity() throws otherwise.
            val imageResource: Drawable? = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_alert)
            binding.headerTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(imageResource, null, null, null)
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    interface OnPopupInteractionListener {
        fun onSubmit()
    }

    companion object {

        fun newInstance(type: String?, attempted: Int, revisited: Int, total: Int): ExamSummaryDialog {
            val examSummaryDialog = ExamSummaryDialog()
            // The style is set before the dialog is shown, so the custom dialog style applies when
            // it is created.
            examSummaryDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putInt("attempted", attempted)
            bundle.putInt("revisited", revisited)
            bundle.putInt("total", total)
            examSummaryDialog.arguments = bundle
            return examSummaryDialog
        }
    }
}
