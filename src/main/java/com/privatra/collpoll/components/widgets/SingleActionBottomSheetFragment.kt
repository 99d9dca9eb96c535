/*
 * Bottom sheet with a header, a description, a text field and one submit action whose result goes
 * to the host. onCreate reads the arguments under the ARGS_ keys, and onViewCreated copies them
 * into the binding and wires the dismiss and submit clicks. The entered text reaches the host only
 * if the attached context implements OnSingleActionBottomSheetListener; it is picked up in
 * onAttach and dropped in onDetach. A submit disables the button before calling back, and further
 * taps send nothing until the host calls setReopenButtonStatus(true).
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentBottomSheetSingleActionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SingleActionBottomSheetFragment : BottomSheetDialogFragment() {
    private var requestId: Int = -1
    private var header: String? = null
    private var description: String? = null
    private var hint: String? = null
    private var action: String? = null
    /**
     * Mirrors the submit button's state. onSubmitClicked checks this flag as well as the view, and
     * onViewCreated applies it so a disabled state passed in the arguments takes effect.
     */
    private var buttonDisabled: Boolean = false

    private var binding: FragmentBottomSheetSingleActionBinding? = null
    private var hostContext: Context? = null

    private var listener: OnSingleActionBottomSheetListener? = null

    /**
     * Clears the background of the sheet's container view so only the inflated layout's own
     * background is drawn; the view already exists at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostContext = context
        // A host that does not implement the listener leaves it null, and submits then do nothing.
        if (context is OnSingleActionBottomSheetListener) {
            this.listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            requestId = it.getInt(ARGS_REQUEST_ID, -1)
            header = it.getString(ARGS_HEADER)
            description = arguments!!.getString(ARGS_DESCRIPTION)
            hint = arguments!!.getString(ARGS_HINT)
            action = arguments!!.getString(ARGS_ACTION)
            // A missing key means the button starts enabled.
            buttonDisabled = arguments!!.getBoolean(ARGS_BUTTON_STATUS, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_bottom_sheet_single_action, container, false)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.header = header
            it.description = description
            it.hint = hint
            it.action = action
            it.submitTextView.isEnabled = !buttonDisabled
            it.dismissButton.setOnClickListener {
                onDismissClicked(it)
            }
            it.submitTextView.setOnClickListener {
                onSubmitClicked(it)
            }
        }
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        listener?.run {
            val contentEntered = binding?.messageEditText?.text.toString()
            // The button is disabled first and the callback comes second. The host therefore sees
            // the button already off and must re-enable it before another submit can go through.
            if (!buttonDisabled) {
                setReopenButtonStatus(false)
                onSingleActionCompleted(contentEntered)
            }
        }
    }

    /**
     * Before the view is created, only the flag changes, and onViewCreated later applies it to the
     * button.
     */
    fun setReopenButtonStatus(enable: Boolean) {
        buttonDisabled = !enable
        binding?.let {
            it.submitTextView.isEnabled = enable
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the context the fragment attaches to; content is the text field's contents at
     * the moment of submit.
     */
    interface OnSingleActionBottomSheetListener {
        fun onSingleActionCompleted(content: String?)
    }

    companion object {
        const val ARGS_REQUEST_ID = "request_id"
        const val ARGS_HEADER = "header"
        const val ARGS_DESCRIPTION = "description"
        const val ARGS_HINT = "hint"
        const val ARGS_ACTION = "action"
        const val ARGS_BUTTON_STATUS = "button_status"

        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * @param args arguments for the fragment.
         * @return A new instance of fragment SingleActionBottomSheetFragment.
         */
        fun newInstance(args: Bundle): SingleActionBottomSheetFragment {
            // The bundle should use the ARGS_ keys above; any key left out falls back to -1, null
            // or false in onCreate.
            val fragment = SingleActionBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
