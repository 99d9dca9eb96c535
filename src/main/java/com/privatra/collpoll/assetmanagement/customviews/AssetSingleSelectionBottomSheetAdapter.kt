/*
 * Adapts a list of SingleSelectionEntry items to rows in a bottom sheet, and leaves at most one
 * entry marked selected after a click. Each row's view stores its position in its tag. A click
 * reads that tag, sets the selected flag on every entry, refreshes the old and new rows, and
 * reports contentType with the position to the listener. The check drawable is loaded once in init
 * and shared by every view holder.
 */
package com.privatra.collpoll.assetmanagement.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetFromFieldType
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutBottomsheetListItemBinding

/**
 * selectedPosition is the row last marked selected, or null when none is known, and is used to
 * redraw that row on the next click.
 */
class AssetSingleSelectionBottomSheetAdapter(val context: Context, private val entries: ArrayList<SingleSelectionEntry>?, private val mListener: AssetSingleSelectionBottomSheetFragment.OnItemSelectionListener?, private var selectedPosition: Int?, private val contentType: AssetFromFieldType?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val checkDrawable: Drawable?

    private fun onItemClicked(view: View) {
        val position = view.tag as Int
        // Entries change only for a position inside the list, but the listener is told of the
        // click either way.
        if (!entries.isNullOrEmpty() && position < entries.size) {
            for (index in entries.indices) entries[index].selected = index == position
            // Redraws the previously selected row so its check is cleared; for example, moving
            // from row 2 to row 5 refreshes 2 and then 5.
            selectedPosition?.let { notifyItemChanged(it) }
            notifyItemChanged(position)
            selectedPosition = position
        }
        mListener?.onItemSelected(contentType, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        entries?.let {
            if (position > -1 && position < it.size) {
                val itemViewHolder: SingleSelectionItemViewHolder = holder as SingleSelectionItemViewHolder
                // The tag is set on every bind because recycled views move to new positions.
                holder.itemView.tag = position
                itemViewHolder.bind(it[position])
                holder.itemView.setOnClickListener { view: View -> onItemClicked(view) }
            }
        }
    }

    /**
     * The second parameter is the view type, not a position; all rows share one layout and holder
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding: LayoutBottomsheetListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_bottomsheet_list_item, parent, false)
        return SingleSelectionItemViewHolder(context, binding, checkDrawable)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return entries?.size ?: 0
    }

    init {
        checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_blue_16dp)
    }
}
