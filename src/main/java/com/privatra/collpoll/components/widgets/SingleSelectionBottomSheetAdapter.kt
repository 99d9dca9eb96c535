/*
 * Renders a list of SingleSelectionEntry rows in a RecyclerView and turns a tap into a single
 * selection. Each bound row stores its position in the view tag. The click handler reads that tag
 * back, marks only that entry selected and redraws all rows. It then reports the index and feature
 * to the listener and dismisses the owning sheet. The entries list is the one the fragment passed
 * in, so selection flags change in place.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutSingleSelectionItemBinding

class SingleSelectionBottomSheetAdapter(val context: Context,
                                        private val entries: ArrayList<SingleSelectionEntry>?,
                                        private val mListener: SingleSelectionBottomSheetFragment.OnItemSelectionListener?,
                                        private val fragment: SingleSelectionBottomSheetFragment?,
                                        private val feature: String?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Loaded once and handed to every view holder, so all rows share one tick drawable.
     */
    private val checkIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_check_blue_16dp)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A null list or an out-of-range position leaves the holder unbound.
        if (entries != null && position > -1 && position < entries.size) {
            (viewHolder as SingleSelectionItemViewHolder).apply {
                // The tag is rewritten on each bind, so a recycled view reports its current row
                // when tapped.
                itemView.tag = position
                bind(entries[position])
                itemView.setOnClickListener(::onItemClicked)
            }
        }
    }

    /**
     * There is a single row layout, so the int argument is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val dataBinding = DataBindingUtil.inflate<LayoutSingleSelectionItemBinding>(
                LayoutInflater.from(context),
                R.layout.layout_single_selection_item,
                parent,
                false
        )
        return SingleSelectionItemViewHolder(context, dataBinding, checkIcon)
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }
    
    private fun onItemClicked(view: View) {
        val index = view.tag as Int
        entries?.run {
            // For index 2 in a list of 4, entries 0, 1 and 3 become false and 2 becomes true. An
            // index not below size skips the update, but the listener is still called.
            index.takeIf { it < size }?.let {
                for (position in 0 until size) {
                    get(position).selected = position == it
                }
                // Refreshes the whole list because the previously ticked row can be anywhere.
                notifyDataSetChanged()
            }
        }
        // The listener is notified before the sheet is dismissed.
        mListener?.onItemSelected(index, feature)
        fragment?.dismissAllowingStateLoss()
    }
}
