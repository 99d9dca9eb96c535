/*
 * Binds placement bank view models into a RecyclerView using a single entry layout. The list is
 * copied at construction. updateEntries replaces it wholesale and then asks RecyclerView to rebind
 * the visible rows.
 */
package com.privatra.collpoll.placementv2.ui.main.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutPlacementBankEntryBinding
import com.privatra.collpoll.placementv2.ui.main.viewholder.PlacementBankEntryViewHolder
import com.privatra.collpoll.placementv2.ui.main.viewmodel.PlacementBankVM

class PlacementBanksAdapter constructor(
    val activity: Activity,
    entries: List<PlacementBankVM>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataSet = arrayListOf<PlacementBankVM>().apply { addAll(entries) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PlacementBankEntryViewHolder.
        val entryHolder = holder as PlacementBankEntryViewHolder
        val vm = dataSet[position]
        entryHolder.bind(vm, activity)
    }

    /**
     * Clears before adding, so an empty list leaves no rows, and duplicate entries become separate
     * rows.
     */
    fun updateEntries(entries: List<PlacementBankVM>) {
        dataSet.clear()
        dataSet.addAll(entries)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): PlacementBankEntryViewHolder {
        return PlacementBankEntryViewHolder(
            LayoutPlacementBankEntryBinding.inflate(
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
