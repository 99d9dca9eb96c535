/*
 * Shows a dialog telling the user that the quiz is already submitted, with one "Close Quiz"
 * button. If the host context implements OnSubmissionStatusListener, onAttach keeps it as the
 * listener, and onDetach clears it again. A button click calls onConfirm on that listener and then
 * dismisses the dialog. Create instances through newInstance so that the custom dialog style is
 * set before the dialog is shown.
 */
package com.privatra.collpoll.classroomv2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutSubmissionStatusBinding

class SubmissionStatusDialog : DialogFragment() {
    /**
     * This is non-null only between onAttach and onDetach, and only when the host implements the
     * interface; when it is null, the button just dismisses.
     */
    private var listener: OnSubmissionStatusListener? = null
    private val confirmClickListener = View.OnClickListener {
        onPositiveActionClick(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSubmissionStatusListener) listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: LayoutSubmissionStatusBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_submission_status, container, false
        )
        binding.positiveAction.setOnClickListener(confirmClickListener)
        binding.headerTextView.text = "Attention!"
        binding.descriptionTextView.text = "This quiz is already submitted."
        binding.positiveAction.text = "Close Quiz"
        // activity is null when the fragment is not attached, and then the header is shown without
        // the alert icon.
        activity?.let {
            val icon = ContextCompat.getDrawable(it, R.drawable.ic_alert)

            // The relative start slot puts the icon on the left in left-to-right layouts and on
            // the right in right-to-left layouts.
            binding.headerTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon,
                null,
                null,
                null
            );
        }
        // Back presses and taps outside cannot close the dialog, so the button is the only way to
        // leave it.
        isCancelable = false
        return binding.root
    }

    private fun onPositiveActionClick(view: View) {
        // The host is notified before dismiss, while the fragment is still attached.
        listener?.onConfirm()
        dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        fun newInstance(): SubmissionStatusDialog {
            val fragment = SubmissionStatusDialog()
            // setStyle only takes effect if it runs before the dialog is created, which is why the
            // factory calls it.
            fragment.setStyle(STYLE_NORMAL, R.style.CustomDialog)
            return fragment
        }
    }

    interface OnSubmissionStatusListener {
        fun onConfirm()
    }
}
