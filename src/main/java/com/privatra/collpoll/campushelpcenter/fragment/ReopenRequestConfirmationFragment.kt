/*
 * Shows the confirmation step of the reopen flow: header texts, a prompt that opens the reason
 * picker, chips for reasons already selected, a comment box, and submit and dismiss buttons. All
 * state arrives in the arguments bundle built by the parent sheet, keyed by the sheet's constants,
 * and onCreateView binds it into the layout. User actions go out through the listener given to
 * setListener. Every text change reports the comment, and submit disables itself before reporting.
 * Without a listener, the prompt, dismiss and submit clicks do nothing.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.ReopeningReason
import com.privatra.collpoll.databinding.LayoutReopenConfirmationBinding

class ReopenRequestConfirmationFragment : AbstractFragment() {

    companion object {

        fun newInstance(args: Bundle?): ReopenRequestConfirmationFragment {
            val fragment = ReopenRequestConfirmationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * submitDisabled guards onSubmitClicked. If this is called before onCreateView, only the flag
     * changes, and onCreateView later applies it to the button.
     */
    fun setReopenButtonStatus(enable: Boolean) {
        submitDisabled = !enable
        binding?.submitTextView?.isEnabled = enable
    }

    private fun onReasonsClicked(view: View) {
        listener?.showReopeningReasons()
    }

    private fun onDismissClicked(view: View) {
        listener?.onDismissSelected()
    }

    private fun onSubmitClicked(view: View) {
        // Disabling before reporting means further taps are ignored until something calls
        // setReopenButtonStatus(true) from outside.
        if (listener != null && !submitDisabled) {
            setReopenButtonStatus(false)
            listener?.onSubmitSelected()
        }
    }

    interface OnActionInteractionListener {
        fun showReopeningReasons()

        fun onDismissSelected()

        fun onSubmitSelected()

        fun onCommentEntered(content: String?)
    }

    /**
     * Adds one TextView chip per reason to the flex box, all sharing one layout params object.
     * Margins are dp scaled by density; at density 2.0 that gives 8px left, top and right and 4px
     * bottom.
     */
    private fun addSelectedReasonViews(selectedCategories: List<ReopeningReason>) {
        val metrics = resources.displayMetrics

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(
            (4 * metrics.density).toInt(),
            (4 * metrics.density).toInt(),
            (4 * metrics.density).toInt(),
            (2 * metrics.density).toInt()
        )

        selectedCategories.forEach {

            val textView = TextView(context)
            textView.textSize = 12f
            textView.setTextColor(ContextCompat.getColor(context!!, R.color.gray_2))
            textView.text = it.reason
            textView.background = ContextCompat.getDrawable(context!!, R.drawable.border_classroom_reopen)
            binding?.selectedReasonFlexBox?.addView(textView, layoutParams)
        }

    }

    private var context: Context? = null
    private var header: String? = null
    private var description: String? = null
    private var hint: String? = null
    private var action: String? = null
    private var userInput: String? = null
    /**
     * Loaded from ARGS_BUTTON_STATUS, where true means submit starts disabled.
     */
    private var submitDisabled = false
    private var reopeningReasons: ArrayList<ReopeningReason>? = null

    private var binding: LayoutReopenConfirmationBinding? = null

    private var listener: OnActionInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            header = arguments?.getString(ReopenRequestBottomSheetFragment.ARGS_HEADER)
            description = arguments?.getString(ReopenRequestBottomSheetFragment.ARGS_DESCRIPTION)
            hint = arguments?.getString(ReopenRequestBottomSheetFragment.ARGS_HINT)
            action = arguments?.getString(ReopenRequestBottomSheetFragment.ARGS_ACTION)
            // Falls back to false when the key or the arguments are absent.
            submitDisabled = arguments?.getBoolean(ReopenRequestBottomSheetFragment.ARGS_BUTTON_STATUS, false)?:false
            reopeningReasons =
                arguments?.getParcelableArrayList(ReopenRequestBottomSheetFragment.ARGS_REOPENING_REASONS)
            userInput = arguments?.getString(ReopenRequestBottomSheetFragment.ARGS_USER_INPUT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = DataBindingUtil.inflate<LayoutReopenConfirmationBinding>(
            inflater,
            R.layout.layout_reopen_confirmation,
            container,
            false
        )
        this.binding = view
        binding?.apply {

            header = this@ReopenRequestConfirmationFragment.header
            description = this@ReopenRequestConfirmationFragment.description
            hint = this@ReopenRequestConfirmationFragment.hint
            action = this@ReopenRequestConfirmationFragment.action

            // With no reasons, the prompt gets no click listener, so the picker cannot be opened
            // from here.
            if (reopeningReasons.isNullOrEmpty()) {
                prompt = "No reasons configured"
                reopenReasonTextView?.setOnClickListener(null)
            } else {
                prompt = "Select a reason"
                reopenReasonTextView?.setOnClickListener { v -> onReasonsClicked(v) }
            }

            // Cleared first so chips do not pile up if the view is created again.
            selectedReasonFlexBox?.removeAllViews()

            // Only items with selected exactly true become chips; null flags count as unselected.
            val selectedReasons = reopeningReasons?.filter {
                it.selected == true
            }
            if (selectedReasons.isNullOrEmpty()) {
                selectedReasonFlexBox?.visibility = View.GONE
            } else {
                selectedReasonFlexBox?.visibility = View.VISIBLE
                addSelectedReasonViews(selectedReasons)
            }

            submitTextView?.isEnabled = !submitDisabled
            dismissButton?.setOnClickListener { v -> onDismissClicked(v) }
            // Restores the comment carried over by the sheet. setText runs before the watcher is
            // attached, so the restore is not reported back through onCommentEntered.
            messageEditText?.setText(userInput ?: "")
            messageEditText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit sends the full current text, so the sheet always holds the latest
                    // comment.
                    listener?.onCommentEntered(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            submitTextView?.setOnClickListener { v -> onSubmitClicked(v) }
        }
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The listener lives only in this field; the sheet sets it right after newInstance.
     */
    fun setListener(fragment: ReopenRequestBottomSheetFragment) {
        this.listener = fragment
    }
}
