/*
 * Drives the RecyclerView inside ChcSingleSelectionBottomSheetFragment, showing filteredEntries
 * through CHCSingleSelectionItemViewHolder. Each bound row stores its adapter position in its tag.
 * A click turns that position into a callback on the listener, tagged with formPosition, and then
 * dismisses the fragment. For "seat" the filtered position is sent as is. For any other type,
 * indexOfEntry maps it to the matching index in the full entries list by id.
 */
package com.privatra.collpoll.campushelpcenterv2.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenterv2.dto.CHCSingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutBottomsheetCategoryItemBinding

class ChcSingleSelectionBottomSheetAdapter(
        private val context: Context,
        private val fragment: ChcSingleSelectionBottomSheetFragment,
        filteredEntries: ArrayList<CHCSingleSelectionEntry>?,
        entries: java.util.ArrayList<CHCSingleSelectionEntry>?,
        type: String?,
        formPosition: Int,
        listener: ChcSingleSelectionBottomSheetFragment.OnItemSelectionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Loaded once per adapter and shared by every holder it creates.
     */
    private val chevronDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_gray)
    private val filteredEntries: ArrayList<CHCSingleSelectionEntry>?
    private val entries: ArrayList<CHCSingleSelectionEntry>?
    private val type: String?
    private val formPosition: Int
    private val listener: ChcSingleSelectionBottomSheetFragment.OnItemSelectionListener?
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding: LayoutBottomsheetCategoryItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_bottomsheet_category_item, parent, false)
        return CHCSingleSelectionItemViewHolder(context, viewBinding, chevronDrawable, type)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside filteredEntries leave the holder unbound, with its old tag and
        // listener.
        if (filteredEntries != null && position > -1 && position < filteredEntries.size) {
            (holder as CHCSingleSelectionItemViewHolder).itemView.tag = position
            holder.bind(filteredEntries[position])
            holder.itemView.setOnClickListener { view -> onItemClick(this, view) }
        }
    }

    override fun getItemCount(): Int {
        return filteredEntries?.size ?: 0
    }

    private fun onItemClick(adapter: ChcSingleSelectionBottomSheetAdapter, view: View) {
        val selectionId = view.tag as Int
        // Seat selections report the position within filteredEntries; every other type reports an
        // index into entries, which is -1 when no match is found.
        if (adapter.type != null && adapter.type.isNotEmpty() && adapter.type == "seat") {
            adapter.listener?.onSeatSelected(adapter.formPosition, selectionId)
        } else {
            adapter.listener?.onCategorySelected(adapter.formPosition, adapter.indexOfEntry(selectionId))
        }
        // dismissAllowingStateLoss lets the sheet close even after the host's state has been
        // saved, where a plain dismiss would throw.
        adapter.fragment.dismissAllowingStateLoss()
    }

    /**
     * Example: filteredEntries [B(id 7)] and entries [A(id 5), B(id 7)]; position 0 gives id 7,
     * and the loop returns 1. A null id, an empty list or a position past the end returns -1.
     */
    private fun indexOfEntry(seatPosition: Int): Int {
        if (filteredEntries != null && filteredEntries.isNotEmpty() && seatPosition < filteredEntries.size) {
            val seatId = filteredEntries[seatPosition].id
            if (entries != null && entries.isNotEmpty() && seatId != null) {
                for (i in 0 until entries.size) {
                    val entry = entries[i]
                    if (entry.id != null && entry.id == seatId) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    fun getContext(): Context {
        return context
    }

    fun getFragment(): ChcSingleSelectionBottomSheetFragment {
        return fragment
    }

    fun getType(): String? {
        return type
    }

    /**
     * Runs after the property initializers declared above it, so chevronDrawable is already loaded
     * by the time these fields are assigned.
     */
    init {
        this.filteredEntries = filteredEntries
        this.entries = entries
        this.type = type
        this.formPosition = formPosition
        this.listener = listener
    }
}
