/*
 * Binds TopicLevelOutcomeVM rows through a data-binding view holder and toggles their selection on
 * tap. Every row view stores its bound position as a tag and uses the adapter as its click
 * listener. A click flips the row's selected flag, reports the change to the hosting activity and
 * redraws that row. The context must be a TLOSelectionActivity, and viewModel must be non-null by
 * the time rows are bound.
 */
package com.privatra.collpoll.classroom.tlo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.tlo.TLOSelectionActivity
import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM
import com.privatra.collpoll.classroom.tlo.viewholder.TloEntryViewHolder
import com.privatra.collpoll.classroom.tlo.viewmodel.TLOSelectionViewModel
import com.privatra.collpoll.databinding.LayoutTloEntryBinding

class TloSelectionRecyclerAdapter(
    val context: Context,
    dataSet: MutableList<TopicLevelOutcomeVM>,
    val viewModel: TLOSelectionViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * updateItems clears and refills this list in place, so it must be mutable.
     */
    private var dataSet: MutableList<TopicLevelOutcomeVM> = dataSet

    /**
     * The cast runs at construction and throws ClassCastException when the context is not a
     * TLOSelectionActivity.
     */
    private var listener: OnTloInteractionListener = context as TLOSelectionActivity

    interface OnTloInteractionListener {
        fun onTloAdded(tlo: TopicLevelOutcomeVM)
        fun onTloRemoved(tlo: TopicLevelOutcomeVM)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as TloEntryViewHolder
        // Rows are rebound after each notify call, so the tag always holds the position from the
        // latest bind.
        viewHolder.itemView.tag = position
        viewHolder.itemView.setOnClickListener(this)
        val vm = dataSet[position]
        viewHolder.bind(vm, viewModel!!)
    }

    override fun onClick(view: View?) {
        // A null view gives -1, and the range check then rejects it, as it also rejects a tag that
        // is past the end of the list.
        val position: Int = if (view != null) view.tag as Int else -1
        if (position < 0 || position >= dataSet.size) {
            return
        }
        val tlo = dataSet[position]
        // Example: tapping position 2 while it is selected sets the flag to false, calls
        // onTloRemoved, then notifyItemChanged(2) rebinds only that row.
        if (tlo.selected) {
            tlo.selected = false
            dataSet[position] = tlo
            listener.onTloRemoved(tlo)
        } else {
            tlo.selected = true
            dataSet[position] = tlo
            listener.onTloAdded(tlo)
        }
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding: LayoutTloEntryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ),
            R.layout.layout_tlo_entry,
            parent,
            false
        )
        return TloEntryViewHolder(binding)
    }

    /**
     * A null argument leaves the adapter empty. The full rebind also refreshes every position tag.
     */
    fun updateItems(dataSet: List<TopicLevelOutcomeVM>?) {
        this.dataSet.clear()
        if (dataSet != null) {
            this.dataSet.addAll(dataSet)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

}
