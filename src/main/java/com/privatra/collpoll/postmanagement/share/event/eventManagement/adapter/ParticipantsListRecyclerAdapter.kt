/*
 * Adapter that lists an event's participants, filters them by a search text and lets the user
 * select several at once. It keeps two lists: the full list set through eventParticipants, and the
 * filtered list that binding and getItemCount read by position. Taps and long presses change each
 * participant's isChecked flag and redraw the row, and the listener is told when multi-select
 * starts and when a payment card is tapped outside that mode. A non-empty search expects
 * eventParticipants to be set already.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutEventParticipantsBinding
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.ParticipantDetailsConsoleDto

/**
 * Rows in multi-select mode toggle a selection on tap; a long press on any row enters that mode
 * and selects it. Selection is read from each participant's isChecked flag, so it survives a
 * change of the search filter.
 */
class ParticipantsListRecyclerAdapter(private val listener: OnMultiSelectEnabled) : RecyclerView.Adapter<ParticipantsListRecyclerAdapter.ParticipantsListViewHolder>(), Filterable {

    /**
     * Keys are row positions in the filtered list at the time of the tap; entries are deleted
     * rather than set to false, so a key that is present means selected.
     */
    private val selectedPositions = SparseBooleanArray()
    private var participants: List<ParticipantDetailsConsoleDto>? = null
    var filteredEventParticipants: List<ParticipantDetailsConsoleDto>? = null
    /**
     * Assigning a new list also replaces the filtered list, which drops any search in force; the
     * setter does not notify the adapter, so the caller has to refresh the rows.
     */
    var eventParticipants: List<ParticipantDetailsConsoleDto>?
        get() = participants
        set(eventParticipants) {
            participants = eventParticipants
            filteredEventParticipants = participants
        }
    var isMultiSelectEnabled = false

    /**
     * Flips both the positional record and the participant's own flag, then rebinds the row so
     * bind() swaps the picture for the tick; tapping row 3 twice puts (3, true), then deletes key
     * 3, and isChecked goes true then false.
     */
    private fun toggleSelection(position: Int, participant: ParticipantDetailsConsoleDto) {
        if (selectedPositions[position, false]) {
            selectedPositions.delete(position)
        } else {
            selectedPositions.put(position, true)
        }
        participant.isChecked = !participant.isChecked
        notifyItemChanged(position)
    }

    fun clearSelection() {
        isMultiSelectEnabled = false
        // Checked flags are reset on the full list, so rows hidden by the current filter are
        // cleared too.
        for (participant in participants.orEmpty()) {
            participant.isChecked = false
        }
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A list that was never set gives zero rows.
        return if (filteredEventParticipants != null) filteredEventParticipants!!.size else 0
    }

    fun getSelectedParticipantsIds(): ArrayList<Int> {
        val selectedParticipantsIds = ArrayList<Int>()
        // Ids are read from the checked flags on the full list, so the result does not depend on
        // the filter in force when this is called.
        for (participant in participants.orEmpty()) {
            if (participant.isChecked) selectedParticipantsIds.add(participant.participant.id)
        }
        return selectedParticipantsIds
    }

    override fun onBindViewHolder(holder: ParticipantsListViewHolder, position: Int) {
        val consoleDto = filteredEventParticipants!![position]
        holder.bind(consoleDto)
        val binding = holder.bindingEventParticipants
        // Outside multi-select mode a tap on the row does nothing.
        binding.eventParticipantsConstraintLayout.setOnClickListener {
            if (isMultiSelectEnabled) toggleSelection(position, consoleDto)
        }
        // Returning true consumes the long press, so no click follows it; once the mode is on,
        // later long presses do nothing.
        binding.eventParticipantsConstraintLayout.setOnLongClickListener {
            if (!isMultiSelectEnabled) {
                isMultiSelectEnabled = true
                listener.setMenuOnMultiSelectEnabled()
                toggleSelection(position, consoleDto)
            }
            true
        }
        // While selecting, taps on the payment card are ignored so they cannot open details.
        binding.participantPaymentCardView.setOnClickListener {
            if (!isMultiSelectEnabled) listener.onPaymentDetailsClicked(consoleDto)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantsListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemEventParticipantBinding = LayoutEventParticipantsBinding.inflate(layoutInflater, parent, false)
        return ParticipantsListViewHolder(itemEventParticipantBinding)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The Filter class runs this off the main thread and hands the result to
             * publishResults on the main thread; matching is case-insensitive substring, so "an"
             * matches "Anita" and "Joanna", and an empty query gives back the full list.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val charString = constraint.toString()
                val filtered = if (charString.isEmpty()) {
                    eventParticipants
                } else {
                    val filteredList: MutableList<ParticipantDetailsConsoleDto> = ArrayList()
                    for (row in eventParticipants!!) {
                        if (row.participant.name.lowercase().contains(charString.lowercase())) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                filteredEventParticipants = results.values as List<ParticipantDetailsConsoleDto>
                notifyDataSetChanged()
            }
        }
    }

    class ParticipantsListViewHolder(val bindingEventParticipants: LayoutEventParticipantsBinding) : RecyclerView.ViewHolder(bindingEventParticipants.root) {
        fun bind(participant: ParticipantDetailsConsoleDto) {
            bindingEventParticipants.eventParticipant = participant
            // A checked row shows the green tick instead of a photo, which is how selection shows
            // up on screen.
            if (participant.isChecked) {
                bindingEventParticipants.participantPictureImageView.setImageResource(R.drawable.ic_approved_tick_green)
            } else {
                if (participant.userDetails?.photo != null) {
                    Utils.loadUserImage(bindingEventParticipants.participantPictureImageView, participant.userDetails!!.photo)
                } else {
                    bindingEventParticipants.participantPictureImageView.setImageResource(R.mipmap.ic_indicator_profile_pic)
                }
            }
        }
    }


    /**
     * Implemented by the host, which changes its menu when selection starts and opens payment
     * details for a tapped card.
     */
    interface OnMultiSelectEnabled {
        fun setMenuOnMultiSelectEnabled()
        fun onPaymentDetailsClicked(participant: ParticipantDetailsConsoleDto)
    }
}
