/*
 * Shows a confirmation dialog with the count of attempted questions, a progress bar for the
 * attempted share of the total, and submit and cancel buttons. newInstance applies the dialog
 * style and stores both counts in the arguments, and onCreate reads them back. onCreateView binds
 * the layout and wires the buttons. Submit notifies the host only when the attaching context
 * implements OnPopupInteractionListener, then dismisses; cancel only dismisses. The listener is
 * held only between onAttach and onDetach.
 */
package com.privatra.collpoll.classroom.timedquiz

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
import com.privatra.collpoll.databinding.LayoutQuizSummaryBinding

class QuizSummaryDialog : DialogFragment() {
    private var attempted: Int = 0
    private var total: Int = 0

    /**
     * Stays null when the host does not implement the interface, and then submit closes the dialog
     * without notifying anyone.
     */
    private var listener: OnPopupInteractionListener? = null

    /**
     * Each listener is created once per instance, and both handlers ignore the clicked view.
     */
    private val submitClickListener = View.OnClickListener { view -> handleSubmit(view) }
    private val cancelClickListener = View.OnClickListener { view -> handleCancel(view) }

    interface OnPopupInteractionListener {
        fun onSubmit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnPopupInteractionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key gives getInt's default of 0, so a dialog without arguments shows a 0% bar
        // and "Attempted (0)".
        arguments?.let {
            attempted = it.getInt(ATTEMPTED_COUNT)
            total = it.getInt(TOTAL_QUESTION_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<LayoutQuizSummaryBinding>(
                inflater,
                R.layout.layout_quiz_summary,
                container,
                false
            )
        binding?.let {
            it.positiveAction.setOnClickListener(submitClickListener)
            it.negativeAction.setOnClickListener(cancelClickListener)

            // This uses integer percent with truncation: 7 of 20 gives 700 / 20 = 35, and 1 of 3
            // gives 33. A total of zero gives 0.
            val progress = if (total != 0) attempted * 100 / total else 0
            it.progressBar.progress = progress

            "Attempted ($attempted)".also { count -> it.attemptedCountTextView.text = count }

            // The icon is added only while the dialog is attached to an activity. The relative
            // setter places it at the start edge, so it follows right-to-left layouts.
            activity?.let { activity ->
                val drawable: Drawable? = ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_alert
                )
                it.headerTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            }
        }

        return binding.root
    }

    private fun handleSubmit(view: View) {
        // The host is notified before the dialog closes.
        listener?.onSubmit()

        dismiss()
    }

    private fun handleCancel(view: View) {
        dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps a detached host from receiving onSubmit.
        listener = null
    }

    companion object {
        private const val ATTEMPTED_COUNT = "attempted"
        private const val TOTAL_QUESTION_COUNT = "total"

        fun newInstance(attempted: Int, total: Int): QuizSummaryDialog {
            val fragment = QuizSummaryDialog()
            // setStyle has to run before the dialog is created, and setting it here guarantees
            // that order.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)

            val args = Bundle()
            args.putInt(ATTEMPTED_COUNT, attempted)
            args.putInt(TOTAL_QUESTION_COUNT, total)
            fragment.arguments = args
            return fragment
        }
    }
}
