/*
 * Fills one reassignment entry of a request's timeline from a WorkCentreLog, showing who assigned
 * the request to whom and when. The names are split over two text views so each can have its own
 * click handler. Each handler opens the filters screen for its user through
 * FeedUtils.startFiltersActivity. The holder's context must be a CHCRequestDetailsActivity,
 * because both handlers cast it to one when clicked.
 */
package com.privatra.collpoll.campushelpcenter.viewholder

import android.content.Context
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity
import com.privatra.collpoll.campushelpcenter.dto.WorkCentreLog
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutUpdateReassignedBinding
import com.privatra.collpoll.feedmanagement.FeedUtils

import java.util.Locale

internal class ReassignedDetailViewHolder(
    val context: Context?,
    private val reassignedBinding: LayoutUpdateReassignedBinding
) : RecyclerView.ViewHolder(reassignedBinding.root) {

    fun bind(log: WorkCentreLog) {
        // There are three cases. With no assignee, both name views are hidden. With an assignee
        // but no assigner, the line reads "Assigned to X" and the prefix is hidden. With both
        // present, it reads "Y re-assigned to X", with Y in the prefix view.
        if (log.assigneeUser != null) {
            reassignedBinding.reassignedToTextView.visibility = View.VISIBLE
            if (log.assignedByUser == null) {
                reassignedBinding.reassignedToPrefixTextView.visibility = View.GONE
                reassignedBinding.reassignedToTextView.text =
                        Html.fromHtml(String.format(Locale.ENGLISH,
                                "Assigned to <font color='#4AA2E9'>%s</font>", log.assigneeUser!!.name))
            } else {
                reassignedBinding.reassignedToPrefixTextView.visibility = View.VISIBLE
                reassignedBinding.reassignedToPrefixTextView.text =
                        Html.fromHtml(String.format(Locale.ENGLISH,
                                "<font color='#4AA2E9'>%s</font> ", log.assignedByUser!!.name))

                reassignedBinding.reassignedToTextView.text =
                        Html.fromHtml(String.format(Locale.ENGLISH,
                                "re-assigned to <font color='#4AA2E9'>%s</font>", log.assigneeUser!!.name))
                reassignedBinding.reassignedToPrefixTextView.setOnClickListener { v: View? -> openAssignedByFilters(this, log, v) }
            }

            // The assignee click handler is set in both visible cases, and it reads assigneeUser
            // from the log captured here.
            reassignedBinding.reassignedToTextView.setOnClickListener { v: View? ->
                openAssigneeFilters(this, log, v)
            }

        } else {
            reassignedBinding.reassignedToTextView.visibility = View.GONE
            reassignedBinding.reassignedToPrefixTextView.visibility = View.GONE
        }
        // The time line is shown only when requestLog exists and createdOn is neither null nor
        // empty.
        if (log.requestLog != null && !log.requestLog!!.createdOn.isNullOrEmpty()) {
            reassignedBinding.reassignedOnTextView.visibility = View.VISIBLE
            reassignedBinding.reassignedOnTextView.text=
                    log.requestLog?.createdOn?.let { Utils.getFormattedTimeStamp(it,true) }
        } else {
            reassignedBinding.reassignedOnTextView.visibility = View.GONE
        }

    }

    fun setTimeLine(isFinal: Boolean) {
        reassignedBinding.timeLineView.visibility = if (isFinal) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Opens filters for the user who did the reassigning. It is attached only when
         * assignedByUser is non-null, which the !! relies on.
         */
        private fun openAssignedByFilters(holder: ReassignedDetailViewHolder, log: WorkCentreLog, view: View?) {
            FeedUtils.startFiltersActivity(
                    holder.context as CHCRequestDetailsActivity,
                    1,
                    log.assignedByUser!!.ukid.toInt(),
                    log.assignedByUser!!.name
            )
        }

        /**
         * Works like openAssignedByFilters but for the assignee, whose presence bind checks before
         * attaching this handler.
         */
        private fun openAssigneeFilters(holder: ReassignedDetailViewHolder, log: WorkCentreLog, view: View?) {
            FeedUtils.startFiltersActivity(
                    holder.context as CHCRequestDetailsActivity,
                    1,
                    log.assigneeUser!!.ukid.toInt(),
                    log.assigneeUser!!.name
            )
        }
    }
}
