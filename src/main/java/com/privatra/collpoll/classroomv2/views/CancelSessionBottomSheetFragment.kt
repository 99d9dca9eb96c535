/*
 * Shows a bottom sheet for cancelling one class session, with checkboxes that choose whether to
 * send an email and a notification. newInstance stores the class and session ids in the arguments,
 * and onViewCreated reads them back and wires the checkboxes and button. A button tap passes the
 * ids and both flags to the CourseWorkViewModel, which is scoped to the host activity and so
 * shared with it. The fragment then waits on that view model's isCancelled value: true tells the
 * host listener and closes the sheet, anything else re-enables the button for another try.
 */
package com.privatra.collpoll.classroomv2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.CourseWorkActivity
import com.privatra.collpoll.classroomv2.viewmodel.CourseWorkViewModel
import com.privatra.collpoll.databinding.FragmentCancelSessionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CancelSessionBottomSheetFragment : BottomSheetDialogFragment() {
    private var context: Context? = null
    private var binding: FragmentCancelSessionBinding? = null
    private var viewModel: CourseWorkViewModel? = null
    /**
     * Mirror the two checkbox states; both start false, so an untouched checkbox sends false.
     */
    private var sendEmailChecked = false
    private var sendNotificationChecked = false
    /**
     * Null until onViewCreated reads the arguments; a sheet built by newInstance with a null id
     * gets -1 here instead.
     */
    private var classId: Int? = null
    private var sessionId: Int? = null
    private var listener: OnCancelSessionClickListener? = null

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelButtonClick(view: View?) {
        // Disabled so repeated taps can't send several cancel requests while one is pending;
        // onCancelledChanged turns it back on unless the session was cancelled.
        binding?.cancelSessionButton?.isEnabled = false
        viewModel?.onCancelClick(classId, sessionId, sendEmailChecked, sendNotificationChecked)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSendEmailToggled(checkBox: CompoundButton?, checked: Boolean) {
        sendEmailChecked = checked
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSendNotificationToggled(checkBox: CompoundButton?, checked: Boolean) {
        sendNotificationChecked = checked
    }

    /**
     * Both null and false count as not cancelled and only re-enable the button.
     */
    private fun onCancelledChanged(cancelled: Boolean?) {
        if (cancelled == true) {
            listener?.onSessionCancelled()
            dismiss()
        } else {
            binding?.cancelSessionButton?.isEnabled = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // The host is called back only if it implements the interface; otherwise a successful
        // cancel just dismisses the sheet.
        if (context is OnCancelSessionClickListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host is not a CourseWorkActivity, and the activity scope makes
        // this the same view model instance the activity uses.
        val sessionActivity = activity as CourseWorkActivity
        viewModel = ViewModelProvider(sessionActivity).get(
            CourseWorkViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<FragmentCancelSessionBinding>(
            inflater,
            R.layout.fragment_cancel_session,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            val extras = requireArguments()
            // An id is assigned only when its key exists, so the -1 default applies just to a
            // present key of another type.
            if (extras.containsKey("classId")) {
                classId = extras.getInt("classId", -1)
            }
            if (extras.containsKey("sessionId")) {
                sessionId = extras.getInt("sessionId", -1)
            }
        }
        binding?.sendEmailCheckBox?.setOnCheckedChangeListener { checkBox, checked ->
            onSendEmailToggled(
                checkBox,
                checked
            )
        }
        binding?.sendNotificationCheckBox
            ?.setOnCheckedChangeListener { checkBox, checked -> onSendNotificationToggled(checkBox, checked) }
        binding?.cancelSessionButton?.setOnClickListener { onCancelButtonClick(it) }
        // Tied to the view lifecycle, so the observer is removed when the sheet's view is
        // destroyed.
        viewModel?.isCancelled
            ?.observe(viewLifecycleOwner) { cancelled -> onCancelledChanged(cancelled) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnCancelSessionClickListener {
        fun onSessionCancelled()
    }

    companion object {

        @JvmStatic
        fun newInstance(classId: Int?, sessionId: Int?): CancelSessionBottomSheetFragment {
            val f = CancelSessionBottomSheetFragment()
            f.arguments = Bundle().apply {
                // Bundles can't hold a null Int, so a missing id is stored as -1.
                putInt("classId", classId ?: -1)
                putInt("sessionId", sessionId ?: -1)
            }
            return f
        }
    }
}
