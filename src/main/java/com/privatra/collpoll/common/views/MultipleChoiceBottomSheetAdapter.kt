/*
 * Shows a bottom-sheet list of PlacementCycleExam entries, where tapping a row flips that entry's
 * selected flag. The change is made directly on the list passed in, the row is redrawn, and the
 * listener gets the index and new state. Every row uses a SingleSelectionItemViewHolder built from
 * the same data-binding layout and the same check drawable.
 */
package com.privatra.collpoll.common.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutBottomsheetListItemBinding
import com.privatra.collpoll.placementv2.dto.PlacementCycleExam

class MultipleChoiceBottomSheetAdapter(
    val context: Context,
    private val entries: ArrayList<PlacementCycleExam>?,
    private val listener: MultipleChoiceBottomSheetFragment.OnItemSelectionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Loaded once and shared by every view holder this adapter creates.
     */
    private val checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_blue_16dp)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list or an out-of-range position leaves the holder unbound and without a click
        // listener.
        if (entries != null && position > -1 && position < entries.size) {
            val itemView: SingleSelectionItemViewHolder =
                holder as SingleSelectionItemViewHolder
            // The position is kept in the view's tag so the click listener reads the index the row
            // was last bound to.
            itemView.itemView.tag = position
            itemView.bind(entries[position])
            itemView.itemView.setOnClickListener { view ->
                val index = view.tag as Int
                var isSelected = false
                if (entries != null && entries.isNotEmpty() && index < entries.size) {
                    for (i in 0 until entries.size) {
                        if (i == index) {
                            // A null flag counts as not selected, so the first tap on an entry
                            // whose selected is null makes it true.
                            this.entries[i].selected = this.entries[i].selected != true
                            isSelected = this.entries[i].selected == true
                        }
                    }
                    // Redraws only the tapped row so it shows its new state.
                    notifyItemChanged(index)
                }
                // The listener is called even when the index check fails; in that case isSelected
                // is false.
                listener?.onItemSelected(index, isSelected)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: LayoutBottomsheetListItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_bottomsheet_list_item,
                parent,
                false
            )
        return SingleSelectionItemViewHolder(
            context,
            binding,
            checkDrawable
        )
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }
}
