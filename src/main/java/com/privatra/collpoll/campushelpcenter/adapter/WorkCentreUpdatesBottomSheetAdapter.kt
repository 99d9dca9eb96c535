/*
 * Shows a timeline of work-centre updates from a mixed list, picking a layout for each entry by
 * its runtime class: escalation, reopening, or reassignment for anything else. getItemViewType
 * maps the class to 1, 2 or 3, and onCreateViewHolder inflates the matching binding for that
 * number. onBindViewHolder then casts the holder back using the same number. Each bind helper
 * checks the entry's class again before binding, and it passes setTimeLine(true) only for the
 * final position.
 */
package com.privatra.collpoll.campushelpcenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.EscalationProgress
import com.privatra.collpoll.campushelpcenter.dto.ReopeningDetail
import com.privatra.collpoll.campushelpcenter.dto.WorkCentreLog
import com.privatra.collpoll.campushelpcenter.viewholder.EscalatedDetailViewHolder
import com.privatra.collpoll.campushelpcenter.viewholder.ReassignedDetailViewHolder
import com.privatra.collpoll.campushelpcenter.viewholder.ReopenedDetailViewHolder
import com.privatra.collpoll.databinding.LayoutUpdateEscalatedBinding
import com.privatra.collpoll.databinding.LayoutUpdateReassignedBinding
import com.privatra.collpoll.databinding.LayoutUpdateReopenedBinding

/**
 * Entries are expected to be EscalationProgress, ReopeningDetail or WorkCentreLog. Any other class
 * gets view type 3, but bindReassigned's class check then skips it and leaves the row unbound.
 */
class WorkCentreUpdatesBottomSheetAdapter(val context: Context?,
                                          private val entries: ArrayList<Any>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private fun bindEscalated(escalatedViewHolder: EscalatedDetailViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is EscalationProgress) {
            escalatedViewHolder.bind((entries[position] as EscalationProgress))
            // True only for the last entry; in a list of four, that is position 3.
            escalatedViewHolder.setTimeLine(position == entries.size - 1)
        }
    }

    private fun bindReassigned(reassignedViewHolder: ReassignedDetailViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is WorkCentreLog) {
            reassignedViewHolder.bind((entries[position] as WorkCentreLog))
            reassignedViewHolder.setTimeLine(position == entries.size - 1)
        }
    }

    private fun bindReopened(reopenedViewHolder: ReopenedDetailViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is ReopeningDetail) {
            reopenedViewHolder.bind((entries[position] as ReopeningDetail))
            reopenedViewHolder.setTimeLine(position == entries.size - 1)
        }
    }

    /**
     * Both out-of-range positions and unrecognised classes fall through to 3, the reassigned
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size) {
            when (entries[position]) {
                is EscalationProgress -> {
                    1
                }
                is ReopeningDetail -> {
                    2
                }
                else -> {
                    3
                }
            }
        } else 3
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size) {
            // The casts rely on onCreateViewHolder mapping the same numbers to the same holder
            // classes. Changing one mapping without the other causes a ClassCastException here.
            when (viewHolder.itemViewType) {
                1 -> bindEscalated(viewHolder as EscalatedDetailViewHolder, position)
                2 -> bindReopened(viewHolder as ReopenedDetailViewHolder, position)
                else -> bindReassigned(viewHolder as ReassignedDetailViewHolder, position)
            }
        }
    }

    /**
     * The parameter named position actually receives the view type returned by getItemViewType,
     * not an adapter position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val parentLayoutInflater = LayoutInflater.from(parent.context)
        return when (position) {
            1 -> {
                val viewBinding: LayoutUpdateEscalatedBinding = DataBindingUtil
                        .inflate(parentLayoutInflater, R.layout.layout_update_escalated, parent, false)
                EscalatedDetailViewHolder(context, viewBinding)
            }
            2 -> {
                val viewBinding: LayoutUpdateReopenedBinding = DataBindingUtil
                        .inflate(parentLayoutInflater, R.layout.layout_update_reopened, parent, false)
                ReopenedDetailViewHolder(context, viewBinding)
            }
            else -> {
                val viewBinding: LayoutUpdateReassignedBinding = DataBindingUtil
                        .inflate(parentLayoutInflater, R.layout.layout_update_reassigned, parent, false)
                ReassignedDetailViewHolder(context, viewBinding)
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero rows when entries is null.
        return entries?.size ?: 0
    }

    companion object
}
