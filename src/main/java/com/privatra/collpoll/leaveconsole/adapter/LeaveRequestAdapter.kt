/*
 * Binds leave requests to summary rows and opens the details screen for the tapped one. The list
 * held here only changes through updateItems, which redraws every row. Each row's click listener
 * is set at bind time and captures that row's request, so a recycled row opens the request it
 * currently shows. The holder's companion helpers are shared with the details list, keeping date
 * text and status colouring the same on both screens.
 */
package com.privatra.collpoll.leaveconsole.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.leaveconsole.LeaveRequestDetailsActivity
import com.privatra.collpoll.leaveconsole.dto.LeaveConsoleColor
import com.privatra.collpoll.leaveconsole.dto.LeaveConsoleType
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDTO
import com.privatra.collpoll.leaveconsole.viewmodel.LeaveConsoleViewModel
import java.util.Locale

/**
 * Lists leave requests, one row each: requester, dates, leave types and status. A tap opens the
 * request's details in the role the console works in.
 */
class LeaveRequestAdapter(
    val activity: Activity,
    entries: ArrayList<LeaveRequestDTO>?,
    val viewModel: LeaveConsoleViewModel
) : RecyclerView.Adapter<LeaveRequestAdapter.LeaveRequestViewHolder>() {

    /**
     * A private copy, so the list only changes through updateItems.
     */
    private val dataSet = arrayListOf<LeaveRequestDTO>().apply { entries?.let { addAll(it) } }

    /**
     * A null list empties the adapter.
     */
    fun updateItems(entries: ArrayList<LeaveRequestDTO>?) {
        dataSet.clear()
        entries?.let { dataSet.addAll(it) }
        // Every row is redrawn, since nothing records which entries changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveRequestViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_leave_request_entry, parent, false)
        return LeaveRequestViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeaveRequestViewHolder, position: Int) {
        val request = dataSet[position]
        holder.bind(request)
        // Set on each bind so the click follows the request now bound, not one from an earlier use
        // of the row.
        holder.itemView.setOnClickListener { openDetails(request) }
    }

    override fun getItemCount(): Int = dataSet.size

    private fun openDetails(request: LeaveRequestDTO) {
        val intent = Intent(activity, LeaveRequestDetailsActivity::class.java)
        // A missing id or ukid is left out of the intent rather than put as a placeholder.
        request.id?.let { intent.putExtra("requestId", it) }
        request.ukid?.let { intent.putExtra("ukid", it) }
        // Passed by enum name, so the details screen opens in the same role as the console.
        intent.putExtra("recipient", viewModel.recipient.name)
        activity.startActivity(intent)
    }

    class LeaveRequestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val requesterNameTextView: TextView = view.findViewById(R.id.requesterNameTextView)
        private val requesterDetailsTextView: TextView = view.findViewById(R.id.requesterDetailsTextView)
        private val leaveDatesTextView: TextView = view.findViewById(R.id.leaveDatesTextView)
        private val leaveTypeTextView: TextView = view.findViewById(R.id.leaveTypeTextView)
        private val statusTextView: TextView = view.findViewById(R.id.statusTextView)

        fun bind(request: LeaveRequestDTO) {
            requesterNameTextView.text = request.requesterName
            requesterDetailsTextView.text = listOfNotNull(request.requesterEmployeeId, request.requesterDesignation,
                request.requesterDepartmentName).joinToString(" · ")
            leaveDatesTextView.text = getDatesText(request)
            // Leave names of the request's levels with nulls and repeats dropped, e.g. Casual,
            // Casual, Sick gives "Casual, Sick"; the text is null when there are no level details.
            leaveTypeTextView.text = request.leaveTypeLevelDetails?.mapNotNull { it.leaveName }?.distinct()?.joinToString(", ")
            bindStatus(statusTextView, request.status)
        }

        companion object {
            /**
             * "Mar 04, 2024 - Mar 06, 2024 (3 days)"; a one-day request shows its date once.
             */
            fun getDatesText(request: LeaveRequestDTO): String {
                // As with the end date, only the first ten characters are formatted and a missing
                // date becomes empty text.
                val start = request.startDate?.let { Utils.getReadableDate(it.take(10)) } ?: ""
                val end = request.endDate?.let { Utils.getReadableDate(it.take(10)) } ?: ""
                // A missing end, or one equal to the start, shows a single date.
                val dates = if (end.isEmpty() || end == start) start else "$start - $end"
                // Without a day count the dates are returned alone.
                val days = request.numberOfDays ?: return dates
                val count = Utils.removeTrailingZero(days)
                // Only a count of exactly 1.0 reads "day"; any other, 0.5 included, reads "days".
                return String.format(Locale.getDefault(), "%s (%s %s)", dates, count, if (days == 1.0) "day" else "days")
            }

            /**
             * The label and colour of a LeaveConsoleType status; an unknown status is shown as it
             * is, in grey.
             */
            fun bindStatus(textView: TextView, status: String?) {
                // Label and colour are looked up separately by enum name, so a status found only
                // among the types gets its label but the grey colour.
                val type = LeaveConsoleType.values().firstOrNull { it.name == status }
                val color = LeaveConsoleColor.values().firstOrNull { it.name == status }
                textView.text = type?.status ?: status ?: ""
                // Color.parseColor throws on a string it cannot read, so every LeaveConsoleColor
                // value must hold a valid colour.
                textView.setTextColor(Color.parseColor(color?.color ?: "#777777"))
            }
        }
    }
}
