/*
 * Shows a mixed list of opportunity entries and section headers in a RecyclerView, where each
 * element of dataSet is either an OpportunityDetailsVM or a header String. getItemViewType maps
 * each element to a type code. onCreateViewHolder inflates the layout for that code.
 * onBindViewHolder then uses the holder's type to pick the bind helper, which casts the element
 * back. The query is handed unchanged to every entry holder.
 */
package com.privatra.collpoll.placementv2.ui.main.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutOpportunityEntryBinding
import com.privatra.collpoll.databinding.LayoutOpportunityHeaderBinding
import com.privatra.collpoll.placementv2.ui.main.viewholder.MyOpportunityEntryViewHolder
import com.privatra.collpoll.placementv2.ui.main.viewholder.MyOpportunityHeaderViewHolder
import com.privatra.collpoll.placementv2.ui.main.viewmodel.OpportunityDetailsVM

class MyOpportunitiesAdapter(
    val activity: Activity,
    entries: List<Any>,
    private val query: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied once at construction, so later changes to the caller's list are not seen here.
     */
    private val dataSet = arrayListOf<Any>().apply { addAll(entries) }

    private fun bindOpportunityEntry(
        itemViewHolder: MyOpportunityEntryViewHolder,
        position: Int
    ) {
        // Skips NO_POSITION and indexes past the end, leaving the holder unbound. The element must
        // be an OpportunityDetailsVM or the cast throws.
        if (position != RecyclerView.NO_POSITION && dataSet.isNotEmpty() && position < dataSet.size) {
            val item = dataSet[position]
            itemViewHolder.bind(item as OpportunityDetailsVM, activity, query)
        }
    }

    private fun bindPastHeader(
        pastViewHolder: MyOpportunityHeaderViewHolder,
        position: Int
    ) {
        if (position != RecyclerView.NO_POSITION && dataSet.isNotEmpty() && position < dataSet.size) {
            val header = dataSet[position]
            pastViewHolder.bind(header as String)
        }

    }

    private fun bindUpcomingHeader(
        upcomingViewHolder: MyOpportunityHeaderViewHolder,
        position: Int
    ) {
        if (position != RecyclerView.NO_POSITION && dataSet.isNotEmpty() && position < dataSet.size) {
            val header = dataSet[position]
            upcomingViewHolder.bind(header as String)
        }
    }

    /**
     * Only a String equal to "upcoming" gives the upcoming header, and any other String gives the
     * past header. Other element types and out-of-range positions fall back to ITEM_OPPORTUNITY.
     * For example, ["upcoming", vmA, "past", vmB] gives the types 0, 2, 1, 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position != RecyclerView.NO_POSITION && position < dataSet.size) {
            val data = dataSet[position]
            if (data is OpportunityDetailsVM) {
                return ITEM_OPPORTUNITY
            } else if (data is String) {
                return if (data == "upcoming") {
                    HEADER_UPCOMING
                } else {
                    HEADER_PAST
                }
            }
        }
        return ITEM_OPPORTUNITY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && position < dataSet.size) {
            // Dispatches on the type the holder was created with, so any code other than the two
            // header codes is bound as an entry.
            when (holder.itemViewType) {
                HEADER_UPCOMING -> bindUpcomingHeader(
                    holder as MyOpportunityHeaderViewHolder,
                    position
                )
                HEADER_PAST -> bindPastHeader(holder as MyOpportunityHeaderViewHolder, position)
                else -> bindOpportunityEntry(holder as MyOpportunityEntryViewHolder, position)
            }
        }
    }

    /**
     * The second parameter receives the code from getItemViewType, not a position. Both header
     * codes get the same header layout and holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (position) {
            HEADER_UPCOMING -> {
                val binding = LayoutOpportunityHeaderBinding.inflate(inflater, viewGroup, false)
                MyOpportunityHeaderViewHolder(binding)
            }
            HEADER_PAST -> {
                val binding = LayoutOpportunityHeaderBinding.inflate(inflater, viewGroup, false)
                MyOpportunityHeaderViewHolder(binding)
            }
            else -> {
                val binding = LayoutOpportunityEntryBinding.inflate(inflater, viewGroup, false)
                MyOpportunityEntryViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Type codes shared by the three overrides above; they only need to be distinct.
     */
    companion object {
        const val ITEM_OPPORTUNITY = 2
        const val HEADER_UPCOMING = 0
        const val HEADER_PAST = 1
    }
}
