/*
 * Presents participation statuses as a sheet of text options and hands the tapped status to an
 * OnStatusClickListener. All binding happens in onBindViewHolder itself; the view holder only
 * keeps the inflated LayoutOptionSheetGenericBinding.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutOptionSheetGenericBinding
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventParticipationStatus

class EventParticipantsStatusListRecyclerAdpater(private val onStatusClickListener : OnStatusClickListener) : RecyclerView.Adapter<EventParticipantsStatusListRecyclerAdpater.EventParticipantsStatusViewHolder>() {
    /**
     * A null list yields zero rows, so onBindViewHolder never runs before a list is assigned.
     */
    var eventStatusLists : List<EventParticipationStatus>? =null

    override fun getItemCount(): Int {
        return eventStatusLists?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: EventParticipantsStatusViewHolder, position: Int) {
        val eventParticipationStatus = eventStatusLists!![position]
        // A null status hides the title and a non-null one restores its visibility, so a recycled
        // row never shows the previous status's text when the new one has none.
        if(eventParticipationStatus.status != null) {
            viewHolder.layoutOptionSheetGenericBinding.optionTitleTextView.text = eventParticipationStatus.status
            viewHolder.layoutOptionSheetGenericBinding.optionTitleTextView.visibility = View.VISIBLE
        }
        else viewHolder.layoutOptionSheetGenericBinding.optionTitleTextView.visibility = View.GONE
        // The listener is set on the whole row container on every bind and captures this row's
        // status object rather than its position.
        viewHolder.layoutOptionSheetGenericBinding.optionParentConstraintLayout.setOnClickListener {
            onStatusClickListener.onStatusClick(eventParticipationStatus)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): EventParticipantsStatusViewHolder {
        val binding = LayoutOptionSheetGenericBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup, false)
        return EventParticipantsStatusViewHolder(binding)
    }

    class EventParticipantsStatusViewHolder(val layoutOptionSheetGenericBinding: LayoutOptionSheetGenericBinding) : RecyclerView.ViewHolder(layoutOptionSheetGenericBinding.root)

     interface OnStatusClickListener{
        fun onStatusClick(eventParticipationStatus: EventParticipationStatus)
    }

}
