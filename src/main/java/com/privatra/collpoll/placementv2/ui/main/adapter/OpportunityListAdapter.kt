/*
 * Binds a flat list of opportunity view models into a RecyclerView with one entry layout and
 * passes the current query to each holder. updateEntries replaces the list and the query together
 * and redraws the rows.
 */
package com.privatra.collpoll.placementv2.ui.main.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutOpportunityEntryBinding
import com.privatra.collpoll.placementv2.ui.main.viewholder.OpportunityEntryViewHolder
import com.privatra.collpoll.placementv2.ui.main.viewmodel.OpportunityDetailsVM

class OpportunityListAdapter constructor(
    val activity: Activity,
    entries: List<OpportunityDetailsVM>,
    private var query: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A private copy of the entries; only updateEntries changes it afterwards.
     */
    private val dataSet = arrayListOf<OpportunityDetailsVM>().apply { addAll(entries) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type exists, so every holder comes from onCreateViewHolder as an
        // OpportunityEntryViewHolder.
        val entryHolder = holder as OpportunityEntryViewHolder
        val vm = dataSet[position]
        entryHolder.bind(vm, activity, query)
    }

    /**
     * The query is stored before notifyDataSetChanged, so every rebound row sees the new value
     * alongside the new entries.
     */
    fun updateEntries(entries: List<OpportunityDetailsVM>, query: String?) {
        this.query = query
        dataSet.clear()
        dataSet.addAll(entries)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): OpportunityEntryViewHolder {
        return OpportunityEntryViewHolder(
            LayoutOpportunityEntryBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
