/*
 * Collects a non-empty reason in a bottom sheet and passes it to the host. The listener is taken
 * from the context in onAttach and cleared in onDetach, so it is held only while the sheet is
 * attached. A host that does not implement ReasonSubmitListener receives nothing, though the sheet
 * still closes on submit.
 */
package com.privatra.collpoll.leaveconsole.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.privatra.collpoll.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks for the reason that goes with the decisions on a leave request's dates and hands it to
 * the host, which must implement ReasonSubmitListener.
 */
class LeaveApprovalReasonBottomSheetFragment : BottomSheetDialogFragment() {

    private var listener: ReasonSubmitListener? = null

    companion object {
        @JvmStatic
        fun newInstance(): LeaveApprovalReasonBottomSheetFragment = LeaveApprovalReasonBottomSheetFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface leaves the listener null instead of failing the attach.
        if (context is ReasonSubmitListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_leave_approval_reason, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reasonEditText: EditText = view.findViewById(R.id.reasonEditText)
        view.findViewById<Button>(R.id.submitReasonButton).setOnClickListener {
            val reason = reasonEditText.text.toString().trim()
            // Whitespace alone counts as empty; the sheet then stays open with an error on the
            // field.
            if (reason.isEmpty()) {
                reasonEditText.error = getString(R.string.leave_reason_required)
            } else {
                // The trimmed reason is handed over before the sheet is dismissed.
                listener?.onReasonSubmit(reason)
                dismiss()
            }
        }
    }

    interface ReasonSubmitListener {
        fun onReasonSubmit(reason: String)
    }
}
