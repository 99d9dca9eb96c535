/*
 * Hosts a two-step reopen flow inside a bottom sheet by swapping a confirmation child and a
 * reason-picker child in one frame layout. The sheet holds the shared state. This is the reasons
 * list, whose selected flags onReasonSelected sets, and the comment that the confirmation child
 * reports. The confirmation child is rebuilt from both each time it is shown, so returning from
 * the picker shows the current choices. On submit, the comment and the selected reasons go to the
 * attached context, but only if that context implements OnReopenActionBottomSheetListener.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.ReopeningReason
import com.privatra.collpoll.databinding.FragmentBottomSheetReopenBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReopenRequestBottomSheetFragment : BottomSheetDialogFragment(),
    ReopenRequestConfirmationFragment.OnActionInteractionListener,
    ReopenRequestReasonFragment.OnReasonInteractionListener {

    companion object {

        /**
         * Tags for the child fragments; setReopenButtonStatus finds the confirmation child by its
         * tag.
         */
        const val REOPEN_CONFIRMATION_FRAGMENT = "reopenConfirmationFragment"
        const val REOPEN_REASON_FRAGMENT = "reopenReasonFragment"

        /**
         * Bundle keys shared with ReopenRequestConfirmationFragment, which reads its arguments
         * with these same constants.
         */
        const val ARGS_REQUEST_ID = "request_id"
        const val ARGS_HEADER = "header"
        const val ARGS_DESCRIPTION = "description"
        const val ARGS_HINT = "hint"
        const val ARGS_ACTION = "action"
        const val ARGS_BUTTON_STATUS = "button_status"
        const val ARGS_REOPENING_REASONS = "reopening_reasons"
        const val ARGS_SELECTED_REASONS = "selected_reasons"
        const val ARGS_REASON_STATUS = "reason_status"
        const val ARGS_USER_INPUT = "user_input"

        /**
         * buildChildArguments dereferences arguments with !!, so the bundle passed here must be
         * non-null before the first child is shown.
         */
        fun newInstance(args: Bundle): ReopenRequestBottomSheetFragment {
            val reopenRequestBottomSheetFragment = ReopenRequestBottomSheetFragment()
            reopenRequestBottomSheetFragment.arguments = args
            return reopenRequestBottomSheetFragment
        }
    }

    /**
     * Stays -1 when ARGS_REQUEST_ID is absent from the arguments.
     */
    private var requestId: Int = -1
    private var binding: FragmentBottomSheetReopenBinding? = null
    private var listener: OnReopenActionBottomSheetListener? = null
    private var context: Context? = null
    /**
     * Holds the selection state: onReasonSelected sets flags on its items, and buildChildArguments
     * and onSubmitSelected read them back.
     */
    private var reopeningReasons: ArrayList<ReopeningReason>? = null
    /**
     * Null until the first child is shown. onViewCreated uses null to decide whether to show the
     * confirmation child, and setReopenButtonStatus acts only while this equals the confirmation
     * tag.
     */
    private var currentFragmentTag: String? = null
    /**
     * Latest comment from onCommentEntered; it goes back into the confirmation child's arguments,
     * so it survives a switch to the picker and back.
     */
    private var userInput: String? = null


    /**
     * Copies the display strings and the button flag from the sheet's own arguments, then adds the
     * current reasons and comment; the request id is not forwarded.
     */
    private fun buildChildArguments(): Bundle {

        return Bundle().apply {
            putString(ARGS_HEADER, arguments!!.getString(ARGS_HEADER))
            putString(ARGS_DESCRIPTION, arguments!!.getString(ARGS_DESCRIPTION))
            putString(ARGS_HINT, arguments!!.getString(ARGS_HINT))
            putString(ARGS_ACTION, arguments!!.getString(ARGS_ACTION))
            putBoolean(ARGS_BUTTON_STATUS, arguments!!.getBoolean(ARGS_BUTTON_STATUS))
            putParcelableArrayList(ARGS_REOPENING_REASONS, reopeningReasons)
            putString(ARGS_USER_INPUT, userInput)
        }
    }

    private fun showConfirmationFragment() {

        val transaction = childFragmentManager!!.beginTransaction()
        val reopenRequestConfirmationFragment =
            ReopenRequestConfirmationFragment.newInstance(buildChildArguments())
        reopenRequestConfirmationFragment.setListener(this@ReopenRequestBottomSheetFragment)

        // An empty frame gets add and a frame already showing a child gets replace, so only one
        // child is visible at a time.
        if (binding?.reopenActionsFrameLayout?.childCount == 0) transaction.add(
            R.id.reopen_actions_frame_layout,
            reopenRequestConfirmationFragment,
            REOPEN_CONFIRMATION_FRAGMENT
        ).commit()
        else transaction.replace(
            R.id.reopen_actions_frame_layout,
            reopenRequestConfirmationFragment,
            REOPEN_CONFIRMATION_FRAGMENT
        ).commit()
        currentFragmentTag = REOPEN_CONFIRMATION_FRAGMENT
    }

    private fun showReasonFragment() {
        val transaction = childFragmentManager.beginTransaction()
        // The picker receives only the reasons list, not buildChildArguments, so header, hint and
        // comment do not reach it.
        val reopenRequestReasonFragment =
            ReopenRequestReasonFragment.newInstance(reopeningReasons)
        reopenRequestReasonFragment.setListener(this@ReopenRequestBottomSheetFragment)

        if (binding?.reopenActionsFrameLayout?.childCount == 0) transaction.add(
            R.id.reopen_actions_frame_layout,
            reopenRequestReasonFragment,
            REOPEN_REASON_FRAGMENT
        ).commit()
        else transaction.replace(
            R.id.reopen_actions_frame_layout,
            reopenRequestReasonFragment,
            REOPEN_REASON_FRAGMENT
        ).commit()

        currentFragmentTag = REOPEN_REASON_FRAGMENT
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The root view's parent is the dialog's sheet container; making it transparent leaves
        // only the inflated layout's own background visible.
        val dialog: View = view!!.parent as View
        dialog.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // If the host does not implement the interface, listener stays null and submit reports
        // nothing.
        if (context is OnReopenActionBottomSheetListener) {
            this.listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            requestId = arguments!!.getInt(ARGS_REQUEST_ID, -1)
            reopeningReasons =
                arguments?.getParcelableArrayList(ARGS_REOPENING_REASONS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DataBindingUtil.inflate<FragmentBottomSheetReopenBinding>(
            inflater,
            R.layout.fragment_bottom_sheet_reopen,
            container,
            false
        )
        this.binding = view
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onReasonSelected(position: Int, isChecked: Boolean) {
        // Out-of-range positions are ignored; for example, position 3 on a 3-item list changes
        // nothing.
        if (!reopeningReasons.isNullOrEmpty() && reopeningReasons!!.size > position) {
            reopeningReasons!![position].selected = isChecked
        }
    }

    /**
     * Going back builds a fresh confirmation child, which shows the flags just set in the picker.
     */
    override fun onBackPressed() {
        showConfirmationFragment()
    }

    override fun onSubmitSelected() {
        // The filter keeps only items whose selected is exactly true, so null flags count as
        // unselected; a null reasons list is passed on as null.
        listener?.onReopenActionCompleted(
            userInput,
            reopeningReasons?.filter {
                it.selected == true
            }
        )
    }

    override fun onCommentEntered(content: String?) {
        this.userInput = content
    }

    override fun onDismissSelected() {
        dismiss()
    }

    override fun showReopeningReasons() {
        showReasonFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Binding is set by onCreateView; a non-null tag means a child was already shown, so
            // none is added again.
            if (currentFragmentTag == null) {
                showConfirmationFragment()
            }
        }
    }

    fun setReopenButtonStatus(enable: Boolean) {
        // Forwards only while the confirmation child is current. If the picker is showing, the
        // call is dropped, and the next confirmation child takes its state from ARGS_BUTTON_STATUS
        // instead.
        if (!currentFragmentTag.isNullOrEmpty() && currentFragmentTag == REOPEN_CONFIRMATION_FRAGMENT) {
            val reopenConfirmationFragment =
                childFragmentManager.findFragmentByTag(REOPEN_CONFIRMATION_FRAGMENT) as ReopenRequestConfirmationFragment?
            reopenConfirmationFragment?.setReopenButtonStatus(enable)
        }
    }

    interface OnReopenActionBottomSheetListener {
        /**
         * content is null if no comment was typed.
         */
        fun onReopenActionCompleted(content: String?, selectedReasons: List<ReopeningReason>?)
    }
}
