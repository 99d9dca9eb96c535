/*
 * Shows one leave request's details as a flat list of mixed rows and lets the user decide its
 * pending dates. getItemViewType picks a row kind from each entry's runtime class,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder casts the entry back to
 * that class, so all three must follow the same mapping. DateViewHolder is an inner class because
 * it reads the adapter's viewModel and listener: a radio choice is written into the date through
 * viewModel.markDate and then announced through LeaveListListener.onDataChanged. The header date
 * text and status labels come from LeaveRequestAdapter's shared helpers, so both screens format
 * them alike.
 */
package com.privatra.collpoll.leaveconsole.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.leaveconsole.dto.LeaveConsoleType
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDTO
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDateDTO
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDateStatus
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDateType
import com.privatra.collpoll.leaveconsole.viewmodel.LeaveRequestViewModel

/**
 * The rows of one leave request: the request itself (LeaveRequestDTO), a status group's title
 * (String) and the dates of that group (LeaveRequestDateDTO). A date the user may decide gets an
 * approve and a reject choice; each choice is marked in the view model and reported to the host
 * activity through LeaveListListener.
 */
class LeaveListAdapter(
    val activity: Activity,
    entries: ArrayList<Any>,
    val viewModel: LeaveRequestViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The entries are copied, so later changes to the caller's list do not reach this adapter,
     * which offers no way to change them afterwards.
     */
    private val dataSet = ArrayList<Any>(entries)
    /**
     * Null when the host activity does not implement LeaveListListener; marks are then still
     * stored in the dates but no one is told.
     */
    private val listener: LeaveListListener? = activity as? LeaveListListener

    override fun getItemViewType(position: Int): Int {
        // Any entry that is neither a LeaveRequestDTO nor a String becomes a date row, and
        // onBindViewHolder then casts it to LeaveRequestDateDTO.
        return when (dataSet[position]) {
            is LeaveRequestDTO -> TYPE_REQUEST
            is String -> TYPE_STATUS
            else -> TYPE_DATE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_REQUEST -> RequestViewHolder(inflater.inflate(R.layout.layout_leave_details_header, parent, false))
            TYPE_STATUS -> StatusViewHolder(inflater.inflate(R.layout.layout_leave_status_header, parent, false))
            else -> DateViewHolder(inflater.inflate(R.layout.layout_leave_date_entry, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class; the cast fits because the holder was made for the view
        // type derived from this same entry.
        when (holder) {
            is RequestViewHolder -> holder.bind(dataSet[position] as LeaveRequestDTO)
            is StatusViewHolder -> holder.bind(dataSet[position] as String)
            is DateViewHolder -> holder.bind(dataSet[position] as LeaveRequestDateDTO)
        }
    }

    override fun getItemCount(): Int = dataSet.size

    class RequestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val requesterNameTextView: TextView = view.findViewById(R.id.requesterNameTextView)
        private val requesterDetailsTextView: TextView = view.findViewById(R.id.requesterDetailsTextView)
        private val leaveDatesTextView: TextView = view.findViewById(R.id.leaveDatesTextView)
        private val reasonTextView: TextView = view.findViewById(R.id.reasonTextView)

        fun bind(request: LeaveRequestDTO) {
            requesterNameTextView.text = request.requesterName
            // Null fields are skipped rather than left as gaps, so a missing designation gives
            // "E12 · Physics".
            requesterDetailsTextView.text = listOfNotNull(request.requesterEmployeeId, request.requesterDesignation,
                request.requesterDepartmentName).joinToString(" · ")
            leaveDatesTextView.text = LeaveRequestAdapter.LeaveRequestViewHolder.getDatesText(request)
            // Empty text rather than "Reason: null" or a bare label when no reason was given.
            reasonTextView.text = if (request.reason.isNullOrEmpty()) "" else "Reason: ${request.reason}"
        }
    }

    class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val statusHeaderTextView: TextView = view.findViewById(R.id.statusHeaderTextView)

        fun bind(status: String) {
            // A known LeaveConsoleType name shows that type's status label; any other string
            // appears as it is.
            statusHeaderTextView.text = LeaveConsoleType.values().firstOrNull { it.name == status }?.status ?: status
        }
    }

    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val leaveDateTextView: TextView = view.findViewById(R.id.leaveDateTextView)
        private val leaveTypeTextView: TextView = view.findViewById(R.id.leaveTypeTextView)
        private val dateStatusTextView: TextView = view.findViewById(R.id.dateStatusTextView)
        private val decisionRadioGroup: RadioGroup = view.findViewById(R.id.decisionRadioGroup)
        private val approveRadioButton: RadioButton = view.findViewById(R.id.approveRadioButton)
        private val rejectRadioButton: RadioButton = view.findViewById(R.id.rejectRadioButton)

        fun bind(date: LeaveRequestDateDTO) {
            // Only the leading ten characters go to getReadableDate, dropping any time part that
            // follows the date.
            leaveDateTextView.text = date.date?.let { Utils.getReadableDate(it.take(10)) } ?: ""
            // Any other type, null included, counts as a full day.
            val dayPart = when (date.type) {
                LeaveRequestDateType.FIRST_HALF -> "First half"
                LeaveRequestDateType.SECOND_HALF -> "Second half"
                else -> "Full day"
            }
            leaveTypeTextView.text = listOfNotNull(date.leaveTypeName, dayPart).joinToString(" · ")
            // Colours the date's own status with the same rules as the request list.
            LeaveRequestAdapter.LeaveRequestViewHolder.bindStatus(dateStatusTextView, date.status)
            // The listener is taken off while the saved mark is shown, so binding marks nothing.
            decisionRadioGroup.setOnCheckedChangeListener(null)
            // Rows are recycled, so both branches set the group's visibility; otherwise a group
            // hidden for a decided date could stay hidden on a pending one.
            if (viewModel.isActionable(date)) {
                decisionRadioGroup.visibility = View.VISIBLE
                // Restores this date's saved mark; clearCheck is needed so a recycled row does not
                // keep the previous date's choice.
                when (date.markedStatus) {
                    LeaveRequestDateStatus.APPROVED -> approveRadioButton.isChecked = true
                    LeaveRequestDateStatus.REJECTED -> rejectRadioButton.isChecked = true
                    else -> decisionRadioGroup.clearCheck()
                }
                // The listener captures this row's date, and every rebind replaces it, so a choice
                // always goes to the date now shown.
                decisionRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                    val status = when (checkedId) {
                        R.id.approveRadioButton -> LeaveRequestDateStatus.APPROVED
                        R.id.rejectRadioButton -> LeaveRequestDateStatus.REJECTED
                        else -> null
                    }
                    // markDate checks isActionable again before storing the status and sets
                    // isSelected along with it.
                    viewModel.markDate(date, status)
                    // Called after every change, a mark taken off included.
                    listener?.onDataChanged()
                }
            } else {
                decisionRadioGroup.visibility = View.GONE
            }
        }
    }

    interface LeaveListListener {
        fun onDataChanged()
    }

    /**
     * View type ids; they only need to differ from each other.
     */
    companion object {
        private const val TYPE_REQUEST = 0
        private const val TYPE_STATUS = 1
        private const val TYPE_DATE = 2
    }
}
