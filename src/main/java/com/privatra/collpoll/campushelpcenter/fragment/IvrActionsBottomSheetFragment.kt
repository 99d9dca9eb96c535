/*
 * Shows a bottom sheet whose single frame holds one of two child fragments: an action log list or
 * a contact chooser. Picking SMS or phone in the list records the type and swaps in the chooser.
 * Picking a contact builds a new log entry and puts it at the head of the stored action details.
 * It then reports the entry to the host's listener and swaps the list back in. The arguments from
 * newInstance must be read in onCreate before any child is built, since both child builders read
 * actionDetails, and refresh later overwrites the newest entry.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.IvrActionDetailsDTO
import com.privatra.collpoll.campushelpcenter.dto.IvrLogsDTO
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.FragmentBottomSheetIvrBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class IvrActionsBottomSheetFragment : BottomSheetDialogFragment(),
    IvrActionsFragment.OnActionInteractionListener,
    ChooseContactFragment.OnContactInteractionListener {

    /**
     * Set only when the attaching context implements the interface; otherwise onActionSelected is
     * never called.
     */
    private var listener: OnFeedbackSubmitListener? = null
    /**
     * Read once, when the fragment is constructed, from the application instance.
     */
    private var user: User? = CollPollApplication.getInstance().user
    private var binding: FragmentBottomSheetIvrBinding? = null
    private var context: Context? = null
    private var requestId = -1
    /**
     * Stays -1 when the caller passed no position; it is handed back unchanged to the listener.
     */
    private var progressPosition = -1
    /**
     * Holds the tag of the child last shown; onViewCreated uses null to mean no child has been set
     * up yet.
     */
    private var currentFragmentTag: String? = null
    private var actionDetails: IvrActionDetailsDTO? = null
    /**
     * Set by onSmsSelected or onPhoneSelected before the chooser appears, then copied into the log
     * built from the chosen contact.
     */
    private var ivrType: String? = null

    interface OnFeedbackSubmitListener {
        fun onActionSelected(
            progressPosition: Int?,
            parentPosition: Int?,
            ivrLog: IvrLogsDTO?
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is OnFeedbackSubmitListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null assertion throws if arguments exist but lack actionDetails.
            actionDetails = it.getParcelable<IvrActionDetailsDTO>("actionDetails")!!
            requestId = it.getInt("requestId")
            progressPosition = it.getInt("progressPosition")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_bottom_sheet_ivr,
                container,
                false
            )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding != null) {
            // A child is only shown on first creation; after a view rebuild within the same
            // instance the tag is set and the existing child is kept. A child restored after
            // recreation is kept and gets its listener back.
            if (currentFragmentTag == null) {
                when (val restored = childFragmentManager.findFragmentById(R.id.ivr_actions_frame_layout)) {
                    is IvrActionsFragment -> {
                        restored.setListener(this)
                        currentFragmentTag = IVR_ACTION_FRAGMENT
                    }
                    is ChooseContactFragment -> {
                        restored.setListener(this)
                        currentFragmentTag = CONTACT_INFO_FRAGMENT
                    }
                    else -> showIvrActionsFragment()
                }
            }
        }
    }

    private fun showContactFragment() {
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val phoneNumbers = actionDetails?.parentDetails
        val contactFragment = ChooseContactFragment.newInstance(phoneNumbers)
        contactFragment.setListener(this)
        // Adds the child when the frame has no child views and replaces the current one otherwise.
        // The tag is stored so refresh and onViewCreated can tell which child is up.
        if (binding?.ivrActionsFrameLayout?.childCount == 0)
            fragmentTransaction.add(
                R.id.ivr_actions_frame_layout,
                contactFragment, CONTACT_INFO_FRAGMENT
            ).commit()
        else
            fragmentTransaction.replace(
                R.id.ivr_actions_frame_layout,
                contactFragment, CONTACT_INFO_FRAGMENT
            ).commit()
        currentFragmentTag = CONTACT_INFO_FRAGMENT
    }

    private fun showIvrActionsFragment() {
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val list = actionDetails?.log
        // True when parentDetails is null or empty.
        val isHomeUser = actionDetails?.parentDetails.isNullOrEmpty()
        // A null approvalBySms counts as false.
        val isSmsNotificationEnabled = actionDetails?.approvalBySms?:false
        val ivrActionFragment =
            IvrActionsFragment.newInstance(list, isHomeUser, isSmsNotificationEnabled)
        ivrActionFragment.setListener(this)
        if (binding?.ivrActionsFrameLayout?.childCount == 0)
            fragmentTransaction.add(R.id.ivr_actions_frame_layout,
                ivrActionFragment, IVR_ACTION_FRAGMENT).commit()
        else
            fragmentTransaction.replace(R.id.ivr_actions_frame_layout,
                ivrActionFragment, IVR_ACTION_FRAGMENT).commit()
        currentFragmentTag = IVR_ACTION_FRAGMENT
    }

    override fun onContactSelected(personPosition: Int, personContact: String?) {
        // personPosition is passed on as the listener's parentPosition.
        val ivrLog = buildIvrLog(personContact)
        addLog(ivrLog)
        listener?.onActionSelected(
            progressPosition,
            personPosition, ivrLog
        )
        showIvrActionsFragment()
    }

    private fun buildIvrLog(personContact: String?): IvrLogsDTO {
        val ivrLog = IvrLogsDTO()
        ivrLog.datetime = Utils.getCurrentTime()
        // Every entry built here starts with these fixed type and status values until refresh
        // replaces it.
        ivrLog.actionTakenType = "negative"
        ivrLog.status = "Waiting for response"
        ivrLog.type = ivrType
        ivrLog.receiverNumber = personContact
        return ivrLog
    }

    /**
     * Prepends, so the newest entry sits at index 0, the slot refresh overwrites. For example, a
     * log [A, B] becomes [N, A, B], and a null or empty log becomes [N].
     */
    private fun addLog(ivrLog: IvrLogsDTO) {
        if (actionDetails != null) {
            var logs = actionDetails!!.log
            if (logs.isNullOrEmpty()) logs = arrayListOf()
            logs.add(0, ivrLog)
            actionDetails!!.log = logs
        }
    }

    override fun onSmsSelected() {
        this.ivrType = "SMS"
        showContactFragment()
    }

    override fun onPhoneSelected() {
        this.ivrType = "CALL"
        showContactFragment()
    }

    /**
     * Goes back to the list by rebuilding it from actionDetails, so it includes any entries added
     * meanwhile.
     */
    override fun onBackPressed() {
        showIvrActionsFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parent of the inflated root is the sheet's container; making it transparent lets the
        // layout's own background show.
        val view = view!!.parent as View
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops callbacks from reaching a host that is no longer attached.
        listener = null
    }

    fun refresh(ivrLog: IvrLogsDTO) {
        // The stored actionDetails log always takes the update, so a list rebuilt later reads it;
        // the shown list is only updated when it is the shown child and the sheet is attached.
        actionDetails?.log?.let { if (it.isNotEmpty()) it[0] = ivrLog }
        // The shown list is only touched while it is the current child and the sheet is attached,
        // so childFragmentManager is usable.
        if (!currentFragmentTag.isNullOrEmpty() && currentFragmentTag == IVR_ACTION_FRAGMENT && isAdded()) {
            val fragmentManager = childFragmentManager
            val ivrActionsFragment =
                fragmentManager.findFragmentByTag(IVR_ACTION_FRAGMENT) as IvrActionsFragment
            // Index 0 matches the slot where addLog inserts new entries.
            ivrActionsFragment.updateLogAt(0, ivrLog)
        }
    }

    /**
     * Null when there is no user or no ukid.
     */
    fun getUserId(): String? = user?.ukid?.toString()

    fun getCollegeName(): String? {
        return user?.collegeName
    }

    companion object {
        /**
         * These strings serve both as the child fragment tags and as the values of
         * currentFragmentTag.
         */
        const val CONTACT_INFO_FRAGMENT = "contactInfoFragment"
        const val IVR_ACTION_FRAGMENT = "ivrActionFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment
         *
         * @return A new instance of fragment IvrActionsBottomSheetFragment.
         */

        fun newInstance(
            requestId: Int,
            progressPosition: Int?,
            actionDetails: IvrActionDetailsDTO
        ): IvrActionsBottomSheetFragment {
            val fragment = IvrActionsBottomSheetFragment()
            val bundle = Bundle()
            bundle.putInt("requestId", requestId)
            // A null position is stored as -1, the same as the field's default.
            bundle.putInt("progressPosition", progressPosition ?: -1)
            bundle.putParcelable("actionDetails", actionDetails)
            fragment.arguments = bundle
            return fragment
        }
    }
}
