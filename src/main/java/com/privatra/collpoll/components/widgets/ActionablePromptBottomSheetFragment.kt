/*
 * Shows a bottom sheet that asks the user for a text reason, with an optional icon and a title
 * marked as required. Settings come in through the arguments bundle, keyed by the companion
 * constants. onCreate reads them into fields, and onViewCreated pushes them into the data-bound
 * layout and wires both buttons. A valid submit is passed to the host only if the host implements
 * OnPromptInteractionListener. After one submit the button is disabled, and it stays disabled
 * until setCancelButtonStatus(true) is called.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentBottomSheetPromptBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionablePromptBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stays -1 when the argument is missing, and handlePositiveClick rejects any value below zero.
     */
    private var requestId = -1
    private var title: String? = null
    private var hint: String? = null
    private var mandatory: Boolean = false
    /**
     * When true, submits are ignored; handlePositiveClick sets it after the first successful
     * submit.
     */
    private var cancelButtonDisabled: Boolean = false
    private var action: String? = null
    private var resourceName: String? = null
    private var binding: FragmentBottomSheetPromptBinding? = null
    private var listener: OnPromptInteractionListener? = null
    /**
     * Set in onAttach and used here in place of the fragment's own context lookup.
     */
    private var context: Context? = null

    interface OnPromptInteractionListener {
        fun onActionCompleted(content: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            requestId = getInt(ARGS_REQUEST_ID, -1)
            title = getString(ARGS_TITLE)
            hint = getString(ARGS_HINT)
            action = getString(ARGS_ACTION)
            cancelButtonDisabled = getBoolean(ARGS_BUTTON_STATUS, false)
            mandatory = getBoolean(ARGS_MANDATORY, false)
            resourceName = getString(ARGS_RESOURCE_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottom_sheet_prompt,
            container,
            false
        )
        // The layout was just inflated, so binding is non-null at this point; onDestroyView clears
        // it again.
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Clear the container background behind the sheet
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Without a resource name or a context, the icon view is removed from the layout
            // entirely.
            if (!resourceName.isNullOrEmpty() && context != null) {
                val context = context
                actionIconImageView.visibility = View.VISIBLE
                val res: Int? =
                    context?.resources?.getIdentifier(resourceName, "drawable", context.packageName)
                Glide.with(this@ActionablePromptBottomSheetFragment)
                    .load(res)
                    .into(actionIconImageView)
            } else {
                actionIconImageView.visibility = View.GONE
            }
            if(mandatory){
                // For example, title "Reason" renders as "Reason" followed by a red asterisk.
                titleTextView.text = Html.fromHtml("${title}<font color='#FF0000'>*</font>")
            } else{
                titleTextView.text = title
            }
            this.hint = this@ActionablePromptBottomSheetFragment.hint
            // Falls back to "SUBMIT" when no action label was passed.
            this.action = this@ActionablePromptBottomSheetFragment.action ?: "SUBMIT"

            negativeActionButton.setOnClickListener { v -> handleNegativeClick(this@ActionablePromptBottomSheetFragment, v) }
            positiveActionTextView.setOnClickListener { v -> handlePositiveClick(this@ActionablePromptBottomSheetFragment, v) }
        }
    }

    /**
     * Keeps the positive button's enabled state and cancelButtonDisabled as opposites, so a
     * disabled button also blocks the listener call.
     */
    fun setCancelButtonStatus(enable: Boolean) {
        cancelButtonDisabled = !enable
        binding?.positiveActionTextView?.isEnabled = enable
    }

    private fun handlePositiveClick(fragment: ActionablePromptBottomSheetFragment, v: View) {
        // The required-input check runs before the request-id check, so an empty field is reported
        // first.
        if(fragment.mandatory && (fragment.binding?.reasonEditText?.text == null || fragment.binding?.reasonEditText?.text?.isEmpty() == true) ){
            Toast.makeText(fragment.context, "Cancellation reason is mandatory", Toast.LENGTH_LONG).show()
            return
        }
        if (requestId < 0) {
            Toast.makeText(activity, "Invalid request ID", Toast.LENGTH_SHORT).show()
        } else {
            val value = fragment.binding?.reasonEditText?.text.toString()
            listener?.apply {
                if (!cancelButtonDisabled) {
                    // Disabling the button before calling back means that repeated taps deliver
                    // the value only once.
                    setCancelButtonStatus(false)
                    onActionCompleted(value)
                }
            }
        }
    }

    private fun handleNegativeClick(fragment: ActionablePromptBottomSheetFragment, v: View) {
        fragment.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.context = context
        // Only a host context that implements the interface receives results; otherwise the
        // listener stays null and valid submits do nothing.
        if (context is OnPromptInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, and the click handlers use safe calls on it.
        binding = null
    }

    companion object {
        const val ARGS_REQUEST_ID = "request_id"
        const val ARGS_TITLE = "title"
        const val ARGS_HINT = "hint"
        const val ARGS_ACTION = "action"
        const val ARGS_BUTTON_STATUS = "button_status"
        const val ARGS_MANDATORY = "mandatory"
        const val ARGS_RESOURCE_NAME = "resource_name"

        /**
         * The bundle should use the ARGS_ keys above; any key that is missing falls back to the
         * defaults in onCreate.
         */
        fun newInstance(args: Bundle): ActionablePromptBottomSheetFragment {
            val fragment = ActionablePromptBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
